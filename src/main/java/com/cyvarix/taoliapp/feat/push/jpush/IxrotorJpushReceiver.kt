/*
 * Handles the push SDK's callbacks by subclassing MTCommonReceiver, logging each one with the
 * "PushManager" tag. Three callbacks do more than log. When the connection comes up, the
 * registration id is saved into JPushStorage. A custom message is reduced to a title, a content
 * string and a URL-decoded extras JSON string, which are handed to PushProcessor.process. A
 * notification click sets PushManager.refreshing and clears the badge. Every other callback is
 * log-only.
 */
package com.cyvarix.taoliapp.feat.push.jpush

import android.content.Context

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.Utils
import com.engagelab.privates.common.component.MTCommonReceiver
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.core.api.WakeMessage
import com.engagelab.privates.push.api.AliasMessage
import com.engagelab.privates.push.api.CustomMessage
import com.engagelab.privates.push.api.MTPushPrivatesApi
import com.engagelab.privates.push.api.MobileNumberMessage
import com.engagelab.privates.push.api.NotificationMessage
import com.engagelab.privates.push.api.PlatformTokenMessage
import com.engagelab.privates.push.api.TagMessage
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.applicationContext2
import com.cyvarix.taoliapp.fx.common.util.toJsonObject

import org.json.JSONException

import app.push.JPushStorage
import app.push.PushProcessor
import app.push.PushManager

class IxrotorJpushReceiver : MTCommonReceiver() {

    /**
     * Prefixed to each log line together with the callback name, so the lines can be told apart
     * within the shared "PushManager" log category.
     */
    private val logTag = "JpushReceiver"

    override fun onAliasMessage(context: Context, aliasMessage: AliasMessage) {
        LogHelper.logInfo("$logTag#onAliasMessage: $aliasMessage", "PushManager")
    }

    override fun onConnectStatus(context: Context, connect: Boolean) {
        LogHelper.logInfo("$logTag#onConnectState: $connect", "PushManager")

        // A disconnect only logs; the id is fetched only while connected.
        if (connect) {
            // Store the registration id once the connection is up and none is saved yet
            if (JPushStorage.jpushId.isBlank()) {
                // A null id is stored as "", which stays blank, so the next successful connection
                // tries again.
                val jpushRegisterId = MTCorePrivatesApi.getRegistrationId(applicationContext2) ?: ""
                JPushStorage.jpushId = jpushRegisterId
            }
        }
    }

    /**
     * Declares JSONException for Java callers; nothing in this method catches it, so a failure
     * during the conversion below reaches the SDK's caller.
     */
    @Throws(JSONException::class)
    override fun onCustomMessage(context: Context?, customMessage: CustomMessage?) {
        super.onCustomMessage(context, customMessage)
        LogHelper.logInfo("$logTag#$customMessage", "PushManager")
        (context ?: Utils.getApp().applicationContext).let {
            val title = customMessage?.title ?: ""
            val content = customMessage?.content ?: ""
            // A missing message or missing extras gives "{}", so PushProcessor always receives
            // JSON-shaped text.
            val extrasStr = customMessage?.extras?.toJsonObject()?.toString() ?: "{}"
            // Decodes the whole serialized JSON text, not single values; for example, an extras
            // value "a%20b" reaches PushProcessor as "a b".
            val messageStr = EncodeUtils.urlDecode(extrasStr)

            PushProcessor.process(it, title, content, messageStr)
        }
    }

    override fun onNotificationArrived(context: Context?, notificationMessage: NotificationMessage) {
        LogHelper.logInfo("$logTag#onNotificationArrived: $notificationMessage", "PushManager")
    }

    override fun onNotificationClicked(context: Context?, notificationMessage: NotificationMessage) {
        LogHelper.logInfo("$logTag#onNotificationClicked: $notificationMessage", "PushManager")
        // Only sets the flag; whatever reacts to refreshing lives in PushManager.
        PushManager.refreshing = true

        // Clears the badge on each click, even if other notifications are still shown.
        MTPushPrivatesApi.resetNotificationBadge(context)
    }

    override fun onNotificationDeleted(context: Context?, notificationMessage: NotificationMessage) {
        LogHelper.logInfo("$logTag#onNotificationDeleted: $notificationMessage", "PushManager")
    }

    override fun onNotificationStatus(context: Context, statusNotify: Boolean) {
        LogHelper.logInfo("$logTag#onNotificationStatus: $statusNotify", "PushManager")
    }

    override fun onNotificationUnShow(context: Context?, notificationMessage: NotificationMessage) {
        LogHelper.logInfo("$logTag#onNotificationUnShow: $notificationMessage", "PushManager")
    }

    override fun onPlatformToken(context: Context?, notifyMessage: PlatformTokenMessage) {
        LogHelper.logInfo("$logTag#onPlatformToken: $notifyMessage", "PushManager")
    }

    override fun onTagMessage(context: Context, tagMessage: TagMessage) {
        LogHelper.logInfo("$logTag#onTagMessage: $tagMessage", "PushManager")
    }

    override fun onWake(context: Context?, wakeMessage: WakeMessage) {
        LogHelper.logInfo("$logTag#onWake: $wakeMessage", "PushManager")
    }

    override fun onMobileNumber(context: Context?, mobileNumberMessage: MobileNumberMessage) {
        LogHelper.logInfo("$logTag#onMobileNumber: $mobileNumberMessage", "PushManager")
    }

}
