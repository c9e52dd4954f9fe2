package com.norbelia.total.image.utils

import android.content.Context
import android.webkit.MimeTypeMap
import com.norbelia.total.image.gallery.entity.ScanEntity
import java.io.File

object GalleryUtils {

    /**
     * Copies the picked picture into the cache, named with the extension of its type, and returns
     * the copy; null when it cannot be read.
     */
    fun getFileFromScanEntity(context: Context, entity: ScanEntity): File? {
        val resolver = context.contentResolver
        val extension = resolver.getType(entity.uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        val file = File(context.cacheDir, "gallery_${System.currentTimeMillis()}" + (extension?.let { ".$it" } ?: ""))
        return try {
            resolver.openInputStream(entity.uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                file
            }
        } catch (e: Exception) {
            null
        }
    }
}
