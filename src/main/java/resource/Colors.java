package resource;

import com.norbelia.bookkeeping.R;

/**
 * Colours of the exchange button on the goods screen.
 */
public abstract class Colors {
	public static int bg_disabled = R.color.bg_disabled;
	public static int bg_enabled = R.color.bg_enabled;
	public static int text_disabled = R.color.text_disabled;
	public static int text_enabled = R.color.text_enabled;
}
