/*
 * Keeps a single MediaPlayer. Both play and completion go through stop, which releases it.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * Plays one short sound at a time from a raw resource; a new play stops the one before.
 */
object SoundUtil {

    private var player: MediaPlayer? = null

    fun play(context: Context, @RawRes rawRes: Int) {
        stop()
        // create answers null when the resource can't be played; then nothing sounds.
        player = MediaPlayer.create(context.applicationContext, rawRes)?.apply {
            setOnCompletionListener { stop() }
            start()
        }
    }

    fun stop() {
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        // Cleared after release, so calling stop again does nothing.
        player = null
    }
}
