// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: the answer of the
// gallery, the chosen media or a cancel.
package com.luck.picture.lib.interfaces

interface OnResultCallbackListener<T> {
    fun onResult(result: ArrayList<T>?)

    fun onCancel()
}
