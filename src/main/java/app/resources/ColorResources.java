package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Colours of the points screen and the VIP dialogs.
 */
public abstract class ColorResources {
	public static int colorBackground = R.color.color_background;
	public static int colorPrimary = R.color.colorPrimary;
	public static int colorHint = R.color.color_hint;
	public static int optionsDialogMask = R.color.options_dialog_mask;
	public static int vipTipsDialogMask = R.color.vip_tips_dialog_mask;
}
