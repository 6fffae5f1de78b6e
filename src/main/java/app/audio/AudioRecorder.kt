/*
 * Wraps an Android MediaRecorder that records microphone audio as AAC in an MPEG-4 container into
 * a cache folder for a set duration, and reports to an AudioRecorderListener. startRecord
 * configures the recorder and posts three jobs on a main-thread Handler: a stop at the end of the
 * duration, a 200 ms level poll and a one-second progress tick. stopRecord or cancel releases the
 * recorder, and reset then removes every pending handler job and clears the per-recording fields.
 * The state moves from idle to recording and back to idle, passing through complete only while
 * onRecordComplete runs.
 */
package app.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import app.player.log.AudioRecorderLogFileManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.media.RECORD_ERROR_FILE_NOT_EXISTS
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import com.cyvarix.taoliapp.media.RECORD_ERROR_PERMISSION_DENY
import com.cyvarix.taoliapp.media.RECORD_ERROR_UNKNOWN
import java.io.File
import kotlin.math.log10

class AudioRecorder(private val context: Context, var listener: AudioRecorderListener? = null) {

    /**
     * Only STATE_RECORDING is ever compared against. STATE_COMPLETE is visible only during the
     * onRecordComplete callback.
     */
    private var state: Int = STATE_IDLE
    private var outputFile: File? = null
    private var outputFileName: String? = null
    private var recorder: MediaRecorder? = null

    private var initialFileLength: Long = 0L
    private var maxAmplitude: Double = 0.0
    private var micDb: Double = 0.0

    private var startTime: Long = 0L
    /**
     * Measured on the uptime clock, the same base Handler.postAtTime uses, so the auto-stop and
     * this value agree. After reset sets startTime to 0, it equals the raw uptime.
     */
    private val elapsedMillis get() = SystemClock.uptimeMillis() - startTime
    /**
     * Percent of the requested duration, e.g. 2500 ms into a 10000 ms recording gives 25. It
     * passes 100 if the stop comes late. With a duration of 0, the float division gives infinity,
     * which toInt turns into Int.MAX_VALUE.
     */
    private val elapsedPercent get() = (1.0f * elapsedMillis / recordDuration * 100).toInt()

    private var recordDuration: Long = 0L
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Recordings shorter than this are reported as RECORD_ERROR_NOT_ENOUGH_TIME. startRecord
     * overwrites it on each call.
     */
    private var minDuration: Long = 1000L

    /**
     * Checks only the permission, not the state, so it keeps reposting until reset removes all
     * handler callbacks.
     */
    private val recordingTicker = object : Runnable {
        override fun run() {
            // Removing itself before reposting leaves at most one pending copy, even if it was
            // posted twice.
            handler.removeCallbacks(this)

            if (hasRecordPermission) {
                listener?.onRecording(maxAmplitude, micDb, elapsedPercent)
                handler.postDelayed(this, 1000L)
            }
        }
    }

    private val micStateRunnable: Runnable = object : Runnable {

        override fun run() {

            LogHelper.logD("updateMicStateRunnable called...", "AudioRecorder")

            // Same self-removal as the ticker. This poll stops by itself once the state leaves
            // STATE_RECORDING.
            handler.removeCallbacks(this)

            if (hasRecordPermission && this@AudioRecorder.state == STATE_RECORDING) {
                updateMicState()
                handler.postDelayed(this, 200L)
            }
        }
    }

    /**
     * Checked on every run, so a permission revoked mid-recording stops both periodic jobs at
     * their next run.
     */
    private val hasRecordPermission get() = PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)

    /**
     * Stops and frees the recorder without touching state, so stopRecord still sees
     * STATE_RECORDING afterwards and can compute the duration. The native calls run only while
     * recording. Each is wrapped on its own, so a failing stop() still leads to reset() and
     * release(). The field is cleared in every case.
     */
    @Synchronized
    private fun releaseRecorder() {

        LogHelper.logI("releaseRecorder: invoke", "AudioRecorder")

        // Only the level poll is removed here. The progress tick and the auto-stop stay queued
        // until reset.
        handler.removeCallbacks(micStateRunnable)

        recorder?.run {
            try {
                if (this@AudioRecorder.isRecording()) {

                    LogHelper.logI("releaseRecorder: recording and release", "AudioRecorder")

                    setOnErrorListener(null)
                    setOnInfoListener(null)
                    setPreviewDisplay(null)

                    try {
                        stop()
                    } catch (e: Exception) {
                        LogHelper.logI("releaseRecorder: recorder.stop() occur an error > ${e.message}", "AudioRecorder")
                        AudioRecorderLogFileManager
                            .saveTextToFile(content = "releaseRecorder: recorder.stop() occur an error > ${e.message}")
                    }
                    try {
                        reset()
                    } catch (e: Exception) {
                        LogHelper.logI("releaseRecorder: recorder.reset() occur an error > ${e.message}", "AudioRecorder")
                        AudioRecorderLogFileManager
                            .saveTextToFile(content = "releaseRecorder: recorder.reset() occur an error > ${e.message}")
                    }
                    try {
                        release()
                    } catch (e: Exception) {
                        LogHelper.logI("releaseRecorder: recorder.release() occur an error > ${e.message}", "AudioRecorder")
                        AudioRecorderLogFileManager
                            .saveTextToFile(content = "releaseRecorder: recorder.release() occur an error > ${e.message}")
                    }
                } else {
                    LogHelper.logI("releaseRecorder: not recording and ignore", "AudioRecorder")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.logI("releaseRecorder: occur an error > ${e.message}", "AudioRecorder")
                AudioRecorderLogFileManager
                    .saveTextToFile(content = "releaseRecorder: occur an error > ${e.message}")
            }
        }
        recorder = null
    }

    fun isRecording() = state == STATE_RECORDING

    /**
     * MediaRecorder reports the peak amplitude since its previous call, so each 200 ms poll covers
     * the interval since the last one. The value is turned into 20·log10(amplitude): 1000 gives 60
     * dB, and the 16-bit maximum 32767 gives about 90.3 dB. Readings of 1 or less give 0 dB. A
     * failed read also gives 0 dB, while maxAmplitude keeps its previous value.
     */
    private fun updateMicState() {
        recorder?.let {

            val ratio = try {
                maxAmplitude = it.maxAmplitude.toDouble()
                maxAmplitude / 1
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                AudioRecorderLogFileManager
                    .saveTextToFile(content = "updateMicState Throwable error > ${throwable.message}")
                0.0
            }

            micDb = if (ratio <= 1.0) 0.0 else 20 * log10(ratio)

            listener?.onMicState(maxAmplitude, micDb, elapsedPercent)
        }
    }

    /**
     * Stops without any listener callback. The hook releases the recorder and sets idle before the
     * handler jobs and fields are cleared. The output file is left on disk.
     */
    fun cancel() {
        LogHelper.logI("cancel: invoke", "AudioRecorder")

        reset {
            releaseRecorder()
            state = STATE_IDLE
        }
    }

    /**
     * Runs the optional hook first, then drops every pending handler message, including the
     * scheduled auto-stop, and clears the per-recording fields. It neither changes state nor
     * releases the recorder itself; callers do that in the hook or beforehand.
     */
    fun reset(onReset: (() -> Unit)? = null) {

        LogHelper.logI("reset: invoke", "AudioRecorder")

        onReset?.invoke()
        handler.removeCallbacksAndMessages(null)
        outputFile = null
        outputFileName = null
        initialFileLength = 0L
        maxAmplitude = 0.0
        micDb = 0.0
        startTime = 0L
    }

    /**
     * Locks on this instance, like releaseRecorder. A recording already in progress is cancelled
     * silently first. Without permission, it reports RECORD_ERROR_PERMISSION_DENY and returns
     * before any field changes.
     */
    @Synchronized
    fun startRecord(duration: Long, minDuration: Long = 1000L) {

        LogHelper.logD("startRecord: isRecording=${isRecording()}, duration=$duration, minDuration=$minDuration", "AudioRecorder")

        if (isRecording()) {
            cancel()
        }

        if (!hasRecordPermission) {
            LogHelper.logI("startRecord: not record permission", "AudioRecorder")
            listener?.onRecordError(RECORD_ERROR_PERMISSION_DENY, "录音失败，请检查是否开启录音权限")
            return
        }

        recordDuration = duration
        this.minDuration = minDuration

        val voiceDir = getVoiceDir(context)
        // Each recording gets a new file named after the current uptime in milliseconds.
        outputFileName = "${SystemClock.uptimeMillis()}.aac"
        val outputFile = File(voiceDir, outputFileName!!)

        // A failure to create the file is only logged. The recorder is still configured with the
        // same path.
        try {
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AudioRecorderLogFileManager
                .saveTextToFile(content = "startRecord createNewFile Exception > ${e.message}")
        }

        initialFileLength = if (outputFile.exists()) {
            outputFile.length()
        } else 0

        this.outputFile = outputFile
        // Kept outside apply so the catch block can release a recorder that failed before being
        // stored in the field.
        var created: MediaRecorder? = null

        try {
            // If the factory returns null, the apply block is skipped. No recorder starts, no
            // callback fires, and the state stays as it was.
            MediaRecorderFactory.create(context)?.apply {
                created = this
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                // An encoder failure is only logged, and configuration goes on.
                try {
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                } catch (e: Exception) {
                    LogHelper.logI("startRecord: setAudioEncoder(AAC) occur an error > ${e.message}", "AudioRecorder")
                    AudioRecorderLogFileManager
                        .saveTextToFile(content = "startRecord: setAudioEncoder(AAC) occur an error > ${e.message}")
                }
                setOutputFile(outputFile.path)
                // The clock starts before prepare(), so elapsed time, progress and the auto-stop
                // moment all include preparation.
                startTime = SystemClock.uptimeMillis()
                // A prepare() failure is only logged and start() still runs. If start() throws,
                // the outer catch reports RECORD_ERROR_UNKNOWN.
                try {
                    prepare()
                } catch (e: Exception) {
                    LogHelper.logI("startRecord: recorder.prepare() occur an error > ${e.message}", "AudioRecorder")
                    AudioRecorderLogFileManager
                        .saveTextToFile(content = "startRecord: recorder.prepare() occur an error > ${e.message}")
                }
                start()
                // 到达录音时长后自动停止
                handler.postAtTime(
                    { stopRecord() },
                    null,
                    startTime + recordDuration
                )

                // Field and state are set before onRecordStart, so the listener already sees
                // isRecording() as true. An AudioRecordEvaluator clears its counters at this
                // point.
                this@AudioRecorder.recorder = this
                state = STATE_RECORDING
                listener?.onRecordStart(outputFile)
                // 延迟执行获取分贝的Runnable
                handler.removeCallbacks(micStateRunnable)
                // The first level poll comes after 200 ms and the first progress tick after one
                // second.
                handler.postDelayed(micStateRunnable, 200L)
                // 延迟更新录音进度
                handler.postDelayed(recordingTicker, 1000L)
            }
        } catch (throwable: Throwable) {

            LogHelper.logI("startRecord: occur an error > ${throwable.message}", "AudioRecorder")
            throwable.printStackTrace()

            listener?.onRecordError(RECORD_ERROR_UNKNOWN, "录音录制失败: ${throwable.message}")

            // The recorder created by this call is released here, whether or not it was stored.
            runCatching { created?.release() }
            // Cleared only when the field holds this call's recorder, which happens when the
            // failure came after it was stored.
            if (recorder === created) recorder = null
            state = STATE_IDLE

            AudioRecorderLogFileManager
                .saveTextToFile(content = "startRecord: occur an error > ${throwable.message}")
        }
    }

    /**
     * Runs either from the auto-stop post or from a caller. The recorder is released first, and
     * since release leaves state alone, the recording branch still runs. A call while not
     * recording only releases and resets, with no callback.
     */
    fun stopRecord() {

        LogHelper.logD("stopRecord: duration=$recordDuration, stopDuration=$elapsedMillis", "AudioRecorder")

        try {
            releaseRecorder()

            if (state == STATE_RECORDING) {

                // Taken after the release, so time spent stopping the recorder is included.
                val duration = elapsedMillis

                // Example: with minDuration 1000, a stop at 800 ms reports
                // RECORD_ERROR_NOT_ENOUGH_TIME. The file stays on disk in that case.
                if (duration < minDuration) {
                    // 录音失败，需要重置
                    listener?.onRecordError(RECORD_ERROR_NOT_ENOUGH_TIME, "说话时间太短")
                    state = STATE_IDLE
                } else {
                    var file: File? = outputFile
                    if (file != null && !file.exists()) {
                        file = null
                    }

                    if (file != null) {
                        // STATE_COMPLETE holds only while onRecordComplete runs. The state is idle
                        // again once it returns.
                        state = STATE_COMPLETE
                        listener?.onRecordComplete(file, duration)
                        state = STATE_IDLE
                    } else {
                        listener?.onRecordError(RECORD_ERROR_FILE_NOT_EXISTS, "录音文件不存在")
                        state = STATE_IDLE
                    }
                    outputFile = null
                }
            }
        } catch (e: Exception) {
            // An exception thrown by a listener callback above also lands here. So the file can be
            // deleted and RECORD_ERROR_UNKNOWN reported even after onRecordComplete was called.
            e.printStackTrace()

            LogHelper.logI("stopRecord: occur an error > ${e.message}", "AudioRecorder")

            if (outputFile?.exists() == true) {
                outputFile?.delete()
            }
            listener?.onRecordError(RECORD_ERROR_UNKNOWN, "录音失败-${e.message}")
            state = STATE_IDLE

            AudioRecorderLogFileManager
                .saveTextToFile(content = "stopRecord: occur an error > ${e.message}")
        }

        // Runs on every path. It removes the pending auto-stop, so a manual stop is not followed
        // by a second stopRecord.
        reset()
    }

    /**
     * Uses the external cache folder when external storage is mounted, otherwise the internal
     * cache, with an audio subfolder. A plain file already at that path is deleted and replaced by
     * a folder. Failures are only logged, and the path is returned anyway.
     */
    private fun getVoiceDir(context: Context): String {
        val dirFile = File(
            if (TextUtils.equals(
                    Environment.MEDIA_MOUNTED,
                    Environment.getExternalStorageState()
                )
            )
                context.externalCacheDir
            else
                context.cacheDir,
            "audio"
        )

        try {
            if (!dirFile.exists()) {
                // mkdirs() is called while the message string is built, so the folder is created
                // whether or not the message is shown.
                LogHelper.logD("录音文件夹不存在开始创建, 是否创建成功: ${dirFile.mkdirs()}", "AudioRecorder")
            } else if (!dirFile.isDirectory) {
                dirFile.delete()
                dirFile.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()

            AudioRecorderLogFileManager
                .saveTextToFile(content = "getVoiceDir Exception error > ${e.message}")
        }

        return dirFile.absolutePath
    }

    companion object {

        /**
         * Idle state, ready to start
         */
        const val STATE_IDLE = 0

        /**
         * Recording state
         */
        const val STATE_RECORDING = 1

        /**
         * Recording complete
         */
        const val STATE_COMPLETE = 2
    }
}
