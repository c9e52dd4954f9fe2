/*
 * Wraps one vector image in a Material Icon, drawn inside the confirm-password eye button.
 */
package app.about.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class ConfirmVisibilityIcon(private val visibleIcon: ImageVector) {
    @Composable
    fun drawConfirmIcon() {
        Icon(imageVector = visibleIcon, contentDescription = "")
    }
}
