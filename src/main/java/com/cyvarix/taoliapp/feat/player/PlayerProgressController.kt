/*
 * Tracks the playback position for one player and reports it to a single listener. Player events
 * set the position at fixed points: 0 on prepare and on loop start, and the duration on
 * completion. Between those points, a CountDownTimer fills in the values during playback. During a
 * seek the timer is stopped, and the position comes from the player's CurrentPosition info events
 * instead; all of this is wired up in init, so the controller follows the player from construction
 * on.
 */
package com.cyvarix.taoliapp.feat.player

import android.os.CountDownTimer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.cyvarix.taoliapp.feat.player.util.OnProgressChangeListener

class PlayerProgressController(private val player: IxrotorPlayer) {

    private var timer: CountDownTimer? = null
    /**
     * True between the seek start and end callbacks; while set, it blocks timer ticks and lets
     * CurrentPosition events set the progress.
     */
    private var seeking = false

    /**
     * Every assignment, even of the same value, calls the listener, so the timer, the seek sync
     * and state changes all report through this one setter.
     */
    private var progress: Long = 0
        set(value) {
            field = value
            listener?.onProgress(value)
            "progress:$value".logProgress()
        }

    /**
     * The timer only runs when timerInterval is at least minStep; with the defaults 200 >= 17
     * holds, so a listener is all it needs.
     */
    var minStep: Long = 17L
    var timerInterval: Long = 200L

    var listener: OnProgressChangeListener? = null
        set(value) {
            // Clearing the listener stops the timer, but setting one does not start it; that waits
            // for the next started state or the end of a seek.
            if (value == null) stopTimer()
            field = value
        }

    init {
        player.addOnInfoListener { onLoopStart(it) }
        player.addOnStateChangedListener { onStateChanged(it) }
        // Two separate info listeners are added, one for loop restarts and one for position sync.
        player.addOnInfoListener { onCurrentPosition(it) }
        player.addOnSeekStateChangeListener(object : OnSeekStateChangeListener {
            override fun onStateChange(isSeek: Boolean) {
                seeking = isSeek
                "OnSeekStateChangeListener#onStateChange: isSeek=$isSeek".logProgress()
                // The timer is paused and resumed around a seek only while the player is
                // started.
                if (player.isStarted()) {
                    if (isSeek) stopTimer() else startTimer()
                }
            }
        })
    }

    private fun onLoopStart(bean: InfoBean) {
        if (bean.code == InfoCode.LoopingStart) {
            progress = 0
        }
    }

    private fun onStateChanged(state: Int) {
        when (state) {
            IPlayer.prepared -> {
                progress = 0
            }

            IPlayer.started -> {
                startTimer()
            }

            IPlayer.completion -> {
                // onFinish does not set the progress, so completion sets it to the full duration.
                progress = player.duration
            }
        }
        // This runs after the when for every state, so any state that PlayerState.isRunningState
        // rejects stops the timer.
        if (!PlayerState.isRunningState(state)) {
            stopTimer()
        }
    }

    private fun onCurrentPosition(bean: InfoBean) {
        if (bean.code == InfoCode.CurrentPosition) {
            // Outside a seek these events are ignored, and the timer alone moves the progress.
            if (seeking) {
                progress = bean.extraValue
                "OnInfoListener#onInfo: sync progress=$progress".logProgress()
            }
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    // Whether a listener is set and the interval is not below the minimum step
    fun canStartTimer(): Boolean {
        return listener != null && timerInterval >= minStep
    }

    /**
     * 开始定时器
     */
    private fun startTimer() {
        // Any running timer is cancelled first, so at most one timer is active.
        stopTimer()

        // 判断是否需要启动定时器
        val needStartTimer = canStartTimer()
        if (!needStartTimer) return

        //启动定时器
        val duration = player.duration - progress
        val start: Long = progress

        timer = object : CountDownTimer(duration, timerInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // seek时不需要主动调用进度更新监听
                if (seeking) {
                    return
                }
                // Turns the time left into a position: with the timer above, 5800 ms left gives
                // 6000 - 5800 + 4000 = 4200.
                progress = duration - millisUntilFinished + start
                "startProgressTask: tick progress=$progress".logProgress()
            }

            override fun onFinish() {
                // Clears the field once the countdown ends, so a finished timer is not kept.
                stopTimer()
            }
        }.run {
            start()
        }
    }
}
