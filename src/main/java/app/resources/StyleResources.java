/*
 * Exposes R.style.bottom_sheet_dialog, the same ID Styles.bottom_sheet_dialog holds.
 */
package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Dialog styles.
 */
public abstract class StyleResources {
	public static int bottomSheetDialogTheme = R.style.bottom_sheet_dialog;
}
