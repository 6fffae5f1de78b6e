/*
 * Sends analytics events to the Sensors Data SDK as one channel. initialize starts the SDK with
 * flush settings read from IxrotorConfig, and configureFlush later replaces those settings on the
 * running instance. trackEvent sends only events whose supportTypes carries the value-2 bit; it
 * copies the arguments into a JSONObject and echoes each event to StatLogFileManager.
 */
package app.stat

import android.content.Context
import app.net.ServerEnv
import app.prefs.IxrotorConfig
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class IxrotorStat : ChannelProvider2 {
    override fun initialize(context: Context, isDebug: Boolean, channel: String) {
        val report = if (IxrotorConfig.statReportSize > 0) IxrotorConfig.statReportSize else DEFAULT_FLUSH_COUNT
        // The config interval is in seconds, so 30 gives 30000 ms. An interval of 0 or below falls
        // back to 20000 ms, and a size of 0 or below falls back to 50.
        val interval = if (IxrotorConfig.statReportInterval > 0) 1000 * IxrotorConfig.statReportInterval else DEFAULT_FLUSH_INTERVAL
        val options = SAConfigOptions(ServerEnv.baseUrl).setFlushBulkSize(report)
            .setFlushInterval(interval)
            .enableAutoTrackFragment(false)
        SensorsDataAPI.startWithConfigOptions(context, options)
        StatLogFileManager.writeLog(message = "", startBanner = true)
    }

    override fun configureFlush(interval: Int, count: Int) {
        // Returns quietly if the SDK has no shared instance yet.
        val api = SensorsDataAPI.sharedInstance() ?: return
        api.setFlushInterval(if (interval > 0) 1000 * interval else DEFAULT_FLUSH_INTERVAL)
            .setFlushBulkSize(if (count > 0) count else DEFAULT_FLUSH_COUNT)
    }

    override fun trackEvent(
        context: Context,
        supportTypes: Int,
        name: String,
        eventArgs: Map<String, Any?>?
    ) {
        // bit 2 marks events meant for this channel
        if (supportTypes and 2 == 2) {
            // With supportTypes 1 the event is skipped; with 3 or 6 it is sent.
            try {
                val properties = JSONObject()
                eventArgs?.forEach { (key, value) ->
                    properties.put(key, value)
                }
                SensorsDataAPI.sharedInstance().track(name, properties)
                StatLogFileManager.writeLog(message = "${name}---${properties}")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same value as the bit tested in trackEvent.
     */
    override val channelType: Int
        get() = 2

    companion object {
        const val DEFAULT_FLUSH_COUNT = 50
        const val DEFAULT_FLUSH_INTERVAL = 20 * 1000
    }
}
