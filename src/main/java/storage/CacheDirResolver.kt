package storage

import android.content.Context
import android.os.Environment

/** The app's cache root: the external cache dir while external storage is mounted, else the internal one. */
object CacheDirResolver {

    fun getRootPath(context: Context): String {
        val external = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.externalCacheDir else null
        return (external ?: context.cacheDir).path
    }

    fun resolve(context: Context): String = getRootPath(context)
}
