package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * The icon shown when the app icon cannot be read.
 */
public abstract class DrawableResources {
	public static int defaultAppIcon = R.drawable.default_app_icon;
}
