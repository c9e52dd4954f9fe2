package com.norbelia.bookkeeping.entity.data

/** 预算执行状态 */
enum class BudgetStatus { OVER_BUDGET, CRITICAL, WARNING, HEALTHY }
