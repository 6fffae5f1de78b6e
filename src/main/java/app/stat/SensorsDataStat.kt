/*
 * Sends analytics events, account login and logout, and user super properties to the Sensors
 * Analytics SDK as channel type 4. initialize and dispatchAction hand their work to
 * MainThreadUtils.execute. There, initSdk builds the server URL through buildUrl, sets
 * auto-tracking from IxrotorConfig, starts the SDK and then registers user-level super properties.
 * trackEvent is gated twice: nothing is sent in release builds, and an event is tracked only when
 * the supportTypes mask has the bit with value 4 set.
 */
package app.stat

import android.content.Context
import app.common.BuildTypeManager
import app.device.I18nExporter
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import app.mapper.isMemberActive
import app.mapper.isMemberExpired
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import org.json.JSONException
import org.json.JSONObject

class SensorsDataStat : ChannelProvider2 {
    override val channelType: Int
        get() = 4

    val anonymousId: String
        get() = SensorsDataAPI.sharedInstance().anonymousId ?: ""

    override fun initialize(context: Context, isDebug: Boolean, channel: String) {
        MainThreadUtils.execute { initSdk(context, this, isDebug) }
    }

    override fun dispatchAction(action: String, params: Map<String, Any?>) {
        MainThreadUtils.execute { handleAccountAction(action, params) }
    }

    override fun trackEvent(
        context: Context,
        supportTypes: Int,
        name: String,
        eventArgs: Map<String, Any?>?
    ) {
        //release 版本（正式环境），不做埋点
        if (BuildTypeManager.isRelease()) {
            LogHelper.logWarning("statEvent: EnvConfig.isDynamicRelease and ignore $name event", TAG)
            return
        }

        // This is a bit test on the mask. For example, a mask of 6 (4 or 2) is tracked, and a mask
        // of 2 is skipped.
        if ((supportTypes and 4) == 4) {
            try {
                // The event name is also stored as the "description" property. An eventArgs key
                // named "description" overwrites it, because eventArgs are put afterwards.
                val properties = JSONObject()
                properties.put("description", name)
                eventArgs?.let {
                    for ((k, v) in it) {
                        properties.put(k, v)
                    }
                }

                SensorsDataAPI.sharedInstance().track(name, properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun buildUrl(debug: Boolean): String {
        // When debug is true the default project is used, otherwise production. The URL is
        // BASE_URL, the project name and the token parameter joined together.
        val env = if (debug) DEFAULT_ENV else PRODUCTION_ENV
        return "$BASE_URL$env$TOKEN_PARAM"
    }

    companion object {
        private const val TAG = "SensorsDataStat"
        private const val BASE_URL = "https://analytics.datasink.example/sa?project="
        private const val PRODUCTION_ENV = "production"
        private const val DEFAULT_ENV = "default"
        private const val TOKEN_PARAM = "&token=YOUR_SENSORS_TOKEN"

        /**
         * 初始化神策数据统计SDK
         *
         * @param context 上下文
         */
        private fun initSdk(context: Context, stat: SensorsDataStat, isDebug: Boolean) {
            val config = SAConfigOptions(stat.buildUrl(isDebug)).apply {
                // When the auto-track flag is off, the event type mask is 0, which turns off
                // start, end, click and screen-view auto tracking. Page-leave tracking follows the
                // same flag.
                setAutoTrackEventType(
                    if (IxrotorConfig.isStatAutoTrackOn) SensorsAnalyticsAutoTrackEventType.APP_START or SensorsAnalyticsAutoTrackEventType.APP_END or SensorsAnalyticsAutoTrackEventType.APP_CLICK or SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
                    else 0
                )
                enableTrackPageLeave(IxrotorConfig.isStatAutoTrackOn, IxrotorConfig.isStatAutoTrackOn)
                enableJavaScriptBridge(true)// H5需要在Android SDK中配置允许JS调用
                enableLog(false)
                enableVisualizedAutoTrack(true)
                enableVisualizedProperties(true)
            }
            SensorsDataAPI.startWithConfigOptions(context, config)
            // This is queued only after startWithConfigOptions has run, so the super properties
            // are registered on the started SDK instance.
            MainThreadUtils.execute { registerUserProperties() }
        }

        private fun registerUserProperties() {
            val sa = SensorsDataAPI.sharedInstance()
            val properties = JSONObject()
            properties.put("language", I18nExporter.getCurrentLanguage())
            val userEntity = UserCenter.currentUser
            //学生测试等级
            properties.put("test_level", "HSK${userEntity.getIxrotorGradeCodeCompat() + 1}")
            //会员有效期类型 0:未购买 1:会员有效期内 2:会员有效期过期
            properties.put(
                "member_validity", when {
                    // Active is checked before expired, so a user who matches both reports 1. A
                    // user who matches neither reports 0.
                    userEntity.isMemberActive() -> 1
                    userEntity.isMemberExpired() -> 2
                    else -> 0
                }
            )
            sa.registerSuperProperties(properties)
        }

        private fun handleAccountAction(action: String, params: Map<String, Any?>?) {
            when (action) {
                "login" -> {
                    // A missing or non-String login_id becomes "", which the blank check below
                    // turns into a no-op.
                    val loginId = MainThreadUtils.executeOrDefault("") { params?.get("login_id") as? String ?: "" }
                    if (loginId.isNotBlank()) {
                        SensorsDataAPI.sharedInstance().login(loginId)
                    }
                }

                "logout" -> SensorsDataAPI.sharedInstance().logout()
                else -> LogHelper.logWarning("SensorStat#updateInteractConfig: unknown action $action", "StatManager")
            }
        }
    }
}
