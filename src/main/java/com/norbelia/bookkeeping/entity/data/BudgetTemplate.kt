package com.norbelia.bookkeeping.entity.data

/**
 * 预算模板实体类
 * 用于保存预设的预算模板配置
 */
data class BudgetTemplate(
    val id: Long = 0,
    val name: String,
    val description: String,
    val categoryMappings: List<BudgetCategoryMapping>,
    val isPopular: Boolean = false,
    val usageCount: Int = 0
)
