/*
 * Shows the records of one chosen period as a date-grouped list with income, expense, balance and
 * a health score, lets the user filter that list and view insights, and opens other screens from a
 * drawer. Data enters through requestRecordResult, which loads on an IO coroutine and then, on the
 * main thread, stores the flat list in recordList and the grouped rows in allRecords before
 * replaying whatever filter is active. Every filter reads recordList and pushes a regrouped list
 * into recordAdapter, while filterMode, filterCategories and quickFilterIndex remember the choice
 * so a reload can repeat it. Reloads run on resume, on a period change, and when a screen started
 * for a result returns OK.
 */
package com.norbelia.bookkeeping.activity.record

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.activity.SettingsActivity
import com.norbelia.bookkeeping.activity.account.AccountsActivity
import com.norbelia.bookkeeping.activity.ReportActivity
import com.norbelia.bookkeeping.activity.charts.ChartsActivity
import com.norbelia.bookkeeping.activity.external.BackupActivity
import com.norbelia.bookkeeping.activity.exchange_rate.ExchangeRatesActivity
import com.norbelia.bookkeeping.activity.external.ImportExportActivity
import com.norbelia.bookkeeping.entity.Period
import com.norbelia.bookkeeping.entity.data.Record
import com.norbelia.total.utils.VipUnlockUtils
import records.Analytics
import records.RecordGrouper
import com.norbelia.bookkeeping.adapter.RecordAdapter
import preference.CurrencyController
import preference.FormatController
import preference.PeriodController
import preference.PreferenceController
import app.resources.AppContextHolder
import app.resources.BackPressHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import controller.AccountController
import controller.ExchangeRateController
import controller.RecordController
import app.databinding.DrawerBinding
import db.FinancialAnalyzer
import statistics.SummaryCalculator
import toast.ToastUtils

class MainActivity : Hilt_MainActivity() {

    /**
     * The lateinit controllers must be assigned before onCreate reaches initView, which reads
     * periodController and preferenceController; reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var periodController: PeriodController
    private var headerTitleView: TextView? = null
    private var headerSubtitleView: TextView? = null
    private var headerAmountView: TextView? = null
    /**
     * Flat records of the current period as last loaded. Every filter, the category list, the
     * quick filters and the summary totals read this list. It stays empty until the first load
     * finishes, so a filter chosen before then matches nothing.
     */
    private var recordList: List<Record> = emptyList()
    private lateinit var period: Period
    private lateinit var recordAdapter: RecordAdapter
    lateinit var mBinding: DrawerBinding
    lateinit var recordController: RecordController
    lateinit var rateController: ExchangeRateController
    lateinit var accountController: AccountController
    lateinit var currencyController: CurrencyController
    lateinit var preferenceController: PreferenceController

    /**
     * Assigned in onCreate before any load; both requestRecordResult and showFinancialInsights
     * call into it.
     */
    private lateinit var financialInsightsPresenter: FinancialAnalyzer

    // 筛选相关数据
    private var allRecords: List<Any> = emptyList()
    /**
     * Together with filterCategories and quickFilterIndex this describes the active filter.
     * reapplyFilter reads all three after each reload. ALL with no categories means unfiltered.
     */
    private var filterMode: FilterMode = FilterMode.ALL
    private var filterCategories: List<String> = emptyList()
    /**
     * Position in the quick-filter dialog of the last quick filter run (0, 1, 3 or 4 are set
     * here), so reapplyFilter can call onQuickFilterSelected again. -1 means none has run. It is
     * consulted only while filterMode is CUSTOM.
     */
    private var quickFilterIndex: Int = -1

    /**
     * Built when the instance is constructed, so it reads AppContextHolder's context before
     * onCreate runs.
     */
    private var formatter: FormatController = FormatController(PreferenceController(AppContextHolder.getContext()))

    /**
     * onActivityResult reloads for codes 1 to 4 when the result is RESULT_OK. Code 5, used for the
     * backup screen, is not matched there, and the record editor uses the literal 6 instead of one
     * of these constants.
     */
    private val REQUEST_ACCOUNTS = 1
    private val REQUEST_RATES = 2
    private val REQUEST_SETTINGS = 3
    private val REQUEST_RECORD_RESULT = 4
    private val REQUEST_EXTRA = 5

    /**
     * CUSTOM marks a time- or amount-based quick filter. The top-categories quick filter sets
     * CATEGORY instead.
     */
    enum class FilterMode {
        ALL, INCOME_ONLY, EXPENSE_ONLY, CATEGORY, CUSTOM
    }

    companion object {}

    /**
     * The binding must be inflated and set as content before initView, because initView finds
     * every view through mBinding. The presenter is created here so it exists before the first
     * load in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DrawerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        financialInsightsPresenter = FinancialAnalyzer(formatter)

        this.initView()
        setupListeners()
    }

    /**
     * Every return to this screen reloads. This also covers add income and add expense, which
     * start without a result. After a result screen returns OK, both onActivityResult and onResume
     * request a reload.
     */
    override fun onResume() {
        super.onResume()
        requestRecordResult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results do not reload here, but onResume still does.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 编辑记录返回
                6 -> requestRecordResult()
                REQUEST_ACCOUNTS -> requestRecordResult()
                REQUEST_RATES -> requestRecordResult()
                REQUEST_SETTINGS -> requestRecordResult()
                REQUEST_RECORD_RESULT -> requestRecordResult()
            }
        }
    }

    private fun initView() {
        // All three header views come from the first header of the navigation view.
        headerTitleView = mBinding.navigation.getHeaderView(0).findViewById(R.id.tv_header_title)
        headerSubtitleView = mBinding.navigation.getHeaderView(0).findViewById(R.id.tv_header_subtitle)
        headerAmountView = mBinding.navigation.getHeaderView(0).findViewById(R.id.tv_header_amount)

        // The adapter starts empty; requestRecordResult fills it later. Row taps go to editRecord
        // with the adapter position.
        recordAdapter = RecordAdapter(this, emptyList(), false).apply {
            setOnItemClickListener { position -> editRecord(position) }
        }
        mBinding.navPanel.recyclerView.adapter = recordAdapter

        mBinding.periodSpinner.setOnPeriodSelectedListener { p ->
            onPeriodChanged(p)
        }
        // period must be assigned here, before onResume's first load reads it. Otherwise the
        // lateinit read throws.
        period = periodController.current()
        mBinding.periodSpinner.setPeriod(period)
        setupFilterButtons()

        mBinding.navPanel.filterLabel?.setOnClickListener { view ->
            onFilterClick(view)
        }

        mBinding.navPanel.insightsButton?.setOnClickListener { view ->
            onInsightsClick(view)
        }

        mBinding.navPanel.reportButton?.setOnClickListener { view ->
            onReportClick(view)
        }
        updateFilterLabel()
        preferenceController.init()

        // The toggle ties the drawer to the toolbar's navigation icon, and syncState sets that
        // icon to match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            mBinding.drawer,
            mBinding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        mBinding.drawer.addDrawerListener(toggle)
        toggle.syncState()
    }

    private fun setupListeners() {
        // The callback is created enabled, so it handles every back press. An open drawer is
        // closed first. Only when the drawer is closed does BackPressHelper get the press.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.drawer.isDrawerOpen(GravityCompat.START)) {
                    mBinding.drawer.closeDrawer(GravityCompat.START)
                } else {
                    BackPressHelper.handleBackPressed(this@MainActivity)
                }
            }
        })

        mBinding.navigation.setNavigationItemSelectedListener { item ->
            onNavigationItemSelected(item)
        }
    }

    /**
     * Returning false tells NavigationView not to show the tapped item as checked. The drawer
     * closes after any tap, even for an id with no branch.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_accounts -> showAccounts()
            R.id.nav_rates -> showRates()
            R.id.nav_charts -> showCharts()
            R.id.nav_settings -> showSettings()
            R.id.nav_import_export -> startActivity(Intent(this, ImportExportActivity::class.java))
            R.id.nav_backup -> startActivityForResult(Intent(this, BackupActivity::class.java), REQUEST_EXTRA)
        }
        mBinding.drawer.closeDrawer(GravityCompat.START)
        return false
    } private fun onPeriodChanged(p: Period) {
        // The field is updated before the reload because the IO block in requestRecordResult reads
        // period when it runs. The controller receives the same period.
        period = p
        periodController.set(p)
        requestRecordResult()
    }

    // 筛选器按钮点击事件
    private fun onFilterClick(view: View) {
        showFilterMenu()
    }

    // 财务洞察按钮点击事件
    private fun onInsightsClick(view: View) {
        showFinancialInsights()
    }

    private fun onReportClick(view: View) {
        showReport()
    }

    /**
     * Both add buttons pass the launch through VipUnlockUtils.runWithCheck instead of starting the
     * screen directly.
     */
    private fun onAddIncomeClick(view: View) {
        VipUnlockUtils.runWithCheck(this) { addIncome() }
    }

    private fun onAddExpenseClick(view: View) {
        VipUnlockUtils.runWithCheck(this) { addExpense() }
    }

    private fun setupFilterButtons() {
        val panel = mBinding.navPanel
        panel.addIncomeButton?.setOnClickListener { onAddIncomeClick(it) }
        panel.addExpenseButton?.setOnClickListener { onAddExpenseClick(it) }
    }

    private fun editRecord(position: Int) {
        Analytics.instance().trackEvent("Edit Record")
        // The position counts the date headers, so the record is the one the tapped row shows.
        val record = recordAdapter.recordAt(position) ?: return
        openRecordEditor(record, AddRecordActivity.Mode.MODE_EDIT, record.type)
    }

    /**
     * The record, mode and type travel as extras under these keys. Request code 6 is the one
     * onActivityResult matches with its literal case.
     */
    private fun openRecordEditor(record: Record?, mode: AddRecordActivity.Mode, type: Int) {
        val intent = Intent(this, AddRecordActivity::class.java)
        intent.putExtra("key_record", record)
        intent.putExtra("key_mode", mode)
        intent.putExtra("key_type", type)
        startActivityForResult(intent, 6)
    }

    /**
     * record_type 1 is expense and 0 is income, the same codes the type filters and summary totals
     * use. The screen is started without a result, so the new record appears through the onResume
     * reload.
     */
    private fun addExpense() {
        Analytics.instance().trackEvent("Add Expense")
        startActivity(Intent(this, AddRecordComposeActivity::class.java).putExtra("record_type", 1))
    }

    private fun addIncome() {
        Analytics.instance().trackEvent("Add Income")
        startActivity(Intent(this, AddRecordComposeActivity::class.java).putExtra("record_type", 0))
    }

    private fun showRates() {
        Analytics.instance().trackEvent("Show Rates")
        startActivityForResult(Intent(this, ExchangeRatesActivity::class.java), REQUEST_RATES)
    }

    private fun showCharts() {
        Analytics.instance().trackEvent("Show Charts")
        VipUnlockUtils.runWithCheck(this) {
            startActivity(Intent(this, ChartsActivity::class.java))
        }
    }

    /**
     * The report receives the period currently shown, not the filtered subset.
     */
    private fun showReport() {
        Analytics.instance().trackEvent("Show Report")
        VipUnlockUtils.runWithCheck(this) {
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra("period", period)
            startActivity(intent)
        }
    }

    private fun showSettings() {
        Analytics.instance().trackEvent("Show Settings")
        startActivityForResult(Intent(this, SettingsActivity::class.java), REQUEST_SETTINGS)
    }

    private fun showAccounts() {
        Analytics.instance().trackEvent("Show Accounts")
        startActivityForResult(Intent(this, AccountsActivity::class.java), REQUEST_ACCOUNTS)
    }

    // 筛选功能实现
    private fun showFilterMenu() {
        // The option order must match the indices in onFilterSelected: 0 all, 1 income, 2 expense,
        // 3 category, 4 quick filters, 5 reset.
        val filterOptions = arrayOf(
            getString(R.string.string_show_all_record),
            getString(R.string.string_income_only),
            getString(R.string.string_expense_only),
            getString(R.string.string_filter_by_category),
            getString(R.string.string_custom_filter),
            getString(R.string.string_reset_filters)
        )

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.string_filter_title))

        // ALL yields an empty description, so the dialog shows no current-filter line.
        val filterDescription = getFilterDescription()
        if (filterDescription.isNotEmpty()) {
            builder.setMessage(getString(R.string.string_current_filter_mode, filterDescription))
        }

        builder.setItems(filterOptions) { dialog, position ->
            onFilterSelected(dialog, position)
        }

        builder.show()
    }

    private fun onFilterSelected(dialog: DialogInterface?, position: Int) {
        // Position 4 goes through runQuickFilters, which passes the quick-filter list through
        // runWithCheck before opening it.
        when (position) {
            0 -> applyFilter(FilterMode.ALL)
            1 -> applyFilter(FilterMode.INCOME_ONLY)
            2 -> applyFilter(FilterMode.EXPENSE_ONLY)
            3 -> showCategoryDialog()
            4 -> runQuickFilters()
            5 -> resetFilter()
        }
    }

    private fun getFilterDescription(): String {
        return when (filterMode) {
            FilterMode.ALL -> ""
            FilterMode.INCOME_ONLY -> "仅显示收入"
            FilterMode.EXPENSE_ONLY -> "仅显示支出"
            FilterMode.CATEGORY -> "按分类筛选: ${filterCategories.joinToString(", ")}"
            FilterMode.CUSTOM -> "高级筛选已启用"
        }
    }

    /**
     * Mode and categories are stored first because updateFilterLabel and the CATEGORY message read
     * the fields. With CATEGORY and an empty list every record passes, for example when the user
     * unchecks all boxes. Records with no category name never match a non-empty list.
     */
    private fun applyFilter(mode: FilterMode, categories: List<String> = emptyList()) {
        filterMode = mode
        filterCategories = categories

        val filteredRecords = when (mode) {
            FilterMode.ALL -> recordList
            FilterMode.INCOME_ONLY -> recordList.filter { it.type == 0 }
            FilterMode.EXPENSE_ONLY -> recordList.filter { it.type == 1 }
            FilterMode.CATEGORY -> recordList.filter {
                filterCategories.isEmpty() || filterCategories.contains(it.category?.name)
            }
            // CUSTOM stores no criteria, so this path shows every record. reapplyFilter repeats
            // the stored quick filter itself instead of calling this path.
            FilterMode.CUSTOM -> recordList
        }

        // The filtered list is regrouped each time, and allRecords is left untouched, so
        // resetFilter can restore the unfiltered rows without reloading.
        recordAdapter.setData(RecordGrouper().groupByDate(filteredRecords.toList()))

        val count = filteredRecords.size
        val messageRes = when (mode) {
            FilterMode.ALL -> getString(R.string.string_showing_all_records, count)
            FilterMode.INCOME_ONLY -> getString(R.string.string_showing_income_records, count)
            FilterMode.EXPENSE_ONLY -> getString(R.string.string_showing_expense_records, count)
            FilterMode.CATEGORY ->
                getString(
                    R.string.string_showing_category_filter,
                    count,
                    filterCategories.joinToString(", ")
                )

            FilterMode.CUSTOM ->
                "已应用自定义筛选，共${count}条记录"
        }
        // Only the toast goes through runWithCheck. The list, label and empty state update
        // regardless.
        VipUnlockUtils.runWithCheck(this) {
            showMessage(messageRes)
        }
        updateFilterLabel()
        updateEmptyState()
    }

    /**
     * Category names come only from the current period's records. Null names are dropped,
     * duplicates removed, and the result sorted, so the dialog lists each name once in order.
     */
    private fun showCategoryDialog() {
        val categories = recordList
            .mapNotNull { it.category?.name }
            .distinct()
            .sorted()
        if (categories.isEmpty()) {
            VipUnlockUtils.runWithCheck(this) {
                showMessage(R.string.string_error)
            }
            return
        }

        // Every box starts checked, and the listener writes each toggle back into this array, so
        // OK reads the user's final choices. For example, with Food, Rent and Travel and Rent
        // unchecked, the filter gets Food and Travel.
        val checkedItems = BooleanArray(categories.size) { true }

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.string_select_categories))
        builder.setMultiChoiceItems(categories.toTypedArray(), checkedItems) { _, which, isChecked ->
            checkedItems[which] = isChecked
        }

        builder.setPositiveButton(getString(R.string.string_ok)) { _, _ ->
            val selectedCategories = categories
                .filterIndexed { index, _ -> checkedItems[index] }

            applyFilter(FilterMode.CATEGORY, selectedCategories)
        }

        builder.setNegativeButton(getString(R.string.string_cancel), null)
        builder.show()
    }

    private fun showFinancialInsights() {
        // Analysis runs on IO over the whole of recordList, without the 200-record cap used in
        // requestRecordResult. The coroutine belongs to lifecycleScope, so it is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            val insights = withContext(Dispatchers.IO) {
                financialInsightsPresenter.analyze(recordList)
            }

            if (insights.isEmpty()) {
                showMessage("暂无财务洞察")
                return@launch
            }

            // Items keep the order of insights, so the tapped index which picks the matching
            // insight.
            val items = insights.map { insight ->
                "${insight.title} (${insight.severity.name})"
            }.toTypedArray()

            val builder = AlertDialog.Builder(this@MainActivity)
                .setTitle("财务洞察")
            builder.setItems(items) { _, which ->
                showInsightDialog(insights[which])
            }
                .setNegativeButton("关闭", null)
                .show()
        }
    }

    private fun showInsightDialog(insight: FinancialAnalyzer.FinancialInsight) {
        val messageBuilder = StringBuilder()
        // The description always shows. The action text follows after a blank line only when it is
        // non-null.
        messageBuilder.append(insight.description)

        insight.actionText?.let { action ->
            messageBuilder.append("\n\n建议操作: $action")
        }

        AlertDialog.Builder(this)
            .setTitle(insight.title)
            .setMessage(messageBuilder.toString())
            .setPositiveButton("了解", null)
            .show()
    }

    private fun showResetMessage() {
        showMessage(R.string.string_filters_reset)
    }

    /**
     * resetFilter restores the stored grouped rows instead of regrouping. quickFilterIndex keeps
     * its old value, but with mode ALL and no categories, reapplyFilter takes its first branch and
     * never reads it.
     */
    private fun resetFilter() {
        filterMode = FilterMode.ALL
        filterCategories = emptyList()
        recordAdapter.setData(allRecords)

        VipUnlockUtils.runWithCheck(this) {
            showResetMessage()
        }

        updateFilterLabel()
        updateEmptyState()
    }

    private fun openQuickFilters() {
        // The order must match onQuickFilterSelected: 0 last month, 1 last week, 2 top categories,
        // 3 outliers, 4 above average.
        val quickFilters = arrayOf(
            getString(R.string.string_last_month),
            getString(R.string.string_last_week),
            getString(R.string.string_top_categories),
            getString(R.string.string_outliers),
            getString(R.string.string_above_average)
        )

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.string_custom_filter))
        builder.setItems(quickFilters) { dialog, position ->
            onQuickFilterSelected(dialog, position)
        }
        builder.show()
    }

    /**
     * The dialog argument is not read, which lets reapplyFilter replay a quick filter by passing
     * null.
     */
    private fun onQuickFilterSelected(dialog: DialogInterface?, position: Int) {
        when (position) {
            0 -> filterLastMonth()
            1 -> filterLastWeek()
            2 -> filterTopCategories()
            3 -> filterOutliers()
            4 -> filterAboveAverage()
        }
    }

    private fun runQuickFilters() {
        VipUnlockUtils.runWithCheck(this) {
            openQuickFilters()
        }
    }

    private fun filterLastMonth() {
        // Thirty days are 2,592,000,000 ms, counted back from the current time, not from the
        // selected period. Only records already loaded for that period can match.
        val oneMonthAgo = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000
        val filteredRecords = recordList.filter { it.time >= oneMonthAgo }

        recordAdapter.setData(RecordGrouper().groupByDate(filteredRecords.toList()))
        filterMode = FilterMode.CUSTOM
        quickFilterIndex = 0

        updateFilterLabel()

        Toast.makeText(
            this,
            getString(R.string.string_showing_recent_records, filteredRecords.size),
            Toast.LENGTH_LONG
        ).show()
        updateEmptyState()
    }

    private fun filterLastWeek() {
        // Seven days are 604,800,000 ms back from now. A replay after reload recomputes the cutoff
        // from the new current time.
        val oneWeekAgo = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000
        val filteredRecords = recordList.filter { it.time >= oneWeekAgo }

        recordAdapter.setData(RecordGrouper().groupByDate(filteredRecords.toList()))
        filterMode = FilterMode.CUSTOM
        quickFilterIndex = 1

        updateFilterLabel()

        Toast.makeText(
            this,
            getString(R.string.string_showing_weekly_records, filteredRecords.size),
            Toast.LENGTH_LONG
        ).show()
        updateEmptyState()
    }

    private fun filterTopCategories() {
        // Counts records per category name. Records without a category are counted together under
        // the null key.
        val categoryCount = mutableMapOf<String?, Int>()
        recordList.forEach { record ->
            val category = record.category?.name
            categoryCount[category] = (categoryCount[category] ?: 0) + 1
        }

        // This is empty only when recordList is empty, because every record adds a key.
        if (categoryCount.isEmpty()) {
            Toast.makeText(this, getString(R.string.string_error), Toast.LENGTH_SHORT).show()
            return
        }

        // take(3) runs before filterNotNull, so a null key can use up a slot. With Food 5, null 4,
        // Rent 3 and Fun 2, the top three are Food, null and Rent, leaving Food and Rent. Ties
        // keep insertion order because mutableMapOf keeps insertion order and sortedByDescending
        // is stable.
        val topCategories = categoryCount.entries
            .map { entry -> entry.toPair() }
            .sortedByDescending { pair -> pair.second }
            .take(3)
            .map { pair -> pair.first }
            .filterNotNull()

        val filteredRecords = recordList.filter { topCategories.contains(it.category?.name) }

        recordAdapter.setData(RecordGrouper().groupByDate(filteredRecords.toList()))
        // CATEGORY rather than CUSTOM is stored, so after a reload reapplyFilter replays this
        // through applyFilter with these names, which also shows applyFilter's category message.
        filterMode = FilterMode.CATEGORY
        filterCategories = topCategories

        updateFilterLabel()

        Toast.makeText(
            this,
            getString(R.string.string_showing_top_categories, filteredRecords.size, topCategories.joinToString(", ")),
            Toast.LENGTH_LONG
        ).show()
        updateEmptyState()
    }

    private fun filterOutliers() {
        // Only expenses (type 1) are considered. A record is kept when its price is above 1.5
        // times their mean. For prices 10, 20 and 60, the mean is 30 and the threshold is 45, so
        // only 60 remains. The message shows the threshold truncated by toInt.
        val expenseRecords = recordList.filter { it.type == 1 }
        if (expenseRecords.isEmpty()) {
            showEmptyMessage()
            return
        }

        val avgExpense = expenseRecords.map { it.price }.average()
        val outliers = expenseRecords.filter { it.price > avgExpense * 1.5 }

        recordAdapter.setData(RecordGrouper().groupByDate(outliers.toList()))
        filterMode = FilterMode.CUSTOM
        quickFilterIndex = 3

        updateFilterLabel()

        showMessage(getString(R.string.string_showing_financial_anomalies, outliers.size, (avgExpense * 1.5).toInt()))
        updateEmptyState()
    }

    private fun filterAboveAverage() {
        // Prices of every record type are averaged together. For 100, 200 and 600 the average is
        // 300, so only the 600 record remains. With no records the average is NaN, no record
        // passes, and the message shows 0 because NaN.toInt() is 0.
        val allExpenses = recordList.map { it.price }.sorted()
        val lowestPrice = allExpenses.minOrNull()
        val highestPrice = allExpenses.maxOrNull()
        val average = allExpenses.average()
        val aboveAverage = recordList.filter { it.price > average }

        recordAdapter.setData(RecordGrouper().groupByDate(aboveAverage.toList()))
        filterMode = FilterMode.CUSTOM
        quickFilterIndex = 4

        updateFilterLabel()

        showMessage(getString(R.string.string_showing_average_records, average.toInt(), aboveAverage.size))
        updateEmptyState()
    }

    private fun showEmptyMessage() {
        showMessage(R.string.string_no_expense_records)
    }

    /**
     * Visibility follows allRecords, the unfiltered grouped rows of the period. It changes with
     * the loaded data, not with how many rows the current filter leaves.
     */
    private fun updateEmptyState() {
        if (allRecords.isEmpty()) {
            mBinding.navPanel.emptyView?.visibility = View.VISIBLE
            mBinding.navPanel.recyclerView?.visibility = View.GONE
        } else {
            mBinding.navPanel.emptyView?.visibility = View.GONE
            mBinding.navPanel.recyclerView?.visibility = View.VISIBLE
        }
    }

    private fun updateFilterLabel() {
        val label = mBinding.navPanel.filterLabel ?: return
        // The gray neutral label appears only for ALL with no categories. Any other state uses the
        // primary color. The else branch is reached only by ALL with a non-empty category list.
        if (filterMode == FilterMode.ALL && filterCategories.isEmpty()) {
            label.setTextColor(resources.getColor(android.R.color.darker_gray, null))
            label.text = "筛选"
            return
        }
        label.setTextColor(resources.getColor(R.color.colorPrimary, null))
        val text = when (filterMode) {
            FilterMode.INCOME_ONLY -> "收入"
            FilterMode.EXPENSE_ONLY -> "支出"
            FilterMode.CATEGORY -> "分类"
            FilterMode.CUSTOM -> "高级"
            else -> "筛选中"
        }
        label.text = text
    }

    private fun requestRecordResult() {
        // 使用协程异步处理数据
        lifecycleScope.launch {
            try {
                // Fetching, grouping, the summary in the default currency, insights and the
                // default account all run off the main thread. Only the finished result crosses
                // back.
                val result = withContext(Dispatchers.IO) {
                    val records = recordController.getRecordsForPeriod(period)

                    val recordList = records.toList()

                    val groupedRecords = RecordGrouper().groupByDate(recordList)

                    val currency = currencyController.readDefaultCurrency()
                    val summary = SummaryCalculator(rateController).calculate(currency, period, recordList)

                    // 记录过多时跳过洞察分析，使用默认评分
                    val (insights, healthScore) = if (recordList.size <= 200) {
                        Pair(
                            financialInsightsPresenter.analyze(recordList),
                            financialInsightsPresenter.calculateHealthScore(recordList)
                        )
                    } else {
                        Pair(
                            emptyList(),
                            FinancialAnalyzer.HealthScore(
                                50,
                                FinancialAnalyzer.HealthLevel.FAIR,
                                emptyMap(),
                                listOf("数据较多，建议分期查看详细分析")
                            )
                        )
                    }

                    // The nested Triples carry the seven loaded values out of the IO block. The
                    // destructuring below must use the same order.
                    Triple(
                        Triple(recordList, groupedRecords, summary),
                        Triple(insights, healthScore, currency),
                        accountController.readDefaultAccount()
                    )
                }

                // 一次性更新UI
                withContext(Dispatchers.Main) {
                    val (recordData, insightData, account) = result
                    val (records, groupedRecords, summary) = recordData
                    val (insights, healthScore, currency) = insightData

                    // Order matters: recordList must be set before updateSummary and
                    // reapplyFilter, which read the field, and allRecords before reapplyFilter,
                    // whose unfiltered branch shows it.
                    setRecordList(records)
                    setAllRecords(groupedRecords)
                    updateSummary(summary, healthScore)
                    updateInsights(insights)
                    reapplyFilter()
                    setAccount(account)
                    updateEmptyState()
                }
            } catch (e: Exception) {
                // Any exception thrown while loading or updating the views ends up as a toast with
                // its message and a log entry. The list keeps its previous contents.
                withContext(Dispatchers.Main) {
                    showMessage("数据加载失败: ${e.message}")
                    Log.e("MainActivity", "updateDataAsync failed", e)
                }
            }
        }
    }

    private fun updateInsights(insights: List<FinancialAnalyzer.FinancialInsight>) {
        val navPanel = mBinding.navPanel

        // The count shows how many insights exist, while the text and badge color come from the
        // first one alone. CRITICAL and WARNING get their own colors, and any other severity uses
        // the last.
        if (insights.isNotEmpty()) {
            // 显示洞察横幅
            navPanel.insightBanner?.visibility = View.VISIBLE
            navPanel.insightCount?.text = insights.size.toString()

            // 显示第一个洞察的描述
            val topInsight = insights.first()
            navPanel.insightTitle?.text = topInsight.description

            // 根据洞察的紧急程度设置颜色
            val color = when (topInsight.severity) {
                FinancialAnalyzer.Severity.CRITICAL -> "#F44336" // 红色
                FinancialAnalyzer.Severity.WARNING -> "#FF9800"  // 橙色
                else -> "#4CAF50" // 绿色
            }
            navPanel.insightCount?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
        } else {
            // 隐藏洞察横幅
            navPanel.insightBanner?.visibility = View.GONE
        }
    }

    /**
     * Totals are recomputed from recordList using fullPrice. Types other than 0 and 1 count toward
     * neither total. Income 500 and expense 650 give a balance of -150 shown in red. A balance of
     * exactly zero is shown in green.
     */
    private fun updateSummary(summary: Any?, healthScore: FinancialAnalyzer.HealthScore) {
        val navPanel = mBinding.navPanel

        // 显示健康评分
        navPanel.healthProgress?.progress = healthScore.score
        navPanel.healthScoreText?.text = "${healthScore.score}分"
        val scoreColor = Color.parseColor(healthScore.level.color)
        navPanel.healthProgress?.progressTintList = ColorStateList.valueOf(scoreColor)
        navPanel.periodLabel?.text = getPeriodLabel(period)

        // 计算总计
        val totalIncome = recordList.filter { it.type == 0 }.sumOf { it.fullPrice }
        val totalExpense = recordList.filter { it.type == 1 }.sumOf { it.fullPrice }
        val balance = totalIncome - totalExpense

        // 格式化金额
        navPanel.incomeView?.text = formatter.format(totalIncome)
        navPanel.expenseView?.text = formatter.format(totalExpense)
        navPanel.balanceView?.text = formatter.format(balance)

        // 设置结余颜色
        val balanceColor = if (balance >= 0) {
            resources.getColor(R.color.green, null)
        } else {
            resources.getColor(R.color.red, null)
        }
        navPanel.balanceView?.setTextColor(balanceColor)
    }

    private fun reapplyFilter() {
        when {
            // Unfiltered state shows the stored grouped rows. A stored quick filter is replayed
            // against the new recordList. Otherwise applyFilter repeats the type or category
            // filter and shows its toast again.
            filterMode == FilterMode.ALL && filterCategories.isEmpty() -> {
                recordAdapter.setData(allRecords)
            }
            filterMode == FilterMode.CUSTOM && quickFilterIndex >= 0 -> {
                onQuickFilterSelected(null, quickFilterIndex)
            }
            else -> {
                applyFilter(filterMode, filterCategories)
            }
        }
        updateEmptyState()
    }

    /**
     * The loaded default account is passed in but not displayed.
     */
    private fun setAccount(account: Any?) {
        // 此处不显示账户信息
    }

    private fun showMessage(message: String) {
        ToastUtils.show(message)
    }

    private fun showMessage(resId: Int) {
        ToastUtils.showRes(resId)
    }

    private fun setRecordList(records: List<Record>) {
        recordList = records
    }

    private fun setAllRecords(records: List<Any>) {
        allRecords = records
    }

    private fun getPeriodLabel(period: Period): String {
        // A custom period shows its first and last day. Any type not listed falls back to the
        // this-month label.
        return when (period.type) {
            "all_time" -> getString(R.string.string_all_time_period)
            "year" -> getString(R.string.string_this_year)
            "month" -> getString(R.string.string_this_month)
            "day" -> getString(R.string.string_today)
            "week" -> getString(R.string.string_this_week)
            "custom" -> "${period.firstDay} - ${period.lastDay}"
            else -> getString(R.string.string_this_month)
        }
    }
}
