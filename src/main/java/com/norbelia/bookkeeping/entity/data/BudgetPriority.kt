package com.norbelia.bookkeeping.entity.data

/** 分类预算的优先级 */
enum class BudgetPriority { HIGH, MEDIUM, LOW }
