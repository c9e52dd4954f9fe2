package storage

import android.content.Context

/** Where the app keeps its cache files: the external cache folder when there is one. */
object CacheDirResolver {

    fun getRootPath(context: Context): String =
        (context.externalCacheDir ?: context.cacheDir).absolutePath

    fun resolve(context: Context): String = getRootPath(context)
}
