/*
 * Draws one selectable language entry: its showLangText fills the row and a primary-tinted check
 * appears only when select is true. A tap hands the same AGUILang back to onClick, which must
 * update select for the mark to move.
 */
package app.ui.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.AGUILang

/** A language in its own script; the chosen one carries a check mark. */
@Composable
fun LanguageRow(language: AGUILang, onClick: (AGUILang) -> Unit) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(language) }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text take all spare width, pushing the check mark to the row's end.
        Text(language.showLangText, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        if (language.select) {
            // No description, so screen readers skip the mark.
            Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}
