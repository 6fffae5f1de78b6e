/*
 * Turns an incoming push message into a shown notification and, when the payload asks, reports
 * that it arrived. process parses the extra JSON and takes a fresh id from the shared counter. It
 * then has NotificationUtils build the notification through showNotification, which sets the icon,
 * the text and the tap action. generateRedirectIntent builds the tap action from content_type and
 * redirect_uri in that same JSON object. After posting, the receive_stat block sends its params to
 * AccountApi.submitForm.
 */
package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.api2.AccountApi
import app.net.AppCoroutineScope
import app.net.fetchApi
import app.route.normalizeUri
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.EncodeUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.cyvarix.taoliapp.fx.common.util.createRouterIntent
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.ux.UxResources
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

object PushProcessor {

    private const val TAG = "Push"

    private val notificationIdCounter = AtomicInteger(0)


    /**
     * 处理通知
     */
    @Throws(JSONException::class)
    fun process(context: Context, title: String, content: String, extraJsonStr: String) {

        // Ids start at 1 and are unique within the process, so each push gets its own notification
        // instead of replacing the last one. The same id is also the PendingIntent request code.
        val id = notificationIdCounter.incrementAndGet()
        // Unparseable extras fall back to an empty object, so the notification is still shown.
        // With {} a tap opens /app/home?content=/app/main.
        val extraJo = try {
            JSONObject(extraJsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject("{}")
        }

        NotificationUtils.notify(id) {
            showNotification(
                context,
                title,
                content,
                id,
                notificationExtra = extraJo,
                it
            )
        }

        // Only when params is a JSON object is it converted to a map and submitted; name is only
        // logged.
        extraJo.optJSONObject("receive_stat")?.apply {
            val name = opt("name")
            val params = optJSONObject("params")

            logDebug("process: receive_stat: name=$name, params=$params", TAG)

            params?.toMap()?.let {
                AppCoroutineScope.get().fetchApi({ AccountApi.submitForm(it) })
            }
        }
    }

    /**
     * 生成通知
     */
    private fun showNotification(
        context: Context,
        title: String,
        description: String,
        requestCode: Int,
        notificationExtra: JSONObject,
        builder: NotificationCompat.Builder
    ) {
        val smallIcon = when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                context.applicationInfo.icon
            }
            else -> UxResources.notificationDrawable
        }
        builder.setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(description)
            .setAutoCancel(true)

        val redirectIntent = generateRedirectIntent(context, notificationExtra)
        // Android 12 and later require an explicit mutability flag. UPDATE_CURRENT refreshes the
        // extras of an existing PendingIntent that has the same request code.
        val requestFlags = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, redirectIntent, requestFlags)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, redirectIntent, requestFlags)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, redirectIntent, requestFlags)
        builder.setContentIntent(pendingIntent)
    }

    private fun generateRedirectIntent(context: Context, notificationExtra: JSONObject): Intent {
        var routerUri: String? = null

        // Any content_type other than router leaves routerUri null, and createRouterIntent then
        // receives null.
        when (notificationExtra.optString("content_type", "router")) {
            "router" -> {
                routerUri = notificationExtra.optString("redirect_uri", "/app/home?content=/app/main")
            }
        }
        logDebug("generateRedirectIntent: router > uri=${EncodeUtils.urlDecode(routerUri)}", TAG)

        return createRouterIntent(context, routerUri?.normalizeUri())
    }
}
