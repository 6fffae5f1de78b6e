package permission

import com.blankj.utilcode.util.PermissionUtils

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
}
