package com.cyvarix.taoliapp.feat.player

import android.widget.SeekBar

/**
 * Unlike SeekBar's own listener, each call also carries the progress as a Long duration.
 */
interface OnSeekBarChangedListener {

    /**
     * 拖动开始
     * @param duration 进度
     */
    fun onStartTrackingTouch(seekBar: SeekBar, duration: Long)

    /**
     * 进度变换
     * @param duration 进度
     * @param fromUser 是否为用户触发
     */
    fun onProgressChanged(seekBar: SeekBar, duration: Long, fromUser: Boolean)

    /**
     * 拖动结束
     * @param duration 进度
     */
    fun onStopTrackingTouch(seekBar: SeekBar, duration: Long)

}
