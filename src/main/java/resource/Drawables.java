package resource;

import com.norbelia.bookkeeping.R;

/**
 * Icons of the goods video player.
 */
public abstract class Drawables {
	public static int ic_volume_off = R.drawable.ic_volume_off;
	public static int ic_volume_on = R.drawable.ic_volume_on;
}
