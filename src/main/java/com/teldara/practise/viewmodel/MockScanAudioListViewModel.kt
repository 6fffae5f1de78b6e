/*
 * Turns an ExamScanEntity into a flat list of title, subtitle and audio rows, and drives one audio
 * player for whichever audio row is tapped. setDataSource builds the list and registers the player
 * observers once. Player callbacks update the current row's playState (0 after pause or end, 1
 * while idle, buffering or ready, 2 while playing). A main-thread runnable refreshes the row's
 * progress every 500 ms while the player is ready. Changed rows go out one at a time through
 * getSingleItemUpdateLiveData. onCleared detaches the observers, releases the player and stops the
 * progress loop.
 */
package com.teldara.practise.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.ExamScanEntity
import com.teldara.practise.ui.activity.MockExamAudioListItem
import app.async.Logger2

@SuppressLint("UnsafeOptInUsageError")
class MockScanAudioListViewModel : BaseViewModel() {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so first access must come from a single thread.
     */
    private val audioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) { AudioPlayerManagers() }
    val sectionData = MutableLiveData<List<MockExamAudioListItem>>()

    private var _examModel: ExamScanEntity? = null

    private val singleItemUpdateLiveData = MutableLiveData<MockExamAudioListItem>()

    fun getSingleItemUpdateLiveData(): LiveData<MockExamAudioListItem> = singleItemUpdateLiveData

    /**
     * Mirrors the last value from playbackState; the progress task reads it to decide whether to
     * keep polling.
     */
    private var currentPlaybackState = Player.STATE_IDLE
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private val updateProgressTask = UpdateProgressTask()
    /**
     * Set only when audioPause pauses a playing item, so audioPlay resumes only playback paused
     * that way.
     */
    private var autoPause = false
    /**
     * The row bound to the player; every handler mutates this object in place and republishes it.
     * It is null before anything starts and after a track ends.
     */
    private var _lastPlayItem: MockExamAudioListItem.AudioItem? = null
    private var _audioList: List<MockExamAudioListItem> = emptyList()
    private var isPlayingObserver: androidx.lifecycle.Observer<Boolean>? = null
    private var playbackStateObserver: androidx.lifecycle.Observer<Int>? = null

    inner class UpdateProgressTask : Runnable {
        override fun run() {
            // Polls every 500 ms only while READY; ENDED resets the row and stops, and any other
            // state just stops. removeCallbacks before postDelayed keeps at most one pending copy.
            when (currentPlaybackState) {
                Player.STATE_READY -> {
                    handleUpdateProgress()
                    mainHandler.removeCallbacks(updateProgressTask)
                    mainHandler.postDelayed(updateProgressTask, 500)
                }

                Player.STATE_ENDED -> {
                    handlePlaybackStateEnd()
                    mainHandler.removeCallbacks(updateProgressTask)
                }

                else -> mainHandler.removeCallbacks(updateProgressTask)
            }
        }
    }

    private fun bindPlayerEvent() {
        // isPlayingObserver doubles as the guard, so repeated setDataSource calls register
        // observers only once; observeForever has no lifecycle owner, hence the removal in
        // onCleared.
        if (isPlayingObserver != null) return
        val stateObserver = androidx.lifecycle.Observer<Int> {
            currentPlaybackState = it
            handlePlaybackState(it)
        }
        playbackStateObserver = stateObserver
        audioPlayerManagers.playbackState.observeForever(stateObserver)
        val playingObserver = androidx.lifecycle.Observer<Boolean> { isPlaying ->
            if (isPlaying) {
                handlePlaying()
            } else {
                handlePause()
            }
        }
        isPlayingObserver = playingObserver
        audioPlayerManagers.isPlayingLiveData.observeForever(playingObserver)
    }

    private fun handlePlaybackState(state: Int) {
        when (state) {
            // READY is handled like buffering here, so playState 2 comes only from
            // isPlayingLiveData turning true.
            Player.STATE_IDLE,
            Player.STATE_BUFFERING,
                // 准备缓冲
            Player.STATE_READY, //准备播放
                -> {
                handleBuffering()
            }

            Player.STATE_ENDED -> {
                handlePlaybackStateEnd()
            }
        }
    }

    private fun handleBuffering() {
        _lastPlayItem?.let {
            it.playState = 1
            singleItemUpdateLiveData.value = it
        }
    }

    private fun handlePlaying() {
        _lastPlayItem?.let {
            it.playState = 2
            singleItemUpdateLiveData.value = it
            // Restarts the progress loop so a tick runs at once without stacking a second chain.
            mainHandler.removeCallbacks(updateProgressTask)
            mainHandler.post(updateProgressTask)
        }
    }

    private fun handlePause() {
        _lastPlayItem?.let {
            it.playState = 0
            singleItemUpdateLiveData.value = it
            mainHandler.removeCallbacks(updateProgressTask)
        }
    }

    private fun handleUpdateProgress() {
        _lastPlayItem?.let {
            val progress = audioPlayerManagers.getCurrentPosition()
            val totalDuration = audioPlayerManagers.getDuration()
            // Guards against division by zero while the duration is unknown; e.g. position 30000
            // of 120000 gives progress 0.25.
            if (totalDuration == 0L) {
                it.progress = 0f
            } else {
                it.progress = progress * 1.0f / totalDuration
            }
            singleItemUpdateLiveData.value = it
        }
    }

    private fun handlePlaybackStateEnd() {
        _lastPlayItem?.let {
            it.playState = 0
            it.progress = 0f
            singleItemUpdateLiveData.value = it
            // Once the row is cleared, later callbacks no longer touch it, and resetting autoPause
            // stops a stale auto-pause from resuming another item.
            _lastPlayItem = null
            autoPause = false
        }
    }


    /**
     * 处理数据源变更
     */
    fun setDataSource(examModel: ExamScanEntity) {
        examModel.apply {
            formatData()
        }
        _examModel = examModel
        // Kept in _audioList so operatePlaying can map a list position back to its row.
        val sectionList = buildSectionItems(examModel)
        _audioList = sectionList
        sectionData.value = sectionList
        Logger2.log("examModel.listens == ${examModel.listens.size}")
        bindPlayerEvent()
    }

    private fun buildSectionItems(examModel: ExamScanEntity): List<MockExamAudioListItem> {
        // Adds one Title, then for each section a SubTitle and its AudioItems, e.g. sections of 2
        // and 1 audios give Title, SubTitle, Audio(0,false,false), Audio(1,true,false), SubTitle,
        // Audio(0,true,true). The flags mean last in its section and section is last overall.
        return mutableListOf<MockExamAudioListItem>().also {
            val audios = examModel.extractAudios()
            it.add(MockExamAudioListItem.Title(R.string.practise_question_subject_option_hear.getStringResource()))
            for (index in audios.indices) {
                val section = audios[index]
                mutableListOf<MockExamAudioListItem>().also { sectionItems ->
                    sectionItems.add(MockExamAudioListItem.SubTitle(index, section.sectionName))
                    section.audioItems.forEachIndexed { itemIndex, subItem ->
                        sectionItems.add(
                            MockExamAudioListItem.AudioItem(
                                itemIndex,
                                itemIndex == section.audioItems.size - 1,
                                index == audios.size - 1,
                                subItem.sortDesc,
                                subItem.audioUrl
                            )
                        )
                    }
                }.also { sectionList ->
                    it.addAll(sectionList)
                }
            }
        }
    }

    /**
     * 操作播放状态 播放/暂停播放/恢复播放
     * @param groupIndex Int 列表中的位置
     */
    fun operatePlaying(groupIndex: Int) {
        // groupIndex is a position in the flat list, counting title and subtitle rows; a position
        // on a non-audio row, or out of range, does nothing.
        _audioList.forEachIndexed { index: Int, item: MockExamAudioListItem ->
            if (groupIndex == index && item is MockExamAudioListItem.AudioItem) {
                // Tapping the current row toggles pause and play; any other row resets the old
                // row, stops the player and starts the new URL.
                if (_lastPlayItem == item) {
                    if (audioPlayerManagers.isPlaying()) {
                        audioPlayerManagers.pause()
                    } else {
                        audioPlayerManagers.play()
                    }
                } else {
                    handlePlaybackStateEnd()
                    audioPlayerManagers.stop()
                    audioPlayerManagers.playUrl(item.audioUrl, true, true)
                    // Assigned only after handlePlaybackStateEnd has reset the previous row, so
                    // that reset targets the old row.
                    _lastPlayItem = item
                }
            }
        }
    }


    /**
     * Pauses only an item that is actually playing, and marks it so that audioPlay can resume it.
     */
    fun audioPause() {
        _lastPlayItem?.let {
            if (audioPlayerManagers.isPlaying()) {
                autoPause = true
                audioPlayerManagers.pause()
            }
        }
    }

    fun audioPlay() {
        _lastPlayItem?.let {
            if (!audioPlayerManagers.isPlaying() && autoPause) {
                autoPause = false
                audioPlayerManagers.play()
            }
        }
    }

    /**
     * Releases the player without clearing _lastPlayItem or the observers, which onCleared
     * removes.
     */
    fun audioRelease() {
        audioPlayerManagers.release()
    }

    /**
     * Observers are removed before release, so no callback reaches this cleared ViewModel; the
     * progress task is cancelled last.
     */
    override fun onCleared() {
        super.onCleared()
        isPlayingObserver?.let {
            audioPlayerManagers.isPlayingLiveData.removeObserver(it)
        }
        playbackStateObserver?.let {
            audioPlayerManagers.playbackState.removeObserver(it)
        }
        audioPlayerManagers.release()
        mainHandler.removeCallbacks(updateProgressTask)
    }

    companion object {
        private const val ID_SCAN_MOCK_QUESTION_DETAIL = "ID_SCAN_MOCK_QUESTION_DETAIL"

        private const val TAG = "MockScanAudioListViewModel"
    }
}
