/*
 * Shows one goods item passed in through the starting intent and lets the user pick a spec, a
 * quantity and a delivery address, then exchange points for it as an order. initViews reads the
 * intent's Goods, wires the adapters and listeners, and then asks the goods view model for full
 * detail, which replaces mGoods, fills the spec list and starts the video. The selected spec, the
 * quantity and the receipt are kept in fields that refreshPrice, applyTextStyle and the order path
 * all read. A purchase goes through login, then loadIntegralRank, then a points deduction, then
 * commitOrderRequest, and ends on the order list screen.
 */
package com.norbelia.total.activity.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import cn.com.cesgroup.numpickerview.NumberPickerView
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.activity.receipt.AddConsigneeActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.Receipt
import com.norbelia.total.bean.SubGoods
import com.norbelia.total.layoutmanager.AutoLineFeedLayoutManager
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.DateFormatter
import com.norbelia.total.utils.LoginHelper
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.Md5Utils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.MoneyCalculator
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGReceiptViewModel
import databinding.ActivityGoodsDetailBinding
import flowtext.FlowSingleTextAdapter
import goodsdetail.GoodsDetailAdapter
import integral.IntegralShortageDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import resource.Colors
import resource.Drawables
import resource.Strings
import toast.ToastUtils
import java.util.ArrayList

class GoodsDetailActivity : GoodsDetailBaseActivity() {

    lateinit var binding: ActivityGoodsDetailBinding

    lateinit var itemList: List<SubGoods>

    /**
     * Set first from the intent and then replaced by the detail response's main goods. Most
     * methods read it without an initialization check, so initViews must run before them.
     */
    lateinit var mGoods: Goods
    /**
     * Stays uninitialized until the user taps a spec. applyTextStyle, refreshPrice and
     * loadIntegralRank all check isInitialized on it.
     */
    lateinit var mSubGoods: SubGoods
    /**
     * Set only by a receipt with a positive id, or directly by a result from the receipt screens.
     * Until then the exchange button looks disabled and ordering stops with a toast.
     */
    lateinit var mReceipt: Receipt

    /**
     * Holds the last result of refreshPrice. loadIntegralRank refreshes it before comparing it
     * with points and sending it on.
     */
    private var totalPrice: Long = 0
    lateinit var goodsDetailAdapter: GoodsDetailAdapter
    lateinit var flowSingleTextAdapter: FlowSingleTextAdapter

    var videoPlayer: ExoPlayer? = null
    /**
     * Kept so that a repeated setupVideoPlayer can remove the previous listener before adding a
     * new one.
     */
    private var bannerPageListener: ViewPager.OnPageChangeListener? = null

    /**
     * The same code is used by both the receipt list and the add-consignee screen, so a result
     * from either is handled the same way.
     */
    private val REQUEST_CODE = 1001

    private val TAG = "GoodsDetailActivity"
    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.FullScreen

    private val receiptViewModel: AGReceiptViewModel by viewModels()
    private val integralViewModel: AGIntegralViewModel by viewModels()
    private val goodsViewModel: AGGoodsViewModel by viewModels()
    /**
     * Accepts a Receipt under the "data" extra from either receipt screen. It is stored before
     * updateReceiptView runs, so it is kept even when its id is not positive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理返回的数据
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            data ?: return
            val dataJson = data.getSerializableExtra("data") as Receipt? ?: return
            mReceipt = dataJson
            updateReceiptView(dataJson)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // 防止后台继续播放
        videoPlayer?.pause()
    }

    /**
     * Resumes only when the player view is showing, which is the case while banner page 0 is
     * selected and the goods has a video.
     */
    override fun onResume() {
        super.onResume()
        if (binding.playerView.visibility == View.VISIBLE) {
            videoPlayer?.play()
        }
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtils.setChildViewsFitsSystemWindows(this, false)
    }

    private var muted = true
    /**
     * Changes only the volume and the icon. Callers keep the muted field in step themselves.
     */
    private fun updateMuteState(isMuted: Boolean) {
        if (isMuted) {
            videoPlayer?.volume = 0.0f  // Mute.
            binding.ivMute.setImageResource(Drawables.ic_volume_off)  // Set icon to "muted" state.
        } else {
            videoPlayer?.volume = 1.0f  // Unmute.
            binding.ivMute.setImageResource(Drawables.ic_volume_on)  // Set icon to "unmuted" state.
        }
    }


    /**
     * Sends the order to the goods view model. On success it hides the loading view and opens the
     * order list. On failure it shows the message and hides the loading view.
     */
    private fun commitOrderRequest(
        shopName: String,
        classifyName: String,
        num: Int,
        totalPrice: Long,
        totalFee: Long,
        totalFeeInThePast: Int,
        orderId: String,
        createdTime: String,
        type: String,
        supportId: Long,
        supportName: String,
        supportPhone: String,
        provinceName: String,
        address: String,
        itemId: Long
    ) {
        goodsViewModel.commitOrder(
            shopName, classifyName, num, totalPrice, totalFee,
            totalFeeInThePast,
            orderId, createdTime, type,
            supportId, supportName,
            supportPhone, provinceName,
            address,
            itemId, {
                dismissLoading()
                startActivity(
                    Intent(
                        this,
                        AGOrderListActivity::class.java
                    )
                )
            }, { msg: String ->
                ToastUtils.showToast(msg)
                dismissLoading()
            }
        )
    }

    /**
     * The "showUse" extra is sent as true to the receipt list, and the chosen receipt comes back
     * through onActivityResult.
     */
    private fun openReceiptList() {
        val it = Intent(this, ReceiptListActivity::class.java)
        it.putExtra("showUse", true)
        startActivityForResult(it, REQUEST_CODE)
    }

    /**
     * Runs initViews again after login, so the default receipt is fetched now that the user is
     * logged in, and then opens the list.
     */
    private fun reloadAndOpenReceiptList(info: AGV2UserInfo) {
        initViews()
        openReceiptList()
    }

    private fun showLoginFailedToast(status: LoginFailedStatus) {
        ToastUtils.showToastRes(Strings.login_failure)
    }

    /**
     * The exchange button gets the enabled colours only when both a spec and a receipt are set.
     * Its click listener stays active either way, and loadIntegralRank repeats the same checks.
     */
    private fun applyTextStyle() {
        if (::mSubGoods.isInitialized && ::mReceipt.isInitialized) {
            binding.tvExchange.setTextColor(resources.getColor(Colors.text_enabled))
            binding.tvExchange.delegate.setBackgroundColor(resources.getColor(Colors.bg_enabled))
        } else {
            binding.tvExchange.setTextColor(resources.getColor(Colors.text_disabled))
            binding.tvExchange.delegate.setBackgroundColor(resources.getColor(Colors.bg_disabled))
        }
    }

    /**
     * Needs a Goods under the "data" extra. With no extras the !! throws, and any other type fails
     * the cast.
     */
    private fun initViews() {
        val serializableExtra = intent.extras!!.getSerializable("data") as Goods
        mGoods = serializableExtra

        goodsDetailAdapter = GoodsDetailAdapter(this)
        flowSingleTextAdapter = FlowSingleTextAdapter(this)
        val layoutManager = AutoLineFeedLayoutManager()
        binding.rvSubGoods.layoutManager = layoutManager
        binding.rvSubGoods.adapter = flowSingleTextAdapter

        binding.vpBanner.adapter = goodsDetailAdapter
        binding.tvGoodsName.text = mGoods.name
        // The first price comes from the intent's lowest_price with a quantity of 1, because no
        // spec is selected yet.
        refreshPrice()
        binding.tvBuyCount.text = resources.getString(Strings.sold_prefix) + mGoods.buy_count
        itemList = ArrayList()
        showLoading()
        // The success callback swaps in the detailed main goods and its specs, then sets up the
        // video from the refreshed video_url.
        goodsViewModel.queryGoodsDetail(mGoods.id, {
            dismissLoading()
            goodsDetailAdapter.setGoodsList(it)
            mGoods = it.main
            flowSingleTextAdapter.setData(it.sub)
            setupVideoPlayer()
        }) {
            dismissLoading()
            showToast(it)
        }
        // The default receipt is fetched only for a logged-in user. Otherwise the address area
        // keeps its layout state until a login path calls initViews again.
        if (LoginUtils.isLoggedIn()){
            receiptViewModel.receiptGetDefault ( { data->
                updateReceiptView(data)
            }) { str-> showToast(str)}
        }


        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.addReceipt.setOnClickListener {
            // Every address and buy control first goes through LoginHelper.login, with the
            // callback pair that matches its action.
            LoginHelper.login(this, addConsigneeLoginCallback::onSuccess, addConsigneeLoginCallback::onFailure)
        }

        binding.selectReceipt.setOnClickListener {
            LoginHelper.login(this, receiptListLoginCallback::onSuccess, receiptListLoginCallback::onFailure)
        }
        binding.receiptLayout.setOnClickListener {
            LoginHelper.login(this, receiptListLoginCallback::onSuccess, receiptListLoginCallback::onFailure)
        }
        binding.receiptIcon.setOnClickListener {
            LoginHelper.login(this, receiptListLoginCallback::onSuccess, receiptListLoginCallback::onFailure)
        }

        // 监听输入框内容的变化
        binding.numberPicker.setOnInputNumberListener(object : NumberPickerView.OnInputNumberListener {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Text that is not a number, such as an empty field while the user is editing, throws
            // in toInt. The error is caught and the quantity and price keep their old values.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val num = s.toString().toInt()
                    quantity = num
                    refreshPrice()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The picker starts at 1 with a minimum of 1, which matches the initial value of quantity.
        binding.numberPicker.setCurrentNum(1)
            .setMinDefaultNum(1)
            .setmOnClickInputListener(object : NumberPickerView.OnClickInputListener {
                override fun onWarningForInventory(value: Int) {
                    ToastUtils.showToast(resources.getString(Strings.input_limit_prefix) + value)
                }

                override fun onWarningMaxInput(maxValue: Int) {
                    ToastUtils.showToast(getString(Strings.input_reached_max_value))
                }

                override fun onWarningMinInput(minValue: Int) {
                    ToastUtils.showToast(resources.getString(Strings.input_limit_prefix) + minValue)
                }
            })

        // Picking a spec shows the quantity picker, reprices using the spec's price, jumps the
        // banner to that spec's image and caps the quantity at its stock.
        flowSingleTextAdapter.setOnSubGoodsSelected { _: Int, subGoods: SubGoods ->
            mSubGoods = subGoods
            applyTextStyle()
            binding.numberPicker.visibility = View.VISIBLE
            refreshPrice()
            binding.vpBanner.currentItem = subGoods.publicity_map_index
            binding.numberPicker.setMaxValue( subGoods.stock ).setCurrentInventory( subGoods.stock )
        }

        // Reads mGoods as it stands now, which is the intent's copy unless the detail callback has
        // already run.
        binding.detailContainer.visibility =
            if (mGoods.content.isNullOrEmpty()&&mGoods.wechat.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.contentGroup.visibility =  if (mGoods.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.wechatGroup.visibility =  if (mGoods.wechat.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = mGoods.content
        binding.tvWechat.text = mGoods.wechat
        binding.copyWechat.setOnClickListener {
            ClipboardUtils.copyText(this, mGoods.wechat.orEmpty())
            ToastUtils.showToastRes(Strings.copy_success)
        }

        // Buying goes through buyLoginCallback, so a logged-in user reaches loadIntegralRank.
        binding.tvExchange.setOnClickListener {
            LoginHelper.login(this, buyLoginCallback::onSuccess, buyLoginCallback::onFailure)
        }

        applyTextStyle()
    }

    /**
     * Updated only from picker text that parses as an Int.
     */
    private var quantity = 1

    /**
     * Price source priority is the selected spec's price, then the goods' lowest_price, then 0.
     * The mGoods object itself is also passed to calculateAmount, so mGoods must be set before
     * this runs.
     */
    private fun refreshPrice() {

        //setPrice
        val lowestPrice = if (::mGoods.isInitialized) mGoods.lowest_price else 0F
        val priceFloat = if (::mSubGoods.isInitialized) mSubGoods.price else lowestPrice
        
        totalPrice = MoneyCalculator.calculateAmount(priceFloat, mGoods,quantity)


        binding.tvPrice.text = totalPrice.toString()

        binding.tvExchange.text =
            java.lang.String.format(resources.getString(Strings.exchange_price_format), totalPrice.toString())

    }

    /**
     * These three callbacks are built while the activity is constructed, and each click listener
     * above reuses them.
     */
    private val buyLoginCallback = LoginHelper.createLoginCallback(
        this,
        onSuccess = { info -> onLoginRefresh(info) },
        onFailure = { status -> showLoginFailedOnReceipt(status) }
    )

    private val addConsigneeLoginCallback = LoginHelper.createLoginCallback(
        this,
        onSuccess = { info -> onConsigneeLoginSuccess(info) },
        onFailure = { status -> showLoginFailedOnAddress(status) }
    )

    private val receiptListLoginCallback = LoginHelper.createLoginCallback(
        this,
        onSuccess = { info -> reloadAndOpenReceiptList(info) },
        onFailure = { status -> showLoginFailedToast(status) }
    )

    private fun onLoginRefresh(info: AGV2UserInfo) {
        // The points check reads the spec, quantity and receipt the screen holds now.
        loadIntegralRank()
    }

    /**
     * Rebuilds the screen for the now logged-in user, then opens the add-consignee screen. Its
     * result comes back under REQUEST_CODE.
     */
    private fun onConsigneeLoginSuccess(info: AGV2UserInfo) {
        initViews()
        startActivityForResult(Intent(this, AddConsigneeActivity::class.java), REQUEST_CODE)
    }

    private fun showLoginFailedOnReceipt(status: LoginFailedStatus) {
        ToastUtils.showToastRes(Strings.login_failure)
    }

    private fun showLoginFailedOnAddress(status: LoginFailedStatus) {
        ToastUtils.showToastRes(Strings.login_failure)
    }

    private fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * Forwards every argument unchanged to commitOrderRequest on the given activity.
     */
    private fun commitOrderWithArgs(
        activity: GoodsDetailActivity,
        shopName: String,
        classifyName: String,
        num: Int,
        totalPrice: Long,
        totalFee: Long,
        totalFeeInThePast: Int,
        orderId: String,
        createdTime: String,
        type: String,
        supportId: Long,
        supportName: String,
        supportPhone: String,
        provinceName: String,
        address: String,
        itemId: Long
    ) {
        activity.commitOrderRequest(
            shopName, classifyName, num, totalPrice, totalFee,
            totalFeeInThePast,
            orderId, createdTime, type,
            supportId, supportName,
            supportPhone, provinceName,
            address,
            itemId
        )
    }

    private fun showCommitError(error: String) {
        dismissLoading()
        ToastUtils.showToast(error)
    }

    /**
     * A positive id shows the address and stores it. A zero or negative id shows the add button
     * instead. A null shows the add button and skips applyTextStyle.
     */
    private fun updateReceiptView(data: Receipt?) {
        if (data != null) {
            LogUtils.logDebug(TAG, "data:"+data.id+" ")
            if (data.id>0){
                binding.addReceipt.visibility = View.GONE
                binding.receiptInfo.visibility = View.VISIBLE
                binding.tvReceiptInfo.text = data.name+","+data.phone + "," + data.province_city_district
                binding.tvReceiptAddress.text = data.address
                mReceipt = data
            }else{
                binding.addReceipt.visibility = View.VISIBLE
                binding.receiptInfo.visibility = View.GONE
            }
            applyTextStyle()
        } else {
            binding.addReceipt.visibility = View.VISIBLE
            binding.receiptInfo.visibility = View.GONE
        }
    }

    /**
     * Without a video URL, both the player and its controls are hidden. Otherwise any earlier
     * player is released first, so a repeated call, for example after initViews runs again on
     * login, leaves only one player alive.
     */
    private fun setupVideoPlayer() {
        if (mGoods.video_url.isNullOrEmpty()) {
            binding.playerView.visibility = View.GONE
            binding.videoControls.visibility = View.GONE
        } else {
            binding.playerView.visibility = View.VISIBLE
            binding.videoControls.visibility = View.VISIBLE
            videoPlayer?.release()
            videoPlayer = ExoPlayer.Builder(this).build()
            binding.playerView.player = videoPlayer
            val item = MediaItem.fromUri(mGoods.video_url!!)
            videoPlayer?.setMediaItem(item)
            videoPlayer?.prepare()
            videoPlayer?.playWhenReady = true


            // Loops the single video for as long as it plays.
            videoPlayer?.repeatMode = Player.REPEAT_MODE_ONE


            // Apply the current mute state
            updateMuteState(muted)

            binding.ivMute.setOnClickListener {
                // Flips the field and passes the new value. For example, muted true: also returns
                // true and sets muted to false, and not() gives false, so the video is unmuted.
                updateMuteState(muted.also { muted = !it }.not() ) // Toggle mute state
            }

            // Hands the URL and the current position to the full-screen screen, and pauses here so
            // the two players do not play at once.
            binding.fullScreen.setOnClickListener {
                val fullScreenIntent = Intent(this, VideoFullScreenActivity::class.java)
                fullScreenIntent.putExtra("video_url", mGoods.video_url)
                fullScreenIntent.putExtra("position", videoPlayer?.currentPosition)
                startActivity(fullScreenIntent)
                videoPlayer?.pause()
            }

            bannerPageListener?.let { binding.vpBanner.removeOnPageChangeListener(it) }
            val pageListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Banner page 0 is treated as the video page. Selecting it shows and plays the
                // video, and any other page hides and pauses it.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        binding.playerView.visibility = View.VISIBLE
                        binding.videoControls.visibility = View.VISIBLE
                        videoPlayer?.play()
                    } else {
                        binding.playerView.visibility = View.GONE
                        binding.videoControls.visibility = View.GONE
                        videoPlayer?.pause()
                    }
                }
            }
            bannerPageListener = pageListener
            binding.vpBanner.addOnPageChangeListener(pageListener)
        }
    }

    /**
     * Checks are made in this order: enough points, then a spec, then a receipt. For example, a
     * total of 500 against 300 points opens the shortage dialog even when no spec has been chosen.
     */
    private fun loadIntegralRank() {
        integralViewModel.integralRank({ integralBean: IntegralTotal ->
            val integral = integralBean.total_fraction
            refreshPrice()
            val priceBigThanIntegral = totalPrice > integral
            if (priceBigThanIntegral) {
                IntegralShortageDialog.show(this, totalPrice)
                return@integralRank
            }
            if (!::mSubGoods.isInitialized) {
                ToastUtils.showToast(getString(Strings.please_select_specification))
                return@integralRank
            }
            if (!::mReceipt.isInitialized) {
                ToastUtils.showToast(getString(Strings.please_input_receipt))
                return@integralRank
            }

            val shopName = mGoods.name
            val classifyName = mSubGoods.name
            val totalFeeInThePast = totalPrice
            val num = quantity
            val text = totalFeeInThePast.toString()
            // Order id is the MD5 of the current time, package and order details
            val sign = System.currentTimeMillis().toString() + packageName + shopName + classifyName + text + num
            val orderId = Md5Utils.md5(sign)
            val createdTime = DateFormatter.formatTimestamp(
                System.currentTimeMillis().toString(),
                DateFormatter.DatePattern.ALL_TIME
            )
            // The type is one "|"-separated entry of publicity_map. For "a|b|c", index 1 gives
            // "b", while an index of 5 or -1 falls back to "a".
            val split = mGoods.publicity_map.split("|")
            var publicityMapIndex = mSubGoods.publicity_map_index
            val type = if (publicityMapIndex in split.indices && publicityMapIndex >= 0) split[publicityMapIndex] else split[0]
            val supportId = mGoods.id
            val supportName = mReceipt.name
            val supportPhone = mReceipt.phone
            val provinceName = mReceipt.province_city_district
            val address = mReceipt.address
            showLoading()
            // Builds the deduction note. For the example above it reads the order_list_second
            // text, then "-Tea-Large(x2)-(-300 ", then the yes text, then ")".
            val reduceType =
                resources.getString(Strings.order_list_second) + "-" + shopName + "-" + classifyName + "(x" + num + ")-(-" + totalPrice + " " + resources.getString(
                    Strings.yes
                ) + ")"
            val itemId = mSubGoods.id
            showLoading()
            // The order is committed only after the points deduction succeeds. The same total is
            // passed as the total price, the total fee and, as an Int, the past fee.
            integralViewModel.integralReduce(totalPrice, reduceType,
                { commitOrderWithArgs(this, shopName, classifyName, num, totalFeeInThePast, totalFeeInThePast, totalFeeInThePast.toInt(), orderId, createdTime, type, supportId, supportName, supportPhone, provinceName, address, itemId) },
                { error -> showCommitError(error) })
        }, { msg -> showToast(msg) })
    }


}
