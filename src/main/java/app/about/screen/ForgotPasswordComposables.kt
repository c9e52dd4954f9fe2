/*
 * Holds four composable lambdas that each render one localized string as Text. There are separate
 * title, label, body and button slots, and as object properties each is built once and reused on
 * every access.
 */
package app.about.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

object ForgotPasswordComposables {
    val titleLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.forgotPasswordHeaderText),
        )
    }

    /**
     * This label reads the resource that the other password holders use as their title. The header
     * string is used only by titleLambda above.
     */
    val labelLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.primaryPasswordText),
        )
    }

    val bodyLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.secondaryPasswordText),
        )
    }

    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.submitButtonText),
        )
    }
}
