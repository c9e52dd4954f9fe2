/*
 * Draws a role's name as padded, centered text. The text color follows the same selection test the
 * chip uses, so label and chip change together when roleState changes.
 */
package app.aichat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

internal class RoleNameContent(
    private val role: RoleOption,
    private val roleState: MutableState<String>
) {
    @Composable
    fun drawRoleName() {
        Box(
            modifier = Modifier.padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                role.name,
                color = if (readRoleText(roleState) == role.id) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
