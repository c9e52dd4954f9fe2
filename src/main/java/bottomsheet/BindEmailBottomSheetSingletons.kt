/*
 * Provides fixed composable lambdas for an email bind form: an email field, a second field and a
 * confirm button, each showing a localized string as Text. The lambdas are object vals, so they
 * are built once and passed around as stable slot content.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp

object BindEmailBottomSheetSingletons {
    val emailFieldLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(id = ResourceIds.emailFieldText)
        )
    }

    /**
     * Shows the same text as emailFieldLabel, so the hint repeats the label.
     */
    val emailFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(id = ResourceIds.emailFieldText)
        )
    }

    val secondFieldLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(id = ResourceIds.secondFieldText)
        )
    }

    /**
     * Matches secondFieldLabel word for word.
     */
    val secondFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(id = ResourceIds.secondFieldText)
        )
    }

    /**
     * The confirm button's text color comes from the theme on each composition, and its size is
     * fixed at 18 sp.
     */
    val confirmButtonContent: @Composable (RowScope) -> Unit = { scope ->
        Text(
            text = stringResource(id = ResourceIds.confirmButtonText),
            color = ThemeColors.buttonContentColor(),
            fontSize = 18.sp
        )
    }
}
