package res;

import com.norbelia.bookkeeping.R;

/**
 * The icon of the order confirmation dialog.
 */
public abstract class DialogConstants {
	public static int orderIcon = R.drawable.order_icon;
}
