/*
 * Records microphone audio into a timestamp-named AAC file under an app cache "audio" folder and
 * reports progress and results to an AudioRecordListener. start() prepares a MediaRecorder, then
 * posts three jobs on one main-thread Handler: an automatic stop() at the deadline, a 200 ms
 * amplitude sampler and a one-second progress tick. stop() releases the recorder before judging
 * the result, and every exit path ends in reset(), which clears all pending Handler jobs at once.
 * The state field decides whether stop() reports anything to the listener.
 */
package com.cyvarix.taoliapp.media

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.cyvarix.taoliapp.fx.common.util.logd
import java.io.File
import kotlin.math.log10

/**
 * Negative codes passed as the first argument of onRecordError; the second argument carries a
 * user-facing message.
 */
const val RECORD_ERROR_PERMISSION_DENY = -1
const val RECORD_ERROR_NOT_ENOUGH_TIME = -2
const val RECORD_ERROR_FILE_NOT_EXISTS = -3
const val RECORD_ERROR_UNKNOWN = -4

private const val RECORD_SAMPLE_INTERVAL = 200L
/**
 * Reference amplitude for the decibel formula; readings at or below it report 0 dB.
 */
private const val AMPLITUDE_BASE = 1

private const val RECORD_STATE_NONE = 0
private const val RECORD_STATE_START = 1
private const val RECORD_STATE_SUCCESS = 2

class AudioRecorder(
    private val context: Context,
    var listener: AudioRecordListener? = null
) {

    /**
     * Main-looper handler, so the auto stop, sampling and tick callbacks all run on the main
     * thread and reset() can clear them with one call.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 录音相关
    private var file: File? = null
    private var fileName: String? = null
    private var originFileLength: Long = 0L

    private var recorder: MediaRecorder? = null
    private var startTime: Long = 0L
    /**
     * Maximum recording length in ms: it sets the auto-stop deadline and is the denominator of the
     * progress percentage.
     */
    private var duration: Long = 0L
    /**
     * Recordings shorter than this many ms are reported as too short instead of completed.
     */
    private var minDuration = 1000L

    private var state: Int = RECORD_STATE_NONE

    // 初始为0分贝
    private var decibel = 0.0

    /**
     * Read on every access, so the sampling and tick loops stop rescheduling once permission is
     * revoked, though the recorder itself keeps running.
     */
    private val hasRecordAudioPermission: Boolean
        get() = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED

    val recording: Boolean
        get() = state == RECORD_STATE_START

    /**
     * Starting while already recording cancels the current take first, with no listener callback
     * for it.
     */
    fun start(duration: Long, minDuration: Long = 1000L) {
        if (recording) cancel()
        if (hasRecordAudioPermission) {
            this.duration = duration
            this.minDuration = minDuration
            val outputDir = getVoiceDir(context)
            val fileName = "${SystemClock.uptimeMillis()}.aac".also { this.fileName = it }
            val file = File(outputDir, fileName)
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            originFileLength = if (file.exists()) file.length() else 0L
            this.file = file
            var created: MediaRecorder? = null
            try {
                val recorder = MediaRecorderCompat(context).apply {
                    // Kept outside the apply block so the catch can release a recorder that failed
                    // partway through setup.
                    created = this
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(file.path)
                    // startTime uses the uptime clock, the same base as calculateDuration() and
                    // Handler.postAtTime, so the auto stop fires duration ms after this point.
                    startTime = SystemClock.uptimeMillis()
                    prepare()
                    start()
                    handler.postAtTime({
                        this@AudioRecorder.stop()
                    }, startTime + duration)
                }
                this.recorder = recorder
                state = RECORD_STATE_START
                listener?.onRecordStart(file)
                handler.postDelayed(updateMicStateRunnable, RECORD_SAMPLE_INTERVAL)
                handler.postDelayed(increaseDurationRunnable, 1000L)
            } catch (t: Throwable) {
                // State is not set to START on this path, so a later stop() reports nothing for
                // this attempt.
                runCatching { created?.release() }
                listener?.onRecordError(RECORD_ERROR_UNKNOWN, "录音录制失败: ${t.message}")
            }
        } else {
            listener?.onRecordError(RECORD_ERROR_PERMISSION_DENY, "录音失败，请检查是否开启录音权限")
        }
    }

    fun stop() {
        "stop: duration=$duration, stopDuration=${calculateDuration()}".logd(TAG)
        try {
            // Releasing first finishes the output file before its existence is checked;
            // calculateDuration() still works because only reset() clears startTime.
            releaseVoiceRecorder()
            if (state == RECORD_STATE_START) {
                val duration = calculateDuration()
                // Example: with minDuration 1000, a stop() 800 ms after start reports
                // RECORD_ERROR_NOT_ENOUGH_TIME.
                if (duration < minDuration) {
                    listener?.onRecordError(RECORD_ERROR_NOT_ENOUGH_TIME, "说话时间太短")
                } else {
                    val file = file?.run {
                        takeIf { exists() }
                    }
                    if (file != null) {
                        state = RECORD_STATE_SUCCESS
                        listener?.onRecordComplete(file, duration)
                        state = RECORD_STATE_NONE
                    } else {
                        listener?.onRecordError(RECORD_ERROR_FILE_NOT_EXISTS, "录音文件不存在")
                    }
                    this.file = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (file?.exists() == true) {
                file?.delete()
            }
            listener?.onRecordError(RECORD_ERROR_UNKNOWN, "录音失败-${e.message}")
        }
        reset {
            state = RECORD_STATE_NONE
        }
    }

    fun cancel() {
        reset {
            state = RECORD_STATE_NONE
        }
    }

    /**
     * The block runs before cleanup; removing all Handler callbacks and messages also cancels the
     * pending auto stop posted by start().
     */
    private fun reset(block: (() -> Unit)? = null) {
        block?.invoke()
        handler.removeCallbacksAndMessages(null)
        releaseVoiceRecorder()
        file = null
        fileName = null
        originFileLength = 0L
        decibel = 0.0
        startTime = 0L
    }

    private fun releaseVoiceRecorder() {
        recorder?.run {
            // The error listener is detached before reset() and release() so no error callback
            // arrives for a recorder being torn down.
            setOnErrorListener(null)
            reset()
            release()
        }
        recorder = null
    }

    private fun updateMicState() {
        recorder?.run {
            val amplitude: Double = try {
                // maxAmplitude is the peak since the previous read, so each sample covers only the
                // last interval.
                maxAmplitude.toDouble() / AMPLITUDE_BASE
            } catch (t: Throwable) {
                t.printStackTrace()
                0.0
            }
            val ratio = amplitude
            var db = 0.0 // 分贝
            if (ratio > AMPLITUDE_BASE) {
                // Example: a peak of 1000 gives 20 * log10(1000) = 60 dB; a peak of 0 or 1 stays 0
                // dB.
                db = 20 * log10(ratio)
            }
            decibel = db
            listener?.onMicState(decibel, calculateProgress())
        }
    }

    private fun calculateDuration(): Long {
        return SystemClock.uptimeMillis() - startTime
    }

    private fun calculateProgress(): Int {
        // Elapsed time as a truncated percentage of the limit: 3000 ms of a 10000 ms limit gives
        // 30.
        return ((calculateDuration() * 1.0f / duration) * 100).toInt()
    }

    private val updateMicStateRunnable: Runnable = object : Runnable {
        override fun run() {
            // Removing its own pending copy first keeps at most one instance queued even if run()
            // is called while one is waiting.
            handler.removeCallbacks(this)
            if (hasRecordAudioPermission) {
                updateMicState()
                handler.postDelayed(this, RECORD_SAMPLE_INTERVAL)
            }
        }
    }

    private val increaseDurationRunnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            if (hasRecordAudioPermission) {
                listener?.onRecording(decibel, calculateProgress())
                handler.postDelayed(this, 1000L)
            }
        }
    }

}

/**
 * Uses the Context-taking MediaRecorder constructor on API 31 and later, and the no-argument one
 * below that.
 */
internal fun MediaRecorderCompat(context: Context): MediaRecorder {
    return when {
        Build.VERSION.SDK_INT >= 31 -> {
            MediaRecorder(context)
        }

        else -> {
            MediaRecorder()
        }
    }
}

/**
 * Chooses the external cache dir when external storage is mounted, else the internal cache dir; a
 * non-directory at the "audio" path is deleted and replaced. Creation failures are only logged, so
 * the returned path may not exist.
 */
private fun getVoiceDir(context: Context): String {
    val audioDir =
        File(
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                context.externalCacheDir
            } else {
                context.cacheDir
            },
            "audio"
        )

    try {
        if (!audioDir.exists()) {
            "录音文件夹不存在开始创建, 是否创建成功: ${audioDir.mkdirs()}".logd(TAG)
        } else if (!audioDir.isDirectory) {
            audioDir.delete()
            audioDir.mkdirs()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return audioDir.absolutePath
}

private const val TAG = "AudioRecorder"
