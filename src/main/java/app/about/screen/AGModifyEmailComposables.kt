/*
 * Holds Compose content lambdas for the modify-email screen, each showing one string resource as
 * Text. Because they are vals on an object, each lambda is created once and the same instance is
 * handed to every caller.
 */
package app.about.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

object AGModifyEmailComposables {

    val titleLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = ResourceIds.ModifyEmailTitle))
    }

    val leadingLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = ResourceIds.ModifyFieldLabel))
    }

    /**
     * The RowScope receiver makes this lambda fit slots typed RowScope.() -> Unit, such as the
     * content of a Material Button.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = ResourceIds.ModifyButtonLabel))
    }

}
