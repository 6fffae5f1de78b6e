/*
 * Exposes ChannelManager's channel through ChannelProvider; @AutoService registers the class for
 * ServiceLoader lookup, and init does nothing.
 */
package com.cyvarix.taoliapp.manager

import android.content.Context
import com.google.auto.service.AutoService
import com.cyvarix.taoliapp.feat.exporter.ChannelProvider
import com.cyvarix.taoliapp.fx.stat.ChannelManager

@AutoService(ChannelProvider::class)
class ChannelExporter : ChannelProvider {

    override fun getChannel(): String {
        return ChannelManager.getChannel()
    }

    override fun init(context: Context?) {
    }
}
