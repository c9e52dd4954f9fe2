/*
 * Holds one composable lambda, created once inside an object, that draws an add icon next to a
 * localized label in a padded row. Its ColumnScope receiver lets it be passed straight in as the
 * content of a column-based container.
 */
package category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringRes
import androidx.compose.material.icons.filled.Add

internal object CategorySelectorSingletons {
    // Icon and label shown inside the category selector's outlined card
    val outlinedCardContent: @Composable (ColumnScope.() -> Unit) = {
        Row(
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical = 6.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is always the add icon, whatever category is selected.
            val icon = Icons.Default.Add
            // stringResource works only during composition. The label is therefore looked up
            // inside the lambda and not stored as a property.
            val label = stringResource(StringRes.cardLabel)
            val fontSize = 14.sp

            // The 16dp icon and the label share the onSurface colour, so both follow the current
            // theme. With no content description, accessibility services read only the label.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )

            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = fontSize,
            )
        }
    }
}
