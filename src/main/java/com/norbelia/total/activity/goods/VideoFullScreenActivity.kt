/*
 * Plays the video_url extra in an ExoPlayer on a full-screen PlayerView, starting at the position
 * extra in milliseconds, or at 0 when that extra is absent.
 */
package com.norbelia.total.activity.goods

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView

/** A gift's video over the whole screen, going on from the position the detail screen was at. */
class VideoFullScreenActivity : AppCompatActivity() {

    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = PlayerView(this)
        setContentView(playerView)
        // Without a URL the screen closes at once and player stays null, so onPause and onDestroy
        // do nothing.
        val url = intent.getStringExtra("video_url") ?: return finish()
        player = ExoPlayer.Builder(this).build().also {
            playerView.player = it
            it.setMediaItem(MediaItem.fromUri(url))
            it.seekTo(intent.getLongExtra("position", 0L))
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources when the screen goes away.
        player?.release()
    }
}
