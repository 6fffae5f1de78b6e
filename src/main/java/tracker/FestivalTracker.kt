package tracker

import app.stat.logAll

/**
 * Events of the festival skin: the clock-in dialog and the red packet of the clock-in reward.
 */
object FestivalTracker {

    fun trackClockInExpose() {
        "view_节日签到弹窗".logAll()
    }

    fun trackClockInClick() {
        "click_节日签到弹窗_打卡".logAll()
    }

    fun trackOpenRedPacketClick() {
        "click_签到奖励页_开红包".logAll()
    }

    fun trackRedPacketClick(type: Int) {
        "click_节日红包弹窗_领取".logAll(mapOf("type" to type))
    }
}
