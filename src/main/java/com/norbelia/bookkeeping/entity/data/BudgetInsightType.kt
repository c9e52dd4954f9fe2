package com.norbelia.bookkeeping.entity.data

/** 预算洞察类型 */
enum class BudgetInsightType { OVERSPENDING, NEAR_LIMIT, SAVING_OPPORTUNITY }
