/*
 * Wraps one vector image in a Material Icon, drawn inside the new-password eye button.
 */
package app.about.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class PasswordVisibilityIcon(private val visibleIcon: ImageVector) {
    @Composable
    fun drawVisibilityIcon() {
        Icon(imageVector = visibleIcon, contentDescription = "")
    }
}
