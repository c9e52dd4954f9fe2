package bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme.ThemeColors
import layout.RowContentScope
import res.StringResolver
import units.textSize

/**
 * Lambdas are created once with the object, so every recomposition passes the same instance and
 * Compose can treat the argument as unchanged.
 */
object BindBottomSheetSingletons {
    val phoneFieldLabel: @Composable () -> Unit = {
        Text(
            text  = StringResolver.resolve(ResourceIds.phoneFieldText),
        )
    }

    /**
     * Same text as the label, kept as a separate value.
     */
    val phoneFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text  = StringResolver.resolve(ResourceIds.phoneFieldText),
        )
    }

    val secondFieldLabel: @Composable () -> Unit = {
        Text(
            text  = StringResolver.resolve(ResourceIds.secondFieldText),
        )
    }

    val secondFieldPlaceholder: @Composable () -> Unit = {
        Text(
            text  = StringResolver.resolve(ResourceIds.secondFieldText),
        )
    }

    val bindButtonContent: @Composable (RowContentScope) -> Unit = { scope ->
        Text(
            text  = StringResolver.resolve(ResourceIds.bindButtonText),
            color = ThemeColors.buttonContentColor(),
            fontSize = 18.textSize
        )
    }
}
