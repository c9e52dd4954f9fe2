/*
 * Keeps one reusable row-content composable that renders a string resource as bold bodyLarge text.
 */
package bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.ResourceIds

object ChooseSheetComposables {
    /**
     * As a RowScope extension it fits Row-scoped slots, such as a Button's content.
     */
    val renderButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.resourceIdM0),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
        )
    }
}
