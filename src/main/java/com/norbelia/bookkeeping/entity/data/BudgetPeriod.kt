package com.norbelia.bookkeeping.entity.data

/** 预算周期 */
enum class BudgetPeriod { WEEKLY, MONTHLY, YEARLY }
