/*
 * Builds cache keys for Uri data; for android.resource URIs it appends a description of the
 * current configuration, so that resource variants get separate keys.
 */
package app.imageloader

import android.net.Uri
import app.imagerequest.ImageContext
import app.imageutil.ConfigKeys

/**
 * 针对 URI 的 Keyer。
 * 对于 android.resource://... 这类 Uri，缓存 key 会附加当前 Configuration 的描述，
 * 避免不同资源变体误命中同一缓存。
 */
class UriKeyer : Keyer {
    /**
     * Expects data to be a Uri; any other type throws ClassCastException.
     */
    override fun key(data: Any, imageContext: ImageContext): String = (data as Uri).uriKey(imageContext)

    fun Uri.uriKey(imageContext: ImageContext): String {
        return if (scheme == "android.resource") {
            buildString {
                append(this@uriKey.toString())
                append("-")
                append(ConfigKeys.describe(imageContext.context.resources.configuration))
            }
        } else {
            toString()
        }
    }
}
