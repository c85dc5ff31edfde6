// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: the kinds of media
// the gallery can be opened for.
package com.luck.picture.lib.config

/**
 * Only the image kind exists here; the library also offers all media, video and audio.
 */
object SelectMimeType {
    const val TYPE_IMAGE = 1

    @JvmStatic
    fun ofImage(): Int = TYPE_IMAGE
}
