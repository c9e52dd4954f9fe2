/*
 * Draws the eye button beside the confirm-password field. It shows the Visibility icon when the
 * shared flag is true and VisibilityOff otherwise. A click inverts that flag through
 * setPasswordVisible, which also unmasks or masks the new-password field.
 */
package app.about.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ConfirmVisibilityToggle(private val visible: MutableState<Boolean>) {
    @Composable
    fun drawConfirmToggle() {
        val icon = if (isPasswordVisible(visible)) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
        IconButton(onClick = { toggleConfirmVisibility(visible) }) {
            ConfirmVisibilityIcon(icon).drawConfirmIcon()
        }
    }
}

private fun toggleConfirmVisibility(visible: MutableState<Boolean>) {
    setPasswordVisible(visible, !isPasswordVisible(visible))
}
