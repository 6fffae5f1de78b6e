package app.player2

import android.annotation.SuppressLint
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers

/**
 * Process-wide holder for one AudioPlayerManagers; initPlayer must run first, because getPlayer
 * throws NullPointerException while player is null.
 */
object AudioPlayerHolder {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var player: AudioPlayerManagers? = null

    fun getPlayer(): AudioPlayerManagers {
        return player!!
    }

    fun initPlayer() {
        if (player == null) {
            IxrotorApplication.application
            player = AudioPlayerManagers()
        }
    }
}
