/*
 * Callbacks a recorder uses to report start, level samples, progress, completion and errors. Each
 * has an empty default, so implementers override only what they need.
 */
package app.audio

import java.io.File

interface AudioRecorderListener {

    fun onRecordStart(file: File) {
    }

    fun onMicState(maxAmplitude: Double, db: Double, progress: Int) {
    }

    fun onRecording(maxAmplitude: Double, db: Double, progress: Int) {
    }

    fun onRecordComplete(file: File, duration: Long) {}

    fun onRecordError(errorCode: Int, message: String) {}

}
