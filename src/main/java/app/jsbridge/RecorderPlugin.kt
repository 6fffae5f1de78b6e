/*
 * Exposes audio recording to the web page: a "record" action starts a lazily created AudioRecorder
 * for the requested duration, and a "stop" action stops it. Recorder events go to whichever
 * JsCallback the latest record call stored. Each event is tagged with a "state" field, so one page
 * callback receives start, progress, completion and error updates. onDestroy clears the callback,
 * then stops and drops the recorder.
 */
package app.jsbridge

import androidx.collection.arrayMapOf
import app.audio.AudioRecorder
import app.audio.AudioRecorderListener
import app.robot.NativePlugin
import com.blankj.utilcode.util.FileIOUtils
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class RecorderPlugin : NativePlugin() {

    companion object {

        const val PLUGIN_NAME = "recorder"

        const val ACTION_RECORD = "record"
        const val KEY_DURATION = "duration"

        const val ACTION_STOP = "stop"

    }

    /**
     * Set on every record call and read by the recorder listener when each event fires, so a
     * second record redirects all later events to the newer callback; it is null after onDestroy.
     */
    private var callback: JsCallback? = null
    /**
     * Created by getRecorder on the first record call and reused afterwards; a stop before any
     * record finds it null and does nothing.
     */
    private var recorder: AudioRecorder? = null

    @Throws(JSONException::class)
    override fun execute(action: String, json: JSONObject?, callback: JsCallback) {
        if (action == ACTION_RECORD) {
            if (json != null) {
                // getLong throws JSONException when duration is missing or not numeric, and
                // execute declares that exception instead of reporting it through callFail.
                val duration = json.getLong(KEY_DURATION)
                this.callback = callback
                getRecorder().startRecord(duration, 0L)
                // This success only confirms that the request reached the recorder; start and
                // completion arrive later through the listener.
                callback.callSuccess("record invoke success")
            } else {
                callback.callFail("record error case duration is null")
            }
        } else if (action == ACTION_STOP) {
            recorder?.stopRecord()
            // Success is reported even when no recorder exists yet.
            callback.callSuccess("record stop success")
        }
    }

    override fun onDestroy() {
        // Dropping the callback stops listener events from reaching the page after destroy; the
        // recorder is stopped before its reference is dropped.
        callback = null
        recorder?.stopRecord()
        recorder = null
        super.onDestroy()
    }

    /**
     * Returns the cached recorder or builds one whose listener reads the callback field on every
     * event rather than capturing a single callback.
     */
    private fun getRecorder(): AudioRecorder {
        var audioRecorder = recorder
        if (audioRecorder == null) {
            audioRecorder = AudioRecorder(getAppContext(), object : AudioRecorderListener {
                override fun onRecordStart(file: File) {
                    callback?.let { cb ->
                        cb.callSuccess("record start", arrayMapOf(
                            "state" to "start",
                            "file_path" to file.absolutePath
                        ))
                    }
                }

                // The completion callback passes false as a third argument, unlike the other
                // events, and carries the file content produced by
                // FileIOUtils.readFile2BytesByStream alongside the path and duration.
                override fun onRecordComplete(file: File, duration: Long) {
                    callback?.let { cb ->
                        cb.callSuccess("record complete", arrayMapOf(
                            "state" to "complete",
                            "file_path" to file.absolutePath,
                            "file_content" to FileIOUtils.readFile2BytesByStream(file),
                            KEY_DURATION to duration
                        ), false)
                    }
                }

                // Errors are still delivered through callSuccess; the page tells them apart by
                // state "error" and by the code and message fields.
                override fun onRecordError(errorCode: Int, errorMessage: String) {
                    callback?.let { cb ->
                        cb.callSuccess("record error", arrayMapOf(
                            "state" to "error",
                            "error_code" to errorCode,
                            "error_message" to errorMessage
                        ))
                    }
                }

                // Progress events forward db and progress; the state argument is not put into the
                // payload.
                override fun onMicState(state: Double, db: Double, progress: Int) {
                    callback?.let { cb ->
                        cb.callSuccess("recording", arrayMapOf(
                            "state" to "recording",
                            "db" to db,
                            "progress" to progress
                        ))
                    }
                }
            })
            recorder = audioRecorder
        }
        return audioRecorder
    }

}
