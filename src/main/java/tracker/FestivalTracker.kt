package tracker

import androidx.collection.arrayMapOf
import app.stat.logInfo

/**
 * Events of the festival clock-in: the clock-in dialog shown and tapped, the red packet opened and received.
 */
object FestivalTracker {

    fun trackClockInExpose() {
        "festivalClockInExpose".logInfo()
    }

    fun trackClockInClick() {
        "festivalClockInClick".logInfo()
    }

    fun trackOpenRedPacketClick() {
        "festivalOpenRedPacketClick".logInfo()
    }

    fun trackRedPacketClick(type: Int) {
        "festivalRedPacketClick".logInfo(arrayMapOf("reward_type" to type))
    }
}
