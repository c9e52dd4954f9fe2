/*
 * Draws the eye button beside the new-password field. The icon is Visibility while the shared flag
 * is true and VisibilityOff otherwise. A click inverts the flag through setPasswordVisible, and
 * because the confirm field reads the same flag, it changes masking on both fields.
 */
package app.about.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class PasswordVisibilityToggle(private val visible: MutableState<Boolean>) {
    @Composable
    fun drawVisibilityToggle() {
        val icon = if (isPasswordVisible(visible)) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
        IconButton(onClick = { togglePasswordVisibility(visible) }) {
            PasswordVisibilityIcon(icon).drawVisibilityIcon()
        }
    }
}

private fun togglePasswordVisibility(visible: MutableState<Boolean>) {
    setPasswordVisible(visible, !isPasswordVisible(visible))
}
