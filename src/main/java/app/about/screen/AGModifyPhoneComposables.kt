/*
 * Holds Compose content lambdas for the modify-phone screen, each showing one string resource as
 * Text. They are created once as object vals, and the field label and button label resources are
 * the same ones the email screen uses.
 */
package app.about.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

object AGModifyPhoneComposables {

    val titleLambda: @Composable () -> Unit = {
        Text(text =stringResource(id = ResourceIds.ModifyPhoneTitle))
    }

    /**
     * Despite its name, this renders the phone label string as Text, not an icon.
     */
    val phoneIconLambda: @Composable () -> Unit = {
        Text(text =stringResource(id = ResourceIds.ModifyPhoneLabel))
    }

    /**
     * Uses the same field label resource as the email screen's leading lambda.
     */
    val phoneLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = ResourceIds.ModifyFieldLabel))
    }

    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = ResourceIds.ModifyButtonLabel))
    }

}
