/*
 * Shows the user's profile and points balance, and lets them buy points with a preset or typed
 * amount or open the exchange, withdrawal, VIP and help screens. Each purchase path first runs a
 * LoginManager session, and its success callback leads to createOrder. createOrder reads the radio
 * buttons and check boxes to build the order and hands it to AGIntegralViewModel. The result is
 * then shown as a QR code in llQrCode or passed to PayUtils.pay. Listeners are wired once in
 * onCreate, while onResume refreshes user info, the balance and admin params each time the screen
 * returns. cbAgreement acts as a confirmed-once flag: a confirm dialog checks it and then calls
 * the same method again.
 */
package com.norbelia.total.activity.integral

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.goods.GiftExchangeActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.utils.ActivityNavigator
import com.norbelia.total.utils.AdminParamsStore
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.DeviceInfoUtils
import com.norbelia.total.utils.UmengHelper
import com.norbelia.total.utils.HelpNavigator
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.QrCodeSaver
import com.norbelia.total.utils.QrCodeUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGViewModel
import com.bumptech.glide.Glide
import app.resources.ColorResources
import app.resources.DialogTypes
import app.resources.IdResources
import app.resources.ResourceIds
import app.vip.dialog.VipDialogs
import pay.PayUtils
import databinding.ActivityIntegralBinding
import toast.ToastUtils

/**
 * showLoading and dismissLoading, which bracket each network call here, are inherited and not
 * defined in this class.
 */
class IntegralActivity : IntegralBaseActivity() {
    private val tag = "IntegralActivity"
    /**
     * Assigned in onCreate before anything reads it, so getEdgeToEdgeFlexView and every listener
     * depend on onCreate having run first.
     */
    lateinit var mBinding: ActivityIntegralBinding
    /**
     * Both view models are scoped to this activity. integralViewModel serves the balance and order
     * creation, and viewModel only fetches admin params.
     */
    private val integralViewModel: AGIntegralViewModel by viewModels()
    private val viewModel: AGViewModel by viewModels()

    /**
     * Used by the login button and tvPay. After login it refuses to order unless one of the four
     * preset amounts is checked.
     */
    private val payCallback = object : LoginCallback {
        override fun onSuccess(userInfo: AGV2UserInfo) {
            checkSelectionAndPay()
        }

        override fun onFailure(status: LoginFailedStatus) {
            LogUtils.logDebug(tag, "onFailure login_cancel 1")
            ToastUtils.showToastRes(ResourceIds.loginFailed)
        }
    }

    /**
     * Used when the recharge-type or validity group changes. It does nothing while cbConfirmMode
     * is checked, and otherwise passes null so createOrder takes the preset amount from the radio
     * buttons.
     */
    private val orderCallback = object : LoginCallback {
        override fun onSuccess(userInfo: AGV2UserInfo) {
            if (mBinding.cbConfirmMode.isChecked) return
            createOrder(null)
        }

        override fun onFailure(status: LoginFailedStatus) {
            ToastUtils.showToastRes(ResourceIds.loginFailed)
        }
    }

    /**
     * The exchange screens open only after login succeeds, so a cancelled login leaves the user
     * here with a toast.
     */
    private val exchangeVipCallback = object : LoginCallback {
        override fun onSuccess(userInfo: AGV2UserInfo) {
            val intent = Intent(this@IntegralActivity, ExchangeVipActivity::class.java)
            startActivity(intent)
        }

        override fun onFailure(status: LoginFailedStatus) {
            ToastUtils.showToastRes(ResourceIds.loginFailed)
        }
    }
    private val exchangeGiftCallback = object : LoginCallback {
        override fun onSuccess(userInfo: AGV2UserInfo) {
            val intent = Intent(this@IntegralActivity, GiftExchangeActivity::class.java)
            startActivity(intent)
        }

        override fun onFailure(status: LoginFailedStatus) {
            ToastUtils.showToastRes(ResourceIds.loginFailed)
        }
    }

    /**
     * Observed in observeUserInfo and also passed to PayUtils.pay.
     */
    val userViewModel: AGUserViewModel by viewModels()


    override fun getEdgeToEdgeFlexView(): View = mBinding.flexView

    /**
     * Only view setup happens here. All data loading is in onResume, so it repeats every time the
     * screen becomes visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = ActivityIntegralBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        StatusBarUtils.setDefaultStatusBar(this)
        initClickListeners()
        setAvatarClickListener()
    }

    private fun setAvatarClickListener() {
        mBinding.ivAvatar.setOnClickListener {
            onAvatarClicked(this)
        }
    }

    /**
     * Does nothing for a logged-out user, whose login button is shown instead.
     */
    private fun onAvatarClicked(activity: IntegralActivity) {
        if (LoginUtils.isLoggedIn()) {
            IntentNavigator.startPersonalInfoActivity(activity)
        }
    }

    /**
     * A null userInfo means logged out and switches the header to the login button. A non-null
     * userInfo hides that button and shows the nickname.
     */
    private fun updateUserInfo(userInfo: AGV2UserInfo?) {
        if (userInfo != null) {
            val avatar = userInfo.avatar
            // The avatar is loaded only when the URL is non-empty and the app icon exists for the
            // placeholder. Otherwise the view keeps whatever image it last had.
            if (!TextUtils.isEmpty(avatar)) {
                val defaultIconDrawable = AppIconUtils.getAppIcon(this)
                defaultIconDrawable?.let {
                    Glide.with(this)
                        .load(avatar)
                        .placeholder(defaultIconDrawable)
                        .error(defaultIconDrawable)
                        .into(mBinding.ivAvatar)
                }
            }

            val nickname = userInfo.nickname
            // An empty nickname falls back to the default nickname string.
            mBinding.idDeviceInfo.text =
                if (TextUtils.isEmpty(nickname)) getString(ResourceIds.defaultNickname) else nickname
            mBinding.idDeviceInfo.setTextColor(userInfo.getNickNameColor(true))

            mBinding.idLoginLogout.visibility = View.GONE
            mBinding.idDeviceInfo.visibility = View.VISIBLE
        } else {
            // With no user, the app icon itself is loaded as the avatar.
            val defaultIconDrawable = AppIconUtils.getAppIcon(this)
            defaultIconDrawable?.let {
                Glide.with(this)
                    .load(it)
                    .placeholder(defaultIconDrawable)
                    .error(defaultIconDrawable)
                    .into(mBinding.ivAvatar)
            }
            // The button's layout, colours and text are reset on every logged-out update, so
            // styles applied elsewhere are overwritten.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mBinding.idLoginLogout.layoutParams = layoutParams

            mBinding.idLoginLogout.delegate.setBackgroundColor(resources.getColor(ColorResources.colorBackground))
            mBinding.idLoginLogout.delegate.strokeColor = ColorResources.colorPrimary
            mBinding.idLoginLogout.delegate.strokeWidth = 0
            mBinding.idLoginLogout.setTextColor(resources.getColor(ColorResources.colorPrimary))
            mBinding.idLoginLogout.text = resources.getString(ResourceIds.loginButtonText)
            // Reassigning the listener replaces the previous one, so repeated updates do not stack
            // clicks.
            mBinding.idLoginLogout.setOnClickListener {
                onLoginButtonClicked(this)
            }
            mBinding.idLoginLogout.visibility = View.VISIBLE
            mBinding.idDeviceInfo.visibility = View.GONE
        }
    }

    /**
     * Login from the header reuses payCallback. A successful login therefore goes on to
     * checkSelectionAndPay, which shows the selectAmount toast if no preset amount is chosen.
     */
    private fun onLoginButtonClicked(activity: IntegralActivity) {
        LoginManager.createLoginSession(activity)
            .withCallback(payCallback)
            .launch()
    }

    private fun observeUserInfo() {
        // onResume calls this every time. Removing the earlier observers first keeps one observer,
        // so updateUserInfo runs once per change instead of once per resume.
        userViewModel.userLiveData.removeObservers(this)
        userViewModel.userLiveData.observe(this) { userInfo ->
            updateUserInfo(userInfo)
        }
        // The balance is requested only if the user is logged in at resume time, so a login made
        // later on this screen does not load it until the next resume.
        if (LoginUtils.isLoggedIn()) {
            loadIntegralRank()
        }
    }

    /**
     * The loading indicator stays up until either callback fires. On success the params are stored
     * through AdminParamsStore and nothing on screen changes.
     */
    private fun loadNetworkParams() {
        showLoading()
        viewModel.getNetWorkParams({ adminParams: AdminParams ->
            dismissLoading()
            AdminParamsStore.saveAdminParams(adminParams)
        }, {
            dismissLoading()
            ToastUtils.showToast(it)
        })
    }

    /**
     * Writes total_fraction into tvIntegralTotal. No loading indicator is shown, and errors only
     * produce a toast.
     */
    private fun loadIntegralRank() {
        integralViewModel.integralRank({ integralTotal: IntegralTotal ->
            mBinding.tvIntegralTotal.text = integralTotal.total_fraction.toString()
        }, {
            ToastUtils.showToast(it)
        })
    }

    private fun initClickListeners() {
        mBinding.tvHelp.setOnClickListener { onHelpClicked(this) }

        // The gift exchange entry is hidden whenever UmengHelper.isGoogle() returns true.
        mBinding.tvExchangeGift.visibility = if (UmengHelper.isGoogle()) View.GONE else View.VISIBLE
        mBinding.tvExchangeGift.setOnClickListener { onExchangeGiftClicked(this) }
        mBinding.tvExchangeVip.setOnClickListener { onExchangeVipClicked(this) }
        mBinding.tvOpenVip.setOnClickListener { onOpenVipClicked(this) }
        mBinding.tvService.setOnClickListener { onServiceClicked(this) }
        mBinding.tvWithdraw.setOnClickListener { onWithdrawClicked(this) }
        mBinding.ivBack.setOnClickListener { onBackClicked(this) }
        mBinding.tvIntegralDetail.setOnClickListener {
            onIntegralDetailClicked(this)
        }
        // Picking a preset amount reveals the validity and recharge-type groups.
        mBinding.rgAmount.setOnCheckedChangeListener { group, checkedId ->
            onAmountOptionChanged(this, group, checkedId)
        }
        mBinding.rgRechargeType.setOnCheckedChangeListener { group, checkedId ->
            onRechargeTypeChanged(this, group, checkedId)
        }
        // tvPay goes through login with payCallback, not through the custom amount dialog.
        mBinding.tvPay.setOnClickListener { onCustomAmountClicked(this) }
        mBinding.rgValidity.setOnCheckedChangeListener { group, checkedId ->
            onValidityChanged(this, group, checkedId)
        }
        // The only route to a typed amount, which is ordered through submitAmount.
        mBinding.tvCustomAmount.setOnClickListener { onCustomAmountButtonClicked(this) }
    }

    private fun onHelpClicked(activity: IntegralActivity) {
        HelpNavigator.openHelp(activity)
    }

    private fun onRechargeTypeChanged(
        activity: IntegralActivity,
        group: android.widget.RadioGroup,
        checkedId: Int
    ) {
        // The recharge option hides any QR panel and brings back the pay button.
        if (checkedId == IdResources.idRechargeOption) {
            activity.mBinding.llQrCode.visibility = View.GONE
            activity.mBinding.tvPay.visibility = View.VISIBLE
        } else if (checkedId == IdResources.idExchangeOption) {
            activity.mBinding.tvPay.visibility = View.GONE
            LoginManager.createLoginSession(activity)
                .withCallback(activity.orderCallback)
                .launch()
        }
    }

    private fun onCustomAmountClicked(activity: IntegralActivity) {
        LoginManager.createLoginSession(activity)
            .withCallback(payCallback)
            .launch()
    }

    private fun onValidityChanged(
        activity: IntegralActivity,
        group: android.widget.RadioGroup,
        checkedId: Int
    ) {
        // Only the two known ids change the label, but login with orderCallback starts for any
        // checked id.
        if (checkedId == IdResources.idValidityOption) {
            activity.mBinding.tvValidity.text = activity.resources.getString(ResourceIds.validityOptionText)
        } else if (checkedId == IdResources.idValidityOther) {
            val validity6 = activity.resources.getString(ResourceIds.validityOtherText)
            activity.mBinding.tvValidity.text = validity6
        }
        LoginManager.createLoginSession(activity)
            .withCallback(activity.orderCallback)
            .launch()
    }

    private fun onCustomAmountButtonClicked(activity: IntegralActivity) {
        activity.showCustomAmountDialog()
    }

    private fun onExchangeGiftClicked(activity: IntegralActivity) {
        LoginManager.createLoginSession(activity)
            .withCallback(activity.exchangeGiftCallback)
            .launch()
    }

    private fun onExchangeVipClicked(activity: IntegralActivity) {
        LoginManager.createLoginSession(activity)
            .withCallback(activity.exchangeVipCallback)
            .launch()
    }

    private fun onOpenVipClicked(activity: IntegralActivity) {
        val intent = Intent(activity, VipOpenActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onServiceClicked(activity: IntegralActivity) {
        ActivityNavigator.openFeedbackList(activity)
    }

    private fun onWithdrawClicked(activity: IntegralActivity) {
        val intent = Intent(activity, WithDrawActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onBackClicked(activity: IntegralActivity) {
        activity.finish()
    }

    private fun onIntegralDetailClicked(activity: IntegralActivity) {
        val intent = Intent(activity, IntegralDetailActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onAmountOptionChanged(
        activity: IntegralActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            // Ids outside the four presets, including the -1 sent by clearCheck, leave the layout
            // unchanged.
            IdResources.idAmount1, IdResources.idAmount2, IdResources.idAmount3, IdResources.idAmount4 -> {
                showCustomAmountView()
            }
        }
    }

    /**
     * Maps the checked preset button to a point count, checked in the order listed. It returns 0
     * when none is checked, and createOrder rejects that value.
     */
    private fun getSelectedAmount(): Long {
        return when {
            mBinding.rbAmount1000.isChecked -> 1000L
            mBinding.rbAmount5000.isChecked -> 5000L
            mBinding.rbAmount15000.isChecked -> 15000L
            mBinding.rbAmount50000.isChecked -> 50000L
            else -> 0L
        }
    }

    // ==================== 生命周期 ====================

    override fun onResume() {
        // User info is requested before observing so the observer receives the refreshed value.
        // Admin params load independently of login state.
        super.onResume()
        userViewModel.getUserInfo()
        observeUserInfo()
        loadNetworkParams()
    }

    private fun showCustomAmountDialog() {

        // The dialog layout is built in code, with padding given in raw pixels.
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(50, 40, 50, 20)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

        val amountEditText = EditText(this).apply {
            hint = getString(ResourceIds.customAmountHint)
            // The keyboard allows digits and a decimal point. LengthFilter(8) counts the point as
            // one of the eight characters.
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or
                    android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf(InputFilter.LengthFilter(8))
            textSize = 18f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = 20 }
        }

        val pointsPreview = TextView(this).apply {
            text = "${getString(ResourceIds.pointsPreviewLabel)} 0"
            textSize = 14f
            setTextColor(resources.getColor(ColorResources.colorHint))
        }

        // Gives a live preview using the same input × 1000 conversion that submitAmount uses.
        amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().trim()
                // An empty field or a lone "." previews 0 in the hint colour.
                if (input.isEmpty() || input == ".") {
                    pointsPreview.text = "${getString(ResourceIds.pointsPreviewLabel)} 0"
                    pointsPreview.setTextColor(resources.getColor(ColorResources.colorHint))
                    return
                }
                try {
                    // toLong truncates the fraction. For example, "2.5" gives 2500 and "0.0005"
                    // gives 0.
                    val integer = (input.toDouble() * 1000).toLong()
                    pointsPreview.text = "${getString(ResourceIds.pointsPreviewLabel)} $integer"
                    pointsPreview.setTextColor(resources.getColor(ColorResources.colorPrimary))
                } catch (e: Exception) {
                    pointsPreview.text = "${getString(ResourceIds.pointsPreviewLabel)} 0"
                }
            }
        })

        container.addView(amountEditText)
        container.addView(pointsPreview)

        // The dialog is not stored. The positive button hands the field and the dialog to
        // submitAmount.
        AlertDialog.Builder(this)
            .setTitle(ResourceIds.customAmountTitle)
            .setView(container)
            .setPositiveButton(ResourceIds.confirm) { dialog, _ ->
                submitAmount(amountEditText, dialog)
            }
            .setNegativeButton(ResourceIds.cancel, null)
            .show()
    }

    /**
     * Converts the text with the same × 1000 rule. For example, "0" gives 0 and the invalid toast,
     * "0.5" gives 500 and the too-small toast, and "1" gives 1000 and is accepted. A parse error
     * shows the invalid toast.
     */
    private fun submitAmount(amountEditText: EditText, dialog: DialogInterface) {
        val inputAmount = amountEditText.text.toString().trim()
        if (TextUtils.isEmpty(inputAmount)) {
            ToastUtils.showToastRes(ResourceIds.amountEmpty)
            return
        }
        try {
            val amount = (inputAmount.toDouble() * 1000).toLong()
            when {
                amount <= 0 -> {
                    ToastUtils.showToastRes(ResourceIds.amountInvalid)
                }

                amount < 1000 -> {
                    ToastUtils.showToastRes(ResourceIds.amountTooSmall)
                }

                else -> {
                    // 执行提交
                    dialog.dismiss()
                    // Clearing the presets shows that a typed amount is in use. createOrder
                    // receives a non-null amount, so it skips the preset check.
                    mBinding.rgAmount.clearCheck()

                    // The accepted amount is captured in this one-off callback, so a successful
                    // login orders exactly that value.
                    LoginManager.createLoginSession(this)
                        .withCallback(object : LoginCallback {
                            override fun onSuccess(userInfo: AGV2UserInfo) {
                                createOrder(amount)
                            }

                            override fun onFailure(status: LoginFailedStatus) {
                                ToastUtils.showToastRes(ResourceIds.loginFailed)
                            }
                        })
                        .launch()
                }
            }
        } catch (e: Exception) {
            ToastUtils.showToastRes(ResourceIds.amountInvalid)
        }
    }

    private fun showCustomAmountView() {
        mBinding.rgValidity.visibility = View.VISIBLE
        mBinding.rgRechargeType.visibility = View.VISIBLE
        mBinding.tvPay.setText(getString(ResourceIds.payButtonText))
    }

    private fun checkSelectionAndPay() {
        if (mBinding.rbAmount1000.isChecked || mBinding.rbAmount5000.isChecked ||
            mBinding.rbAmount15000.isChecked || mBinding.rbAmount50000.isChecked
        ) {
            createOrder(null)
        } else {
            ToastUtils.showToastRes(ResourceIds.selectAmount)
        }
    }

    /**
     * With amount null the preset is used, and a missing preset is rejected before anything else.
     * The point count becomes the price by dividing by 1000, so 15000 points gives 15.0. The SKU
     * name is prefix + count + suffix.
     */
    private fun createOrder(amount: Long?) {
        val deviceId = DeviceInfoUtils.getDeviceId(this)
        val amountInt = amount ?: getSelectedAmount()

        val isPresetSelected = mBinding.rbAmount1000.isChecked || mBinding.rbAmount5000.isChecked ||
                mBinding.rbAmount15000.isChecked || mBinding.rbAmount50000.isChecked
        if (amount == null && !isPresetSelected) {
            ToastUtils.showToastRes(ResourceIds.selectAmount)
            return
        }

        // Reached with a non-null amount ≤ 0 only if a caller skips submitAmount's checks.
        if (amountInt <= 0) {
            ToastUtils.showToastRes(ResourceIds.orderAmountInvalid)
            return
        }

        val virtualCurrencyPrice = amountInt.toDouble() / 1000.0
        val skuName = getString(ResourceIds.skuNamePrefix) + amountInt +
                getString(ResourceIds.skuNameSuffix)

        // Two independent switches. rbQrCodePay picks "qr" or "app" delivery, and rbPayTypeOne
        // picks payType "1" with PayUtils.getAlipayId() or "2" with PayUtils.getWxpayId().
        val mPayType = if (mBinding.rbQrCodePay.isChecked) "qr" else "app"
        val payType = if (mBinding.rbPayTypeOne.isChecked) "1" else "2"
        val payChannel = if (mBinding.rbPayTypeOne.isChecked) {
            PayUtils.getAlipayId()
        } else {
            PayUtils.getWxpayId()
        }

        // 尚未确认时先弹出支付确认框
        if (mBinding.cbConfirmMode.isChecked && !mBinding.cbAgreement.isChecked) {
            // Shown only when confirm mode is on and the agreement is unchecked. Confirming checks
            // the agreement and calls createOrder again with the same argument, which passes this
            // gate the second time.
            VipDialogs.showPaymentConfirm(
                context = this,
                dialogKey = DialogTypes.payment,
                title = getString(ResourceIds.paymentConfirmTitle),
                message = java.lang.String.format(
                    getString(ResourceIds.paymentConfirmMessage),
                    amountInt,
                    amountInt / 1000.0
                ),
                confirmText = getString(ResourceIds.paymentConfirmButton),
                onConfirm = {
                    mBinding.cbAgreement.isChecked = true
                    createOrder(amount)
                }
            )
            return
        }

        // The loading indicator stays up until the order request returns, and both callbacks
        // dismiss it.
        showLoading()
        integralViewModel.createIntegralOrder(
            deviceId,
            amountInt,
            payType,
            payChannel,
            virtualCurrencyPrice,
            skuName,
            mPayType,
            onSuccess = { courseSkuCodeDetail: CourseSkuCodeDetail ->
                dismissLoading()
                if (mBinding.rbQrCodePay.isChecked) {
                    showPaymentQrCode(courseSkuCodeDetail, skuName, amountInt)
                } else {
                    // payType is always "1" or "2" here, so toInt cannot fail.
                    PayUtils.pay(
                        this,
                        courseSkuCodeDetail,
                        payType.toInt(),
                        userViewModel
                    )
                }
            },
            onError = {
                dismissLoading()
                ToastUtils.showToast(it)
            }
        )
    }

    /**
     * With confirm mode on, this returns without showing anything. Otherwise it asks for
     * confirmation once, and cancelling that dialog closes the whole activity.
     */
    private fun showPaymentQrCode(
        courseSkuCodeDetail: CourseSkuCodeDetail,
        skuName: String,
        amount: Long
    ) {
        if (mBinding.cbConfirmMode.isChecked) {
            return
        }

        if (!mBinding.cbAgreement.isChecked) {
            VipDialogs.showPaymentConfirm(
                context = this,
                dialogKey = DialogTypes.payment,
                title = getString(ResourceIds.paymentConfirmTitle),
                message = java.lang.String.format(
                    getString(ResourceIds.paymentConfirmMessage),
                    amount,
                    amount / 1000.0
                ),
                confirmText = getString(ResourceIds.paymentConfirmButton),
                onConfirm = {
                    mBinding.cbAgreement.isChecked = true
                    showPaymentQrCode(courseSkuCodeDetail, skuName, amount)
                },
                onCancel = { finish() }
            )
            return
        }

        // The panel is hidden while the bitmap is generated on the calling thread from
        // courseSkuCode.
        mBinding.llQrCode.visibility = View.GONE
        showLoading()
        val qrBitmap = QrCodeUtils.createQrBitmap(
            courseSkuCodeDetail.courseSkuCode
        )
        val defaultIconDrawable = AppIconUtils.getAppIcon(this)
        // The bitmap is loaded only if the app icon exists for the placeholder.
        defaultIconDrawable?.let {
            Glide.with(this).load(qrBitmap)
                .placeholder(it)
                .error(it)
                .into(mBinding.ivQrCode)
        }

        // The save and refresh listeners are rebound for each new code, so saving always uses the
        // latest bitmap.
        mBinding.tvSaveQrCode.setOnClickListener {
            saveQrCode(qrBitmap, this)
        }

        mBinding.tvRefresh.setOnClickListener {
            // Recreating the activity discards the current selections and QR code and runs
            // onCreate and onResume again.
            recreate()
        }
        dismissLoading()
        mBinding.llQrCode.visibility = View.VISIBLE
    }

    /**
     * A null bitmap is silently ignored, so nothing is saved and no message is shown.
     */
    private fun saveQrCode(qrBitmap: android.graphics.Bitmap?, activity: IntegralActivity) {
        qrBitmap?.let {
            QrCodeSaver.saveQrCode(activity, it)
        }
    }
}
