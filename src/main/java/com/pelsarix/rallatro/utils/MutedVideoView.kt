package com.pelsarix.rallatro.utils

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView whose sound is always off: every clip is muted as soon as it is prepared, before
 * the prepared listener set by the screen runs.
 */
class MutedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    init {
        setOnPreparedListener(null)
    }

    override fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        super.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.setVolume(0f, 0f)
            listener?.onPrepared(mediaPlayer)
        }
    }

    /**
     * Stops the clip and releases its media player.
     */
    fun releasePlayback() {
        stopPlayback()
    }

    /**
     * Same as [releasePlayback], under the name the video screen uses.
     */
    fun releasePlayer() {
        releasePlayback()
    }

    /**
     * Releases the player and forgets the clip, so nothing plays until a new one is set.
     */
    fun resetPlayback() {
        stopPlayback()
        setVideoURI(null)
    }
}
