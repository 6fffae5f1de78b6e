/*
 * Turns an incoming push message into a system notification and, when asked, reports its receipt
 * to the server. process gives each message a new number and parses the extra JSON. It then posts
 * the notification, whose tap intent comes from generateRedirectIntent. Last, it reads the
 * optional receive_stat object and sends its params through MessageRepository on a background
 * coroutine. The counter is the only shared state, and because it is atomic, concurrent pushes
 * still get distinct numbers.
 */
package com.cyvarix.taoliapp.feat.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.NotificationUtils
import com.cyvarix.taoliapp.feat.domain.remote.IxrotorCoroutineScope
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.domain.repository.MessageRepository
import com.cyvarix.taoliapp.feat.router.fixRoutePathOrUri
import com.cyvarix.taoliapp.fx.common.util.RouterIntent
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.ux.Ux
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

object PushProcessor {
    /**
     * Starts at 0, so the first push gets 1. The value serves as both the notification id and the
     * PendingIntent request code.
     */
    private val idGenerator = AtomicInteger(0)

    fun process(context: Context, title: String, content: String, extraJsonStr: String) {
        val id = idGenerator.incrementAndGet()
        // Malformed or empty extra JSON falls back to an empty object, so the tap still opens the
        // default route from generateRedirectIntent instead of the notification being dropped.
        val extra = try {
            JSONObject(extraJsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject("{}")
        }

        NotificationUtils.notify(id) { builder ->
            builder.setSmallIcon(
                if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
                    context.applicationInfo.icon
                } else {
                    Ux.icNotification
                }
            )
            builder.setContentTitle(title)
            builder.setContentText(content)
            builder.setAutoCancel(true)

            // Each push has its own request code, which keeps its PendingIntent separate, so
            // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's target. API 31 and
            // up require an explicit mutability flag, hence FLAG_IMMUTABLE there.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, id, generateRedirectIntent(context, extra),
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        val receiveStat = extra.optJSONObject("receive_stat")

        if (receiveStat != null) {
            val name = receiveStat.opt("name")
            val params = receiveStat.optJSONObject("params")

            "process: receive_stat: name=$name, params=$params".logd("Push")

            // Nothing is reported when params is missing; a receive_stat holding only a name is
            // just logged.
            params?.toMap()?.let {
                IxrotorCoroutineScope.coroutineScope.fetchApi({
                    MessageRepository.notificationCallback(it)
                })
            }
        }
    }

    /**
     * content_type defaults to the router type, so a missing key still yields a redirect. Any
     * other type gives a null uri, and thus a RouterIntent with no target. Example: extra {}
     * resolves to the default home route with the main content.
     */
    private fun generateRedirectIntent(context: Context, extraJsonObj: JSONObject): Intent {
        val redirectName =
            extraJsonObj.optString(PushProtocol.ARG_CONTENT_TYPE, PushProtocol.Redirect.NAME)

        val uri = if (redirectName == PushProtocol.Redirect.NAME) {
            extraJsonObj.optString(
                PushProtocol.Redirect.ARG_REDIRECT_URI,
                "/app/home?content=/app/main"
            )
        } else {
            null
        }

        "generateRedirectIntent: ${PushProtocol.Redirect.NAME} > uri=${EncodeUtils.urlDecode(uri)}".logd("Push")

        return RouterIntent(
            context,
            uriStr = uri?.fixRoutePathOrUri()
        )
    }
}
