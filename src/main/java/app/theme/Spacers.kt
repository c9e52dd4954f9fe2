package app.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of [height] dp between items of a column. */
@Composable
fun VerticalSpacer(height: Int) {
    Spacer(Modifier.height(height.dp))
}

/** A gap of [width] dp between items of a row. */
@Composable
fun HorizontalSpacer(width: Int) {
    Spacer(Modifier.width(width.dp))
}
