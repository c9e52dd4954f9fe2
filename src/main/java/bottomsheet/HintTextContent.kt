/*
 * Holds a hint string and renders it as plain Text with default styling.
 */
package bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class HintTextContent(
    private val hint: String,
) {
    @Composable
    fun renderHintText() {
        Text(text = hint)
    }
}
