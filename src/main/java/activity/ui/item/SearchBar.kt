/*
 * Keeps the typed text in local state and reports every change to the caller, so filtering happens
 * on each keystroke rather than on submit.
 */
package activity.ui.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norbelia.bookkeeping.R

/** A one-line search field; each edit hands the whole text to onSearch. */
@Composable
fun SearchBar(onSearch: (String) -> Unit) {
    // remember keeps the text across recompositions but not across activity recreation, after
    // which the field starts empty again.
    var text by remember { mutableStateOf("") }
    // onSearch also runs with an empty string when the field is cleared.
    TextField(
        value = text,
        onValueChange = {
            text = it
            onSearch(it)
        },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.search_language_hint)) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
    )
}
