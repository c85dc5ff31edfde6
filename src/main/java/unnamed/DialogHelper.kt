/*
 * Builds AlertDialogs on the spot and shows them. Choices reach the caller through callbacks. The
 * constellation dialog is also returned, so the caller can keep it or dismiss it.
 */
package unnamed

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.calendar.AdBaseActivity

/**
 * The app's small dialogs.
 */
object DialogHelper {
    /**
     * Asks for consent to the user agreement and privacy policy; "同意" runs [onAgree], "不同意"
     * leaves the app. With [mustAnswer] the dialog can't be dismissed otherwise.
     */
    fun showPrivacyDialog(activity: AdBaseActivity<*, *>, mustAnswer: Boolean, onAgree: () -> Unit) {
        // The refusing button calls finish on this activity alone, and other activities in the
        // task stay open.
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意《用户协议》和《隐私政策》后使用本应用。")
            .setCancelable(!mustAnswer)
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .setNegativeButton("不同意") { _, _ -> activity.finish() }
            .show()
    }

    /** Lists the twelve constellations, [index] checked; a tap hands its index to [onPick]. */
    fun showConstellationDialog(activity: FragmentActivity, index: Int, onPick: (Int) -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(ConstellationHelper.names, index) { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed first, so onPick runs while the list is already closing.
                onPick(which)
            }
            .show()
}
