/*
 * Holds three composable lambdas that each render one localized string as Text. As object
 * properties they are created once, so every access returns the same lambda instance.
 */
package app.about.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

object ChangePasswordComposables {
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
     * The RowScope receiver lets this lambda fill a row-scoped content slot, such as a Material3
     * Button's content.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.submitButtonText),
        )
    }
}
