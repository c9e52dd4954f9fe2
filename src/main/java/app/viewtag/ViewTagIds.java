package app.viewtag;

import com.norbelia.bookkeeping.R;


/**
 * View tag keys of the detach-listener store.
 */
public abstract class ViewTagIds {
	public static int listenersTag = R.id.listeners_tag;
	public static int stateTag = R.id.state_tag;
}
