package com.norbelia.total.image.compat.extensions.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norbelia.total.image.gallery.entity.ScanEntity
import com.norbelia.total.image.sample.callbacks.SimpleGalleryListener

/**
 * Reads the gallery's answer: the picked uri, or the several of a multiple pick. A cancelled pick
 * gives the listener an empty list.
 */
class GalleryResultCallback(private val listener: SimpleGalleryListener) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        val entities = mutableListOf<ScanEntity>()
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) entities.add(ScanEntity(clip.getItemAt(i).uri))
            } else {
                data.data?.let { entities.add(ScanEntity(it)) }
            }
        }
        listener.onGalleryResource(entities)
    }
}
