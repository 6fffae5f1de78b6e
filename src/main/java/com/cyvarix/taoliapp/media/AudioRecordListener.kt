package com.cyvarix.taoliapp.media

import java.io.File

/**
 * All methods have empty defaults, so implementers override only the events they need.
 */
interface AudioRecordListener {

    /**
     * 开始录音
     */
    fun onRecordStart(file: File) {}

    /**
     * 准备录音
     * @param db    Double 分贝
     * @param progress  Int 录音进度
     */
    fun onMicState(db: Double, progress: Int) {}

    /**
     * 正在录音
     * @param db    Double 分贝
     * @param progress  Int 录音周期实际时长
     */
    fun onRecording(db: Double, progress: Int) {}

    /**
     * 录音完成
     * @param file
     * @param duration  Long 录音实际时长
     */
    fun onRecordComplete(file: File, duration: Long) {}

    /**
     * 录音失败
     * @param code  int
     * @param message   String
     */
    fun onRecordError(code: Int, message: String) {}
}
