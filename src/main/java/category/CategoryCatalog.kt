package category

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.filled.LocalGroceryStore
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.LocalMovies
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Checkroom
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.ElectricalServices
import androidx.compose.material.icons.filled.Work
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Home

/**
 * Holds the built-in expense and income categories; ids are the lookup keys, so keep them unique
 * within each list.
 */
object CategoryCatalog {

    /**
     * Entries whose last argument is true are placed ahead of the false ones in both lists.
     */
    private val expenseCategories = listOf(
        CategoryItem("food", "餐饮", Icons.Default.Restaurant, Color(0xFFFF6B6B), true),
        CategoryItem("transport", "交通", Icons.Default.DirectionsCar, Color(0xFF4ECDC4), true),
        CategoryItem("shopping", "购物", Icons.Default.ShoppingCart, Color(0xFF45B7D1), true),
        CategoryItem("entertainment", "娱乐", Icons.Default.LocalMovies, Color(0xFF96CEB4), true),
        CategoryItem("daily", "日常", Icons.Default.LocalGroceryStore, Color(0xFFFFB74D), true),
        CategoryItem("healthcare", "医疗", Icons.Default.LocalHospital, Color(0xFFF7DC6F), false),
        CategoryItem("education", "教育", Icons.Default.School, Color(0xFF9B59B6), false),
        CategoryItem("housing", "住房", Icons.Default.Home, Color(0xFFE74C3C), false),
        CategoryItem("utilities", "水电", Icons.Default.ElectricalServices, Color(0xFF3498DB), false),
        CategoryItem("communication", "通讯", Icons.Default.Phone, Color(0xFF2ECC71), false),
        CategoryItem("clothing", "服装", Icons.Default.Checkroom, Color(0xFFE67E22), false)
    )

    private val incomeCategories = listOf(
        CategoryItem("salary", "工资", Icons.Default.Work, Color(0xFF2ECC71), true),
        CategoryItem("bonus", "奖金", Icons.Default.EmojiEvents, Color(0xFFF39C12), true),
        CategoryItem("investment", "投资", Icons.Default.TrendingUp, Color(0xFF9B59B6), false),
        CategoryItem("business", "生意", Icons.Default.Business, Color(0xFF34495E), false),
        CategoryItem("freelance", "兼职", Icons.Default.Person, Color(0xFF16A085), false),
        CategoryItem("gift", "礼金", Icons.Default.CardGiftcard, Color(0xFFE91E63), false)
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
