package effects

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/** Paints the status bar of the hosting activity in [color]. */
@Composable
fun ThemeColorEffect(color: Color) {
    val view = LocalView.current
    SideEffect {
        (view.context as? Activity)?.window?.statusBarColor = color.toArgb()
    }
}
