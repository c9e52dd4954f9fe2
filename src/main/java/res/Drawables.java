package res;

import com.norbelia.bookkeeping.R;

/**
 * The icon of the one-key login button.
 */
public abstract class Drawables {
	public static int oneKeyLoginIcon = R.drawable.one_key_login_icon;
}
