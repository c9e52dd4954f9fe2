/*
 * Lays out ThemeViewModel.themes as ThemeItem swatches in a grid inside an AGBack bar, each tap
 * handing its colorTheme to changeTheme.
 */
package unnamed

import activity.ui.item.ThemeItem
import android.content.Context
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import com.norbelia.total.viewmodel.ThemeViewModel
import ui.login.AGBack

/** The theme picker: every theme as a swatch; a tap applies it and stores it. */
@Composable
fun ThemeScreen(themeViewModel: ThemeViewModel, context: Context) {
    AGBack(title = ResourceIds.permissionSettingsTitle) {
        // Adaptive fits as many columns of at least 80dp as the width allows, sharing the leftover
        // space among them.
        LazyVerticalGrid(columns = GridCells.Adaptive(80.dp)) {
            items(themeViewModel.themes) { model ->
                ThemeItem(model) { themeViewModel.changeTheme(model.colorTheme) }
            }
        }
    }
}
