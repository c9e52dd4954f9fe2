package app.about.screen

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.resources.ResourceIds
import app.theme.ThemeColors

/**
 * Composable label used within resend button. Shows countdown seconds or resend text.
 */
class ResendButtonLabel(private val count: Int, private val context: Context) {
    /**
     * A positive count shows e.g. "42 s"; 0 or below shows the resend text instead.
     */
    @Composable
    fun drawLabel() {
        Text(
            text = if (count > 0) "$count s" else context.getString(ResourceIds.getVerificationCode),
            color = ThemeColors.current(),
            fontSize = 18.sp
        )
    }
}
