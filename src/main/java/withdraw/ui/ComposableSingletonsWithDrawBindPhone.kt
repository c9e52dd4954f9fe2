/*
 * Holds one shared row-scoped composable lambda that shows the bind-phone button string in white
 * text.
 */
package withdraw.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.R
import ui.login.AGTextWhite

object ComposableSingletonsWithDrawBindPhone {
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        AGTextWhite(R.string.bind_phone_button)
    }
}
