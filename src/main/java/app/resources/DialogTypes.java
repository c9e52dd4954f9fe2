package app.resources;

import com.norbelia.bookkeeping.R;

/** The icons of the confirm dialogs, by kind. */
public abstract class DialogTypes {
	public static int payment = R.drawable.order_icon;
}
