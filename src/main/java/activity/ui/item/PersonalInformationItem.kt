/*
 * Draws one tappable settings row: a title on the left, caller-supplied content, and, while
 * enabled is false, a trailing chevron. The title takes all spare width, so the content and
 * chevron sit against the right edge. Taps reach onItemClick only when enabled is false.
 */
package activity.ui.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

@Composable
fun PersonalInformationItem(
    fieldTitle: String,
    fieldContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit,
    enabled: Boolean = false,
){
    // clickable comes before background and padding, so the whole padded surface area reacts to
    // taps. background comes before padding, so the padding is filled with the surface color.
    Row(
        modifier = modifier
            .clickable { if (!enabled) onItemClick() }
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title fill whatever width fieldContent and the icon leave over.
        Text(
            text = fieldTitle,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            style = MaterialTheme.typography.bodyLarge
        )
        fieldContent()
        // The trailing icon is only shown while the item is not enabled
        if (enabled.not()) {
            // The icon reuses fieldTitle as its accessibility label.
            Image(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = fieldTitle,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
            )
        }
    }
}
