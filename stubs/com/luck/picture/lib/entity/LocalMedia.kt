// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: one chosen medium.
package com.luck.picture.lib.entity

/** A chosen file; availablePath is the path the app can read it from. */
class LocalMedia(val availablePath: String)
