/*
 * Builds and shows a two-action QMUI message dialog and hands it back. Each action dismisses the
 * dialog first and then calls the listener: 手动选择 reaches onRightClick and 去开启 reaches onLeftClick.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Asks the user to allow location (system setting or the app's permission) or to choose a city
 * by hand.
 */
object LocationDialogHelper {
    interface OnDialogClickListener {
        fun onLeftClick()

        fun onRightClick()
    }

    /**
     * The returned dialog is already showing, so a caller may keep it to dismiss it later.
     */
    fun showLocationDialog(activity: Activity, listener: OnDialogClickListener): Dialog =
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("无法获取位置")
            .setMessage("请开启定位服务并允许获取位置，以显示所在城市的天气")
            .addAction("手动选择") { dialog, _ ->
                dialog.dismiss()
                listener.onRightClick()
            }
            .addAction("去开启") { dialog, _ ->
                dialog.dismiss()
                listener.onLeftClick()
            }
            .show()
}
