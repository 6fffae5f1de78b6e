package permission

import android.app.Activity
import android.app.AlertDialog
import com.blankj.utilcode.util.PermissionUtils
import com.cyvarix.taoliapp.R

/**
 * Asks for runtime permissions: [onGranted] once all are granted, else [onDenied] with the ones
 * denied for good ("don't ask again"), which is empty when they were only refused this time.
 */
object RecordPermissionHelper {
    fun request(permissionList: List<String>, onDenied: (List<String>) -> Unit, onGranted: () -> Unit) =
        requestPermissions(permissionList, onDenied, onGranted)

    fun requestPermissions(permissionList: List<String>, onDenied: (List<String>) -> Unit, onGranted: () -> Unit) {
        if (PermissionUtils.isGranted(*permissionList.toTypedArray())) {
            onGranted()
            return
        }
        PermissionUtils.permission(*permissionList.toTypedArray())
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) = onGranted()

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) =
                    onDenied(deniedForever)
            })
            .request()
    }

    /**
     * Tells the user why a permission is asked before the system asks: [title] and [tips], with Cancel and
     * Confirm; Confirm runs [onConfirm] (the caller's request). Gives back the shown dialog for the caller to dismiss.
     */
    fun showPermissionDialog(activity: Activity, title: String, tips: String, onConfirm: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(tips)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm() }
            .show()
}
