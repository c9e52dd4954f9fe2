/*
 * Summarises a period's budgets, spending, insights and recommendations, and turns the mean usage
 * into a stepped health score.
 */
package com.norbelia.bookkeeping.entity.data

/**
 * 预算分析报告
 */
data class BudgetReport(
    val period: String,
    val totalBudget: Double,
    val totalSpent: Double,
    val savings: Double,
    val budgetUsages: List<BudgetUsage>,
    val insights: List<BudgetInsight>,
    val recommendations: List<String>
) {
    /**
     * 获取预算健康度分数 (0-100)
     */
    fun getOverallHealthScore(): Int {
        if (budgetUsages.isEmpty()) return 100
        val avgUsage = budgetUsages.map { it.usagePercentage }.average()
        // The mean usage picks a band. For example, usages of 60 and 90 average 75, which scores
        // 80.
        return when {
            avgUsage <= 70.0 -> 100
            avgUsage <= 85.0 -> 80
            avgUsage <= 100.0 -> 60
            avgUsage <= 120.0 -> 40
            else -> 20
        }.coerceIn(0, 100)
    }
}
