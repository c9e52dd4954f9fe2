/*
 * Exposes R.style.bottom_sheet_dialog, the same ID StyleResources.bottomSheetDialogTheme holds.
 */
package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Dialog styles.
 */
public abstract class Styles {
	public static int bottom_sheet_dialog = R.style.bottom_sheet_dialog;
}
