/*
 * Plays the URI string from the "uri" extra in a full-screen VideoView, with a MediaController
 * anchored to it, starting at once.
 */
package com.norbelia.total.activity.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.norbelia.total.activity.base.AGBaseActivity

/** Plays the video named by the extra "uri" full screen, with the platform's controls. */
class AGVideoPlayerActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() returns Unit, so without the extra this closes the activity and leaves onCreate
        // before any view is set.
        val uri = intent.getStringExtra("uri") ?: return finish()
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setMediaController(MediaController(this).apply { setAnchorView(videoView) })
        videoView.setVideoURI(Uri.parse(uri))
        videoView.start()
    }
}
