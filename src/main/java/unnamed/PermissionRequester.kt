/*
 * Builds a request for a set of permissions with init, then permissions, then request, and splits
 * the answer into granted and denied.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Runtime permissions: a check, and a request that answers all granted, granted and denied. */
object PermissionRequester {
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun init(activity: FragmentActivity) = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private var permissions = arrayOf<String>()

        // Replaces any earlier set; the last call wins.
        fun permissions(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

        fun request(callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit) {
            activity.activityResultRegistry.register("permissions", ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val (granted, denied) = permissions.partition { result[it] == true || isGranted(activity, it) }
                // allGranted is denied.isEmpty(). A permission counts as granted when the result
                // marks it true or a fresh check finds it granted, so with no permissions set
                // allGranted is true.
                callback(denied.isEmpty(), granted, denied)
            }.launch(permissions)
        }
    }
}

/** Tells why a permission is asked while the system asks for it. */
class PermissionTipsDialog(activity: Activity) : Dialog(activity) {
    /**
     * The padding is 48 raw pixels on each side.
     */
    private val text = TextView(activity).apply { setPadding(48, 48, 48, 48) }

    init {
        setContentView(text)
    }

    fun setPermission(permission: String): PermissionTipsDialog {
        // Both the fine and the coarse location names end in LOCATION and get the weather text.
        // Any other permission shows its own name.
        text.text = if (permission.endsWith("LOCATION")) "定位权限：用于获取所在城市的天气" else permission
        return this
    }
}
