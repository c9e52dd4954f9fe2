package res;

import com.norbelia.bookkeeping.R;

/**
 * Colours of the login button on the VIP screen.
 */
public abstract class ColorResources {
	public static int loginBackground = R.color.login_background;
	public static int loginText = R.color.login_text;
}
