/*
 * Renders text from either a literal string or a string resource id, with each wrapper fixing a
 * theme color. The colored wrappers copy the caller's style with only the color replaced, then
 * delegate to one of the two AGText overloads, which call Material3 Text. AGTextLink instead
 * builds an underlined annotated string and makes it clickable.
 */
package ui.login

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme.link
import app.theme.red
import app.theme.text33
import app.theme.text66
import app.theme.text99
import app.theme.white

@Composable
fun AGText99(text: String, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    // Any color in the passed style is replaced by text99(), while size and other attributes are
    // kept, so a 20 sp style stays 20 sp.
    AGText(text, style.copy(color = text99()), modifier = modifier)
}

@Composable
fun AGTextLink(text: String, style: TextStyle = TextStyle(fontSize = 16.sp), onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
    // Underline the whole text
    val annotatedText = buildAnnotatedString {
        append(text)
        // The end is text.length, so the span covers every appended character; "Terms" gives the
        // range 0 to 5.
        addStyle(style = SpanStyle(textDecoration = TextDecoration.Underline), start = 0, end = text.length)
    }

    Text(
        text = annotatedText,
        modifier = modifier
            .clickable { onClick() },
        style = style.copy(link()),
    )
}

@Composable
fun AGTextRed(text: String, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    AGText(text, style.copy(color = red()), modifier = modifier)
}

@Composable
fun AGTextWhite(id: Int, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    AGText(id, style.copy(color = white()), modifier = modifier)
}

@Composable
fun AGText(id: Int, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id),
        modifier = modifier,
        style = style,
    )
}

@Composable
fun AGText(text: String, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = style,
    )
}

@Composable
fun AGText33(id: Int, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    // The modifier is passed positionally, which relies on AGText's parameter order of text or id,
    // then style, then modifier.
    AGText(id, style.copy(color = text33()), modifier)
}

@Composable
fun AGText33(text: String, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    AGText(text, style.copy(color = text33()), modifier)
}

@Composable
fun AGText66(id: Int, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    AGText(id, style.copy(color = text66()), modifier)
}

@Composable
fun AGText66(text: String, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    AGText(text, style.copy(color = text66()), modifier)
}

@Composable
fun AGText99(id: Int, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    AGText(id, style.copy(color = text99()), modifier)
}
