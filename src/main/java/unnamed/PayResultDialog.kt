/*
 * Shows a one-button success dialog that carries the given notice.
 */
package unnamed

import android.app.Activity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Tells the user a payment went through, with the notice of what was bought.
 */
object PayResultDialog {
    fun show(activity: Activity, notice: String) {
        // A finishing activity gets no dialog, because its window may already be going.
        if (activity.isFinishing) return
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("支付成功")
            .setMessage(notice)
            .addAction("知道了") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
