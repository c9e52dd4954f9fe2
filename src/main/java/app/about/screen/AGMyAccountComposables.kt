/*
 * Supplies one shared RowScope content lambda that shows the my-account button label as Text,
 * fitting Row-based slots such as Material Button content.
 */
package app.about.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

object AGMyAccountComposables {

    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(text =stringResource(id = ResourceIds.MyAccountButtonLabel))
    }

}
