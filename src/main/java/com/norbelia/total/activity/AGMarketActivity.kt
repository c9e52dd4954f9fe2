/*
 * Shows a searchable, paged list of market apps in a pull-to-refresh list. Once the installed-apps
 * permission is granted, the activity observes the view model's list data and passes each
 * non-empty result to the adapter, then advances the page. Refresh, load-more and search changes
 * all go through loadApps. On refresh, loadApps resets the page and clears the adapter, then asks
 * the view model for the current keyword and page. Tapping an installed item launches it when
 * versions match, or opens its market page when they differ.
 */
package com.norbelia.total.activity

import adapter.MarketAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.databinding.ActivityMarketOtherAppBinding
import com.norbelia.total.utils.AppInstallUtils
import com.norbelia.total.utils.AppLauncher
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.round.RoundTextView
import com.norbelia.total.viewmodel.AGAppMarketViewModel
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import dialog.VipDialog
import app.ui.permission.PermissionRationaleDialog
import app.resources.BackPressHelper
import resources.RequestCodes
import app.resources.ResourceIds
import toast.ToastUtils

/**
 * 市场activity
 */
class AGMarketActivity :
    BaseEdgeToEdgeActivity<ActivityMarketOtherAppBinding>(ActivityMarketOtherAppBinding::inflate) {
    override fun getEdgeToEdgeFlexView(): View = binding.contentLayout

    private val tag = "MainActivity"

    /**
     * Next page to request: reset to 1 on refresh and incremented after each non-empty result, so
     * the first load-more after a refresh asks for page 2.
     */
    private var page = 1
    lateinit var myadapter: MarketAdapter

    val marketViewModel by viewModels<AGAppMarketViewModel>()

    /**
     * Search text sent with every request; an empty value is used after the search is closed.
     */
    var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        setupContent()
    }

    private fun initView() {
        ToolbarUtils.setupToolbar(this, binding.includeToolbar.agToolbar, true)
    }

    private fun initAdapterListener() {
        myadapter.setOnItemActionListener(object : MarketAdapter.OnItemActionListener {
            override fun onItemClick(
                position: Int,
                item: AdminParams,
                roundTextView: RoundTextView
            ) {
                // A null package name becomes an empty string before the install and version
                // lookups.
                val packageName = item.package_name.orEmpty()
                val currentVersion = item.version_name
                // Tapping an item whose package is not installed does nothing; installing is
                // handled by onItemInstall.
                if (AppInstallUtils.isPackageInstalled(this@AGMarketActivity,
                        packageName).not()) {
                    return
                }
                val v = AppInstallUtils.getVersionName(this@AGMarketActivity, packageName)
                // Compares the listed version_name with the installed one, e.g. listed "2.0"
                // against installed "1.5" opens the market page, while equal names launch the app.
                if (currentVersion != v) {
                    IntentNavigator.openAppInMarket(this@AGMarketActivity, packageName)
                } else {
                    AppLauncher.startApp(this@AGMarketActivity, packageName)
                }
            }

            override fun onItemInstall(position: Int, item: AdminParams) {
                IntentNavigator.openAppInMarket(this@AGMarketActivity, item.package_name.orEmpty())
            }

        })
    }

    private fun setupContent() {
        // myadapter is lateinit, so it must be assigned here before initAdapterListener and before
        // any loadApps call touches it.
        myadapter = MarketAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = myadapter

        binding.vipButton.setOnClickListener { view: View ->
            VipDialog.show(
                this,
                RequestCodes.requestCode, getString(ResourceIds.vipDialogTitle),
                getString(ResourceIds.vipDialogContent)
            )
        }
        initAdapterListener()

        initRefreshLayout()

        XXPermissions.with(this)
            .permission(PermissionLists.getGetInstalledAppsPermission())
            .description(
                PermissionRationaleDialog(
                    getString(ResourceIds.permissionRationaleTitle),
                    getString(ResourceIds.permissionRationaleMessage)
                )
            )
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    // The observer is registered only after the permission is granted, with this
                    // activity as lifecycle owner; each emission is handled as one page of
                    // results.
                    marketViewModel.getListData().observe(this) { list ->
                        LogUtils.logDebug(tag, "dataw ${list.size}")
                        // An empty result ends both refresh and load-more and disables load-more;
                        // a later non-empty result turns it back on.
                        if (list.isEmpty()) {
                            ToastUtils.showToast(getString(ResourceIds.noMoreData))
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.setEnableLoadMore(false)
                            return@observe
                        }

                        // Hands the adapter a fresh ArrayList copy of the emitted list.
                        val nextList = ArrayList(list)
                        page++
                        myadapter.submitItems(nextList)

                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                    return@request
                }
                // Permanently denied permissions lead to the system settings page; otherwise only
                // a toast is shown, and no list observer is attached.
                if (XXPermissions.isDoNotAskAgainPermissions(this@AGMarketActivity, deniedList)) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    ToastUtils.showToast(ResourceIds.permissionDeniedPermanently)
                    XXPermissions.startPermissionActivity(this@AGMarketActivity, deniedList)
                    return@request
                }
                ToastUtils.showToast(ResourceIds.permissionDenied)
            }

    }

    private fun initRefreshLayout() {
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setEnableAutoLoadMore(true)
        // Load-more keeps the current page and keyword, while pull-to-refresh restarts from page
        // 1.
        binding.refreshLayout.setOnLoadMoreListener {
            loadApps(false)
        }
        binding.refreshLayout.setOnRefreshListener {
            loadApps(true)
        }
    }


    // refresh = true starts again from the first page and clears the list
    private fun loadApps(refresh: Boolean) {
        // Clearing the adapter on refresh makes the restarted first page replace the old results
        // instead of joining them.
        if (refresh) {
            page = 1
            myadapter.clear()
        }
        marketViewModel.getDevelopOtherApps(this, keyword = keyword, page = page)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val onQueryTextListener = object : SearchView.OnQueryTextListener {
            // Every text change restarts from page 1 with the new keyword; returning false leaves
            // default handling to the SearchView.
            override fun onQueryTextChange(query: String): Boolean {
                LogUtils.logDebug(tag, "onQueryTextChange: $query")
                keyword = query
                loadApps(true)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                LogUtils.logDebug(tag, "onQueryTextSubmit: $query")
                keyword = query
                loadApps(true)
                return false
            }
        }

        // Closing the search clears the keyword and reloads the unfiltered first page.
        val onCloseListener: SearchView.OnCloseListener =
            SearchView.OnCloseListener { resetSearchAndReload() }

        BackPressHelper.setupMenu(
            this,
            menu,
            false,
            true,
            false,
            resources.getString(ResourceIds.searchHint),
            onQueryTextListener,
            onCloseListener
        )
        return super.onCreateOptionsMenu(menu)
    }


    private val requestCode = 1001
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        BackPressHelper.handleMenuItem(
            item = item,
            activity = this
        )
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns false so the SearchView still performs its default close behaviour.
     */
    private fun resetSearchAndReload(): Boolean {
        keyword = ""
        loadApps(true)
        return false
    }


}
