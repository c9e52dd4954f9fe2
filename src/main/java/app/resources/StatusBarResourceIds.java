/*
 * Holds two R colour IDs for the status bar, a default and a fallback, as mutable static ints.
 */
package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Status bar colours.
 */
public abstract class StatusBarResourceIds {
	public static int defaultStatusBarColor = R.color.default_status_bar_color;
	public static int fallbackStatusBarColor = R.color.fallback_status_bar_color;
}
