/*
 * Holds precomputed usage figures for one budget and turns its status into user-facing Chinese
 * text, with advice also reading usagePercentage and daysRemaining.
 */
package com.norbelia.bookkeeping.entity.data

/**
 * 预算使用情况分析结果类
 */
data class BudgetUsage(
    val budget: Budget,
    val usedAmount: Double,
    val remainingAmount: Double,
    val usagePercentage: Double,
    val isOverBudget: Boolean,
    val isNearLimit: Boolean,
    val transactionCount: Int,
    val avgDailySpending: Double,
    val projectedTotalSpending: Double,
    val daysRemaining: Int,
    val status: BudgetStatus
) {
    /**
     * 获取预算执行建议
     */
    fun getRecommendation(): String {
        return when (status) {
            // Shows only the excess above 100, to one decimal in the default locale;
            // usagePercentage 112.34 gives 12.3.
            BudgetStatus.OVER_BUDGET -> "已超出预算${String.format("%.1f", usagePercentage - 100)}%，请立即调整支出"
            BudgetStatus.CRITICAL -> "严重超支，建议重新制定预算计划"
            BudgetStatus.WARNING -> "建议控制支出，还有${daysRemaining}天时间"
            BudgetStatus.HEALTHY -> {
                // Zero or negative days means the period has ended.
                if (daysRemaining > 0) {
                    "预算控制良好，可以继续当前的消费习惯"
                } else {
                    "预算执行完毕，表现优秀"
                }
            }
        }
    }

    /**
     * 获取状态描述
     */
    fun getStatusDescription(): String {
        // This when has no else branch, so a new BudgetStatus value needs a branch here and in
        // getRecommendation.
        return when (status) {
            BudgetStatus.OVER_BUDGET -> "超出预算"
            BudgetStatus.CRITICAL -> "严重超支"
            BudgetStatus.WARNING -> "接近预算限额"
            BudgetStatus.HEALTHY -> "预算控制良好"
        }
    }
}
