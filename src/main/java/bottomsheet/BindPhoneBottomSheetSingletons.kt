/*
 * Provides composable lambdas for a phone bind form. They cover the phone field's label and
 * placeholder, the second field's label and placeholder, and a confirm button, each showing a
 * resource string. Being vals of an object, each lambda is created once and reused wherever it is
 * passed as a slot.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp

object BindPhoneBottomSheetSingletons {
    val phoneFieldLabel: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.phoneFieldText))
    }

    /**
     * The fully qualified app.resources.ResourceIds names the same object as the imported
     * ResourceIds, so the placeholder repeats the label text.
     */
    val phoneFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(id = app.resources.ResourceIds.phoneFieldText)
        )
    }

    val secondFieldLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(id = app.resources.ResourceIds.secondFieldText)
        )
    }

    val secondFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(id = app.resources.ResourceIds.secondFieldText)
        )
    }

    /**
     * Styled like the email sheet's confirm button, with a theme-driven color and 18 sp text.
     */
    val confirmButtonContent: @Composable (RowScope) -> Unit = { scope ->
        Text(
            text = stringResource(id = app.resources.ResourceIds.confirmButtonText),
            color = ThemeColors.buttonContentColor(),
            fontSize = 18.sp
        )
    }
}
