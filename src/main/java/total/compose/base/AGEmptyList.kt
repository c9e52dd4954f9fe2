/*
 * Shows a fixed 120dp placeholder image centered in a box sized by the caller's modifier. The full
 * variant only appends fillMaxWidth before delegating.
 */
package total.compose.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.resources.ValueResources

@Composable
fun AGEmptyList(modifier: Modifier = Modifier) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The image keeps 120dp whatever the box size, and shares its content description resource
        // with the refresh placeholder.
        Image(
            painter = painterResource(ValueResources.emptyListImage),
            contentDescription = stringResource(ResourceIds.imageDescription),
            modifier = Modifier.size(120.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun AGEmptyListFull(modifier: Modifier = Modifier) {

    // fillMaxWidth is appended after the caller's modifiers, so those apply first.
    AGEmptyList(
        modifier = modifier.fillMaxWidth()
    )
}
