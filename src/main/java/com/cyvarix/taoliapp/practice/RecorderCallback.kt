/*
 * Relays recorder events into the practice view model. Start marks recording, and each volume
 * sample refreshes the state. An error shows a toast, then either re-arms recording or dismisses.
 * Completion deactivates the recorder and sends the file to evaluation. canRetry decides both the
 * error path and whether a silence check stops recording.
 */
package com.cyvarix.taoliapp.practice

import app.audio.AudioRecordEvaluator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import java.io.File

class RecorderCallback(private val model: PracticeViewModel) : AudioRecordEvaluator() {
        override fun onRecordStarted(file: File) {
            model.refreshPracticeStateDefault(stateDisplay = 1, isRecording = true)
            model.startRecording()
        }

        override fun onRecordError(errorCode: Int, message: String) {
            model.refreshPracticeStateDefault(
                stateDisplay = if (model.practiceState.isOralType) {
                    // Oral types show the display state for the current submit type code; other
                    // types reset the display to 0.
                    SUBMIT_STATE_STATE_HELPER.stateOf(model.practiceState.submitTypeCode)
                } else {
                    0
                },
                isRecording = false
            )
            model.updateToastEffect(
                if (errorCode == RECORD_ERROR_NOT_ENOUGH_TIME) R.string.record_fail_case_short else R.string.record_fail
            )
            // With retries allowed, the recorder is marked inactive and recording is switched on
            // again; otherwise a Dismiss effect is sent.
            if (model.practiceState.canRetry) {
                model.setState(model.practiceState.copy(isRecorderActive = false))
                model.setRecording(true)
            } else {
                model.setEffect(ReportNavigation.Dismiss)
            }
        }

        override fun onRecording(volume: Double, decibel: Double, pcm: Int) {
            super.onRecording(volume, decibel, pcm)
            // Only volumeLevel takes a new value; the other fields are passed their current values
            // from the state.
            model.refreshPracticeStateDefault(
                isRecording = model.practiceState.isRecording,
                isRecordPaused = model.practiceState.isRecordPaused,
                recordSeconds = model.practiceState.recordSeconds,
                volumeLevel = volume
            )
        }

        override fun onSilenceChecked(
            percent: Int,
            duration: Int,
            decibel: Double,
            silenceState: Int
        ) {
            super.onSilenceChecked(percent, duration, decibel, silenceState)
            // Silence ends recording only when retry is not allowed.
            if (!model.practiceState.canRetry) {
                LogHelper.logDebug("onSilenceChecked: stopRecord", model.tag)
                model.stopRecordDefault()
            }
        }

        override fun onRecordComplete(file: File, duration: Long) {
            file.let {
                // The recorder is marked inactive before evaluation of the file starts.
                model.setState(model.practiceState.copy(isRecorderActive = false))
            }
            model.evaluateAudioOfPractice(file, duration)
        }
    }
