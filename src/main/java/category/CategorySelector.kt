/*
 * Lays out the category chips in rows of three and puts the add card under them. Every chip and
 * filler has weight 1, so each chip in every row is a third of the width. A chip is marked when
 * its name equals selectedCategory, so a null selection marks none and two categories with one
 * name are both marked. Taps go straight to the callbacks, and the composable keeps no state of
 * its own.
 */
package category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The categories as chips, three to a row, the one named [selectedCategory] marked; then the
 * "add category" card.
 */
@Composable
fun CategorySelector(
    selectedCategory: String?,
    categories: List<CategoryItem>,
    onCategorySelected: (CategoryItem) -> Unit,
    onAddNewCategory: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // chunked(3) leaves the last row short when the count is not a multiple of three: seven
        // categories give rows of 3, 3 and 1. An empty list gives no rows, only the card.
        categories.chunked(3).forEach { rowItems ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                rowItems.forEach { item ->
                    FilterChip(
                        selected = item.name == selectedCategory,
                        onClick = { onCategorySelected(item) },
                        label = { Text(item.name) },
                        leadingIcon = {
                            Icon(item.icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = item.color)
                        },
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = item.color.copy(alpha = 0.2f)),
                        modifier = Modifier.weight(1f)
                    )
                }
                // Pads a short row with weighted spacers, so the single chip of a row of one keeps
                // a third of the width instead of filling it. Full rows add none.
                repeat(3 - rowItems.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
        // The card's body comes from CategorySelectorSingletons, and it shows even when there are
        // no categories.
        OutlinedCard(onClick = onAddNewCategory, content = CategorySelectorSingletons.outlinedCardContent)
    }
}
