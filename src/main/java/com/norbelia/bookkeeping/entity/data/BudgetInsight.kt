package com.norbelia.bookkeeping.entity.data

/**
 * 预算洞察
 */
data class BudgetInsight(
    val type: BudgetInsightType,
    val title: String,
    val description: String,
    val severity: BudgetStatus,
    val relatedBudgetId: Long? = null
)
