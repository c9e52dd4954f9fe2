/*
 * Holds reusable Compose slot lambdas for the chat screen: icons, button labels, dropdown labels,
 * text lines and a progress badge. Each property is a getter that returns a composable lambda, and
 * its text comes from string resources looked up with ResourceIds. Every text lookup and every
 * MaterialTheme colour is read when the lambda is composed, not when the property is read, so the
 * result follows the locale and theme of the composable that hosts it. Callers pass these lambdas
 * into slot parameters whose receiver types match.
 */
package app.aichat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh

/**
 * A singleton with no mutable state; every member is read-only, so any screen can share it.
 */
object AgAiChatComposables {
    /**
     * The onPrimary tint is the scheme's colour for content drawn over primary. No size modifier
     * is set, so Icon uses its default 24dp, unlike the 16dp iconRow members.
     */
    val topIcon156: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.Settings, contentDescription = stringResource(ResourceIds.iconDescription156), tint = MaterialTheme.colorScheme.onPrimary) }
    val topIcon163: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.Delete, contentDescription = stringResource(ResourceIds.iconDescription163), tint = MaterialTheme.colorScheme.onPrimary) }
    /**
     * The RowScope receiver means this lambda only fits slots that provide a RowScope, such as the
     * content of a Material3 Button.
     */
    val primaryButton226: @Composable RowScope.() -> Unit
        get() = { Text(stringResource(ResourceIds.buttonText226), color = MaterialTheme.colorScheme.onPrimary) }
    /**
     * The LazyItemScope receiver fits LazyListScope.item content. Only the 1dp height is fixed, so
     * the width comes from the parent.
     */
    val dividerItem282: @Composable LazyItemScope.() -> Unit
        get() = { Spacer(modifier = Modifier.height(1.dp)) }
    /**
     * The 10dp square with 2dp corners in the primary colour matches the square in
     * columnLayout374, so the two read as the same marker. The 8dp spacer separates it from the
     * label.
     */
    val buttonContent306: @Composable RowScope.() -> Unit
        get() = {
        Box(
            modifier = Modifier
                .size(10.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(MaterialTheme.colorScheme.primary)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.buttonText306), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
    }
    val textLine343: @Composable () -> Unit
        get() = { Text(text = stringResource(ResourceIds.text343)) }
    val columnLayout374: @Composable () -> Unit
        get() = {
            // Progress ring with a small rounded square on top of it
            Box(contentAlignment = Alignment.Center) {
                // With a 2dp stroke, the ring's inside spans about 32 - 2×2 = 28dp. That leaves
                // roughly 9dp of clear space on each side of the 10dp square.
                CircularProgressIndicator(modifier = Modifier.size(32.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 2.dp)
                // Box draws its children in order, so this square is painted after the ring. Both
                // are centred by contentAlignment.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(MaterialTheme.colorScheme.primary)
                )
            }
    }
    /**
     * The 16dp size and primary tint set this action apart from the gray 16dp icons that follow.
     */
    val iconRow602: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.Refresh, contentDescription = stringResource(ResourceIds.iconDescription602), modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary) }
    /**
     * Color.Gray is a fixed colour and does not change with the theme's light or dark scheme.
     */
    val iconRow623: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.ContentCopy, contentDescription = stringResource(ResourceIds.iconDescription623), modifier = Modifier.size(16.dp), tint = Color.Gray) }
    val dropdownItem639: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText639)) }
    val dropdownItem646: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText646)) }
    val iconRow657: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.Edit, contentDescription = stringResource(ResourceIds.iconDescription657), modifier = Modifier.size(16.dp), tint = Color.Gray) }
    val dropdownItem672: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText672)) }
    val dropdownItem678: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText678)) }
    val iconRow688: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.MoreVert, contentDescription = stringResource(ResourceIds.iconDescription688), modifier = Modifier.size(16.dp), tint = Color.Gray) }
    val dropdownItem699: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText699)) }
    val dropdownItem702: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText702)) }
    val dropdownItem705: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText705)) }
    val dropdownItem708: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText708)) }
    val dropdownItem711: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(ResourceIds.dropdownText711)) }
    /**
     * These three icons share Color.LightGray and the 16dp size, so changing one without the
     * others breaks their visual match.
     */
    val iconRow805: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.ContentCopy, contentDescription = stringResource(ResourceIds.iconDescription805), modifier = Modifier.size(16.dp), tint = Color.LightGray) }

    val iconRow815: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.Download, contentDescription = stringResource(ResourceIds.iconDescription815), modifier = Modifier.size(16.dp), tint = Color.LightGray) }

    val iconRow823: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.Fullscreen, contentDescription = stringResource(ResourceIds.iconDescription823), modifier = Modifier.size(16.dp), tint = Color.LightGray) }

    /**
     * Reuses iconDescription623 from iconRow623, so both copy icons announce the same
     * accessibility text. The white tint is fixed, whatever the theme.
     */
    val iconRow889: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.ContentCopy, contentDescription = stringResource(ResourceIds.iconDescription623), tint = Color.White) }

    val iconRow896: @Composable () -> Unit
        get() = { Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(ResourceIds.iconDescription896), tint = Color.White) }
    val textButton1080: @Composable RowScope.() -> Unit
        get() = { Text(stringResource(ResourceIds.buttonText1080)) }
    val textButton1085: @Composable RowScope.() -> Unit
        get() = { Text(stringResource(ResourceIds.buttonText1085)) }
    val textLine1015: @Composable () -> Unit
        get() = { Text(text = stringResource(ResourceIds.text1015)) }
    val textLine1069: @Composable () -> Unit
        get() = { Text(text = stringResource(ResourceIds.text1069)) }
    /**
     * Resolves the same buttonText1080 resource as textButton1080, so editing that string changes
     * both labels.
     */
    val textButton1330: @Composable RowScope.() -> Unit
        get() = { Text(stringResource(ResourceIds.buttonText1080)) }
    /**
     * Only this label uses the scheme's error colour, which marks it as the destructive choice
     * among the nearby buttons.
     */
    val textButton1335: @Composable RowScope.() -> Unit
        get() = { Text(stringResource(ResourceIds.buttonText1335), color = MaterialTheme.colorScheme.error) }
    /**
     * Shares buttonText1085 with textButton1085.
     */
    val textButton1341: @Composable RowScope.() -> Unit
        get() = { Text(stringResource(ResourceIds.buttonText1085)) }
    /**
     * Renders the iconDescription156 string, the same text topIcon156 uses as its content
     * description, in the titleLarge style.
     */
    val textLine1109: @Composable () -> Unit
        get() = { Text(stringResource(ResourceIds.iconDescription156), style = MaterialTheme.typography.titleLarge) }
}
