/*
 * Shows a tappable refresh prompt: a 120dp image, a 10dp gap and an 18sp label, stacked and
 * centered in a box sized by the caller. Taps are forwarded to onClick. The full variant only
 * widens the box to full width before delegating.
 */
package total.compose.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.IconResources
import app.resources.ResourceIds

@Composable
fun AGRefresh(onClick: () -> Unit, modifier: Modifier = Modifier) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Only the column is clickable, not the surrounding box, so the touch area is just the
        // image, the gap and the label; taps on empty box space do nothing.
        Column(
            modifier = Modifier.clickable {
                // Every tap calls onClick with no debounce, so repeated taps may start repeated
                // refreshes.
                onClick()
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(IconResources.refreshImage),
                contentDescription = stringResource(ResourceIds.imageDescription),
                modifier = Modifier
                    .size(120.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(ResourceIds.refreshText),
                fontSize = 18.sp
            )
        }
    }
}

@Composable
fun AGRefreshFull(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier gets fillMaxWidth appended, so caller modifiers apply before the width
    // is set.
    AGRefresh(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    )
}
