/*
 * Serves a user message channel shared with Flutter. onFlutterSet sends each incoming key to one
 * action: logout, third-party statistics, a remote user refresh, storing the login JSON, or the
 * init signal. The notify methods push login data, user data and the invalid-token signal back to
 * Flutter on the UI thread, using the same keys. flutterInitialized is a public field that turns
 * true only when Flutter sends its init key.
 */
package com.cyvarix.taoliapp.user

import androidx.collection.ArrayMap

import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.di.SerializationModule
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.IxrotorCoroutineScope
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.hybrid.channel.ArgumentsBody
import com.cyvarix.taoliapp.fx.hybrid.channel.MsgHandler
import com.cyvarix.taoliapp.fx.stat.StatManager
import com.cyvarix.taoliapp.manager.EventCenter
import com.cyvarix.taoliapp.manager.UserManager
import com.cyvarix.taoliapp.settings.SettingHandler

import io.flutter.plugin.common.BasicMessageChannel

import org.greenrobot.eventbus.EventBus

class UserHandler(handlerKey: String) : MsgHandler(handlerKey) {

    companion object {
        private const val KEY_SET_TOKEN = "token"
        private const val KEY_SYNC_USER = "userinfo"
        private const val KEY_INITIALIZED = "flutterInited"
        private const val KEY_CLEAN_USER = "clearAll"
        private const val KEY_LOGOUT = "logout"
        private const val KEY_THIRD_STAT = "thirdStatistics"
    }

    /**
     * Nothing in this class sets it back to false.
     */
    @JvmField
    var flutterInitialized: Boolean = false
    override fun onFlutterSet(
        key: String,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        logd("Hybrid -> User -> onFlutterSet: key=${key}, arguments=${arguments}")
        when (key) {
            // The logout and clearAll keys take the same path: flag the logout as user-initiated,
            // then log out.
            KEY_LOGOUT -> {
                // 记录主动退出
                SettingHandler.logoutClicked = true
                UserManager.logout()
            }

            KEY_THIRD_STAT -> {
                // A missing or blank eventName skips the whole statistics call.
                val eventName = arguments.argument<String>("eventName")?.takeIf { it.isNotBlank() }
                if (eventName != null) {
                    val eventAttr = ArrayMap<String, Any>()
                    // Events prefixed with "rd_" get no userName; all other events get the current
                    // username, with a fallback name.
                    if (!eventName.startsWith("rd_")) {
                        eventAttr["userName"] = UserCenter.getUsername("未知用户")
                    }
                    // The caller's args are added after userName, so a "userName" entry in args
                    // overrides it.
                    arguments.argument<Map<String, Any>>("args")
                        ?.let { args -> eventAttr.putAll(args) }

                    StatManager.statEvent(eventName, eventAttr)
                }
                // 第三方埋点

            }
            // 拉取网络用户信息，成功后触发 userInfo变化 的回调， 即使登陆信息不变
            KEY_SYNC_USER -> {
                // Only success posts the change event; a failed fetch posts nothing and sends no
                // reply to Flutter.
                IxrotorCoroutineScope.coroutineScope.fetchApi({
                    RepoModule.provideMember().getUserEntity()
                }) {
                    onSuccess {
                        EventBus.getDefault().post(EventCenter.USER_INFO_CHANGED())
                    }
                }
            }
            // 更新 loginEntity
            KEY_SET_TOKEN -> {
                // The whole arguments body is taken as the login JSON and may be null.
                val loginJson: String? = arguments.arguments()
                UserCenter.setLoginEntityJson(loginJson)
            }

            KEY_CLEAN_USER -> {
                // 记录主动退出
                SettingHandler.logoutClicked = true
                UserManager.logout()
            }

            // The flag is set before the event is posted, so any listener that reads it already
            // sees true.
            KEY_INITIALIZED -> {
                // 标记 flutter 已经初始化，可以进行相关操作了
                flutterInitialized = true

                // 通知 flutter 已经初始化
                EventBus.getDefault().post(EventCenter.FLUTTER_INITIALIZED())

                // 登录状态同步
                UserManager.notifyIgnoreState()
            }

            else -> {
                logd("Hybrid -> User -> onFlutterSet: undefine key > key=${key}, arguments=${arguments}")
            }
        }
    }

    override fun onFlutterGet(
        key: String,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        // Get requests are only logged; reply is never called.
        logd("Hybrid -> User -> onFlutterGet: key=${key}, arguments=${arguments}")
    }

    fun notifyLoginEntityToFlutter(login: LoginEntity?) {
        // postData runs on the UI thread whatever thread calls this; a null login is still
        // serialized and sent.
        ThreadUtils.runOnUiThread {
            postData(KEY_SET_TOKEN, SerializationModule.obtain().serializeNullable(login))
        }
    }

    /** 将任意获取到的 UserEntity 同步到 flutter */
    fun notifyUserEntityToFlutter(user: UserEntity?) {
        ThreadUtils.runOnUiThread {
            postData(KEY_SYNC_USER, SerializationModule.obtain().serializeNullable(user))
        }
    }

    /** 通知 Flutter 端， token 与用户信息失效 */
    fun notifyInvalidTokenToFlutter() {
        ThreadUtils.runOnUiThread {
            // Sends clearAll with no payload, the same key Flutter uses to request a logout here.
            postData(KEY_CLEAN_USER)
        }
    }
}
