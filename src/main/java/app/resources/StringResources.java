package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Strings of the VIP tips dialog and the countdown button.
 */
public abstract class StringResources {
	public static int countdownIdleText = R.string.get_verification_code;
	public static int integralInsufficient = R.string.integral_insufficient;
}
