/*
 * Holds a vector image and draws it as a Material Icon; no text input is composed here.
 */
package bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class TextFieldContent(
    private val icon: ImageVector
) {
    @Composable
    fun renderTextField() {
        Icon(
            imageVector = icon,
            contentDescription = ""
        )
    }
}
