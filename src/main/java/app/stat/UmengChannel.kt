/*
 * Adapts UmengStat to ChannelProvider2: setup and release pass straight through, while trackEvent
 * forwards only events whose mask has bit 1 set.
 */
package app.stat

import android.content.Context
import com.cyvarix.taoliapp.fx.stat.UmengStat

/**
 * The Umeng channel of StatManager (bit 1), through the project's Umeng wrapper.
 */
class UmengChannel : ChannelProvider2 {

    private val umeng = UmengStat()

    override val channelType: Int get() = 1

    override fun initialize(context: Context, isDebug: Boolean, channel: String) =
        umeng.init(context, isDebug, channel)

    override fun initializeDeferred(context: Context, isDebug: Boolean, channel: String) =
        umeng.preInit(context, isDebug, channel)

    override fun trackEvent(context: Context, supportTypes: Int, name: String, eventArgs: Map<String, Any?>?) {
        // Mask 3 passes (3 and 1 is 1); mask 2 yields 0, so the event is dropped.
        if (supportTypes and channelType == channelType) umeng.statEvent(context, name, eventArgs)
    }

    override fun release(context: Context) = umeng.flush(context)
}
