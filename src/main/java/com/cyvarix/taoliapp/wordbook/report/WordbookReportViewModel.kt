/*
 * Drives the word-book report screen by handling events, replacing the immutable state through
 * copy and emitting one-shot effects. A PlayAudioEvent starts the report sound, stores the ids and
 * fetches the report, from which the dialog flags are derived. Word events either toggle
 * collection on the server or play a word's audio. Both kinds mutate entries of lookBackWords in
 * place and publish the changed position, and AudioFinishCallback resets the playing flags when
 * playback stops. The resume flag decides whether audio is released and whether the coin sound
 * plays on dismiss.
 */
package com.cyvarix.taoliapp.wordbook.report

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.WordbookWordReportEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.wordbook.report.WordbookReportEvent.*
import com.cyvarix.taoliapp.wordbook.report.WordbookReportViewEffect.*
import com.tencent.mmkv.MMKV
import container.AppContainer
import app.net.fetchApi
import app.prefs.UserCenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WordbookReportViewModel : MviViewModel<WordbookReportState, WordbookReportViewEffect, WordbookReportEvent>() {

    init {
        state = WordbookReportState()
    }

    /**
     * Reads state.wordbookId, so it relies on a PlayAudioEvent having stored the id first.
     */
    private suspend fun updateCollectStatus(
        collect: Boolean,
        wordIDs: List<String>
    ): IxrotorResp<Any> {
        return AppContainer.wordbookRemoteDataSource().updateWordStatus(
            state.wordbookId, UserCenter.userIdOrEmpty, collect, wordIDs
        )
    }

    /**
     * Stop always runs; release only happens when clear is true, which the ReportFlagEvent handler
     * passes.
     */
    private fun stopAudio(clear: Boolean = false) {
        AudioPlayerManager.stop()
        if (clear) {
            AudioPlayerManager.release()
        }
    }

    /**
     * The callback fires from the listener's onStop, so any work passed in runs only after
     * playback stops.
     */
    private fun playRawResource(rawRes: Int = R.raw.audio_generate_report, onStopCallback: (() -> Unit)? = null) {
        AudioPlayerManager.playRawResource(rawRes, object : AudioPlayerListener {

            override fun onStop() {
                onStopCallback?.invoke()
            }

        })
    }

    private fun handleWordbookData(event: PlayAudioEvent) {
        viewModelScope.fetchApi({
            AppContainer.wordbookRemoteDataSource()
                .fetchWordbookReport(event.wordbookId, event.requestId, event.timestamp, event.autoPlay)
        }) {
            onSingleFallback {
                val signInfo = it.signInfo
                val popupPage = signInfo?.popupPage ?: false
                val currentTask = it.currentTask

                // With no task the server's popupPage decides. An unfinished, never-completed task
                // suppresses it: for example, 3 of 7 punch days with firstCompleteChallenge false
                // gives false.
                val isPopDialog = if (currentTask == null) {
                    popupPage
                } else if (currentTask.currentPunchDays < currentTask.punchDays && !currentTask.firstCompleteChallenge) {
                    false
                } else {
                    popupPage
                }

                // A missing task counts as joined, so the auto-partin check (and its MMKV write)
                // only runs for an existing task that is not joined.
                val isJoinedTask = currentTask?.isJoin ?: true

                // True only when the punch days are reached and the challenge is flagged as first
                // completed: for example, 7 of 7 with firstCompleteChallenge true.
                val isShowTaskCompleteAlert = if (currentTask == null) {
                    false
                } else {
                    currentTask.currentPunchDays >= currentTask.punchDays && currentTask.firstCompleteChallenge
                }

                state = state.copy(
                        bean = it,
                        isPopDialog = isPopDialog,
                        isShowTaskCompleteAlert = isShowTaskCompleteAlert,
                        isPopAutoPartinDialog = if (isJoinedTask) {
                            false
                        } else {
                            checkFirstAutoPartinDialog()
                        }
                    )
            }
        }
    }

    // Returns true at most once per day; the day of the last true result is stored in MMKV
    private fun checkFirstAutoPartinDialog(): Boolean {
        // The day string comes from the device clock and default locale, so a new calendar day
        // enables the dialog again.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeString = format.format(Date())

        // If defaultMMKV returns null, nothing is read or stored and the method returns true on
        // every call.
        val kv = MMKV.defaultMMKV()
        val SHOW_DIALOG_RECORD_DATE = "kTLWBFirstTaskAutoAlertKey"
        val today = kv?.getString(SHOW_DIALOG_RECORD_DATE, null)
        if (today != null && timeString == today) {
            return false
        }
        kv?.putString(SHOW_DIALOG_RECORD_DATE, timeString)
        return true
    }

    override fun process(event: WordbookReportEvent) {
        // The base class handles the event before the screen-specific branches below.
        super.process(event)

        when (event) {
            is PlayAudioEvent -> {
                // playReportAudioEffect becomes true only once the report sound has stopped, not
                // when it starts.
                playRawResource {
                    state = state.copy(playReportAudioEffect = true)
                }
                // The ids are stored before the fetch because later collect requests read
                // wordbookId from state.
                state = state.copy(wordbookId = event.wordbookId, requestId = event.requestId)
                handleWordbookData(event)
            }

            is WordMarkedEvent -> {
                val itemSource = event.item
                // Example: an item whose isCollected() is true sends collect=false, and on the
                // result its isCollect becomes "0".
                val collect = !itemSource.isCollected()
                val pos = event.position
                viewModelScope.fetchApi({
                    // Requests the opposite of the item's current collected flag; the local item
                    // is set to the requested status only after the server call succeeds.
                    updateCollectStatus(collect, listOf(itemSource.wordId))
                }) {
                    onSingleFallback {
                        val lookBackWords = state.bean.lookBackWords
                        // getOrNull skips the update when the position no longer exists in the
                        // list.
                        lookBackWords.getOrNull(pos)?.let {
                            // The entity is mutated in place, so the new state carries
                            // itemChangedPosition and state.nextItemsHandler instead of a new
                            // list.
                            lookBackWords[pos].isCollect = if (collect) "1" else "0"
                            state = state.copy(
                                    itemChangedPosition = pos,
                                    itemsHandler = state.nextItemsHandler
                                )
                        }
                    }
                    canRetry { true }
                }
            }

            is WordUnmarkedEvent -> {
                val item = event.item
                val pos = event.position
                // A null or blank URL returns from process without playing anything or changing
                // state.
                val actualAudioUrl = item.actualAudioUrl?.takeIf { it.isNotBlank() } ?: return
                val lookBackWords = state.bean.lookBackWords
                lookBackWords.getOrNull(pos)?.let {
                    // The callback clears every playing flag when this playback stops.
                    AudioPlayerManager.playUriString(actualAudioUrl, AudioFinishCallback(pos, it))
                    lookBackWords[pos].isPlayingAudio = true
                    state = state.copy(itemChangedPosition = pos, itemsHandler = state.nextItemsHandler)
                }
            }

            is WordRevisitedEvent -> {
                val item = event.item
                val pos = event.position
                // Same flow as above, but for the recording URL and the isPlayingSound flag.
                val soundRecordingUrl = item.soundRecordingUrl?.takeIf { it.isNotBlank() } ?: return
                val lookBackWords = state.bean.lookBackWords
                lookBackWords.getOrNull(pos)?.let {
                    AudioPlayerManager.playUriString(soundRecordingUrl, AudioFinishCallback(pos, it))
                    lookBackWords[pos].isPlayingSound = true
                    state = state.copy(itemChangedPosition = pos, itemsHandler = state.nextItemsHandler)
                }
            }

            is ReportFlagEvent -> {
                state = state.copy(isResume = event.value)
                // Leaving the resumed state stops the player and also releases it.
                if (!event.value) {
                    stopAudio(true)
                }
            }

            is DismissEvent -> {
                // The coin sound plays only while the screen is flagged as resumed.
                if (state.isResume) {
                    playRawResource(R.raw.audio_obtain_ixrotor_coin)
                }
            }

            is ClockInReportEvent -> {
                effect = ShowClockInPopup(event.value)
            }

            is PositionEvent -> {
                effect = ShowValue(event.value)
            }

            is TaskClickEvent -> {
                effect = ShowTask(event.item)
            }

            is TaskResultEvent -> {
                // If there is no current task it stays null; otherwise the punch days come from
                // the result and the challenge is marked first completed.
                val newBean = state.bean.copy(
                    currentTask = state.bean.currentTask?.copy(
                        currentPunchDays = event.resultInfo.currentPunchDays,
                        firstCompleteChallenge = true
                    ),
                )
                state = state.copy(
                        bean = newBean,
                        updateTaskOnly = true
                    )
            }
        }
    }

    /**
     * Clears all playing flags rather than just this item's, so only one word shows as playing at
     * a time.
     */
    inner class AudioFinishCallback constructor(val position: Int, val item: WordbookWordReportEntity) : AudioPlayerListener {

        override fun onStop() {
            val lookBackWords = state.bean.lookBackWords
            lookBackWords.forEach {
                it.isPlayingAudio = false
                it.isPlayingSound = false
            }

            // The index is found by wordId in the current list instead of using position; if no
            // word matches, itemChangedPosition becomes -1.
            val index = lookBackWords.indexOfFirst {
                it.wordId == item.wordId
            }
            state = state.copy(itemChangedPosition = index, itemsHandler = state.nextItemsHandler)
        }

    }
}
