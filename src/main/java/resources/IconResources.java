/*
 * Keeps the R.drawable id of the refresh image as a static int.
 */
package resources;

import com.norbelia.bookkeeping.R;

/**
 * The refresh image.
 */
public abstract class IconResources {
	public static int refreshImage = R.drawable.refresh_image;
}
