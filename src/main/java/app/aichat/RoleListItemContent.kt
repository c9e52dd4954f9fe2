/*
 * Draws one selectable role chip for a lazy list, looked up by index in items. A role counts as
 * selected when readRoleText(roleState) equals its id. That test sets the background, the border
 * and, through RoleNameContent, the text color. Clicking runs RoleSelectAction, which passes the
 * role's id to setRoleText, so the chips recompose from the shared roleState.
 */
package app.aichat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface

class RoleListItemContent(
    private val items: List<RoleOption>,
    private val roleState: MutableState<String>
) {
    @Composable
    fun LazyItemScope.drawRoleItem(index: Int) {
        // The index must lie within items, or the lookup throws.
        val role = items[index]
        val containerColor = if (readRoleText(roleState) == role.id) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
        } else {
            MaterialTheme.colorScheme.surfaceVariant
        }
        // The unselected border keeps its 1.dp width but is transparent.
        val border = BorderStroke(
            width = 1.dp,
            color = if (readRoleText(roleState) == role.id) {
                MaterialTheme.colorScheme.primary
            } else {
                Color.Transparent
            }
        )
        Surface(
            modifier = Modifier
                .height(32.dp)
                .clickable(onClick = remember(role) { RoleSelectAction(role, roleState) }),
            shape = RoundedCornerShape(16.dp),
            color = containerColor,
            border = border
        ) {
            RoleNameContent(role, roleState).drawRoleName()
        }
    }
}
