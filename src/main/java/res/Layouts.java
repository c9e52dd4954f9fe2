/*
 * Maps names to the R.layout ids that binding classes and list adapters inflate, each a non-final
 * static int read from R when the class loads.
 */
package res;

import com.norbelia.bookkeeping.R;

/**
 * Layouts of the app.databinding bindings and the list adapters.
 */
public abstract class Layouts {
	public static int accountItem = R.layout.account_item;
	public static int buttonForm = R.layout.button_form;
	/**
	 * Same name as Ids.buttonList but an R.layout id, a different number; pass it only where a
	 * layout is inflated.
	 */
	public static int buttonList = R.layout.button_list;
	public static int container = R.layout.container;
	public static int coordinatorPanel = R.layout.coordinator_panel;
	public static int drawer = R.layout.drawer;
	public static int exchangeRateItem = R.layout.exchange_rate_item;
	public static int fabPanel = R.layout.fab_panel;
	public static int fabTabPager = R.layout.fab_tab_pager;
	public static int form = R.layout.form;
	public static int frame = R.layout.frame;
	public static int monthReportItem = R.layout.month_report_item;
	public static int recyclerList = R.layout.recycler_list;
	public static int scrollPanel = R.layout.scroll_panel;
	public static int suggestionItem = R.layout.suggestion_item;
	public static int tabPager = R.layout.tab_pager;
}
