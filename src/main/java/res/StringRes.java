/*
 * Maps names to the R.string ids of the card, exchange, from-account, to-account and transfer
 * labels.
 */
package res;

import com.norbelia.bookkeeping.R;

/**
 * Strings of the bookkeeping screens.
 */
public abstract class StringRes {
	public static int cardLabel = R.string.card_label;
	public static int exchangeButton = R.string.exchange_button;
	public static int fromAccount = R.string.from_account;
	public static int toAccount = R.string.to_account;
	public static int transfer = R.string.transfer;
}
