package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Colours of the update prompt.
 */
public abstract class ColorIds {
	public static int promptTheme = R.color.prompt_theme;
	public static int promptButtonText = R.color.prompt_button_text;
}
