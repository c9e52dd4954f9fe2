/*
 * Gates paid features behind VIP status or a points-cost dialog, and formats VIP level names for
 * display. VIP state comes from the stored profile in LoginUtils. checkUnlockAndRun runs the
 * action at once for VIPs. Otherwise it opens the dialog from VipTipsDialogFacade, with a listener
 * that supplies the cost and mode, runs the action, or navigates to the VIP page.
 */
package com.norbelia.total.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.resources.AppContextHolder
import app.resources.ResourceIds
import app.vip.dialog.VipTipsDialogFacade
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.interfacee.OpenVipTipsDialogListener

object VipUnlockUtils {

    /**
     * 获取当前用户的信息
     * @return AGV2UserInfo? 当前用户的信息，如果未登录则返回null
     */
    private fun getCurrentUserInfo(): AGV2UserInfo? {
        return LoginUtils.getUserInfo()
    }

    /**
     * 获取VIP使用提示
     */
    fun getVipTips(
        context: Context,
        level: Int,
        tips: String
    ): String {
        // Produces "<tips>-<level name>vip <suffix>", where the level name comes from
        // getVipLevelName.
        return "$tips-${getVipLevelName(context, level)}vip ${context.resources.getString(
            ResourceIds.vipTipsSuffix)}"
    }

    /**
     * 获取VIP等级名称
     * @param level Int VIP等级
     * @return String VIP等级名称
     */
    fun getVipLevelName(context: Context, level: Int): String {
        // Levels 1–4 each have their own name; 5 and every other value, including 0 and negatives,
        // use the default name.
        return when (level) {
            1 -> context.resources.getString(ResourceIds.vipLevel1)
            2 -> context.resources.getString(ResourceIds.vipLevel2)
            3 -> context.resources.getString(ResourceIds.vipLevel3)
            4 -> context.resources.getString(ResourceIds.vipLevel4)
            5 -> context.resources.getString(ResourceIds.vipLevelDefault)
            else -> context.resources.getString(ResourceIds.vipLevelDefault)
        }
    }

    fun isVip(): Boolean {
        // No stored profile counts as not VIP.
        return getCurrentUserInfo()?.isVip ?: false
    }

    /** The gate with its default cost and mode. */
    fun runWithCheck(activity: FragmentActivity, doSomeThing: () -> Unit) =
        checkUnlockAndRun(activity, doSomeThing = doSomeThing)

    fun checkUnlockAndRun(
        activity: FragmentActivity,
        cost: Int = 300,
        costIntegralSubject: String = AppContextHolder.getContext().getString(ResourceIds.defaultCostIntegralSubject),
        unLockMode: UnLockFunctionMode = UnLockFunctionMode.All,
        doSomeThing: () -> Unit
    ) {
        // OnlyIntegral forces even VIP users through the dialog; under any other mode a VIP runs
        // the action without seeing it.
        if (isVip() && unLockMode != UnLockFunctionMode.OnlyIntegral) {
            doSomeThing()
            return
        }

        val listener = object : OpenVipTipsDialogListener {
            override fun onCancel() {
                super.onCancel()
            }

            override fun onDoSomething() {
                doSomeThing()
            }

            // This and onCancel only defer to the interface defaults.
            override fun onInsufficientIntegral(currentPoints: Long, requiredPoints: Int) {
                super.onInsufficientIntegral(currentPoints, requiredPoints)
            }

            override fun onOpenVipClick() {
                ActivityNavigator.openVipOpen(activity)
            }

            // The dialog reads the cost and mode back from the listener, so the values passed to
            // this call decide what it charges.
            override fun costIntegral(): Int {
                return cost
            }

            override fun costIntegralMode(): UnLockFunctionMode {
                return unLockMode
            }
        }

        VipTipsDialogFacade.createVipTipsDialog(activity, listener, costIntegralSubject)
    }
}
