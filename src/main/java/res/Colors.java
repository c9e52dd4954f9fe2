/*
 * Holds color resource IDs in static fields that are not final, so reassigning one changes the
 * value every later reader gets.
 */
package res;

import com.norbelia.bookkeeping.R;

/**
 * Colours of the account list.
 */
public abstract class Colors {
	public static int archivedBackground = R.color.archived_background;
	public static int negativeBackground = R.color.negative_background;
	public static int negativeText = R.color.negative_text;
	public static int positiveBackground = R.color.positive_background;
	public static int positiveText = R.color.positive_text;
}
