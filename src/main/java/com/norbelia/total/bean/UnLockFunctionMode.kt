package com.norbelia.total.bean

/** How a locked function may be unlocked: by VIP or points (All), or only by points. */
enum class UnLockFunctionMode {
    All,
    OnlyIntegral
}
