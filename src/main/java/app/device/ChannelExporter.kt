/*
 * Reads the channel name from the routed channel provider, using a fixed default when no provider
 * is found or it returns null.
 */
package app.device

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.ChannelProvider

object ChannelExporter {

    fun getChannelName(): String {
        return getProvider()?.getChannel() ?: "googleplay"
    }

    fun getProvider(): ChannelProvider? {
        return ARouter.getInstance().build("/app/exporter/channel").navigation() as? ChannelProvider
    }
}
