/*
 * Binds the device's push registration ID to a logged-in user on the server and removes that
 * binding at logout. initialize starts the SDK only once, sets the push language and clears the
 * notification badge whenever the app comes to the foreground; when a user is logged in, it also
 * calls bindUser. bindUser checks an in-memory flag and then the ID saved for that user. It picks
 * the stored device ID or the SDK's registration ID and starts a delayed coroutine, which sends
 * the request and records the result. initialized, appBound and bindJob are shared by every entry
 * point.
 */
package app.push

import android.app.Activity
import android.content.Context
import app.device.I18nExporter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.push.api.MTPushPrivatesApi
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.UserCenter
import app.net.AppCoroutineScope
import app.net.ServerEnv
import app.net.fetchApi
import app.api2.MemberRepository

/**
 * 极光推送辅助管理器
 */
object PushManager {
    
    private const val TAG = "PushManager"
    
    /** 推送SDK是否已初始化 */
    private var initialized = false
    
    /**
     * 当前运行期间是否已绑定推送ID与用户
     */
    private var appBound = false
    
    var refreshing = false
    
    private val isInitialized: Boolean
        get() = initialized
    
    private val isAppBound: Boolean
        get() = appBound
    
    /**
     * 并行进入时判定App客户端端是否绑定推送ID与用户
     */
    @Synchronized
    fun bindUser(tag: String, userId: String) {
        // App端是否绑定推送ID的最基本的判断依据
        if (isAppBound) {
            LogHelper.logInfo(
                "bindUser#$tag: isAppRuntimeAlreadyBind=true and ignore user(${describeUser()})",
                TAG
            )
            return
        }
        
        // 该用户是否已保存绑定的推送ID
        val existJpushId = JPushStorage.getJpushIdForUser(userId)
        // A non-blank ID saved for this user counts as already bound, so appBound is set with no
        // server call.
        if (!existJpushId.isBlank()) {
            appBound = true
            LogHelper.logInfo(
                "bindUser#$tag: isUserAlreadyBind($existJpushId)=true and ignore user(${describeUser()})",
                TAG
            )
            return
        }
        
        // 推送ID未初始化和无法拉起都无法执行绑定账号的请求
        val appJpushId = JPushStorage.jpushId
        // The stored device ID is preferred; the SDK is asked only when it is blank. The "#APP" or
        // "#SDK" suffix records in the logs which source was used.
        if (!appJpushId.isBlank()) {
            launchBindUserDirectly("$tag#APP", userId, appJpushId)
        } else {
            val sdkJpushId = getRegistrationId()
            if (!sdkJpushId.isBlank()) {
                // The SDK ID is cached so that later binds and unbindUser reuse it.
                JPushStorage.jpushId = sdkJpushId
                launchBindUserDirectly("$tag#SDK", userId, sdkJpushId)
            } else {
                LogHelper.logInfo(
                    "bindUser#$tag: jpushId and pushDeviceId all blank and ignore user(${describeUser()})",
                    TAG
                )
            }
        }
    }
    
    /**
     * 取消上一次未完成的绑定，延迟1秒后向服务端绑定推送ID与用户
     */
    private fun launchBindUserDirectly(fromInvoker: String, userId: String, jpushId: String) {
        // Together with the one-second delay, cancelling the previous job means several calls made
        // within a second produce only the last request.
        bindJob?.cancel()
        bindJob = AppCoroutineScope.scope().launch {
            delay(1_000)
            // Another bind may have succeeded during the delay, and @Synchronized on bindUser does
            // not cover this coroutine.
            if (isAppBound) { // 再次确定
                LogHelper.logInfo(
                    "bindUserDirectly#$fromInvoker: isAppRuntimeAlreadyBind=true and ignore",
                    TAG
                )
                return@launch
            }
            // 别名格式：环境_用户ID
            val param = "${ServerEnv.currentEnv()}_${userId}"
            AppCoroutineScope.scope().fetchApi(
                { MemberRepository.submitBindPushAlias(jpushId, param) },
                {
                    onSingleAction {
                        // Saving the ID per user makes later bindUser calls for this user return
                        // early, even after the app restarts.
                        appBound = true
                        JPushStorage.saveJpushIdForUser(userId, jpushId)
                        LogHelper.logWarning(
                            "bindUserDirectly#$fromInvoker: JPush绑定[$jpushId-$userId]成功",
                            TAG
                        )
                    }
                    onError {
                        // Leaving the flag false lets the next bindUser call try again.
                        appBound = false
                        LogHelper.logMessage(
                            "bindUserDirectly#$fromInvoker: JPush绑定[$jpushId-$userId]失败",
                            TAG
                        )
                    }
                }
            )
        }
    }
    
    /**
     * Holds the most recently launched bind coroutine; it is replaced when a bind is launched and
     * cancelled by the next bind or by unbindUser.
     */
    private var bindJob: Job? = null
    
    
    /**
     * 推送使用的当前语言
     */
    fun getLanguage(): String {
        return I18nExporter.getCurrentLanguage()
    }
    
    fun getRegistrationId(): String {
        // A null from the SDK becomes an empty string, so callers only need an isBlank check.
        return MTCorePrivatesApi.getRegistrationId(getApplicationContext2()) ?: ""
    }
    
    /**
     * 日志中打印的账号信息
     */
    private fun describeUser() = StringBuilder().apply {
        append(UserCenter.userIdOrEmpty)
        append("-")
        append(UserCenter.displayKey)
    }.toString()
    
    /**
     * 初始化SDK，已登录时绑定用户ID
     */
    fun initialize(context: Context, enableLog: Boolean, enablePush: Boolean) {
        // This returns early when already initialized or when push is disabled; the message logs
        // both flags.
        if (initialized || !enablePush) {
            LogHelper.logInfo(
                "initialize: ignore by $initialized or $enablePush",
                TAG
            )
            return
        }
        // The flag must be set before configPushLanguage is called below, because that method does
        // nothing while isInitialized is false.
        initialized = true
        MTCorePrivatesApi.setTcpSSl(false)
        MTCorePrivatesApi.configDebugMode(context, enableLog)
        MTPushPrivatesApi.init(context)
        configPushLanguage(context, getLanguage())
        
        // 回到前台时清除通知角标
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                // This listener runs on every foreground transition, and the badge is reset only
                // once the SDK has been initialized.
                if (isInitialized) {
                    MTPushPrivatesApi.resetNotificationBadge(context)
                }
            }
            
            override fun onBackground(activity: Activity) {
            }
        })
        if (UserCenter.isLoggedIn()) {
            bindUser("Initialize", UserCenter.userIdOrEmpty)
        }
    }
    
    /**
     * 与服务器端解绑极光推送账号
     */
    fun unbindUser(userId: String?) {
        // A pending bind is cancelled so it cannot bind a user who has logged out.
        bindJob?.cancel()
        // Cancelling happens before this check, so even a blank userId stops a pending bind.
        if (userId.isNullOrBlank()) {
            LogHelper.logInfo("unbindUser: userId is blank and ignore", TAG)
            return
        }
        val appJpushId = JPushStorage.jpushId
        if (!appJpushId.isBlank()) {
            AppCoroutineScope.scope().fetchApi(
                { MemberRepository.bindAccount(appJpushId, userId) },
                {
                    onSingleAction {
                        LogHelper.logWarning(
                            "unbindUser: JPush解绑[$appJpushId-$userId]成功",
                            TAG
                        )
                        // Clearing the per-user ID lets the next bindUser for this user reach the
                        // server again.
                        JPushStorage.saveJpushIdForUser(userId, "")
                        appBound = false
                    }
                    onError {
                        onUnbindFailed(appJpushId, userId, it)
                    }
                }
            )
        } else {
            LogHelper.logInfo("unbindUser: jpushId is blank and ignore $userId", TAG)
        }
    }
    
    private fun onUnbindFailed(jpushId: String, userId: String, result: IxrotorException) {
        LogHelper.logMessage(
            "unbindUser: JPush解绑[$jpushId-$userId]失败",
            TAG
        )
        // Only the in-memory flag is cleared, and the per-user ID is kept. A later bindUser for
        // this user therefore still treats it as bound without contacting the server.
        appBound = false
    }
    
    /**
     * 设置推送的用户语言，SDK未初始化时忽略
     */
    fun configPushLanguage(context: Context, language: String) {
        // Calls made before initialize are ignored. SDK exceptions are logged and swallowed, so a
        // failure to set the language never reaches the caller.
        if (isInitialized) {
            try {
                LogHelper.logInfo(
                    "configPushLanguage: language=$language",
                    TAG
                )
                MTPushPrivatesApi.configUserLanguage(context, language)
            } catch (throwable: Exception) {
                LogHelper.logMessage(throwable.message)
            }
        }
    }
}
