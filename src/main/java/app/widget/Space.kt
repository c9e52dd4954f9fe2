package app.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of the given dp both ways, so it spaces a row and a column alike. */
@Composable
fun Space(dp: Int) {
    Spacer(Modifier.size(dp.dp))
}
