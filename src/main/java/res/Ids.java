/*
 * Maps readable names to the R.id view ids that binding classes and list adapters look up, one
 * public static int each, read from the generated R class when the class loads. The class is
 * abstract and holds nothing else, so it is only ever used through its static fields.
 */
package res;

import com.norbelia.bookkeeping.R;

/**
 * View ids of the app.databinding layouts and the list adapters.
 */
public abstract class Ids {
	/**
	 * These fields are not final, so in Java they are not constant expressions and cannot be
	 * switch case labels; compare them in if checks instead. Resource ids are assigned at build
	 * time and can differ between builds, so the numbers are not fit to persist.
	 */
	public static int accountCurrency = R.id.account_currency;
	public static int accountSum = R.id.account_sum;
	public static int accountTitle = R.id.account_title;
	public static int amountBuy = R.id.amount_buy;
	public static int amountSell = R.id.amount_sell;
	public static int button = R.id.button;
	/**
	 * buttonList, container and scrollPanel also name layouts in Layouts; those are R.layout ids,
	 * different numbers that must not be swapped with these.
	 */
	public static int buttonList = R.id.button_list;
	public static int container = R.id.container;
	public static int containerPanel = R.id.container_panel;
	public static int content = R.id.content;
	public static int drawer = R.id.drawer;
	public static int emptyView = R.id.empty_view;
	public static int fab = R.id.fab;
	public static int fabInnerPanel = R.id.fab_inner_panel;
	public static int fabPager = R.id.fab_pager;
	public static int fabTabs = R.id.fab_tabs;
	public static int filterLabel = R.id.filter_label;
	public static int firstButton = R.id.first_button;
	public static int firstInput = R.id.first_input;
	public static int firstInputLayout = R.id.first_input_layout;
	public static int firstSpinner = R.id.first_spinner;
	public static int fromCurrency = R.id.from_currency;
	public static int input = R.id.input;
	public static int insightsButton = R.id.insights_button;
	public static int listPanel = R.id.list_panel;
	public static int listView = R.id.list_view;
	public static int navPanel = R.id.nav_panel;
	public static int navigation = R.id.navigation;
	public static int pager = R.id.pager;
	public static int periodSpinner = R.id.period_spinner;
	public static int primaryInput = R.id.primary_input;
	public static int primaryInputLayout = R.id.primary_input_layout;
	public static int recyclerView = R.id.recycler_view;
	public static int reportButton = R.id.report_button;
	public static int reportExpense = R.id.report_expense;
	public static int reportIncome = R.id.report_income;
	public static int reportMonth = R.id.report_month;
	public static int scrollPanel = R.id.scroll_panel;
	public static int secondButton = R.id.second_button;
	public static int secondInput = R.id.second_input;
	public static int secondInputLayout = R.id.second_input_layout;
	public static int secondSpinner = R.id.second_spinner;
	public static int secondaryInput = R.id.secondary_input;
	public static int secondaryInputLayout = R.id.secondary_input_layout;
	public static int spinner = R.id.spinner;
	public static int suggestionDelete = R.id.suggestion_delete;
	public static int suggestionText = R.id.suggestion_text;
	public static int tabs = R.id.tabs;
	public static int toCurrency = R.id.to_currency;
	public static int toolbar = R.id.toolbar;
	/**
	 * From here on the fields no longer follow alphabetical order, so find a name by searching
	 * rather than by position.
	 */
	public static int addIncomeButton = R.id.add_income_button;
	public static int addExpenseButton = R.id.add_expense_button;
	public static int insightBanner = R.id.insight_banner;
	public static int insightCount = R.id.insight_count;
	public static int insightTitle = R.id.insight_title;
	public static int healthProgress = R.id.health_progress;
	public static int healthScoreText = R.id.health_score_text;
	public static int periodLabel = R.id.period_label;
	public static int incomeView = R.id.income_view;
	public static int expenseView = R.id.expense_view;
	public static int balanceView = R.id.balance_view;
}
