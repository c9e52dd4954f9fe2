/*
 * Holds R string IDs for binding an e-mail; the phone bind sheets read code_sent and
 * get_verification_code from here.
 */
package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Strings of the bind-email sheet.
 */
public abstract class Strings {
	public static int bind = R.string.bind;
	public static int bind_email_title = R.string.bind_email_title;
	public static int bind_success = R.string.bind_success;
	public static int click_too_fast = R.string.click_too_fast;
	public static int code_sent = R.string.code_sent;
	public static int email = R.string.email;
	public static int email_empty = R.string.email_empty;
	public static int email_hint = R.string.email_hint;
	/**
	 * Same ID as StringResources.countdownIdleText, so both fields name one string.
	 */
	public static int get_verification_code = R.string.get_verification_code;
	public static int verification_code = R.string.verification_code;
	public static int verification_code_hint = R.string.verification_code_hint;
}
