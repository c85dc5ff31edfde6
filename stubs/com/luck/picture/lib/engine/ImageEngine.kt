// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: how the gallery
// draws an image into a view.
package com.luck.picture.lib.engine

import android.content.Context
import android.widget.ImageView

/**
 * One method here; the library's engine also loads album covers and grid thumbnails.
 */
interface ImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)
}
