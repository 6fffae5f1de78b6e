/*
 * Sorts microphone level samples into quiet and loud counts, measured against a configured minimum
 * decibel value, and signals silence once too many quiet samples gather. The samples come through
 * onMicState, which AudioRecorder calls from its 200 ms level poll. onRecordStart clears the
 * counters before calling onRecordStarted. Every clearing also passes an empty start entry to the
 * log file manager. Subclasses override onRecordStarted and onSilenceChecked, while the other
 * callbacks only forward to the interface defaults.
 */
package app.audio

import app.player.log.AudioRecorderLogFileManager
import app.prefs.AppConfig
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import java.io.File

abstract class AudioRecordEvaluator : AudioRecorderListener {

    private var lowDbCount: Int = 0
    private var highDbCount: Int = 0

    fun reset() {
        lowDbCount = 0
        highDbCount = 0
        AudioRecorderLogFileManager.saveTextToFile(content = "", isStart = true)
    }

    override fun onRecordStart(file: File) {
        reset()
        onRecordStarted(file)
    }

    open fun onRecordStarted(file: File) {
    }

    override fun onMicState(maxAmplitude: Double, db: Double, progress: Int) {
        super.onMicState(maxAmplitude, db, progress)

        // toInt truncates toward zero, so a reading of 44.9 counts as 44 when compared with the
        // minimum.
        val dbInt = db.toInt()

        // Example: with limits of 10 quiet and 3 loud, silence is reported on the 11th quiet
        // sample. That holds only while no more than 3 loud samples came since the last clearing,
        // because a 4th loud sample clears both counts.
        if (dbInt < AppConfig.oralEvaluateMinDb) {
            ++lowDbCount
        } else {
            ++highDbCount
        }

        // 正常音量次数超过上限时重置计数，避免间歇性噪音下lowDbCount持续累加
        if (highDbCount > AudioThresholds.checkIgnoreHighDbMaxCount()) {
            reset()
        }

        val lowDbCountText = "low=$lowDbCount(${AudioThresholds.checkLowDbMaxCount()})"
        val highDbCountText = "high=$highDbCount(${AudioThresholds.checkIgnoreHighDbMaxCount()})"

        LogHelper.logD("onMicState: $progress > $lowDbCountText, $highDbCountText, db=$dbInt", "AudioRecordEvaluateListener")

        AudioRecorderLogFileManager.saveTextToFile(
            content = "maxAmplitude:$maxAmplitude, db:$db, dbInt:$dbInt, lowDbCount:$lowDbCount, highDbCount:$highDbCount, " +
                    "oralEvaluateMinDb:${AppConfig.oralEvaluateMinDb}, checkLowDbMaxCount:${AudioThresholds.checkLowDbMaxCount()}, " +
                    "checkIgnoreHighDbMaxCount:${AudioThresholds.checkIgnoreHighDbMaxCount()}, progress:$progress"
        )

        // 静默检测
        if (lowDbCount > AudioThresholds.checkLowDbMaxCount()) {
            LogHelper.logD("onMicState: silence checked", "AudioRecordEvaluateListener")
            // Counters are cleared before the callback, so onSilenceChecked gets the values that
            // triggered it, and the next sample starts a fresh count.
            val checkedLowDbCount = lowDbCount
            val checkedHighDbCount = highDbCount
            reset()
            onSilenceChecked(checkedLowDbCount, checkedHighDbCount, db, progress)
        }
    }

    open fun onSilenceChecked(lowDbCount: Int, highDbCount: Int, db: Double, progress: Int) {
    }

    override fun onRecording(maxAmplitude: Double, db: Double, progress: Int) {
        super.onRecording(maxAmplitude, db, progress)
    }

    override fun onRecordComplete(file: File, duration: Long) {
        super.onRecordComplete(file, duration)
    }

    override fun onRecordError(errorCode: Int, message: String) {
        super.onRecordError(errorCode, message)
    }
}
