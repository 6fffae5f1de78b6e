/*
 * Bridges permission requests from a Flutter view to Android runtime permissions and answers with
 * a small JSON string. onFlutterSet reads the requested type from a "permission_req" message and
 * maps it through mapType to Android permission names, or checks notification enablement directly.
 * It then requests the permissions via PermissionUtils and replies with text from generateResult.
 * notifyResultToFlutter pushes the same JSON shape under the response key through postData, and
 * onFlutterGet ignores every request.
 */
package com.cyvarix.taoliapp.permission

import android.Manifest
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.hybrid.channel.ArgumentsBody
import com.cyvarix.taoliapp.fx.hybrid.channel.MsgHandler
import io.flutter.plugin.common.BasicMessageChannel

/**
 * 权限请求消息处理器.
 *
 * 根据 [PERMISSION_TYPE_RECORD] 此类型转化为具体的权限
 * [Manifest.permission.RECORD_AUDIO].
 */
class PermissionHandler(key: String) : MsgHandler(key) {

    companion object {

        /**
         * 权限请求类型：由 flutter 视图 -> android.
         */
        const val PERMISSION_REQ_KEY = "permission_req"

        /**
         * 权限请求类型参数名.
         */
        const val PERMISSION_ARG_TYPE = "permission_req_type"

        /**
         * 权限请求响应类型：由 android -> flutter 视图.
         */
        const val PERMISSION_RESP_KEY = "permission_resp"

        /**
         * 权限请求响应类型参数名.
         */
        private const val PERMISSION_RESP_TYPE = "permission_resp_type"

        /**
         * 权限请求响应结果参数名.
         */
        private const val PERMISSION_RESP_RESULT = "permission_resp_result"

        /**
         * 语音权限类型.
         */
        private const val PERMISSION_TYPE_RECORD = "record"

        /**
         * 存储权限类型.
         */
        private const val PERMISSION_TYPE_STORAGE = "storage"

        /**
         * 消息通知.
         */
        private const val PERMISSION_TYPE_NOTIFICATION = "notification"

        /**
         * flutter permission 类型转 android permission.
         */
        fun mapType(type: String): Array<String> = when (type) {
            // Only record and storage map to permissions; any other type, notification included,
            // yields an empty array, so onFlutterSet must handle notification before it gets here.
            PERMISSION_TYPE_RECORD -> arrayOf(Manifest.permission.RECORD_AUDIO)
            PERMISSION_TYPE_STORAGE -> arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            else -> emptyArray()
        }

        /**
         * Builds the reply by string interpolation, with type quoted and result bare, e.g.
         * ("record", 1) gives {"permission_resp_type":"record","permission_resp_result":1}.
         */
        fun generateResult(type: String, result: Int) =
            "{\"$PERMISSION_RESP_TYPE\":\"$type\",\"$PERMISSION_RESP_RESULT\":$result}"

    }

    override fun onFlutterGet(
        keyNullable: String?,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        // no-op
    }

    override fun onFlutterSet(
        keyNullable: String?,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        when (keyNullable) {
            // 请求权限
            PERMISSION_REQ_KEY -> {
                // Arguments that are null or not a map end the call with no reply at all.
                val args =
                    (arguments?.arguments as? Map<*, *>) ?: return
                // A missing or non-string type makes this cast throw rather than reply.
                val type = (args[PERMISSION_ARG_TYPE]) as String

                // 消息通知权限单独处理
                if (PERMISSION_TYPE_NOTIFICATION == type) {
                    // Only reads the current setting, with no system prompt: 1 when enabled, -1
                    // when disabled.
                    val isGranted = NotificationUtils.areNotificationsEnabled()
                    val result = generateResult(type, if (isGranted) 1 else -1)
                    reply?.reply(result)
                    return
                }

                // The reply is sent from the callback after the request finishes. Codes: 1 if all
                // are granted, -1 if any permission is denied forever, 0 if some are denied but
                // can still be asked again. For example, audio denied without "don't ask again"
                // gives 0.
                PermissionUtils.permission(*mapType(type)).callback { isAllGranted, _, deniedForever, _ ->
                    val result = generateResult(type, if (!isAllGranted) {
                        when {
                            deniedForever.isNotEmpty() -> -1
                            else -> 0
                        }
                    } else {
                        1
                    })
                    logd(result)
                    reply?.reply(result)
                }
                    .request()
            }
        }
    }

    /**
     * Sends a result Flutter did not ask for, under PERMISSION_RESP_KEY, in the same JSON shape as
     * a reply.
     */
    fun notifyResultToFlutter(type: String, result: Int) {
        postData(PERMISSION_RESP_KEY, generateResult(type, result))
    }
}
