package res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Reads a string resource inside a composable. */
object StringResolver {
    @Composable
    fun resolve(@StringRes id: Int): String = stringResource(id)
}
