/*
 * Fans analytics calls out to three channel handlers registered under fixed keys in one ArrayMap.
 * initialize must come first. A forced call runs each handler's initialize and opens statEvent,
 * dispatchAction and release; a deferred call runs initializeDeferred and opens only
 * configureFlush. Events pass a debug log, the initialization check and a name blacklist before
 * reaching the handlers.
 */
package app.stat

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import app.common.BuildTypeManager
import app.common.ChannelManager
import app.prefs.AppConfig
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.fx.common.util.logDebug
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
@Suppress("MemberVisibilityCanBePrivate")
object StatManager {

    private const val TAG = "StatManager"

    private val channels = ArrayMap<String, ChannelProvider2>()
    private var isDebug: Boolean = true
    /**
     * Assigned only in initialize. statEvent and release read it only after isInitialized is true,
     * and initialize sets that flag after assigning it.
     */
    private lateinit var context: Context
    /**
     * Both flags are only ever set to true, never back to false.
     */
    private var started = false
    private var isInitialized = false

    init {
        channels.put("umeng", UmengChannel())
        channels.put("analytics", IxrotorStat())
        channels.put("sensor", SensorsDataStat())
    }

    fun initialize(context: Context, isDebug: Boolean, isForce: Boolean) {
        // Keeps the application context, so the object does not hold on to an Activity.
        this.context = context.applicationContext
        this.isDebug = isDebug

        channels.forEach {
            val handler = it.value

            // With isForce true, isInitialized is set inside the loop once per handler. With
            // false, only started is set, and events stay blocked until a forced call.
            if (isForce) {
                handler.initialize(this.context, isDebug, ChannelManager.getChannel())
                isInitialized = true
            } else {
                started = true
                handler.initializeDeferred(this.context, isDebug, ChannelManager.getChannel())
            }
        }
    }

    fun configureFlush(interval: Int, count: Int) {
        if (!started) {
            return
        }

        channels.forEach {
            val handler = it.value
            handler.configureFlush(interval, count)
        }
    }

    fun dispatchAction(action: String, params: Map<String, Any?>) {
        if (!isInitialized) {
            return
        }

        channels.forEach {
            val handler = it.value
            handler.dispatchAction(action, params)
        }
    }

    private fun toJsonString(data: Map<String, Any?>?): String {
        return data?.let { JSONObject(it).toString(4) } ?: "null"
    }

    fun getChannel(): String {
        var channel = ""
        // Later non-empty channels overwrite earlier ones, so the result is the last non-empty
        // value in ArrayMap's iteration order, which follows key hashes rather than insertion
        // order. With no non-empty value it returns an empty string.
        channels.forEach {
            val c = it.value.channel.let { each -> if (each.isNotEmpty()) each else null }
            if (c != null) {
                channel = c
            }
        }
        return channel
    }

    fun statEvent(supportTypes: Int, name: String, eventArgs: Map<String, Any?>? = null) {
        logDebug(
            "statEvent: isInitialized=$isInitialized, ${name} -> ${toJsonString(eventArgs)}",
            TAG, isEnableLog = AppConfig.statLoggable
        )
        // The log above runs before this check, so events dropped before initialization still
        // appear in the debug log.
        if (!isInitialized) {
            return
        }

        // Matching is by exact event name, and a blacklisted name reaches no handler.
        if (IxrotorConfig.statEventBlackList.contains(name)) {
            logDebug(
                "statEvent: ${name} is black",
                TAG,
                BuildTypeManager.isRuntimeGrayscaleOrAbove(), isEnableLog = AppConfig.statLoggable
            )
            return
        }

        channels.forEach {
            val channel = it.value
            channel.trackEvent(context, supportTypes, name, eventArgs)
        }
    }

    fun trackEventToChannels(supportTypes: Int, name: String, eventArgs: Map<String, Any?>? = null) =
        statEvent(supportTypes, name, eventArgs)

    @JvmOverloads
    fun trackEventBasic(name: String, eventArgs: Map<String, Any?>? = null) = statEventBasic(name, eventArgs)

    /**
     * This mask includes the value-2 bit, so IxrotorStat sends these events.
     */
    fun statEventAll(name: String, eventArgs: Map<String, Any?>? = null) {
        // bit mask covering every event type
        statEvent(1073741823, name, eventArgs)
    }

    /**
     * Value 1 does not include bit 2, so IxrotorStat skips these events.
     */
    fun statEventBasic(name: String, eventArgs: Map<String, Any?>? = null) {
        statEvent(1, name, eventArgs)
    }

    fun release() {
        if (!isInitialized) {
            return
        }
        channels.forEach {
            val handler = it.value
            handler.release(context)
        }
    }
}
