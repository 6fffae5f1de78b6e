/*
 * Adapts StatManager's calls to the Umeng SDK and picks the debug or release app key from the
 * debug flag. preInit and init configure UMConfigure, and init also turns on automatic page
 * collection. Each event's parameters start from the user params of a StatProvider fetched through
 * ARouter. When explicit params exist, their duration entry is copied in and the whole map is
 * serialized into one remark string. The result goes to MobclickAgent.onEventObject.
 */
package com.cyvarix.taoliapp.fx.stat

import android.content.Context
import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.feat.exporter.StatProvider
import com.cyvarix.taoliapp.fx.common.util.logd
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.json.JSONObject

private const val APP_KEY_DEBUG = "YOUR_UMENG_APP_KEY_DEBUG"
private const val APP_KEY_RELEASE = "YOUR_UMENG_APP_KEY_RELEASE"

class UmengStat : StatSdk {

    override fun preInit(context: Context, debug: Boolean, channel: String) {
        UMConfigure.setLogEnabled(debug)
        UMConfigure.preInit(context, getAppKey(debug), channel)
    }

    override fun init(context: Context, debug: Boolean, channel: String) {
        UMConfigure.setLogEnabled(debug)

        val deviceInfo = ""
        UMConfigure.init(context, getAppKey(debug), channel, UMConfigure.DEVICE_TYPE_PHONE, deviceInfo)

        // 页面统计采集模式 用来控制是否自动采集页面数据
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun statEvent(context: Context, name: String, params: Map<String, Any?>?) {
        val param = ArrayMap<String, Any?>()
        // 友盟用户参数
        val statProvider = ARouter.getInstance()
            .build("/app/exporter/stat-common")
            .navigation() as? StatProvider
        // User params go in first, so the explicit duration and remark entries overwrite any user
        // keys with the same names.
        statProvider?.getUserParams()?.let { param.putAll(it) }
        // 显式参数
        if (params != null) {
            // For example, params of duration=1200 and page=home give duration=1200, plus a remark
            // string that holds both entries.
            if (params.containsKey(KEY_DURATION)) {
                param[KEY_DURATION] = params[KEY_DURATION]
            }
            param[KEY_REMARKS] = params.serialize()
        }
        logd("statEvent#友盟: $name -> ${printMap(param)}")
        MobclickAgent.onEventObject(context, name, param)
    }

    override fun flush(context: Context) {
        MobclickAgent.onKillProcess(context)
    }

    private fun Map<String, Any?>.serialize(): String? {
        val serialization = ARouter.getInstance().build("/app/exporter/serialization").navigation() as? SerializationProvider
        // Falls back to org.json when no SerializationProvider is found at that route.
        return serialization?.serialize(this) ?: JSONObject(this).toString()
    }

    private fun printMap(map: Map<String, Any?>?) = map?.let { JSONObject(it).toString(4) } ?: "null"

    private fun getAppKey(debug: Boolean): String {
        return if (debug) APP_KEY_DEBUG else APP_KEY_RELEASE
    }


    private companion object {

        /**
         * 持续时长
         */
        @Deprecated("")
        const val KEY_DURATION = "duration"

        /**
         * 序列化后的事件参数 key
         */
        @Deprecated("")
        const val KEY_REMARKS = "remark"
    }

}
