// Stand-in for PictureSelector (com.luck.picture.lib), the image gallery, which no registry serves.
// There is no gallery here: the "gallery" holds the one image file named by the system property
// calendar.gallery.image; choosing answers that file, and with none set (or no such file, or a GIF
// when GIFs are excluded) the choice is cancelled. The answer comes on the main thread, after the
// call returns, as the real gallery's does when its screen closes.
package com.luck.picture.lib.basic

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class PictureSelector private constructor(private val context: Context) {

    fun openGallery(mimeType: Int): PictureSelectionModel = PictureSelectionModel(mimeType)

    companion object {
        /** The system property naming the image file the gallery holds. */
        const val GALLERY_IMAGE_PROPERTY = "calendar.gallery.image"

        @JvmStatic
        fun create(context: Context): PictureSelector = PictureSelector(context)
    }
}

/**
 * The mime type is kept but filters nothing here, while the library's gallery lists only media of
 * that type.
 */
class PictureSelectionModel internal constructor(private val mimeType: Int) {
    private var gif = true
    private var maxSelectNum = 9
    private var imageEngine: ImageEngine? = null

    fun isGif(enabled: Boolean): PictureSelectionModel = apply { gif = enabled }

    fun setMaxSelectNum(count: Int): PictureSelectionModel = apply { maxSelectNum = count }

    /**
     * The engine is only stored here, while the library's gallery draws its images through it.
     */
    fun setImageEngine(engine: ImageEngine?): PictureSelectionModel = apply { imageEngine = engine }

    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        val chosen = System.getProperty(PictureSelector.GALLERY_IMAGE_PROPERTY).orEmpty()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .map { File(it) }
            .filter { it.isFile && (gif || !it.name.endsWith(".gif", ignoreCase = true)) }
            .take(maxSelectNum.coerceAtLeast(1))
            .map { LocalMedia(it.absolutePath) }
        Handler(Looper.getMainLooper()).post {
            if (chosen.isEmpty()) listener.onCancel() else listener.onResult(ArrayList(chosen))
        }
    }
}
