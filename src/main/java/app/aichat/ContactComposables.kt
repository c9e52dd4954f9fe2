/*
 * Holds ready-made composable lambdas that callers pass into slot parameters of other composables,
 * so header icons, button labels and a title bar label are defined once and reused. Each value is
 * a property of a singleton object. Each lambda reads its string, drawable and theme color at
 * composition time, so it must be invoked inside a composition under a MaterialTheme. Lambdas
 * typed with a RowScope receiver can only be invoked where a RowScope is in scope, such as a
 * Material3 Button's content.
 */
package app.aichat

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.Res
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Email
import androidx.compose.ui.Modifier

object ContactComposables {
    val headerIconSlot: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = stringResource(Res.string.header_icon_description),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Unlike headerIconSlot, it draws a drawable resource through painterResource, and its content
     * description is a fixed literal rather than a string resource.
     */
    val feedbackTitleSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_feedback),
            contentDescription = "Feedback",
            tint = MaterialTheme.colorScheme.onSurface,
        )

    }

    /**
     * Uses primary where the other button slots use onSurface.
     */
    val buttonLabelSlot: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(Res.string.recode),
            color = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Renders the same submit string in the same onSurface color as buttonTextAltSlot, so the two
     * look identical.
     */
    val buttonTextSlot: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(Res.string.submit),
            color = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Renders only a text label from the calling string resource, despite the slot's name.
     */
    val buttonIconSlot: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(Res.string.calling),
            color = MaterialTheme.colorScheme.onSurface
        )
    }

    val buttonTextAltSlot: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(Res.string.submit),
            color = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * No color is passed, so the Text falls back to the surrounding content color; only the weight
     * is set, to bold.
     */
    val topBarIconSlot: @Composable () -> Unit = {
        Text(
            stringResource(Res.string.sponsor_code_details),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Lays out a 16 dp icon, an 8 dp gap and a text label in order; the horizontal arrangement
     * itself comes from the caller's Row.
     */
    val copyProblemSlot: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = "复制问题描述",
            tint = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(Res.string.search),
            color = MaterialTheme.colorScheme.onSurface,
        )
    }

}
