/*
 * Holds three composable text lambdas, each created once as an object property, that render
 * localized strings for title, label and button slots.
 */
package app.about.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

object SetPasswordComposables {
    val titleLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.primaryPasswordText),
        )
    }

    val labelLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.secondaryPasswordText),
        )
    }

    /**
     * Only this button string differs from ChangePasswordComposables, whose title and label read
     * the same two resources.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.setPasswordButtonText),
        )
    }
}
