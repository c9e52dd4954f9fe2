package res;

import com.norbelia.bookkeeping.R;

/**
 * Strings of the AI model list.
 */
public abstract class Strings {
	public static int model_free = R.string.model_free;
	public static int model_input_price = R.string.model_input_price;
	public static int model_output_price = R.string.model_output_price;
}
