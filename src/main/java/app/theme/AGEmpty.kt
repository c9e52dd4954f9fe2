/*
 * Shows a centered empty-state placeholder that fills the space it is given. A Box centers a
 * Column, and the Column stacks a 100dp icon above an optional message. The icon and the text
 * share one tint color.
 */
package app.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import core.R

@Composable
fun AGEmpty(
    message: String = "",
    tintColor: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            painterResource(R.drawable.ic_empty).let { painter ->
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    tint = tintColor
                )
            }
            // With the default empty message, neither the spacer nor the text is added, so the
            // icon sits alone at the center.
            if (message.isNotEmpty()) {
                VerticalSpacer(10)
                Text(
                    text = message,
                    color = tintColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
