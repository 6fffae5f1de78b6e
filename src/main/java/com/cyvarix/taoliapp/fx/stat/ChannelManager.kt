/*
 * Reads the app's build channel from the UMENG_CHANNEL manifest meta-data and checks it against
 * the Google Play channel name.
 */
package com.cyvarix.taoliapp.fx.stat

import com.blankj.utilcode.util.MetaDataUtils

object ChannelManager {

    const val CHANNEL_GOOGLE_PLAY = "googleplay"

    /**
     * 渠道名称在 manifest meta-data 中的 key
     */
    private const val UM_CHANNEL = "UMENG_CHANNEL"

    fun getChannel(): String = MetaDataUtils.getMetaDataInApp(UM_CHANNEL)

    fun isGooglePlay(): Boolean {
        return getChannel() == CHANNEL_GOOGLE_PLAY
    }
}
