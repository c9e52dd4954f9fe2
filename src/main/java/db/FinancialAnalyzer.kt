/*
 * Turns a list of bookkeeping records into short Chinese-language insights and a 0–100 health
 * score, looking only at the last 100 records. analyze totals income (type 0) and expense (type 1)
 * and sums expense by category name, then hands those sums to buildInsights. calculateHealthScore
 * starts at 50, adds points for savings rate, category count and number of distinct day buckets,
 * then clamps the total and maps it to a HealthLevel. buildRecommendations turns the score and its
 * factors into advice. Amounts in the text come from the injected FormatController.
 */
package db

import com.norbelia.bookkeeping.entity.data.Record
import preference.FormatController

/**
 * 财务分析器
 *
 * 提供财务数据的分析功能，按固定规则识别消费模式、
 * 异常支出和储蓄机会，为用户提供财务洞察。
 */
class FinancialAnalyzer(private val formatController: FormatController) {

    /**
     * 财务洞察类型枚举
     */
    enum class InsightType {
        /** 消费模式分析 */
        SPENDING_PATTERN,
        /** 预算提醒 */
        BUDGET_ALERT,
        /** 储蓄机会 */
        SAVING_OPPORTUNITY,
        /** 分类分析 */
        CATEGORY_ANALYSIS,
        /** 趋势分析 */
        TREND_ANALYSIS,
        /** 异常消费 */
        UNUSUAL_ACTIVITY
    }

    /**
     * 严重程度枚举
     */
    enum class Severity {
        /** 信息级别 */
        INFO,
        /** 警告级别 */
        WARNING,
        /** 严重级别 */
        CRITICAL
    }

    /**
     * 财务洞察项，代表一条分析建议
     */
    data class FinancialInsight(
        val type: InsightType,
        val title: String,
        val description: String,
        val actionText: String? = null,
        val severity: Severity = Severity.INFO,
        val relatedData: Map<String, Any> = emptyMap()
    )

    /**
     * 财务健康分数等级枚举
     */
    enum class HealthLevel(val label: String, val color: String) {
        /**
         * calculateHealthScore picks a constant by the final score: 90+ EXCELLENT, 75+ GOOD, 60+
         * FAIR, 40+ POOR, otherwise CRITICAL.
         */
        EXCELLENT("优秀", "#4CAF50"),
        GOOD("良好", "#8BC34A"),
        FAIR("一般", "#FF9800"),
        POOR("较差", "#FF5722"),
        CRITICAL("糟糕", "#F44336")
    }

    /**
     * 财务健康分数
     * @param score 综合分数（0-100）
     * @param level 分数等级
     * @param factors 各因子得分明细
     * @param recommendations 改善建议列表
     */
    data class HealthScore(
        val score: Int,
        val level: HealthLevel,
        val factors: Map<String, Int>,
        val recommendations: List<String>
    )

    /**
     * 分析财务记录，生成结构化洞察列表
     *
     * @param records 财务记录列表
     * @return 财务洞察列表，最多 5 条
     */
    fun analyze(records: List<Record>): List<FinancialInsight> {
        val insights = mutableListOf<FinancialInsight>()

        /**
         * An empty input returns an empty list, not the fallback insight from the catch block.
         */
        if (records.isEmpty()) return insights

        // 只取最后 100 条记录进行分析
        val recentRecords = if (records.size > 100) records.takeLast(100) else records

        try {
            var totalExpense = 0.0
            var totalIncome = 0.0
            val categorySpending = mutableMapOf<String, Double>()
            val expenseRecords = mutableListOf<Record>()

            // Records whose type is neither 0 nor 1 add nothing to any total.
            for (record in recentRecords) {
                when (record.type) {
                    0 -> totalIncome += record.fullPrice
                    1 -> {
                        totalExpense += record.fullPrice
                        expenseRecords.add(record)
                        // An expense with no category, or a category with a null name, still
                        // counts in totalExpense but not in categorySpending, so category shares
                        // can add up to less than 100%.
                        record.category?.name?.let { cat ->
                            categorySpending[cat] = (categorySpending[cat] ?: 0.0) + record.fullPrice
                        }
                    }
                }
            }

            insights.addAll(buildInsights(totalIncome, totalExpense, categorySpending, expenseRecords))

        } catch (e: Exception) {
            // If an exception is thrown while totalling or building insights, this generic entry
            // is added instead, and its count uses the full input size rather than the 100
            // analysed records.
            insights.add(
                FinancialInsight(
                    type = InsightType.CATEGORY_ANALYSIS,
                    title = "财务数据分析",
                    description = "当前记录共${records.size}条，建议定期查看支出分类",
                    severity = Severity.INFO
                )
            )
        }

        /**
         * buildInsights yields at most three entries, so this cap of 5 does not drop any of them.
         */
        return insights.take(5)
    }

    /**
     * 计算财务健康分数
     *
     * 综合评估储蓄率、消费多样性、记账频率三个维度
     * @param records 财务记录列表
     * @return 健康分数对象
     */
    fun calculateHealthScore(records: List<Record>): HealthScore {
        val factors = mutableMapOf<String, Int>()

        // With no records there are no factors, and the fixed score 50 maps to FAIR.
        if (records.isEmpty()) {
            return HealthScore(50, HealthLevel.FAIR, factors, listOf("开始记账，建立财务管理习惯"))
        }

        var score = 50

        try {
            val recentRecords = if (records.size > 100) records.takeLast(100) else records

            var income = 0.0
            var expense = 0.0
            val categories = mutableSetOf<String>()
            val recordDays = mutableSetOf<Int>()

            for (record in recentRecords) {
                when (record.type) {
                    0 -> income += record.fullPrice
                    1 -> {
                        expense += record.fullPrice
                        record.category?.name?.let { categories.add(it) }
                    }
                }
                // Integer division by 86,400,000 puts each record's time into a whole-number
                // bucket, so several records in the same bucket count once toward recording
                // frequency.
                recordDays.add((record.time / 86400000).toInt())
            }

            // 储蓄率评分（最高 40 分）
            if (income > 0) {
                // Example: income 1000 and expense 750 give a rate of 0.25, which scores 30. If
                // there is no income, this factor is skipped and left out of factors.
                val savingsRate = (income - expense) / income
                val savingsScore = when {
                    savingsRate >= 0.3 -> 40
                    savingsRate >= 0.2 -> 30
                    savingsRate >= 0.1 -> 20
                    savingsRate >= 0.05 -> 10
                    savingsRate > 0 -> 5
                    else -> -20
                }
                score += savingsScore
                factors["储蓄率"] = savingsScore
            }

            // 消费多样性评分（最高 30 分）
            val diversityScore = when {
                // Counts distinct category names of expense records only; income categories are
                // ignored.
                categories.size >= 6 -> 30
                categories.size >= 4 -> 20
                categories.size >= 2 -> 10
                else -> 0
            }
            score += diversityScore
            factors["消费多样性"] = diversityScore

            // 记录频率评分（最高 20 分）
            val recordDaysCount = recordDays.size
            // Example: 12 distinct day buckets fall in the 10–14 band and score 10.
            val recordFrequencyScore = when {
                recordDaysCount >= 20 -> 20
                recordDaysCount >= 15 -> 15
                recordDaysCount >= 10 -> 10
                recordDaysCount >= 5 -> 5
                else -> 0
            }
            score += recordFrequencyScore
            factors["记账频率"] = recordFrequencyScore

        } catch (e: Exception) {
            // Any points already added before the exception stay in score, and this entry is put
            // into factors next to any real factors already stored.
            factors["基础评分"] = 50
        }

        // Raw totals range from 30 (savings −20, others 0) up to 140, so only the upper clamp can
        // apply. Example: 50+30+20+10 = 110 is clamped to 100, which is EXCELLENT.
        val finalScore = score.coerceIn(0, 100)
        val level = when {
            finalScore >= 90 -> HealthLevel.EXCELLENT
            finalScore >= 75 -> HealthLevel.GOOD
            finalScore >= 60 -> HealthLevel.FAIR
            finalScore >= 40 -> HealthLevel.POOR
            else -> HealthLevel.CRITICAL
        }

        return HealthScore(finalScore, level, factors, buildRecommendations(finalScore, factors))
    }

    /**
     * Runs up to three independent checks: savings, category concentration and large single
     * expenses. Each can add at most one insight.
     */
    private fun buildInsights(
        totalIncome: Double,
        totalExpense: Double,
        categorySpending: Map<String, Double>,
        expenseRecords: List<Record>
    ): List<FinancialInsight> {
        val insights = mutableListOf<FinancialInsight>()

        if (totalIncome > 0) {
            val savingsRate = (totalIncome - totalExpense) / totalIncome
            // Only one branch fires. A rate from 0.1 to 0.3, both ends included, adds nothing.
            when {
                savingsRate < 0 -> insights.add(
                    FinancialInsight(
                        type = InsightType.BUDGET_ALERT,
                        title = "支出超过收入",
                        description = "当前支出超过收入${formatController.formatAmount(totalExpense - totalIncome)}",
                        severity = Severity.CRITICAL
                    )
                )
                savingsRate < 0.1 -> insights.add(
                    FinancialInsight(
                        type = InsightType.SAVING_OPPORTUNITY,
                        title = "储蓄率偏低",
                        description = "储蓄率仅为${"%.1f".format(savingsRate * 100)}%，建议控制支出",
                        severity = Severity.WARNING
                    )
                )
                savingsRate > 0.3 -> insights.add(
                    FinancialInsight(
                        type = InsightType.SAVING_OPPORTUNITY,
                        title = "储蓄表现优秀",
                        description = "储蓄率达到${"%.1f".format(savingsRate * 100)}%，理财规划良好",
                        severity = Severity.INFO
                    )
                )
            }
        }

        if (categorySpending.isNotEmpty()) {
            val maxCat = categorySpending.maxByOrNull { it.value }
            // If every expense was zero, totalExpense is 0 and the division gives NaN, which fails
            // the comparison, so no insight is added.
            if (maxCat != null && maxCat.value / totalExpense > 0.5) {
                insights.add(
                    FinancialInsight(
                        type = InsightType.CATEGORY_ANALYSIS,
                        title = "支出过于集中",
                        description = "${maxCat.key}支出占比过高，达到${formatController.formatAmount(maxCat.value)}",
                        severity = Severity.WARNING
                    )
                )
            }
        }

        // Fewer than five expenses are too few for the average to be compared against.
        if (expenseRecords.size >= 5) {
            val prices = expenseRecords.map { it.fullPrice }
            val average = prices.average()
            val max = prices.maxOrNull() ?: 0.0
            // Example: five expenses of 10 and one of 300 average 58.3. Five times that is 291.7,
            // and 300 is larger, so it is flagged. The large value itself raises the average, so a
            // single outlier needs to be well above five times the others.
            if (max > 5 * average) {
                insights.add(
                    FinancialInsight(
                        type = InsightType.UNUSUAL_ACTIVITY,
                        title = "发现异常大额支出",
                        description = "存在${formatController.formatAmount(max)}的大额支出",
                        severity = Severity.WARNING
                    )
                )
            }
        }

        return insights
    }

    private fun buildRecommendations(score: Int, factors: Map<String, Int>): List<String> {
        val list = mutableListOf<String>()
        // The 80 cut-off here does not match the 75 GOOD boundary in calculateHealthScore, so a
        // GOOD score of 75–79 gets the targeted advice.
        when {
            score >= 80 -> list.add("财务状况良好，继续保持")
            score >= 60 -> {
                // Missing factors count as 0, so a score with no savings factor (no income) always
                // gets the savings advice. Diversity below 15 means 0 or 10 points, which is fewer
                // than four categories.
                if ((factors["储蓄率"] ?: 0) < 20) list.add("提高储蓄率")
                if ((factors["消费多样性"] ?: 0) < 15) list.add("合理分配消费分类")
            }
            else -> {
                list.add("建议控制支出，提高储蓄")
                list.add("坚持每日记账")
            }
        }
        // Only reached when the 60–79 branch finds both factors high enough, so the list is never
        // returned empty.
        if (list.isEmpty()) list.add("继续保持良好的理财习惯")
        return list
    }
}
