/*
 * Provides a placeholder page as a composable lambda: a full-size column filled with the
 * ThemeColors background and showing one fixed line of text. Colors come from ThemeColors calls
 * made each time the lambda composes.
 */
package app.aichat

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import androidx.compose.foundation.layout.Spacer

object DebugComposables {
    val debugPageSlot: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(ThemeColors.backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column stacks from the top-start corner, so this 50 dp gap is what pushes the
            // text down from the top edge.
            Spacer(Modifier.height(50.dp))
            Text(
                text = "这是一个测试页面。。",
                color = ThemeColors.textColor()
            )


        }

    }

}
