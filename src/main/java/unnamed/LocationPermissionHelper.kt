/*
 * Checks fine location permission against the application context and asks for it through a
 * one-off activity result registration. When locating fails, it shows a short toast and then lets
 * the caller carry on.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jallenia.base.base.BaseApplication
import com.jallenia.base.util.ToastUtil

/**
 * The location permission: whether it is granted, asking for it, and the tip when locating failed.
 */
object LocationPermissionHelper {
    private const val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(BaseApplication.instance, PERMISSION) == PackageManager.PERMISSION_GRANTED

    /** Runs [onGranted] when the permission is granted, else asks the system for it and runs it once granted. */
    fun requestLocationPermission(tag: String, force: Boolean, fragment: Fragment, onGranted: () -> Unit) {
        // When the permission is already granted, onGranted runs at once and nothing is
        // registered.
        if (hasLocationPermission()) return onGranted()
        // Declared before it is assigned so that the result callback can refer to the launcher and
        // unregister it.
        var launcher: ActivityResultLauncher<String>? = null
        // Registered without a lifecycle owner, the launcher stays in the registry under tag until
        // it unregisters itself in its callback. On denial nothing is called.
        launcher = fragment.requireActivity().activityResultRegistry
            .register(tag, ActivityResultContracts.RequestPermission()) { granted ->
                launcher?.unregister()
                if (granted) onGranted()
            }
        launcher.launch(PERMISSION)
    }

    /** Tells the user that locating failed and how to mend it, then runs [onClose]. */
    fun showPermissionTip(type: Int, force: Boolean, activity: Activity, onClose: () -> Unit) {
        ToastUtil.showShort("定位失败，请开启定位权限")
        onClose()
    }
}
