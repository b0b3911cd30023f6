/*
 * Plays one audio file at a time through a single MediaPlayer, remembering the current path and
 * whether playback was paused. play on a paused same path resumes; any other call releases the old
 * player, builds a new one, prepares the source asynchronously and starts it once prepared.
 * Completion runs the caller's callback and resets the player, so the next play of that path
 * reloads the source. pause only marks paused when audio is actually playing, which is what lets
 * play resume instead of reload. One shared instance is exposed through the companion.
 */
package com.jallenia.drivingtest.util

import android.media.MediaPlayer
import com.didichuxing.doraemonkit.util.ToastUtils
import java.io.IOException

class AudioPlayer {

    private var mediaPlayer: MediaPlayer? = null

    private var currentPath = ""

    private var paused: Boolean = false

    fun isPlaying(path: String): Boolean {
        // A different path counts as not playing, even while the player is active with another
        // file.
        if (currentPath != path) return false
        return mediaPlayer?.isPlaying ?: false
    }

    fun release() {
        mediaPlayer?.let {
            if (it.isPlaying) mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    fun play(path: String, onComplet: () -> Unit) {
        if (path.isEmpty()) ToastUtils.showShort("音频损坏")
        if (currentPath != path) {
            mediaPlayer?.stop()
            currentPath = path
            paused = false
        }
        // paused is true only after pause() on this same path; a path change clears it above, so a
        // new source is always loaded.
        if (paused){
            mediaPlayer?.start()
            paused = false
        }else {
            release()
            mediaPlayer = if (mediaPlayer == null) {
                MediaPlayer()
            } else {
                mediaPlayer?.reset()
                mediaPlayer
            }
            try {
                currentPath = path
                mediaPlayer?.setDataSource(path)
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener {
                    mediaPlayer?.start()
                }

                mediaPlayer?.setOnCompletionListener {
                    onComplet()
                    // Reset returns the player to idle, so isPlaying reports false afterwards
                    // while paused stays false.
                    mediaPlayer?.reset()
                }
            } catch (e: IOException) {
                release()
                e.printStackTrace()
            }
        }
    }

    fun pause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                mediaPlayer?.pause()
                paused = true
            }

        }
    }


    companion object {
        /**
         * Created on first access and then reused by every caller.
         */
        val instance: AudioPlayer by lazy { AudioPlayer() }
    }
}
