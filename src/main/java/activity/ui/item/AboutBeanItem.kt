/*
 * Draws one full-width row from an AGAboutBean, reading its alpha, icon, title and click action.
 * The row holds no state of its own, so every change on screen comes from the bean passed in.
 */
package activity.ui.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.AGAboutBean

/** One row of a settings list: icon, title and a chevron; a tap runs the bean's action. */
@Composable
fun AboutBeanItem(aboutBean: AGAboutBean) {
    // Modifier order matters here. alpha comes first, so it fades the background too, and padding
    // comes last, so the whole padded row is tappable and coloured, not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(aboutBean.alpha)
            .clickable { aboutBean.onClick() }
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the title.
        Image(painter = painterResource(aboutBean.icon), contentDescription = null, modifier = Modifier.size(24.dp))
        // weight(1f) lets the title take the width that is left over, which pushes the chevron to
        // the end.
        Text(
            text = aboutBean.title,
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
