/*
 * Groups R string and drawable IDs into nested classes named string and drawable, so callers write
 * Res.string.search or Res.drawable.ic_feedback.
 */
package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Resources of the contact composables.
 */
public abstract class Res {

	/**
	 * Each field copies an R.string ID unchanged; none is final, so an assignment anywhere changes
	 * it for every reader.
	 */
	public static final class string {
		public static int calling = R.string.calling;
		public static int header_icon_description = R.string.header_icon_description;
		public static int recode = R.string.recode;
		public static int search = R.string.search;
		public static int sponsor_code_details = R.string.sponsor_code_details;
		public static int submit = R.string.submit;
	}

	public static final class drawable {
		public static int ic_feedback = R.drawable.ic_feedback;
	}
}
