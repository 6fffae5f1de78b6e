/*
 * Creates a player from the SDK, copies buffering, seek, timeout and retry values from
 * PlayerSettings into its config, and wraps it in IxrotorPlayer.
 */
package app.player

import android.content.Context
import com.aliyun.player.AliPlayerFactory
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer

object PlayerFactory {
    fun createPlayer(context: Context): IxrotorPlayer {
        val player = AliPlayerFactory.createAliPlayer(context)
        val config = player.config
        player.setMaxAccurateSeekDelta(PlayerSettings.seekStepMs)
        config.mMaxBufferDuration = PlayerSettings.maxBufferDuration
        config.mHighBufferDuration = PlayerSettings.highBufferDuration
        config.mStartBufferDuration = PlayerSettings.startBufferDuration
        config.mMaxBackwardBufferDurationMs = PlayerSettings.lastPosition
        config.mNetworkTimeout = PlayerSettings.startupTimeout
        config.mNetworkRetryCount = PlayerSettings.retryCount
        // The edited config is assigned back before wrapping; because the values are read here,
        // later PlayerSettings changes reach only players created afterward.
        player.config = config
        return IxrotorPlayer(player)
    }
}
