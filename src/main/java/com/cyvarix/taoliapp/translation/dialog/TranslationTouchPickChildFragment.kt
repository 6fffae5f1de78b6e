/*
 * Shows the vocabulary details of one word inside a list, and lets the user play its sound, save
 * or unsave it, and switch between pronunciations or explanations. The host calls setWordData
 * before initDatas runs, and initDatas binds that word into the adapter. Adapter callbacks either
 * play audio, ask the ViewModel to collect or uncollect the word, or rebind the adapter with a
 * chosen sound or explanation. ViewModel LiveData, the shared audio player's playing state and
 * EventBus favorite events then push favorite, loading and playing states back into the adapter.
 */
package com.cyvarix.taoliapp.translation.dialog

import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentTranslationTouchPickChildBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyDetailsActivity
import com.cyvarix.taoliapp.translation.adapter.TranslationTouchPickChildAdapter
import com.cyvarix.taoliapp.translation.model.VocabularyTitle
import com.cyvarix.taoliapp.translation.viewmodel.TranslationTouchPickChildViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import app.galmelor.WordFavoriteEvent
import app.strings.ResourceStrings
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player2.AudioPlayerHolder
import vocabulary.VocabularyPartSpeech
import vocabulary.VocabularyPinYin

class TranslationTouchPickChildFragment :
    BaseFragment<TranslationTouchPickChildViewModel, FragmentTranslationTouchPickChildBinding>() {
    private val adapter = TranslationTouchPickChildAdapter()
    /**
     * While this is null the word is unbound, and every handler that needs it does nothing.
     */
    private var currentWord: WordDataBean? = null
    /**
     * Keeps insertion order and is handed unchanged to the details screen opened from moreLl.
     */
    private val wordsById = linkedMapOf<String, WordDataBean>()
    /**
     * getPlayer is not called until first access; NONE mode adds no locking, so all access must
     * stay on one thread.
     */
    private val audioPlayerLazy = lazy(LazyThreadSafetyMode.NONE) { AudioPlayerHolder.getPlayer() }
    val audioPlayerController: AudioPlayerManagers
        get() = audioPlayerLazy.value


    override fun initDatas() {
        super.initDatas()
        binding.translationRv.adapter = adapter
        // Binds only if setWordData ran before this point; a later setWordData call does not
        // rebind the view.
        currentWord?.let {
            adapter.bindWordData(it)
        }
        binding.moreLl.setDebouncingClicks {
            ViewVocabularyDetailsActivity.startWithBean(mActivity, "en", currentWord, wordsById)
        }
    }

    override fun initEvents() {
        super.initEvents()
        adapter.setOnPrimaryClick { itemView, position ->
            val item = adapter.getItem(position)
            if (item is VocabularyTitle) {
                audioPlayerController.playUrl(item.soundUrl, true, true)
            }
        }
        adapter.setOnSecondaryClick { itemView, position ->
            val item = adapter.getItem(position)
            val word = currentWord
            if (item is VocabularyTitle && word != null) {
                // The favorite flag on the shown title row decides the direction. A saved word is
                // uncollected and an unsaved word is collected, with null id or text passed as an
                // empty string.
                val isFavorite = item.isFavorite
                val id = word.id.orEmpty()
                val value = item.word.orEmpty()
                if (isFavorite) {
                    mViewModel.unCollectWord(id, value)
                } else {
                    mViewModel.collectWord(id, value)
                }
            }
        }
        adapter.setOnPositionClick { itemView, position, subPosition ->
            val item = adapter.getItem(position)
            if (item is VocabularyPinYin) {
                val sound = item.sound
                val list = item.soundList
                if (!list.isNullOrEmpty()) {
                    // subPosition picks one entry from the pronunciation list. The adapter is
                    // rebound with it only when it differs from the sound shown now, so tapping
                    // the current sound does nothing.
                    val targetSound = list[subPosition]
                    val word = currentWord
                    if (sound != targetSound && word != null) {
                        adapter.bindWordData(word, data = targetSound)
                    }
                }
            }
        }

        adapter.setOnPositionLongClick { itemView, position, subPosition ->
            val item = adapter.getItem(position)
            if (item is VocabularyPartSpeech) {
                val explanation = item.explanation
                val list = item.explanationList
                if (!list.isNullOrEmpty()) {
                    // Long-pressing a part-of-speech entry works in the same way: the word is
                    // rebound with the chosen explanation only when it differs from the current
                    // one.
                    val targetExplanation = list[subPosition]
                    val word = currentWord
                    if (explanation != targetExplanation && word != null) {
                        adapter.bindWordData(word, explanationData = targetExplanation)
                    }
                }
            }
        }
    }

    /**
     * Turns on EventBus registration in the base class, which onWordFavoriteEvent needs in order
     * to get calls.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        AudioPlayerHolder.initPlayer()
    }

    override fun onDestroyView() {
        // Stops playback before the view goes away, so audio does not keep playing for a screen
        // that is gone.
        audioPlayerController.stop()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordFavoriteEvent(event: WordFavoriteEvent) {
        val word = currentWord ?: return
        // Only events for the shown word's id apply, and only while the binding exists. For
        // example, event.isFavorite true sets collectStatus to 1, and then the whole word is
        // rebound.
        if (event.id == word.id && !isInnerBindingEmpty()) {
            // 1 = collected, 2 = not collected
            word.collectStatus = if (event.isFavorite) {
                1
            } else {
                2
            }
            adapter.bindWordData(word)
        }
    }

    override fun processEvents() {
        super.processEvents()
        // Each result updates the heart state and shows a long toast: the saved text for true and
        // the not-saved text for false.
        mViewModel.isCollectedLiveData.observe(this) { isSaved ->
            adapter.setVocabularyFavorite(isSaved)
            if (isSaved) {
                ResourceStrings.getString(R.string.wordbook_toast_saved).showToastMessageLong()
            } else {
                ResourceStrings.getString(R.string.wordbook_toast_no_save).showToastMessageLong()
            }
        }
        mViewModel.wordStatusLiveData.observe(this) { action ->
            // status 1 shows the favorite loading state, status 4 clears it
            when (action.stateful) {
                1 -> adapter.setVocabularyFavoriteLoading(true)

                4 -> adapter.setVocabularyFavoriteLoading(false)
            }
        }

        audioPlayerController.isPlayingLiveData.observe(this) { isPlaying ->
            adapter.setVocabularyPlaying(isPlaying)
        }
    }

    /**
     * Replaces the word and copies the map's entries; call this before initDatas so the word is
     * bound.
     */
    fun setWordData(bean: WordDataBean, map: Map<String, WordDataBean>) {
        this.currentWord = bean
        wordsById.clear()
        wordsById.putAll(map)
    }

    companion object {
        const val TAG = "TranslationTouchPickChildFragment"

        fun create(): TranslationTouchPickChildFragment {
            return TranslationTouchPickChildFragment()
        }
    }
}
