/*
 * Holds R string IDs for save-failure messages, with and without a reason, and for amount formats,
 * as mutable static ints.
 */
package bookkeeping;

import com.norbelia.bookkeeping.R;

/**
 * Strings of record saving and amount formatting.
 */
public abstract class StringRes {
	public static int amountInTenThousands = R.string.amount_in_ten_thousands;
	public static int amountInThousands = R.string.amount_in_thousands;
	public static int amountValue = R.string.amount_value;
	public static int saveFailed = R.string.save_failed;
	public static int saveFailedWithReason = R.string.save_failed_with_reason;
}
