/*
 * Turns player events into progress callbacks without polling the player. Progress is reset to 0
 * when the player is prepared or a loop starts, and set to the duration on completion. While the
 * player is started, a CountDownTimer derives the position from elapsed time. During a seek the
 * timer is cancelled and CurrentPosition info events supply the value. After the seek the timer
 * restarts from that stored value, so the progress field is both the last reported value and the
 * base for the next timer.
 */
package com.cyvarix.taoliapp.feat.player.util

import android.os.CountDownTimer
import com.aliyun.player.bean.InfoCode
import com.cyvarix.taoliapp.feat.player.OnSeekStateChangeListener
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.logd

/**
 * 提供播放进度条发生变化时的回调监听，可根据需求自行设置更新频率
 */
class PlayProgressHelper(private val player: IxrotorPlayer) {
    /**
     * 定时任务
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 播放进度间隔（毫秒），小于 17 时代表不需要即时监听进度条变化
     */
    var progressInterval: Long = 200

    /**
     * 播放进度
     */
    private var progress: Long = 0

    /**
     * 是否正在拖动进度
     */
    private var isSeek = false

    /**
     * 播放进度监听
     */
    var onProgressChangeListener: OnProgressChangeListener? = null
        set(value) {
            // A null listener cancels the timer first. A new listener starts ticking at once only
            // if the player is started and no seek is in progress.
            if (value == null) {
                cancelProgressTask()
            }
            field = value
            if (value != null && PlayerState.isStarted(player.state) && !isSeek) {
                startProgressTask()
            }
        }

    private fun setProgress(progress: Long) {
        onProgressChangeListener?.onProgress(progress)
        "progress:${progress}".logd(TAG)
        // Stored after notifying, so the next timer started counts on from this value.
        this.progress = progress
    }

    init {
        player.addOnInfoListener {
            if (it.code == InfoCode.LoopingStart) {
                setProgress(0)
            }
        }

        player.addOnStateChangedListener { state ->
            if (PlayerState.isPrepared(state)) {
                setProgress(0)
            } else if (PlayerState.isCompleted(state)) {
                setProgress(player.duration)
            } else if (PlayerState.isStarted(state)) {
                startProgressTask()
            }
            // 播放器未处于启动状态时停止进度任务
            if (!PlayerState.isStarted(state)) {
                // Every state other than started, including prepared and completed, stops ticking
                // once the progress update above has run.
                cancelProgressTask()
            }
        }

        player.addOnInfoListener {
            // Positions from the player are only used while seeking; otherwise the timer's
            // estimate is used.
            if (it.code == InfoCode.CurrentPosition && isSeek) {
                setProgress(it.extraValue)
                "sync progress${progress}".logd(TAG)
            }
        }

        player.addOnSeekStateChangeListener(object : OnSeekStateChangeListener {
            override fun onStateChange(isSeek: Boolean) {
                this@PlayProgressHelper.isSeek = isSeek
                "isSeek${isSeek}".logd(TAG)
                // 仅在播放器已启动时处理进度任务
                if (PlayerState.isStarted(player.state)) {
                    if (isSeek) {
                        // 停止进度播放定时任务
                        cancelProgressTask()
                    } else {
                        // 再次启动需要控制频率的定时任务
                        startProgressTask()
                    }
                }
            }
        })
    }


    /**
     * 校验是否需要持续监听进度条变化：设置了进度监听且间隔不小于 17 毫秒
     */
    private fun checkProgressNecessity(): Boolean {
        // Both conditions must hold, so a listener with an interval under 17 ms never gets timed
        // ticks.
        return onProgressChangeListener != null && progressInterval >= 17
    }

    private fun startProgressTask() {
        // Cancelling first keeps at most one timer running.
        cancelProgressTask()
        // 未设置进度监听或更新间隔过小时不需要持续监听
        if (!checkProgressNecessity()) return

        // 倒计时总时长
        val surplus = player.duration - progress
        // 定时累加的默认进度值，不能是实时变动值
        val currProgress = progress

        // Example: duration 10000, progress 4000, interval 200 gives surplus 6000. A tick with
        // millisUntilFinished 5800 reports 6000 - 5800 + 4000 = 4200.
        countDownTimer = object : CountDownTimer(surplus, progressInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // 拖动时暂停定时累加监听。等待用户确定最后被固化的进度值
                if (isSeek) return
                setProgress(surplus - millisUntilFinished + currProgress)
                "tick progress${progress}".logd(TAG)
            }

            // No value is reported here; the duration is reported by the completed-state branch.
            override fun onFinish() {
                cancelProgressTask()
            }
        }.also {
            it.start()
        }
    }

    private fun cancelProgressTask() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}

/**
 * File-private tag shared by all log calls in this helper.
 */
private const val TAG = "PlayProgressHelper"
