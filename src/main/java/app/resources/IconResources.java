package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Icons of the account and safety screen.
 */
public abstract class IconResources {
	public static int deleteAccountIcon = R.drawable.delete_account_icon;
	public static int youthModeIcon = R.drawable.youth_mode_icon;
}
