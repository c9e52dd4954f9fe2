/*
 * Holds two shared composable lambdas for the withdraw apply screen. Both use 20 sp normal text
 * with 8 dp vertical padding, and differ only in string resource and text helper.
 */
package withdraw.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import ui.login.AGText99
import ui.login.AGTextWhite

object ComposableSingletonsWithDrawApply {
    /**
     * The RowScope receiver lets this lambda be passed directly wherever row-scoped content is
     * expected.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        AGTextWhite(
            id = R.string.withdraw_apply_button,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            ),
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }

    /**
     * Passes style and modifier positionally to AGText99, unlike lambda-1, which uses named
     * arguments.
     */
    val `lambda-2`: @Composable () -> Unit = {
        val text = R.string.withdraw_apply_label
        val style = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal
        )
        val modifier = Modifier.padding(vertical = 8.dp)
        AGText99(text, style, modifier)
    }
}
