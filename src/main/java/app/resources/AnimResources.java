package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Enter and exit animations of the VIP dialogs.
 */
public abstract class AnimResources {
	public static int optionsDialogEnter = R.anim.options_dialog_enter;
	public static int optionsDialogExit = R.anim.options_dialog_exit;
	public static int vipTipsDialogEnter = R.anim.vip_tips_dialog_enter;
	public static int vipTipsDialogExit = R.anim.vip_tips_dialog_exit;
}
