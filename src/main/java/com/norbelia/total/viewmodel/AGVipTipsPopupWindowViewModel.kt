package com.norbelia.total.viewmodel

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** The VIP-tips dialog: its tabs, the user's points and the one-day try-out. */
class AGVipTipsPopupWindowViewModel(
    private val integralRepository: AGIntegralRepository,
    private val vipRepository: AGVipRepository
) : BaseNetViewModel() {

    val tabTitles = mutableListOf<VipTableBean>()
    val mShowTriVip: MutableState<Boolean> = mutableStateOf(false)
    val mIntegralTotal: MutableState<Long> = mutableStateOf(0L)

    /** Loads the signed-in user's balance; a guest has none. */
    fun getIntegral() {
        if (!LoginUtils.isLoggedIn()) return
        launchCoroutineRequest({ integralRepository.integralTotal() }, {
            checkNetDataResponse(it, { total -> mIntegralTotal.value = total.total_fraction })
        })
    }

    /** The VIP tab comes first unless only points may unlock; the points tab names the cost. */
    fun initTabTitles(activity: Activity, cost: Int, mode: UnLockFunctionMode) {
        tabTitles.clear()
        if (mode == UnLockFunctionMode.All) {
            tabTitles.add(VipTableBean(R.string.vip_tips_tab_vip, R.string.vip_tips_vip_heading,
                activity.getString(R.string.vip_tips_vip_desc), VipType.VIP))
        }
        tabTitles.add(VipTableBean(R.string.vip_tips_tab_integral, R.string.vip_tips_integral_heading,
            activity.getString(R.string.integral_cost, cost.toString()), VipType.INTEGRAL))
    }

    /** The try-out is offered to whoever is not VIP yet. */
    fun showTryOut() {
        mShowTriVip.value = LoginUtils.getUserInfo()?.isVip != true
    }

    /** Asks the server for one day of VIP; onOk once the refreshed profile is saved. */
    fun getOneDayVipByTryOut(onOk: () -> Unit) {
        launchCoroutineRequest({ vipRepository.giveOneDayVip() }, {
            checkNetResponse(it, { JustOneNet.initUserInfo(onOk) }) { _, message ->
                mShowTriVip.value = false
                ToastUtils.showToast(message)
            }
        }, { ToastUtils.showToast(it.message.toString()) })
    }
}
