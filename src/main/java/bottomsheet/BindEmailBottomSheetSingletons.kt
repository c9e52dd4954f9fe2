package bottomsheet

import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme.ThemeColors
import layout.RowContentScope
import res.StringResolver
import ui.TextComposable
import units.textSize

/**
 * Each slot is one lambda instance for the object's lifetime, so passing it as a composable
 * argument never changes between recompositions.
 */
object BindEmailBottomSheetSingletons {
    /**
     * The string is resolved when the lambda runs, not when the object initialises.
     */
    val emailFieldLabel: @Composable () -> Unit = {
        TextComposable.Text(
            text = StringResolver.resolve(id = ResourceIds.emailFieldText)
        )
    }

    val emailFieldPlaceholder: @Composable () -> Unit = {
        TextComposable.Text(
            text = StringResolver.resolve(id = ResourceIds.emailFieldText)
        )
    }

    val secondFieldLabel: @Composable () -> Unit = {
        TextComposable.Text(
            text = StringResolver.resolve(id = ResourceIds.secondFieldText)
        )
    }

    val secondFieldPlaceholder: @Composable () -> Unit = {
        TextComposable.Text(
            text = StringResolver.resolve(id = ResourceIds.secondFieldText)
        )
    }

    val confirmButtonContent: @Composable (RowContentScope) -> Unit = { scope ->
        TextComposable.Text(
            text = StringResolver.resolve(id = ResourceIds.confirmButtonText),
            color = ThemeColors.buttonContentColor(),
            size = 18.textSize
        )
    }
}
