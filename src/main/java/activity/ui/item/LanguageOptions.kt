/*
 * Draws two radio rows whose selection comes wholly from the caller's flags. A tap only calls the
 * matching callback, so the caller must update the flags for the radios to move. Nothing here
 * makes the two flags exclusive.
 */
package activity.ui.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.bookkeeping.R

/** The two choices above the language list: the device's first language, or follow the system. */
@Composable
fun LanguageOptions(
    useDefaultLanguage: () -> Unit,
    followSystemLanguage: () -> Unit,
    isUsingDefaultLanguage: Boolean,
    isFollowingSystemLanguage: Boolean,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        OptionRow(stringResource(R.string.use_default_language), isUsingDefaultLanguage, useDefaultLanguage)
        OptionRow(stringResource(R.string.follow_system_language), isFollowingSystemLanguage, followSystemLanguage)
    }
}

/**
 * Shared by both options; the whole row is clickable, not just the radio button.
 */
@Composable
private fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio gets the same onClick as the row, so a tap on the button and a tap on the text
        // both call it.
        RadioButton(selected = selected, onClick = onClick)
        Text(text)
    }
}
