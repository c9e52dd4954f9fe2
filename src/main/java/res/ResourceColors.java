package res;

import com.norbelia.bookkeeping.R;

/**
 * The colour of the links in the policy text.
 */
public abstract class ResourceColors {
	public static int linkHighlight = R.color.link_highlight;
}
