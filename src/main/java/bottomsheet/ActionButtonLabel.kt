/*
 * Renders a stored label as 18sp text in the theme's button color; the RowScope receiver allows
 * calls only from row content such as a button body.
 */
package bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

class ActionButtonLabel(
    private val label: String
) {
    @Composable
    fun RowScope.renderActionLabel() {
        Text(
            text = label,
            color = ThemeColors.buttonTextColor(),
            fontSize = 18.sp
        )
    }
}
