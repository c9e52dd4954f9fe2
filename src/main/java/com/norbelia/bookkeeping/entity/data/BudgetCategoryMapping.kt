package com.norbelia.bookkeeping.entity.data

/**
 * 分类预算映射
 */
data class BudgetCategoryMapping(
    val categoryName: String,
    val suggestedAmount: Double,
    val percentage: Double,
    val priority: BudgetPriority
)
