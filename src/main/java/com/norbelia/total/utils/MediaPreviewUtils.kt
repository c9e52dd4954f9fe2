package com.norbelia.total.utils

import android.content.Context

/** Opens a file attached to a feedback, kept on the server under its key, in the image preview or the video player. */
object MediaPreviewUtils {

    fun previewImage(context: Context, key: String) = ActivityNavigator.openImagePreview(context, key)

    fun previewVideo(context: Context, key: String) = ActivityNavigator.openVideoPlayer(context, key)
}
