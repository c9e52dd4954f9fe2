package bottomsheet

import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme.ThemeColors
import layout.RowContentScope
import res.StringResolver
import ui.TextComposable
import units.textSize

/**
 * Each value is one lambda instance for the object's lifetime, so it stays equal across
 * recompositions.
 */
object BindPhoneBottomSheetSingletons {
    val phoneFieldLabel: @Composable () -> Unit = {
        TextComposable.Text(text = StringResolver.resolve(ResourceIds.phoneFieldText))
    }

    val phoneFieldPlaceholder: @Composable () -> Unit = {
        TextComposable.Text(
            text = StringResolver.resolve(id = app.resources.ResourceIds.phoneFieldText)
        )
    }

    val secondFieldLabel: @Composable () -> Unit = {
        TextComposable.Text(
            text = StringResolver.resolve(id = app.resources.ResourceIds.secondFieldText)
        )
    }

    val secondFieldPlaceholder: @Composable () -> Unit = {
        TextComposable.Text(
            text = StringResolver.resolve(id = app.resources.ResourceIds.secondFieldText)
        )
    }

    /**
     * Colour is read from the theme on each composition; the 18 size is fixed, not taken from a
     * type style.
     */
    val confirmButtonContent: @Composable (RowContentScope) -> Unit = { scope ->
        TextComposable.Text(
            text = StringResolver.resolve(id = app.resources.ResourceIds.confirmButtonText),
            color = ThemeColors.buttonContentColor(),
            size = 18.textSize
        )
    }
}
