package com.norbelia.total.interfacee

import com.norbelia.total.bean.UnLockFunctionMode

/** What the VIP-tips dialog reports back to the one that opened it, and what it asks of it. */
interface OpenVipTipsDialogListener {

    fun onCancel() {}

    fun onInsufficientIntegral(currentPoints: Long, requiredPoints: Int) {}

    /** The function is unlocked: run it. */
    fun onDoSomething()

    fun onOpenVipClick()

    /** The points that unlock the function once. */
    fun costIntegral(): Int

    fun costIntegralMode(): UnLockFunctionMode
}
