/*
 * Builds four Flutter message handlers, each under a fixed key, and registers them all with
 * HybridChannel in initialize(). Afterwards, each getter looks a handler up by that same key and
 * casts it to its concrete type. The key constants are the only link between registration and
 * lookup, so a handler and its getter must share one constant.
 */
package com.cyvarix.taoliapp.hybrid

import com.cyvarix.taoliapp.fx.hybrid.channel.HybridChannel
import com.cyvarix.taoliapp.fx.hybrid.channel.MsgHandler
import com.cyvarix.taoliapp.pay.PayHandler
import com.cyvarix.taoliapp.permission.PermissionHandler
import com.cyvarix.taoliapp.settings.SettingHandler
import com.cyvarix.taoliapp.user.UserHandler

object HybridBridge {

    private const val KEY_USER_HANDLER = "UserHandler"
    private const val KEY_SETTING_HANDLER = "SettingHandler"
    private const val KEY_PAY_HANDLER = "PayHandler"

    private const val KEY_PERMISSION_HANDLER = "PermissionHandler"

    /**
     * Lazy, so the handler objects are first built when initialize() reads this array.
     */
    private val msgHandlers by lazy {
        arrayOf<MsgHandler>(
            UserHandler(KEY_USER_HANDLER),
            SettingHandler(KEY_SETTING_HANDLER),
            PayHandler(KEY_PAY_HANDLER),
            PermissionHandler(KEY_PERMISSION_HANDLER),

            )
    }

    fun initialize() {
        HybridChannel.registers(*msgHandlers)
    }

    fun getUserHandler() = (HybridChannel.getMsgHandler(KEY_USER_HANDLER) as UserHandler?)

    @JvmStatic
    fun getSettingHandler() = HybridChannel.getMsgHandler(KEY_SETTING_HANDLER) as SettingHandler?

    fun getPayHandler() = HybridChannel.getMsgHandler(KEY_PAY_HANDLER) as PayHandler?

    fun getPermissionHandler() =
        HybridChannel.getMsgHandler(KEY_PERMISSION_HANDLER) as PermissionHandler?
}
