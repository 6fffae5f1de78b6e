package app.stat

import android.content.Context

/**
 * One analytics channel that StatManager fans its calls out to; supportTypes of trackEvent is a bit
 * mask in which each channel tests its own bit.
 */
interface ChannelProvider2 {
    /** The channel's bit in the supportTypes mask. */
    val channelType: Int

    /** The distribution channel the SDK reports, "" when it has none. */
    val channel: String get() = ""

    /** Starts the SDK once the privacy agreement is agreed. */
    fun initialize(context: Context, isDebug: Boolean, channel: String)

    /** Prepares the SDK before the agreement, collecting nothing. */
    fun initializeDeferred(context: Context, isDebug: Boolean, channel: String) {}

    fun configureFlush(interval: Int, count: Int) {}

    fun trackEvent(context: Context, supportTypes: Int, name: String, eventArgs: Map<String, Any?>?)

    /** Account actions such as "login" and "logout". */
    fun dispatchAction(action: String, params: Map<String, Any?>) {}

    fun release(context: Context) {}
}
