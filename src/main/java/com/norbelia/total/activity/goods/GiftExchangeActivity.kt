/*
 * Lists exchangeable goods in a two-column staggered grid with pull-to-refresh and paged
 * load-more. Tapping an item opens its detail screen, and the suggest button opens a gift
 * suggestion screen only after a successful login. setupRecyclerView wires the adapter, click
 * handlers and refresh listeners, then setupRefresh issues the first load. Every fetch goes
 * through loadGoods, which shares page and goodsList with handleGoodsLoaded: page advances only
 * when a request returns items, and the adapter is always given the whole accumulated list. The
 * options menu adds an entry that opens the integral screen.
 */
package com.norbelia.total.activity.goods

import ac.GoodsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginHelper
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import app.resources.R
import oc.ActivityGiftExchangeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import toast.ToastUtils

class GiftExchangeActivity : GiftExchangeBaseActivity() {

    private lateinit var binding: ActivityGiftExchangeBinding
    lateinit var adapter: GoodsAdapter

    /**
     * One-based number of the next page to request. Refresh resets it to 1, and each non-empty
     * reply increments it; for example, after pages 1 and 2 have loaded it is 3.
     */
    private var page = 1

    /**
     * Holds every page loaded since the last reset, and this same list is what the adapter
     * receives each time.
     */
    private val goodsList = ArrayList<Goods>()

    /**
     * Created at construction time with this activity. On success it opens the suggest screen; on
     * failure it shows a login-failed toast.
     */
    private val loginCallback = LoginHelper.createLoginCallback(
        activity = this,
        onSuccess = { openNewGiftSuggest(this, it) },
        onFailure = { showLoginFailed(it) },
    )

    private val viewModelLazy = ViewModelLazy(
        AGGoodsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    val viewModel: AGGoodsViewModel
        get() = viewModelLazy.value

    override fun getEdgeToEdgeFlexView(): View = binding.llAEG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setToolbarTitleFromResource(
            this,
            R.string.gift_exchange_title,
            binding.tbAID,
        )

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = GoodsAdapter(this)
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter

        // The suggest screen is not opened directly; it opens only from the login success
        // callback.
        binding.btnNewGiftSuggest.setOnClickListener { onLoginClick(this, it) }
        bindItemClicks()

        setupRefresh()
    }

    private fun onLoginClick(activity: GiftExchangeActivity, view: View) {
        LoginHelper.login(
            activity = activity,
            onSuccess = activity.loginCallback::onSuccess,
            onFailure = activity.loginCallback::onFailure,
        )
    }

    private fun bindItemClicks() {
        adapter.setOnItemClickListener { position, goods ->
            openGoodsDetail(
                activity = this,
                index = position,
                goods = goods,
            )
        }
    }

    private fun openGoodsDetail(
        activity: GiftExchangeActivity,
        index: Int,
        goods: Goods,
    ) {
        val intent = Intent(activity, GoodsDetailActivity::class.java)
        intent.putExtra("data", goods)
        activity.startActivity(intent)
    }

    private fun setupRefresh() {
        // Only the refresh animation is played here, and the first request is issued by the
        // loadGoods call below rather than through onRefresh.
        binding.refreshLayout.autoRefreshAnimationOnly()
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(this, it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(this, it) }
        loadGoods(reset = true, isRefresh = true)
    }

    // Loads the next page without clearing the list
    private fun onLoadMore(activity: GiftExchangeActivity, it: RefreshLayout) {
        activity.loadGoods(reset = false, isRefresh = false)
    }

    // Reloads from the first page
    private fun onRefresh(activity: GiftExchangeActivity, it: RefreshLayout) {
        activity.loadGoods(reset = true, isRefresh = true)
    }

    private fun loadGoods(reset: Boolean, isRefresh: Boolean) {
        // The list is cleared before the request returns. If the first page then fails or comes
        // back empty, the list stays empty.
        if (reset) {
            page = 1
            goodsList.clear()
        }
        showLoading()
        viewModel.getAllGoods(
            page,
            onSuccess = { handleGoodsLoaded(this, isRefresh, it) },
            onFailure = { handleGoodsError(this, isRefresh, it) },
        )
    }

    private fun handleGoodsLoaded(activity: GiftExchangeActivity, isRefresh: Boolean, goods: List<Goods>) {
        activity.dismissLoading()
        // For a non-empty page, the items are appended, page moves forward, and the refresh or
        // load-more animation that started this call is finished.
        if (goods.isNotEmpty()) {
            activity.goodsList.addAll(goods)
            activity.page++
            activity.adapter.setData(activity.goodsList)
            activity.binding.emptyView.visibility = View.GONE
            if (isRefresh) {
                activity.binding.refreshLayout.finishRefresh()
            } else {
                activity.binding.refreshLayout.finishLoadMore()
            }
        } else {
            // An empty refresh is finished as unsuccessful. An empty load-more marks that there is
            // no more data, which stops further automatic loading.
            if (isRefresh) {
                activity.binding.refreshLayout.finishRefresh(false)
            } else {
                activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // With nothing loaded at all, the empty view slides in. With earlier pages still
            // shown, only a no-more-data toast appears. For example, a refresh that returns 0
            // items leaves the cleared list empty and shows the empty view.
            if (activity.goodsList.isEmpty()) {
                activity.binding.emptyView.show(
                    android.R.anim.slide_in_left,
                    OvershootInterpolator(),
                )
            } else {
                ToastUtils.showRes(R.string.no_more_data)
            }
            // The list is pushed even when nothing was added, so a list cleared by refresh also
            // shows as empty in the grid.
            activity.adapter.setData(activity.goodsList)
        }
    }

    private fun handleGoodsError(activity: GiftExchangeActivity, isRefresh: Boolean, message: String) {
        activity.dismissLoading()
        // page is not advanced on error, so the next load-more requests the same page again.
        if (isRefresh) {
            activity.binding.refreshLayout.finishRefresh(false)
        } else {
            activity.binding.refreshLayout.finishLoadMore(false)
        }
        ToastUtils.showText(message)
    }

    private fun openNewGiftSuggest(activity: GiftExchangeActivity, info: AGV2UserInfo) {
        val intent = Intent(activity, NewGiftSuggestActivity::class.java)
        activity.startActivity(intent)
    }

    private fun showLoginFailed(status: LoginFailedStatus) {
        ToastUtils.showRes(R.string.login_failed)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gift_exchange, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the integral item as handled; any other item falls through to the
        // default handling.
        if (item.itemId == R.id.action_integral) {
            IntentNavigator.startIntegralActivity(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
