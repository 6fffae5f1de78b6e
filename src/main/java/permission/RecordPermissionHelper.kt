package permission

import com.blankj.utilcode.util.PermissionUtils

/**
 * Runtime permission requests of the app's screens and JS plugins.
 */
object RecordPermissionHelper {

    /**
     * Asks for [permissionList]; [onGranted] runs when all are granted, otherwise [onDenied] receives the
     * permissions denied forever (empty when the user only declined this time).
     */
    fun requestPermissions(
        permissionList: List<String>,
        onDenied: (deniedForever: List<String>) -> Unit,
        onGranted: () -> Unit
    ) {
        PermissionUtils.permission(*permissionList.toTypedArray())
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: List<String>) = onGranted()
                override fun onDenied(deniedForever: List<String>, denied: List<String>) = onDenied(deniedForever)
            })
            .request()
    }
}
