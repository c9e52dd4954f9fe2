/*
 * Holds reusable composable lambdas for a bind form: a phone field, a second field and a bind
 * button. Each lambda shows a localized string resource as Text. The object initializes each val
 * once, so callers that pass these lambdas as slots get the same instance on every recomposition.
 */
package bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

object BindBottomSheetSingletons {
    /**
     * The string is looked up with stringResource at composition time, so it follows the current
     * locale.
     */
    val phoneFieldLabel: @Composable () -> Unit = {
        Text(
            text  = stringResource(ResourceIds.phoneFieldText),
        )
    }

    /**
     * Uses the same string as the label.
     */
    val phoneFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text  = stringResource(ResourceIds.phoneFieldText),
        )
    }

    val secondFieldLabel: @Composable () -> Unit = {
        Text(
            text  = stringResource(ResourceIds.secondFieldText),
        )
    }

    val secondFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text  = stringResource(ResourceIds.secondFieldText),
        )
    }

    /**
     * Color comes from ThemeColors.buttonContentColor() and font size is fixed at 18 sp; the
     * RowScope parameter matches row-shaped button content.
     */
    val bindButtonContent: @Composable (RowScope) -> Unit = { scope ->
        Text(
            text  = stringResource(ResourceIds.bindButtonText),
            color = ThemeColors.buttonContentColor(),
            fontSize = 18.sp
        )
    }
}
