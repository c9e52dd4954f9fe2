/*
 * Immutable category value. As a data class, its equality compares all five fields.
 */
package category

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class CategoryItem(
    val id: String,
    val name: String,
    val icon: ImageVector,
    val color: Color,
    val isFrequentlyUsed: Boolean
)
