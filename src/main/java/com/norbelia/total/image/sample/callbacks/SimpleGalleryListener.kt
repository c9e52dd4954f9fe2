package com.norbelia.total.image.sample.callbacks

import android.app.Activity
import com.norbelia.total.image.gallery.entity.ScanEntity

/** Hands the picked pictures to onResult, unless the activity is already closing. */
class SimpleGalleryListener(
    private val activity: Activity,
    private val onResult: (List<ScanEntity>) -> Unit,
) {
    fun onGalleryResource(entities: List<ScanEntity>) {
        if (!activity.isFinishing) onResult(entities)
    }
}
