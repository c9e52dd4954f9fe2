/*
 * Holds three shared composable lambdas for the Alipay binding screen, each showing one string
 * resource. The first has a RowScope receiver, so it fits a row-scoped content slot, and the other
 * two take no receiver.
 */
package withdraw.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.R
import ui.login.AGText66
import ui.login.AGTextWhite

object ComposableSingletonsBindingAlipayScreen {
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        AGTextWhite(R.string.binding_alipay_button)
    }

    val `lambda-2`: @Composable () -> Unit = {
        AGText66(R.string.binding_alipay_account)
    }

    val `lambda-3`: @Composable () -> Unit = {
        AGText66(R.string.binding_alipay_name)
    }
}
