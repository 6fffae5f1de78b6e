/*
 * Exposes native audio recording to a web page: record starts a capture of the given duration and
 * stop ends it. A single recorder is created lazily on first use and then reused. Every event it
 * raises goes to the callback saved by the latest record call, tagged with a state field of start,
 * recording, error or complete. onDestroy cancels the recorder and drops both references, so
 * nothing is reported after the plugin is gone.
 */
package com.cyvarix.taoliapp.plugin4js

import com.blankj.utilcode.util.FileIOUtils
import com.cyvarix.taoliapp.fx.common.util.appContext
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import com.cyvarix.taoliapp.media.AudioRecordListener
import com.cyvarix.taoliapp.media.AudioRecorder

import org.json.JSONObject

import java.io.File

class RecorderPlugin : NativePlugin() {

    private var _voiceRecorder: AudioRecorder? = null

    private var recordCallback: JsCallback? = null

    /**
     * Creates the recorder on its first read and caches it in _voiceRecorder; later reads return
     * the cached one.
     */
    private val voiceRecorder: AudioRecorder
        get() {

            return _voiceRecorder ?: AudioRecorder(
                appContext,
                object : AudioRecordListener {
                    override fun onRecordStart(outFile: File) {
                        // 录制模块准备完毕，文件可用
                        recordCallback?.callSuccess(
                            "record start",
                            mapOf(
                                "state" to "start", "file_path" to outFile.absolutePath
                            )
                        )
                    }

                    // 录制过程中，实时数据
                    override fun onMicState(db: Double, progress: Int) {
                        recordCallback?.callSuccess(
                            "recording",
                            mapOf(
                                "state" to "recording",
                                "db" to db,
                                "progress" to progress
                            )
                        )
                    }

                    override fun onRecordError(errorCode: Int, msg: String) {
                        // Errors are sent through callSuccess as well, so the page must read the
                        // state field to tell them apart from other events.
                        recordCallback?.callSuccess(
                            "record error", mapOf(
                                "state" to "error",
                                "error_code" to errorCode,
                                "error_message" to msg
                            )
                        )
                    }

                    override fun onRecordComplete(outFile: File, totalDuration: Long) {
                        recordCallback?.callSuccess(
                            "record complete", mapOf(
                                "state" to "complete",
                                "file_path" to outFile.absolutePath,
                                "file_content" to FileIOUtils.readFile2BytesByStream(outFile),
                                "duration" to totalDuration
                            )
                        )
                    }

                }
            ).also {
                _voiceRecorder = it
            }

        }

    override fun execute(
        action: String, argsJsonObj: JSONObject?, callback: JsCallback
    ) {
        when (action) {

            ACTION_RECORD -> {
                if (argsJsonObj != null) {
                    // getLong throws JSONException when the key is absent or not numeric, unlike
                    // the opt getters.
                    val duration = argsJsonObj.getLong(ARG_DURATION)

                    // This is set before start so that events raised during start reach this
                    // caller.
                    recordCallback = callback

                    voiceRecorder.start(duration, 0L)

                    callback.callSuccess("record invoke success")
                } else {
                    callback.callFail("record error case duration is null")
                }
            }

            ACTION_STOP -> {
                // Uses the backing field, so stopping before any recording does not create a
                // recorder; success is reported either way.
                _voiceRecorder?.stop()

                callback.callSuccess("record stop success")
            }
        }
    }

    override fun onDestroy() {
        _voiceRecorder?.cancel()
        _voiceRecorder = null
        recordCallback = null
        super.onDestroy()
    }

    companion object {
        const val NAME = "recorder"
        const val ACTION_RECORD = "record"
        const val ACTION_STOP = "stop"
        const val ARG_DURATION = "duration"
    }
}
