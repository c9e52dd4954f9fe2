package category

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import w1.b0_2
import w1.c0_2
import w1.d0_2
import w1.e0_2
import w1.f0_2
import w1.h0_2
import w1.h_2
import w1.j0_2
import w1.j_2
import w1.l_2
import w1.o0_2
import w1.s0_2
import w1.t_2
import w1.v_2
import w1.w0_2
import w1.w_2
import w1.y_2

/**
 * Holds the built-in expense and income categories; ids are the lookup keys, so keep them unique
 * within each list.
 */
object CategoryCatalog {

    /**
     * Entries whose last argument is true are placed ahead of the false ones in both lists.
     */
    private val expenseCategories = listOf(
        CategoryItem("food", "餐饮", h0_2.a(Icons.Default), Color(0xFFFF6B6B), true),
        CategoryItem("transport", "交通", t_2.a(Icons.Default), Color(0xFF4ECDC4), true),
        CategoryItem("shopping", "购物", o0_2.a(Icons.Default), Color(0xFF45B7D1), true),
        CategoryItem("entertainment", "娱乐", d0_2.a(Icons.Default), Color(0xFF96CEB4), true),
        CategoryItem("daily", "日常", b0_2.a(Icons.Default), Color(0xFFFFB74D), true),
        CategoryItem("healthcare", "医疗", c0_2.a(Icons.Default), Color(0xFFF7DC6F), false),
        CategoryItem("education", "教育", j0_2.a(Icons.Default), Color(0xFF9B59B6), false),
        CategoryItem("housing", "住房", y_2.a(Icons.Default), Color(0xFFE74C3C), false),
        CategoryItem("utilities", "水电", v_2.a(Icons.Default), Color(0xFF3498DB), false),
        CategoryItem("communication", "通讯", f0_2.a(Icons.Default), Color(0xFF2ECC71), false),
        CategoryItem("clothing", "服装", l_2.a(Icons.Default), Color(0xFFE67E22), false)
    )

    private val incomeCategories = listOf(
        CategoryItem("salary", "工资", w0_2.a(Icons.Default), Color(0xFF2ECC71), true),
        CategoryItem("bonus", "奖金", w_2.a(Icons.Default), Color(0xFFF39C12), true),
        CategoryItem("investment", "投资", s0_2.a(Icons.Default), Color(0xFF9B59B6), false),
        CategoryItem("business", "生意", h_2.a(Icons.Default), Color(0xFF34495E), false),
        CategoryItem("freelance", "兼职", e0_2.a(Icons.Default), Color(0xFF16A085), false),
        CategoryItem("gift", "礼金", j_2.a(Icons.Default), Color(0xFFE91E63), false)
    )

    /**
     * Each call returns the same list instance, exposed as a read-only List.
     */
    fun getExpenseCategories(): List<CategoryItem> = expenseCategories
    fun getIncomeCategories(): List<CategoryItem> = incomeCategories

    /**
     * first throws NoSuchElementException when no entry matches, so the ids "daily" and "salary"
     * must stay in their lists unchanged.
     */
    fun getDailyCategory(): CategoryItem = expenseCategories.first { it.id == "daily" }
    fun getSalaryCategory(): CategoryItem = incomeCategories.first { it.id == "salary" }
}
