/*
 * Sends analytics calls out to every registered StatSdk, and only the Umeng one is registered
 * here. init must run first. It stores the application context that statEvent and flush pass on.
 * For each SDK it picks full init or preInit, depending on whether the user has agreed to the
 * protocol. Events are logged as indented JSON before they are sent.
 */
package com.cyvarix.taoliapp.fx.stat

import android.content.Context
import android.util.ArrayMap
import com.cyvarix.taoliapp.fx.common.util.logd
import org.json.JSONObject

private const val TAG = "StatManager"

object StatManager {

    /**
     * Calling statEvent or flush before init throws, because this lateinit field is still unset.
     */
    private lateinit var context: Context
    private var initialized: Boolean = false
    private var debug: Boolean = true
    private val stats: ArrayMap<String, StatSdk> = ArrayMap<String, StatSdk>().apply {
        put("umeng", UmengStat())
    }

    @JvmStatic
    fun init(context: Context, debug: Boolean, agreeProtocol: Boolean) {
        val appContext = context.applicationContext
        this.context = appContext
        this.debug = debug

        stats.forEach { (_, sdk) ->
            if (agreeProtocol) {
                // 同意协议之后，才能init
                sdk.init(appContext, debug, ChannelManager.getChannel())
            } else {
                // 还没有同意协议，call preInit
                sdk.preInit(appContext, debug, ChannelManager.getChannel())
            }
        }
    }

    @JvmStatic
    fun statEvent(name: String, params: Map<String, Any?>? = null) {
        logd("statEvent: $name -> ${printMap(params)}")
        stats.forEach { (_, sdk) -> sdk.statEvent(context, name, params) }
    }

    @JvmStatic
    fun flush(){
        stats.forEach { (_, sdk) -> sdk.flush(context) }
    }

    private fun printMap(map: Map<String, Any?>?) = map?.let { JSONObject(it).toString(4) } ?: "null"
}

fun String.stat(params: Map<String, String>? = null){
    StatManager.statEvent(this,params)
}
