/*
 * Maps names to the R.string ids of the goods screen's messages and labels as non-final static
 * ints. Package res has a class with the same simple name, so code using both must qualify one of
 * them.
 */
package resource;

import com.norbelia.bookkeeping.R;

/**
 * Strings of the goods screen.
 */
public abstract class Strings {
	public static int copy_success = R.string.copy_success;
	public static int exchange_price_format = R.string.exchange_price_format;
	public static int input_limit_prefix = R.string.input_limit_prefix;
	public static int input_reached_max_value = R.string.input_reached_max_value;
	public static int login_failure = R.string.login_failure;
	public static int order_list_second = R.string.order_list_second;
	public static int please_input_receipt = R.string.please_input_receipt;
	public static int please_select_specification = R.string.please_select_specification;
	public static int sold_prefix = R.string.sold_prefix;
	public static int yes = R.string.yes;
}
