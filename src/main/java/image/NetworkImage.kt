/*
 * Loads the picture on the IO dispatcher. produceState restarts the loader whenever model changes
 * and keeps the previous picture until the new result replaces it.
 */
package image

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A picture loaded from its URL; a person icon while there is none or it cannot be loaded. */
@Composable
fun NetworkImage(model: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    val bitmap by produceState<ImageBitmap?>(null, model) {
        value = if (model.isNullOrEmpty()) null else withContext(Dispatchers.IO) {
            // Any failure, such as a bad URL, a network error or data that cannot be decoded,
            // gives null, and the icon is shown instead.
            runCatching { URL(model).openStream().use { BitmapFactory.decodeStream(it)?.asImageBitmap() } }.getOrNull()
        }
    }
    // The value is copied into a local so the null check can smart-cast it, which a delegated
    // property does not allow.
    val loaded = bitmap
    if (loaded != null) {
        Image(bitmap = loaded, contentDescription = contentDescription, modifier = modifier)
    } else {
        Icon(Icons.Filled.AccountCircle, contentDescription = contentDescription, modifier = modifier)
    }
}
