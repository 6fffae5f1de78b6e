/*
 * Lets a web page check or request a group of runtime permissions named by a single type string.
 * Both actions turn the type into a permission list through PermissionHandler. check answers at
 * once with whether every listed permission is granted. grant starts a system request and answers
 * twice: once to acknowledge the request and once with the outcome.
 */
package com.cyvarix.taoliapp.plugin4js

import com.blankj.utilcode.util.PermissionUtils
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import com.cyvarix.taoliapp.permission.PermissionHandler

import org.json.JSONObject

class PermissionPlugin : NativePlugin() {

    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {

        when (action) {

            ACTION_CHECK -> {
                // A null argument object and an absent key both give an empty type, which is
                // passed to mapType unchanged.
                val permissionType = argsJsonObj?.optString(ARG_PERMISSION_TYPE) ?: ""
                val permissions = PermissionHandler.mapType(permissionType)
                // This starts false for an empty list, so a type that maps to no permissions
                // reports not granted. && stops checking at the first denied permission: for
                // example, [A granted, B denied] gives false.
                var granted = permissions.isNotEmpty()
                permissions.forEach {
                    granted = granted && PermissionUtils.isGranted(it)
                }

                callback.callSuccess(
                    "check $permissionType permission invoke success",
                    mapOf(
                        ARG_PERMISSION_TYPE to permissionType,
                        CONTENT_GRANTED to granted
                    )
                )
            }

            ACTION_GRANT -> {
                val permissionType = argsJsonObj?.optString(ARG_PERMISSION_TYPE) ?: ""
                val permissions = PermissionHandler.mapType(permissionType)
                // The outcome reply carries whether all permissions were granted and the list of
                // permissions denied forever, under the keys defined below.
                PermissionUtils.permission(* permissions)
                    .callback { isAllGranted, granted, deniedForever, denied ->
                        callback.callSuccess(
                            "grant $permissionType permission result",
                            mapOf(
                                ARG_PERMISSION_TYPE to permissionType,
                                CONTENT_GRANTED to isAllGranted,
                                CONTENT_DENIED_FOREVER to deniedForever
                            )
                        )
                    }
                    .request()

                // This reply only acknowledges that the request was issued; the grant outcome
                // arrives separately through the lambda above.
                callback.callSuccess(
                    "grant $permissionType permission invoke success",
                    mapOf(
                        ARG_PERMISSION_TYPE to permissionType
                    )
                )
            }

        }
    }

    companion object {
        const val NAME = "permission"
        const val ACTION_CHECK = "check"
        const val ACTION_GRANT = "grant"
        const val PERMISSION_TYPE_RECORD = "record"
        const val CONTENT_GRANTED = "granted"
        const val CONTENT_DENIED_FOREVER = "denied_forever"
        const val ARG_PERMISSION_TYPE = "permission_type"
    }
}
