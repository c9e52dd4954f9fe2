/*
 * Screen for buying or renewing a VIP plan, paid either in-app or by scanning a QR code. On
 * creation, setupListeners wires the views, starts observing userViewModel.userLiveData to render
 * the header, and calls loadAdminParams(true) to fetch prices. That data is saved to
 * AdminParamsStore and bound to the plan buttons, and the plan and channel listeners are installed
 * then. Orders run through submitOrder, then createVipOrder2, then vipViewModel.createVipOrder,
 * whose success shows a QR code or calls PayUtils.pay. The checked state of idConfirmTips is the
 * shared "already confirmed" flag, and the checked plan and channel buttons are the only source of
 * the order's level, price and pay id.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.norbelia.total.activity.integral.ExchangeVipActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.databinding.ActivityOpenVipBinding
import com.norbelia.total.utils.AdminParamsStore
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.DeviceInfoUtils
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginHelper
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.QrCodeSaver
import com.norbelia.total.utils.QrCodeUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.StringResUtils
import com.norbelia.total.utils.UmengHelper
import com.norbelia.total.utils.VipUnlockUtils
import com.norbelia.total.utils.WebPageUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.norbelia.total.viewmodel.AGViewModel
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import dialog.OrderConfirmDialog
import pay.PayUtils
import res.ColorResources
import res.DialogConstants
import app.resources.IdResources
import app.resources.ResourceIds
import toast.ToastUtils

class VipOpenActivity :
    VipOpenHiltBaseActivity<ActivityOpenVipBinding>(ActivityOpenVipBinding::inflate) {

    /**
     * Used by startPurchase when no user is loaded; on success it re-enters startPurchase so the
     * logged-in path (youth-mode check, confirmation, order) runs, and the received info itself is
     * ignored.
     */
    private val loginSuccessCallback: LoginCallback = LoginHelper.createLoginCallback(
        activity = this,
        onSuccess = { info ->
            startPurchase()
        },
        onFailure = {
            ToastUtils.show(ResourceIds.loginFailed)
        },
    )

    /**
     * Login callback for the QR flow: after a successful login it places the order at once, but
     * only when the QR pay type is the checked one.
     */
    private val payCallback: LoginCallback = LoginHelper.createLoginCallback(
        activity = this,
        onSuccess = { info ->
            if (binding.idPayInApp.isChecked) {
                // In in-app mode a login alone does nothing more; the user starts payment again
                // with idPay.
                return@createLoginCallback
            }

            // 如果当前选择的是二维码支付，则直接提交订单
            if (binding.idPayQr.isChecked) {
                submitOrder()
            }
        },
        onFailure = { status ->
            handleLoginFailedStatus(status)
        },
    )

    /**
     * 处理登录失败状态
     */
    private fun handleLoginFailedStatus(status: LoginFailedStatus?) {
        // Shows the same login-failed toast for every status, null included.
        ToastUtils.show(ResourceIds.loginFailed)
    }

    private val logTag = "VipOpenActivity"
    /**
     * Activity-scoped view models created lazily on first access; the user one is read throughout
     * to decide whether someone is logged in.
     */
    val agViewModel: AGViewModel by viewModels<AGViewModel>()
    val vipViewModel: AGVIpViewModel by viewModels<AGVIpViewModel>()
    val userViewModel: AGUserViewModel by viewModels<AGUserViewModel>()

    // 标记是否是第一次执行 onResume
    private var isFirstResume = true

    /**
     * Despite the name, a logged-in user gets an order placed immediately; only with no user does
     * the QR area turn into a login prompt whose button logs in through payCallback, which then
     * submits the order if QR mode is still checked.
     */
    private fun showLoginPrompt() {
        if (userViewModel.userLiveData.value == null) {
            binding.idQrLayout.visibility = View.VISIBLE
            binding.idQrCode.visibility = View.GONE
            binding.idQrTips.text = resources.getString(ResourceIds.qrLoginTips)
            binding.idQrAction.visibility = View.VISIBLE
            binding.idRefresh.visibility = View.GONE
            binding.idQrAction.text = resources.getString(ResourceIds.goLogin)
            binding.idQrAction.setOnClickListener { v ->
                LoginHelper.login(this, payCallback::onSuccess, payCallback::onFailure)
            }
        } else {
            submitOrder()
        }
    }

    /**
     * Click handler for the login button of the QR prompt; success and failure go to payCallback.
     */
    private fun startLoginFromQrPrompt(v: View?) {
        LoginHelper.login(this, payCallback::onSuccess, payCallback::onFailure)
    }

    /**
     * Click handler for the in-app pay button.
     */
    private fun startPurchaseClick(v: View?) {
        startPurchase()
    }

    /**
     * Logs the VIP expiry time (null-safe) before rendering the header for the given user, which
     * may be null.
     */
    private fun logUserInfoAndRender(activity: VipOpenActivity, it: AGV2UserInfo?) {
        LogUtils.logInfo(activity.logTag, "userInfo:vip_expiry_time: ${it?.vip_expiry_time}")

        // 获取用户信息并更新UI
        activity.renderUserInfo(it)
    }

    /**
     * Called once from onCreate. Also triggers the first loadAdminParams(true), so plan listeners
     * and the default plan are only set once the network response arrives; until then
     * getSelectedPlanIndex returns -1.
     */
    private fun setupListeners() {
        // 注册用户登录信息观察者
        val userLiveData = userViewModel.userLiveData

        // 处理登录状态变化
        userLiveData.observe(this) {
            // Runs for every value posted, including null, which renders the not-logged-in header.
            logUserInfoAndRender(this, it)
        }

        // Opens personal info unconditionally, while the avatar below checks login first.
        binding.idUserInfo.setOnClickListener { IntentNavigator.startPersonalInfoActivity(this) }

        binding.idBack.setOnClickListener { finish() }

        // 用户头像点击
        binding.idAvatar.setOnClickListener {
            // Avatar taps do nothing when LoginUtils reports no login.
            if (LoginUtils.isLoggedIn()) {
                IntentNavigator.startPersonalInfoActivity(this)
            }
        }

        // 加载并绑定VIP价格数据
        loadAdminParams(true)

        // 支付方式切换：App内支付 / 扫码支付
        binding.idPayTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // In-app mode: hide the QR area and show the pay button.
                IdResources.payTypeApp -> {
                    binding.idQrLayout.visibility = View.GONE
                    binding.idPay.visibility = View.VISIBLE
                }

                // QR mode hides the pay button; with no user it shows a login prompt, otherwise
                // showLoginPrompt submits an order straight away.
                IdResources.payTypeQr -> {
                    binding.idPay.visibility = View.GONE
                    if (userViewModel.userLiveData.value == null) {
                        binding.idQrLayout.visibility = View.VISIBLE
                        binding.idQrCode.visibility = View.GONE
                        binding.idQrTips.text = resources.getString(ResourceIds.qrLoginTips)
                        binding.idQrAction.visibility = View.VISIBLE
                        binding.idRefresh.visibility = View.GONE
                        binding.idQrAction.text = resources.getString(ResourceIds.goLogin)
                        binding.idQrAction.setOnClickListener { v ->
                            startLoginFromQrPrompt(
                                v
                            )
                        }
                    } else {
                        showLoginPrompt()
                    }
                }
            }
        }

        // Default pay type is in-app; showQrPayment and payCallback both return early while this
        // stays checked.
        binding.idPayInApp.isChecked = true
        // App 内支付按钮
        binding.idPay.setOnClickListener { v -> startPurchaseClick(v) }

        // 兑换按钮
        binding.idExchangeVip.setOnClickListener { v ->
            val intent = Intent(this@VipOpenActivity, ExchangeVipActivity::class.java)
            this@VipOpenActivity.startActivity(intent)
        }

        binding.idExchangeVip?.setOnClickListener { v ->
            val intent = Intent(this@VipOpenActivity, ExchangeVipActivity::class.java)
            this@VipOpenActivity.startActivity(intent)
        }

        // When UmengHelper.isGoogle() is true the pay layout and permanent-VIP view are hidden,
        // and idConfirmTips is pre-checked, so checkYouthModeAndPay and showQrPayment skip the
        // confirmation dialog.
        if (UmengHelper.isGoogle()) {
            binding.idPayLayout.visibility = View.GONE
            binding.idPermanentVip.visibility = View.GONE
            binding.idConfirmTips.isChecked = true
        }
    }

    /**
     * Called from a successful order in QR mode. Returns if in-app is checked. Unless already
     * confirmed, it shows the order dialog: confirming checks idConfirmTips and calls this again
     * with the same detail, and cancelling finishes the activity. It then renders
     * detail.courseSkuCode as a QR bitmap.
     */
    private fun showQrPayment(
        detail: CourseSkuCodeDetail
    ) {
        if (binding.idPayInApp.isChecked) {
            return
        }

        // 是否有确认支付弹窗
        if (!binding.idConfirmTips.isChecked) {
            OrderConfirmDialog.show(
                this,
                DialogConstants.orderIcon,
                getString(ResourceIds.confirmOrderTitle),
                String.format(
                    getString(ResourceIds.confirmOrderMessage),
                    VipUnlockUtils.getVipLevelName(this, getSelectedPlanIndex()) + getString(ResourceIds.vipSuffix),
                    getSelectedPrice()
                ),
                getString(ResourceIds.confirmOrderButton),
                onConfirm = {
                    binding.idConfirmTips.isChecked = true
                    showQrPayment(detail)
                },
                onCancel = {
                    finish()
                },
            )
            return
        }

        binding.idQrLayout.visibility = View.GONE
        showLoading()

        // The bitmap may be null; the save button below checks for that.
        val qrCode = QrCodeUtils.createQrBitmap(detail.courseSkuCode)

        binding.idQrCode.visibility = View.VISIBLE

        val appIcon = AppIconUtils.getAppIcon(this)

        appIcon?.let {
            // The QR image is only loaded when an app icon is available, since it doubles as
            // placeholder and error image.
            Glide.with(this)
                .load(qrCode)
                .placeholder(it)
                .error(it)
                .into(binding.idQrCode)
        }

        binding.idQrAction.visibility = View.VISIBLE
        binding.idRefresh.visibility = View.VISIBLE
        binding.idQrAction.text = getString(ResourceIds.saveQrCode)
        // Replaces the earlier "go login" handler so the same button now saves the QR code.
        binding.idQrAction.setOnClickListener {
            if (qrCode != null) {
                QrCodeSaver.saveQrCode(this, qrCode)
            }
        }

        // Recreating the activity reruns onCreate, so prices reload and a new order is placed on
        // the next QR selection.
        binding.idRefresh.setOnClickListener { v -> recreate() }

        dismissLoading()
        binding.idQrLayout.visibility = View.VISIBLE
        // If neither channel is checked the previous tip text is kept.
        if (binding.idAlipay.isChecked) {
            binding.idQrTips.text = resources.getString(ResourceIds.alipayScanTips)
        } else if (binding.idWechatPay.isChecked) {
            binding.idQrTips.text = resources.getString(ResourceIds.wechatScanTips)
        }
    }

    /**
     * Hook required by the base activity; returns idContent.
     */
    override fun getEdgeToEdgeFlexView(): View {
        return binding.idContent
    }

    /**
     * 绑定VIP价格数据到UI
     */
    private fun bindAdminParams(
        it: AdminParams,
        initPrice: Boolean,
    ) {

        // Null or empty privileges hide the view; this method never sets it back to visible, so a
        // later reload cannot show it again.
        binding.idVipPrivileges.text = it.vip_membership_privileges

        if (it.vip_membership_privileges.isNullOrEmpty()) {
            binding.idVipPrivileges.visibility = View.GONE
        }

        binding.idAbout.setOnClickListener { v ->
            IntentNavigator.startAboutActivity(this@VipOpenActivity)
        }
        binding.idLanguage.setOnClickListener { v ->
            IntentNavigator.startLanguageActivity(this@VipOpenActivity)
        }

        // Each of the four plan buttons is shown only while PayUtils.isPayEnabled() returns true.
        binding.idPlanMonth1.visibility = if (PayUtils.isPayEnabled()) View.VISIBLE else View.GONE
        binding.idPlanMonth3.visibility = if (PayUtils.isPayEnabled()) View.VISIBLE else View.GONE
        binding.idPlanMonth12.visibility = if (PayUtils.isPayEnabled()) View.VISIBLE else View.GONE
        binding.idPlanPermanent.visibility = if (PayUtils.isPayEnabled()) View.VISIBLE else View.GONE

        // 套餐订阅
        binding.idPlanMonth1.text = resources.getString(
            ResourceIds.planMonth1
        ) + "\n" + "￥" + it.month_price_1

        // Each label is the plan name, a newline, then ￥ and the raw price value, for example a
        // month_price_3 of 45 gives "<name>\n￥45".
        binding.idPlanMonth3.text = resources.getString(
            ResourceIds.planMonth3
        ) + "\n" + "￥" + it.month_price_3

        binding.idPlanMonth12.text = resources.getString(
            ResourceIds.planMonth12
        ) + "\n" + "￥" + it.month_price_12

        binding.idPlanPermanent.text = resources.getString(
            ResourceIds.planPermanent
        ) + "\n" + "￥" + it.permanent_price


        // 设置初始状态
        val alipayId = PayUtils.getAlipayId()
        // An empty alipayId or wxpayId hides that channel and checks the other; the checked button
        // later chooses the pay id and paytype code.
        val wxpayId = PayUtils.getWxpayId()

        // 两者都为空串时，隐藏支付渠道和App内支付
        // 只有 alipayId 为空串时，只显示微信支付
        // 只有 wxpayId 为空串时，只显示支付宝支付
        if (alipayId.isEmpty() && wxpayId.isEmpty()) {
            // With neither id present there is no channel to pay with, so the in-app option is
            // hidden too.
            binding.idPayChannelGroup.visibility = View.GONE
            binding.idPayInApp.visibility = View.GONE
        } else if (alipayId.isEmpty()) {
            binding.idAlipay.visibility = View.GONE
            binding.idWechatPay.visibility = View.VISIBLE
            // Checking WeChat here makes createVipOrder2 send paytype 2 and submitOrder use the
            // WeChat id.
            binding.idWechatPay.isChecked = true
        } else if (wxpayId.isEmpty()) {
            binding.idWechatPay.visibility = View.GONE
            binding.idAlipay.visibility = View.VISIBLE
            binding.idAlipay.isChecked = true
        }

        // 设置用户协议点击事件
        binding.idTerms.setOnClickListener { v ->
            WebPageUtils.openTermsOfUse(this@VipOpenActivity)
        }

        // The permanent-VIP view also opens the terms of use.
        binding.idPermanentVip.setOnClickListener { v ->
            WebPageUtils.openTermsOfUse(this@VipOpenActivity)
        }

        // 设置套餐和支付渠道选择事件
        if (initPrice) {
            // Installed only when initPrice is true, which is the load started from
            // setupListeners; reloads from onResume pass false and leave the listeners as they
            // are.
            binding.idPlanGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // All three monthly plans share one branch; in QR mode a logged-in user gets a
                    // new order on every plan change, so the shown code matches the plan and
                    // price, while with no user nothing is ordered.
                    IdResources.planMonth1, // 月度会员
                    IdResources.planMonth3, // 季度会员
                    IdResources.planMonth12 // 年度会员
                    -> {
                        binding.idPayTips.text = getString(ResourceIds.payTips)
                        updatePayButtons()
                        if (binding.idPayQr.isChecked){
                            if (userViewModel.userLiveData.value == null) {
                                return@setOnCheckedChangeListener
                            }
                            submitOrder()
                        }
                    }

                    // The permanent plan uses an indexed string looked up by the "vip_pay_tips_"
                    // prefix instead of the shared tip.
                    IdResources.planPermanent -> { // 终身会员
                        binding.idPayTips.text = StringResUtils.getIndexedString(
                            this,
                            "vip_pay_tips_"
                        )
                        updatePayButtons()
                        if (binding.idPayQr.isChecked){
                            if (userViewModel.userLiveData.value == null) {
                                return@setOnCheckedChangeListener
                            }
                            submitOrder()
                        }
                    }
                }
            }

            // Channel changes update the scan tip and, for a logged-in user in QR mode, place a
            // new order for the newly chosen channel.
            binding.idPayChannelGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    IdResources.channelAlipay -> { // 支付宝
                        binding.idQrTips.text = resources.getString(ResourceIds.alipayScanTips)
                        if (binding.idPayQr.isChecked){
                            if (userViewModel.userLiveData.value == null) {
                                return@setOnCheckedChangeListener
                            }
                            submitOrder()
                        }
                    }

                    IdResources.channelWechat -> { // 微信
                        binding.idQrTips.text = resources.getString(ResourceIds.wechatScanTips)
                        if (binding.idPayQr.isChecked){
                            if (userViewModel.userLiveData.value == null) {
                                return@setOnCheckedChangeListener
                            }
                            submitOrder()
                        }
                    }
                }
            }
        }

        // Runs after the plan listener is attached, so the permanent-plan branch above sets tips
        // and buttons for this default.
        if (initPrice) {
            // 默认选中终身会员
            binding.idPlanPermanent.isChecked = true
        }
    }

    /**
     * 根据选中的套餐更新支付按钮文本
     */
    private fun updatePayButtons() {
        // Shows the channel group, labels the pay button "renew" when VipUnlockUtils.isVip() is
        // true and "open" otherwise, and outside the isGoogle case shows the pay layout.
        binding.idPayChannelGroup.visibility = View.VISIBLE

        binding.idPay.text =
            if (VipUnlockUtils.isVip()) resources.getString(ResourceIds.renewNow) else resources.getString(
                ResourceIds.openNow
            )

        if (!UmengHelper.isGoogle()) {
            binding.idPermanentVip.visibility = View.GONE
            binding.idPayLayout.visibility = View.VISIBLE

        }
    }

    /**
     * 开始购买流程
     */
    private fun startPurchase() {
        // 未登录，先登录
        if (userViewModel.userLiveData.value == null) {
            // Not logged in: log in first; loginSuccessCallback calls startPurchase again on
            // success.
            LoginHelper.login(this, loginSuccessCallback::onSuccess, loginSuccessCallback::onFailure)
        } else {
            // 已登录，继续支付流程
            checkYouthModeAndPay()

        }
    }

    /**
     * 创建VIP订单
     */
    private fun createVipOrder2(
        deviceUUID: String,
        payId: String,
        tips: String,
    ) {
        showLoading()

        // payType sends "qr" or "app"; the channel code is 1 for Alipay and 2 for anything else,
        // WeChat included.
        val payType = if (binding.idPayQr.isChecked) "qr" else "app"
        val alipay = if (binding.idAlipay.isChecked) {
            1
        } else {
            2
        }


        // level is the plan index from getSelectedPlanIndex (1 to 4, or -1) sent as a string, and
        // price comes from getSelectedPrice; the loading view is dismissed on both success and
        // error.
        vipViewModel.createVipOrder(
            deviceUUID = deviceUUID,
            level = getSelectedPlanIndex().toString(),
            paytype = alipay.toString(),
            orderid = payId,
            price = getSelectedPrice(),
            tips = tips,
            payMethod = payType,
            onSuccess = {
                dismissLoading()
                if (binding.idPayQr.isChecked) {
                    // QR mode shows the code (after confirmation if needed); otherwise
                    // PayUtils.pay receives the order detail and the same 1/2 channel code.
                    showQrPayment(it)
                } else {
                    PayUtils.pay(
                        this,
                        it,
                        alipay,
                        userViewModel
                    )
                }
            },
            onError = {
                dismissLoading()
                ToastUtils.showError(it)
            }
        )
    }

    /**
     * 提交订单
     */
    private fun submitOrder() {

        // Collects device id, channel pay id and plan tips, then places the order; a null pay id
        // is sent as an empty string.
        val deviceUUID =
            DeviceInfoUtils.getDeviceId(this)
        val payId = if (binding.idAlipay.isChecked) PayUtils.getAlipayId() else PayUtils.getWxpayId()
        val tips = VipUnlockUtils.getVipTips(
            this,
            getSelectedPlanIndex(),
            deviceUUID
        )

        createVipOrder2(
            deviceUUID = deviceUUID,
            payId = payId ?: "",
            tips = tips
        )

    }

    /**
     * Maps the checked plan button to a level, e.g. idPlanMonth12 gives 3; -1 when none is
     * checked.
     */
    fun getSelectedPlanIndex(): Int = when {
        binding.idPlanMonth1.isChecked -> 1
        binding.idPlanMonth3.isChecked -> 2
        binding.idPlanMonth12.isChecked -> 3
        binding.idPlanPermanent.isChecked -> 4
        else -> -1
    }

    /**
     * 获取当前选择的套餐价格
     */
    fun getSelectedPrice(): Double {
        // Prices come from the params saved by loadAdminParams; 199.00 is returned when none are
        // stored or no plan is checked.
        val params = AdminParamsStore.getAdminParams() ?: return 199.00

        return when {
            binding.idPlanMonth1.isChecked -> params.month_price_1.toDouble()
            binding.idPlanMonth3.isChecked -> params.month_price_3.toDouble()
            binding.idPlanMonth12.isChecked -> params.month_price_12.toDouble()
            binding.idPlanPermanent.isChecked -> params.permanent_price.toDouble()
            else -> 199.00
        }
    }

    /**
     * Reads the MMKV boolean "youth_mode" (false when absent); if set, it opens YouthModActivity
     * and places no order. Otherwise it orders directly when already confirmed, or shows the
     * confirmation dialog.
     */
    fun checkYouthModeAndPay() {
        val youthMode = MMKV.defaultMMKV().decodeBool("youth_mode")
        if (youthMode) {
            startActivity(Intent(this, YouthModActivity::class.java))
            return
        }

        // 已确认过提示则直接下单，否则先弹出确认框
        if (binding.idConfirmTips.isChecked) {
            submitOrder()
            return
        }

        // This dialog passes no onCancel, so cancelling simply places no order, unlike the one in
        // showQrPayment, which finishes the activity.
        OrderConfirmDialog.show(
            this,
            DialogConstants.orderIcon,
            getString(ResourceIds.confirmOrderTitle),
            String.format(
                getString(ResourceIds.confirmOrderMessage),
                VipUnlockUtils.getVipLevelName(this, getSelectedPlanIndex()) + getString(ResourceIds.vipSuffix),
                getSelectedPrice()
            ),
            getString(ResourceIds.confirmOrderButton),
            onConfirm = {
                binding.idConfirmTips.isChecked = true
                submitOrder()
            },
        )

    }

    /**
     * The loading view stays up until either callback; on success the params are stored before
     * binding, so getSelectedPrice sees the new prices.
     */
    private fun loadAdminParams(initPrice: Boolean) {
        showLoading()
        agViewModel.getNetWorkParams(
            onSuccess = {
                dismissLoading()
                AdminParamsStore.saveAdminParams(it)
                bindAdminParams(it, initPrice)
            },
            onError = {
                dismissLoading()
                ToastUtils.showError(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultStatusBar(this)
        // Registers all views and the user observer and starts the first price load.
        setupListeners()
    }

    /**
     * Refreshes user info on every resume. On later resumes it reloads prices without reinstalling
     * listeners and, in QR mode, reruns showLoginPrompt, which places a fresh order when logged
     * in. The first resume skips this because onCreate already started a load.
     */
    override fun onResume() {
        super.onResume()
        // 获取最新用户信息
        userViewModel.getUserInfo()
        if (!isFirstResume) {
            loadAdminParams(false)
            if (binding.idPayQr != null && binding.idPayQr.isChecked){
                showLoginPrompt()
                // 不是第一次调用 onResume 时才需要执行的逻辑
            }
        }
        // 将 isFirstResume 标记为 false
        isFirstResume = false

    }

    private fun renderUserInfo(it: AGV2UserInfo?) {

        // A non-null user shows avatar, nickname, VIP status and title; null shows the app icon
        // and a "not logged in" button.
        if (it != null) {
            val icon = it.avatar
            // The avatar is loaded only when it is non-empty and an app icon exists to use as
            // placeholder.
            if (!TextUtils.isEmpty(icon)) {
                val appIcon = AppIconUtils.getAppIcon(this)
                appIcon?.let {
                    Glide.with(this)
                        .load(icon)
                        .placeholder(appIcon)
                        .error(appIcon)
                        .into(binding.idAvatar)
                }

            }
            var name = it.nickname
            // An empty nickname falls back to the default nickname string.
            if (TextUtils.isEmpty(name)) {
                name = getString(ResourceIds.defaultNickname)
            }
            binding.idDeviceInfo.text = name
            val isDay = true
            val c = it.getNickNameColor(isDay)
            binding.idDeviceInfo.setTextColor(c)
            binding.idVipStatus.text = it.vipStatusMessage
            // Permanent VIPs see the permanent-VIP view instead of the purchase layout.
            if (it.isPermanentVIP) {
                binding.idPurchaseLayout.visibility = View.GONE
                binding.idPermanentVip.visibility = View.VISIBLE
            } else {
                binding.idPurchaseLayout.visibility = View.VISIBLE
                binding.idPermanentVip.visibility = View.GONE
            }

            if (it.isVip) {
                binding.idVipTitle.text = resources.getString(ResourceIds.vipTitleRenew)
            } else {
                binding.idVipTitle.text = resources.getString(ResourceIds.vipTitleOpen)
            }


            binding.idLoginLogout.visibility = View.GONE
            binding.idDeviceInfo.visibility = View.VISIBLE

        } else {
            val appIcon = AppIconUtils.getAppIcon(this)
            appIcon?.let {
                Glide.with(this)
                    .load(appIcon)
                    .placeholder(appIcon)
                    .error(appIcon)
                    .into(binding.idAvatar)
            }


            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.idLoginLogout.layoutParams = layoutParams
            // Styles the button as a not-logged-in badge with the login colors and no stroke.
            binding.idLoginLogout.delegate.backgroundColor = getResources().getColor(ColorResources.loginBackground)
            binding.idLoginLogout.delegate.strokeColor =  ColorResources.loginText
            binding.idLoginLogout.delegate.strokeWidth = 0
            binding.idLoginLogout.setTextColor(getResources().getColor(ColorResources.loginText))
            binding.idLoginLogout.text = resources.getString(ResourceIds.notLoggedIn)
            // Tapping the badge starts login through showLogoutDialog.
            binding.idLoginLogout.setOnClickListener {
                showLogoutDialog()
            }

            binding.idLoginLogout.visibility = View.VISIBLE
            binding.idDeviceInfo.visibility = View.GONE
        }

    }

    private fun showLogoutDialog() {
        // Starts login with LoginHelper.login(this) and no callbacks.
        LoginHelper.login(this)
    }

}
