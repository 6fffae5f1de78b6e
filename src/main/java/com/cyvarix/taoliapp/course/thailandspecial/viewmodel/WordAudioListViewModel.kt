/*
 * Drives playback of a list of word audio items through one AudioPlayerManagers and reports each
 * item's state to the UI by posting the item itself on singleItemUpdateLiveData. The play states
 * are 0 for stopped or paused, 1 for buffering and 2 for playing, and progress is a 0..1 fraction.
 * setDataSource must run first: it publishes the list and attaches forever-observers to the
 * player's state and isPlaying LiveData, which drive the handle* methods. _lastPlayItem is the
 * item bound to the player, and every handler changes it in place. A main-thread Runnable polls
 * progress every 500 ms, and onCleared detaches the observers and releases the player.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.common.Player
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudioFileModel
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudiosInfo
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlin.LazyThreadSafetyMode
import app.async.Logger2

@SuppressLint("UnsafeOptInUsageError")
class WordAudioListViewModel : BaseViewModel() {

    private var _wordAudioInfo: WordAudiosInfo? = null
    private var _audioList: List<WordAudioFileModel> = emptyList()
    /**
     * Item currently loaded in the player, compared with == in operatePlaying; it is null before
     * the first play and after an item ends.
     */
    private var _lastPlayItem: WordAudioFileModel? = null
    private var isPlayingObserver: ((Boolean) -> Unit)? = null
    /**
     * Stores the state before handling it, because UpdateProgressTask decides what to do from
     * currentPlaybackState rather than from the player.
     */
    private val playbackStateObserver = Observer<Int> { playbackState ->
        currentPlaybackState = playbackState
        handlePlaybackState(playbackState)
    }
    /**
     * The playing state (2) is set only here, and it also restarts progress polling; a false value
     * freezes the item as paused.
     */
    private val isPlayingLiveObserver = Observer<Boolean> { isPlaying ->
        if (isPlaying) handlePlaying()
        else {
            handlePause()
        }
    }

    val sectionData = MutableLiveData<List<WordAudioFileModel>>()
    /**
     * Posts the same mutated item object each time its state or progress changes, so observers
     * receive a reference rather than a snapshot.
     */
    private val singleItemUpdateLiveData = MutableLiveData<WordAudioFileModel>()

    // 是否连续播放
    var isSerialsPlay: Boolean = false

    fun getSingleItemUpdateLiveData(): LiveData<WordAudioFileModel> = singleItemUpdateLiveData

    companion object {
        private const val TAG = "WordAudioListViewModel"
        private const val ID_WORD_AUDIO_LIST = "ID_WORD_AUDIO_LIST"
    }

    /**
     * Main-looper handler, so the polling task runs on the main thread, where LiveData.value may
     * be set.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val updateProgressTask = UpdateProgressTask()
    private var currentPlaybackState = Player.STATE_IDLE
    /**
     * True only when audioPause stopped playback, so audioPlay resumes that pause but not one made
     * by the user through operatePlaying.
     */
    private var autoPause = false
    /**
     * Created on first use without locking.
     */
    private val audioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerManagers()
    }

    /**
     * Self-rescheduling poll: in READY it refreshes progress and posts itself again after 500 ms,
     * in ENDED it finishes the item, and in any other state the loop stops. Calling
     * removeCallbacks before postDelayed keeps at most one copy pending.
     */
    inner class UpdateProgressTask : Runnable {
        override fun run() {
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
                else -> {
                    mainHandler.removeCallbacks(updateProgressTask)
                }
            }
        }
    }

    fun setDataSource(audiosInfo: WordAudiosInfo) {
        // format() runs before wordInfoList is read, so the published list reflects it.
        audiosInfo.format()
        _wordAudioInfo = audiosInfo
        val audios = audiosInfo.wordInfoList
        _audioList = audios
        sectionData.value = audios

        Logger2.d("audios == " + audios.size)

        bindPlayerEvent()
    }

    /**
     * 播放事件监听
     */
    private fun bindPlayerEvent() {
        audioPlayerManagers.playbackState.observeForever(playbackStateObserver)

        audioPlayerManagers.isPlayingLiveData.observeForever(isPlayingLiveObserver)
    }

    /**
     * 播放状态监听
     *
     * @param playbackState
     */
    private fun handlePlaybackState(playbackState: Int) {
        // IDLE, BUFFERING and READY all show buffering (1), so a READY item shows buffering until
        // the isPlaying observer switches it to 2.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                handleBuffering()
            }
            Player.STATE_IDLE -> {
                handleBuffering()
            }
            Player.STATE_READY -> {
                handleBuffering()
            }
            Player.STATE_ENDED -> {
                handlePlaybackStateEnd()
            }
        }
    }

    // 暂停
    private fun handlePause() {
        _lastPlayItem?.let { playItem ->
            playItem.playState = 0
            singleItemUpdateLiveData.value = playItem
            // Cancels polling, so the progress bar holds its last value while paused.
            mainHandler.removeCallbacks(updateProgressTask)
        }
    }

    // 播放中
    private fun handlePlaying() {
        _lastPlayItem?.let { playItem ->
            playItem.playState = 2
            singleItemUpdateLiveData.value = playItem
            mainHandler.removeCallbacks(updateProgressTask)
            mainHandler.post(updateProgressTask)
        }
    }

    // 更新进度条
    private fun handleUpdateProgress() {
        _lastPlayItem?.let { playItem ->
            val elapsedTime: Long = audioPlayerManagers.getCurrentPosition()

            val duration: Long = audioPlayerManagers.getDuration()

            // Guards against dividing by zero; for example, 1500 ms elapsed of 6000 ms gives 0.25.
            if (duration == 0L) {
                playItem.progress = 0f
            } else {
                playItem.progress = 1f * elapsedTime / duration
            }
            singleItemUpdateLiveData.value = playItem
        }
    }

    // 缓冲中
    private fun handleBuffering() {
        _lastPlayItem?.let { playItem ->
            playItem.playState = 1
            singleItemUpdateLiveData.value = playItem
        }
    }

    /**
     * Can run both from the state observer and from the polling task; clearing _lastPlayItem makes
     * the second call do nothing.
     */
    private fun handlePlaybackStateEnd() {
        _lastPlayItem?.let { playItem ->
            playItem.playState = 0
            playItem.progress = 0f
            singleItemUpdateLiveData.value = playItem
            _lastPlayItem = null
            autoPause = false

            if (isSerialsPlay) {
                // indexOf finds the first equal element. For a 5-item list, an item ending at
                // index 4 is the last one, so serial play stops there. Otherwise the next item
                // plays at the same turtle speed.
                var index = _audioList.indexOf(playItem)
                if (index < _audioList.size - 1) {
                    index += 1
                    operatePlaying(index, playItem.isInTurtle)
                }
            }
        }
    }

    /**
     * 操作播放
     *
     * @param index       播放index
     * @param inTurtle    是否是乌龟音频
     */
    fun operatePlaying(index: Int, inTurtle: Boolean) {
        // Counts positions while walking the list, so an index outside 0..size-1 matches nothing
        // and nothing happens. The same item in the same turtle mode toggles pause and play; any
        // other choice resets the old item, stops the player, sets the speed to 0.75 for turtle
        // and 1.0 otherwise, and plays the URL.
        var idx = 0
        _audioList.forEach { audioModel ->
            if (idx++ == index) {
                if (_lastPlayItem == audioModel && audioModel.isInTurtle == inTurtle) {
                    if (audioPlayerManagers.isPlaying()) audioPlayerManagers.pause()
                    else audioPlayerManagers.play()
                } else {
                    // 执行下释放操作
                    _lastPlayItem?.let { playItem ->
                        playItem.playState = 0
                        playItem.progress = 0f
                        singleItemUpdateLiveData.value = playItem
                    }
                    // Cleared before stop(), so any state callback stop() delivers finds no item
                    // to change.
                    _lastPlayItem = null
                    autoPause = false
                    audioPlayerManagers.stop()
                    audioModel.isInTurtle = inTurtle
                    // 播放速度配置
                    audioPlayerManagers.setPlaybackSpeed(if (inTurtle) 0.75f else 1.0f)
                    audioPlayerManagers.playUrl(audioModel.soundUrl, true, true)
                    // Bound only after playUrl, so any callback delivered during playUrl sees no
                    // current item.
                    _lastPlayItem = audioModel
                }
            }
        }
    }

    fun audioPause() {
        if (_lastPlayItem != null && audioPlayerManagers.isPlaying()) {
            autoPause = true
            audioPlayerManagers.pause()
        }
    }

    fun audioPlay() {
        if (_lastPlayItem != null && !audioPlayerManagers.isPlaying() && autoPause) {
            autoPause = false
            audioPlayerManagers.play()
        }
    }

    /**
     * Releases the player but leaves the observers attached; onCleared removes them.
     */
    fun audioRelease() {
        audioPlayerManagers.release()
    }

    /**
     * Removes both forever-observers, which would otherwise stay registered on the player's
     * LiveData after this ViewModel is gone. It then releases the player and cancels any pending
     * poll.
     */
    override fun onCleared() {
        super.onCleared()
        isPlayingObserver?.let {
            audioPlayerManagers.isPlayingLiveData.removeObserver(Observer(it))
        }
        audioPlayerManagers.playbackState.removeObserver(playbackStateObserver)
        audioPlayerManagers.isPlayingLiveData.removeObserver(isPlayingLiveObserver)
        audioPlayerManagers.release()
        mainHandler.removeCallbacks(updateProgressTask)
    }
}
