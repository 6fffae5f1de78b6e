/*
 * Lets a web page check or request a named group of permissions. The page's permission_type is
 * mapped to a list of permissions by AppRoutes.PermissionRoutes.permissionsFor. "check" answers
 * once, reporting whether every permission is granted. "grant" starts a request through
 * RecordPermissionHelper and answers the page right away. The outcome is then sent as a separate
 * reply through sendResult, with the list of permissions denied forever when the request is
 * refused. Any other action gets no reply.
 */
package app.jsbridge

import androidx.collection.arrayMapOf
import permission.RecordPermissionHelper
import app.robot.NativePlugin
import app.route.AppRoutes
import com.blankj.utilcode.util.PermissionUtils
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import org.json.JSONObject

class PermissionPlugin : NativePlugin() {

    companion object {
        const val NAME = "permission"

        const val ACTION_CHECK = "check"
        const val ACTION_GRANT = "grant"

        const val KEY_PERMISSION_TYPE = "permission_type"
        const val KEY_RECORD = "record"
        const val KEY_GRANTED = "granted"
        const val KEY_DENIED_FOREVER = "denied_forever"
    }

    override fun execute(action: String, params: JSONObject?, callback: JsCallback) {
        if (action == ACTION_CHECK) {
            // optString returns an empty string when the key is absent, and a missing params
            // object also gives "", so the lookup always receives a string.
            val permissionType = params?.optString(KEY_PERMISSION_TYPE) ?: ""
            val permissions = AppRoutes.PermissionRoutes.permissionsFor(permissionType)
            var granted = false
            // The loop stops at the first denied permission, so the reply is true only when all are granted;
            // an empty list reports false.
            for (permission in permissions) {
                granted = PermissionUtils.isGranted(permission)
                if (!granted) break
            }
            callback.callSuccess(
                "check $permissionType permission invoke success",
                arrayMapOf(
                    KEY_PERMISSION_TYPE to permissionType,
                    KEY_GRANTED to granted
                )
            )
        } else if (action == ACTION_GRANT) {
            val permissionType = params?.optString(KEY_PERMISSION_TYPE) ?: ""
            // The denied and granted callbacks both reply through the same JsCallback, and the
            // denied one passes on the list of permissions that can no longer be asked for.
            RecordPermissionHelper.requestPermissions(
                permissionList = AppRoutes.PermissionRoutes.permissionsFor(permissionType).toList(),
                onDenied = { deniedForever ->
                    callback.sendResult(permissionType, false, deniedForever)
                },
                onGranted = {
                    callback.sendResult(permissionType, true)
                }
            )
            // This acknowledgement is sent once requestPermissions returns, so the same callback
            // is answered once here and again through sendResult.
            callback.callSuccess(
                "grant $permissionType permission invoke success",
                arrayMapOf(KEY_PERMISSION_TYPE to permissionType)
            )
        }
    }

    /**
     * Every result reply carries all three keys; a granted result sends an empty deniedForever
     * list.
     */
    fun JsCallback.sendResult(
        permissionType: String,
        granted: Boolean,
        deniedForever: List<String> = emptyList()
    ) {
        callSuccess(
            "grant $permissionType permission result",
            arrayMapOf(
                KEY_PERMISSION_TYPE to permissionType,
                KEY_GRANTED to granted,
                KEY_DENIED_FOREVER to deniedForever
            )
        )
    }
}
