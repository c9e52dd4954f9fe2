/*
 * Labels a code-sending button: while countdown is above zero it shows the seconds left, otherwise
 * an idle string read through the login sheet fragment.
 */
package bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.resources.StringResources

class CountdownButtonLabel(
    private val countdown: Int,
    private val fragment: AGLoginEmailBottomSheetDialog
) {
    @Composable
    fun RowScope.renderCountdownLabel() {
        Text(
            text = if (countdown > 0) {
                "$countdown s"
            } else {
                // Example: countdown 5 gives "5 s"; 0 or any negative value reaches this branch.
                fragment.getString(StringResources.countdownIdleText)
            },
            color = ThemeColors.buttonTextColor(),
            fontSize = 18.sp
        )
    }
}
