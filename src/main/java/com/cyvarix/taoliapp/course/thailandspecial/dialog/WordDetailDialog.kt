/*
 * Shows one word's study details in a bottom sheet and plays the headword's audio and
 * example-sentence audio through one AudioPlayerManagers instance. Example audio either plays from
 * its URL directly or is requested from SpecialExerciseViewModel, which delivers a WordsSoundBean
 * with a file through LiveData. wordsSoundType and wordsSoundBean record what started last, so
 * play-state changes from isPlayingLiveData reach either the adapter (headword) or EventBus as
 * WordStudyCourseAudioEvent (example). Each new playback first clears the previous indicator,
 * load-audio events are debounced by 500 ms, and dismissal stops playback and cancels any pending
 * post.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WordStudyAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExampleModel
import com.cyvarix.taoliapp.course.thailandspecial.event.WordStudyCourseAudioEvent
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.DialogWordDetailBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.wordbook.study.WordsSoundBean
import com.cyvarix.taoliapp.wordbook.study.WordsSoundType
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater

/**
 * item is the word rendered by the adapter; it is passed again whenever an explanation is chosen.
 */
class WordDetailDialog(
    var mContext: Context? = null,
    var item: WordInfoItem? = null
) : ViewBindingBottomDialogFragment<DialogWordDetailBinding>(TAG) {

    /**
     * Supplies generated example sound files and load-audio events, both observed in bindingView.
     */
    private val specialExerciseViewModel = SpecialExerciseViewModel()

    private val wordStudyAdapter = WordStudyAdapter()

    /** 是否在播放音频*/
    var isPlayingAudio = false

    /**
     * The example sound last started; its wordId and index label the WordStudyCourseAudioEvent
     * posts. It is set from view-model results or built in handleRealSound.
     */
    private var wordsSoundBean: WordsSoundBean? = null

    /**
     * Decides where play-state changes are sent; while null, they are recorded but not forwarded.
     */
    private var wordsSoundType: WordsSoundType? = null

    /**
     * Unsynchronized lazy: every shown access happens in UI callbacks or lifecycle methods.
     */
    private val audioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerManagers()
    }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * One reusable runnable, so removeCallbacks can cancel the pending post before a new one is
     * queued.
     */
    private val loadAudioEventTask by lazy {
        LoadAudioEventTask()
    }

    inner class LoadAudioEventTask : Runnable {
        var loadAudioEvent: LoadAudioEvent? = null

        override fun run() {
            loadAudioEvent?.let { EventBus.getDefault().post(it) }
        }
    }

    private var isUseDefaultHeight = false
    /**
     * Mirrors the last value from isPlayingLiveData; stopCurrentAudioState acts only while it is
     * true.
     */
    private var isPlaying = false

    override fun bindingView() {

        binding.recyclerView.adapter = wordStudyAdapter

        // First render with the word alone; an explanation click renders it again with that
        // explanation.
        wordStudyAdapter.update(item)

        binding.backTv.setDebouncingClicks {
            dismissAllowingStateLoss()
        }

        audioPlayerManagers.isPlayingLiveData.observe(this) {
            handleIsPlaying(it)
        }

        // Plays the clicked row's own wordInfoItem, not the dialog's item.
        wordStudyAdapter.onItemAudioPlayClickListener = { view, postion, item ->
            playAudio(item.wordInfoItem)
        }
        wordStudyAdapter.onItemExplanationsClickListener = { v, index, item ->
            audioPlayerManagers.stop()
            wordStudyAdapter.update(
                info = this@WordDetailDialog.item,
                explanation = item
            )
        }

        wordStudyAdapter.onItemExampleWordClickListener = { v, wordIndex, index, explain ->
            handleItemWordClick(wordIndex, index, explain)
        }

        wordStudyAdapter.onItemExampleAudioClickListener = { v, index, item ->
            handleItemAudioClick(index, item)
        }



        // Debounce: an event arriving within 500 ms of the last cancels the pending post. Events
        // at 0 ms and 300 ms give one post at 800 ms, carrying the second event.
        specialExerciseViewModel.loadAudioEventLiveData.observe(this){
            it?.let {
                loadAudioEventTask.loadAudioEvent = it
                mainHandler.removeCallbacks(loadAudioEventTask)
                mainHandler.postDelayed(loadAudioEventTask, 500L)
            }
        }

        // A generated file arriving here starts example playback.
        specialExerciseViewModel.wordsSoundLiveData.observe(this) {
            handleWordsSound(it)
        }
    }

    private fun handleItemAudioClick(index: Int, item: WordStudyExampleModel?) {
        item?.let {
            val soundUrl = it.exampleSentence?.soundUrl
            val sentence = it.exampleSentence?.sentence.orEmpty()
            // Without an id, the key is built from position and text: index 2 and sentence "abc"
            // give "WordDetailDialog-2-abc".
            val wordId =
                it.exampleSentence?.id ?: "WordDetailDialog-${index}-${sentence}"
            if (soundUrl.isNullOrEmpty()) {
                if (sentence.isNotEmpty()) {
                    // Generation is asynchronous; playback starts later in handleWordsSound. With
                    // no URL and no sentence, the click does nothing.
                    specialExerciseViewModel.wordsSoundGenerate(wordId, sentence, index, 0)
                }
            } else {
                handleRealSound(wordId, index, 0, soundUrl)
            }

        }
    }

    private fun handleItemWordClick(wordIndex: Int, index: Int, explain: WordExplain?) {
        // Only explain.word is used; a null or empty word opens nothing.
        explain?.word?.let {
            if (it.isNotEmpty()) {
                val dialog = SentenceExplainDialog(it) {}
                dialog.show(childFragmentManager, "WordDetailDialog SentenceExplainDialog")
            }
        }
    }

    private fun handleIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        when (wordsSoundType) {
            WordsSoundType.TOP_WORDS_SOUND -> {
                wordStudyAdapter.topWordIsPlaying(isPlaying)
            }

            WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                // The event carries the stored bean's wordId and index, so the listener can find
                // the matching example row.
                wordsSoundBean?.let {
                    EventBus.getDefault().post(
                        WordStudyCourseAudioEvent(
                            it.wordId,
                            it.index,
                            isPlaying
                        )
                    )
                }
            }

            else -> {}
        }
    }


    /**
     * Stops whatever is playing even if the item has no usable URL. soundType 0 picks
     * realSoundUrl; any other value picks soundUrl.
     */
    private fun playAudio(item: WordInfoItem?) {
        audioPlayerManagers.stop()
        item?.let { wordInfoItem ->

            val soundUrl = if (item.soundType == 0) {
                wordInfoItem.realSoundUrl
            } else {
                wordInfoItem.soundUrl
            }
            if (!soundUrl.isNullOrEmpty()) {
                wordsSoundType = WordsSoundType.TOP_WORDS_SOUND
                stopCurrentAudioState()
                audioPlayerManagers.playUrl(soundUrl, true, true)
            }
        }
    }

    private fun handleWordsSound(wordsSoundBean: WordsSoundBean?) {
        // Clears the old indicator before the bean is replaced. A null or missing file is still
        // stored, but nothing plays.
        stopCurrentAudioState()
        this.wordsSoundBean = wordsSoundBean
        wordsSoundBean?.file?.let { file ->
            if (file.exists()) {
                wordsSoundType = WordsSoundType.EXAMPLE_WORDS_SOUND
                audioPlayerManagers.playUrl(file.absolutePath, true, true)
            }
        }
    }

    /**
     * Despite the parameter names, wordIndex is stored as childIndex and index as index. Callers
     * pass the example position as wordIndex and 0 as index.
     */
    private fun handleRealSound(requestId: String, wordIndex: Int, index: Int, soundUrl: String?) {
        // Runs while the old wordsSoundType and bean are still set, so the indicator that gets
        // cleared belongs to the previous sound.
        stopCurrentAudioState()
        if (!soundUrl.isNullOrEmpty()) {
            wordsSoundType = WordsSoundType.EXAMPLE_WORDS_SOUND
            this.wordsSoundBean = WordsSoundBean(
                wordId = requestId,
                index = index,
                childIndex = wordIndex
            )
            audioPlayerManagers.playUrl(soundUrl, true, true)
        }
    }

    /**
     * Resets only the visual state (adapter or EventBus event) and does not stop the player.
     * Nothing is sent unless isPlaying is true.
     */
    private fun stopCurrentAudioState() {
        if (isPlaying) {
            when (wordsSoundType) {
                WordsSoundType.TOP_WORDS_SOUND -> {
                    wordStudyAdapter.topWordIsPlaying(false)
                }

                WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                    wordsSoundBean?.let {
                        EventBus.getDefault().post(
                            WordStudyCourseAudioEvent(
                                it.wordId,
                                it.index,
                                false
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops and releases the statically called AudioPlayerManager as well as this dialog's own
        // instance.
        AudioPlayerManager.stop()
        AudioPlayerManager.release()
        audioPlayerManagers.stop()
        // Drops a still-pending debounced event so nothing is posted after dismissal.
        mainHandler.removeCallbacks(loadAudioEventTask)
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogWordDetailBinding = DialogWordDetailBinding::inflate

    override fun isUseDefaultHeight() = isUseDefaultHeight

    override fun provideWindowHeight() = dpToPx(666)

    companion object {
        private const val TAG = "WordDetailDialog"
    }
}
