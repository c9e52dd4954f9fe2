/*
 * Renders the stored info string as unstyled Text.
 */
package bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class InfoTextContent(
    private val info: String
) {
    @Composable
    fun renderInfoText() {
        Text(info)
    }
}
