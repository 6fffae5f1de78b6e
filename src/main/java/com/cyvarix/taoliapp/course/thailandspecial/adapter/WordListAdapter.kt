/*
 * Binds word entries into list rows showing the word, pinyin, explanation text and an importance
 * marker. Each bind reads the global WordConfig flags to decide which parts show. Tapping the
 * hidden-explanation placeholder reveals that row and flags the item, tapping the row stops audio
 * and opens a detail dialog, and the play icon plays audio through the shared AudioPlayerManager.
 * showExplain and showPinyin force every row to rebind, so WordConfig should already hold the new
 * values when they are called.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig
import com.cyvarix.taoliapp.course.thailandspecial.dialog.WordDetailDialog
import com.cyvarix.taoliapp.databinding.WordListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.throttledClick
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import app.audio.AudioPlayerListener
import app.strings.ResourceStrings

class WordListAdapter: ViewBindingQuickAdapter<WordListItemBinding, WordInfoItem>() {

    /**
     * Binding of whichever row was bound last; each convert call overwrites it.
     */
    private var mBinding: WordListItemBinding? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> WordListItemBinding {
        return WordListItemBinding::inflate
    }

    /**
     * True from the player's onPlay callback until its onStop callback.
     */
    var isPlayingAudio = false

    override fun convert(holder: ViewBindingViewHolder<WordListItemBinding>, item: WordInfoItem) {
        mBinding = holder.binding
        val binding = holder.binding
        bindData(binding, item, holder.bindingAdapterPosition)
    }

    private fun bindData(binding: WordListItemBinding, item: WordInfoItem?, position: Int) {
        binding.wordNameTv.text = item?.word
        binding.pinyinTv.text = ResourceStrings.getString(R.string.word_pinyin, item?.pinyin)

        if (WordConfig.wordListPinyinShow) {
            binding.pinyinTv.visibility = View.VISIBLE
        } else {
            binding.pinyinTv.visibility = View.GONE
        }

       // The explanation stays hidden only when the global flag is off and this item was not
       // revealed on its own; either condition shows it.
       if (!WordConfig.wordListExplainShow && !item!!.isSelectCheckTranslate) {
           binding.hideTv.visibility = View.VISIBLE
           binding.speechDefinitionTv.visibility = View.GONE
       } else {
           binding.hideTv.visibility = View.GONE
           binding.speechDefinitionTv.visibility = View.VISIBLE
       }


        // Example: [(n, cat), (no part of speech, feline)] gives "n cat"; with no part of speech
        // on any entry, every entry is listed with no prefix. A non-empty translation always wins
        // over the plain explanation.
        val explanations = item?.explanations ?: emptyList()
        // Prefer entries with a part of speech; otherwise list every explanation without it
        val meaningfulExplanations =
            explanations.filter { !it?.partSpeech.isNullOrEmpty() }.takeIf { it.isNotEmpty() }
        val formattedText = meaningfulExplanations?.joinToString("\n") {

                if (!it.explanationTranslate.isNullOrEmpty()) {
                    "${it.partSpeech} ${it.explanationTranslate}"
                } else {
                    "${it.partSpeech} ${it.explanation}"
                }
            } ?: explanations.joinToString("\n") {
            if (!it.explanationTranslate.isNullOrEmpty()) {
                "${it.explanationTranslate}"
            } else {
                "${it.explanation}"
            }
        }

        binding.speechDefinitionTv.text = formattedText

        // Null or any other value leaves the marker as a reused view last had it.
        when(item?.important) {
            0 -> binding.importWordIv.visibility = View.GONE
            1 -> binding.importWordIv.visibility = View.VISIBLE
        }

        binding.hideTv.throttledClick {
            binding.speechDefinitionTv.visibility = View.VISIBLE
            binding.hideTv.visibility = View.GONE
            // The flag lives on the item, so later rebinds keep this row's explanation visible.
            item?.isSelectCheckTranslate = !(item?.isSelectCheckTranslate ?: false)
        }

        binding.rootCl.throttledClick {
            stopAudio()
            val dialog = WordDetailDialog(context, item)
            dialog.show()
        }

        binding.playAudioIv.throttledClick {
            // soundType 0 selects realSoundUrl, any other value selects soundUrl; a null URL plays
            // nothing.
            val audioStr = if (item?.soundType == 0) item?.realSoundUrl else item?.soundUrl
            audioStr?.let {
                AudioPlayerManager.playUriString(it, object : AudioPlayerListener {
                    override fun onPlay() {
                        isPlayingAudio = true
                        binding.playAudioIv.visibility = View.INVISIBLE
                        binding.audioAnimalView.playAnimation()
                    }

                    override fun onStop() {
                        isPlayingAudio = false
                        binding.playAudioIv.visibility = View.VISIBLE
                        binding.audioAnimalView.cancelAnimation()
                    }
                })
            }
        }

    }

    fun showExplain(show: Boolean) {
        // Clearing per-item reveals lets the global flag decide every row on the rebind below.
        data.forEach {
            it.isSelectCheckTranslate = false
        }

        when(show) {
            true -> mBinding?.speechDefinitionTv?.visibility = View.VISIBLE
            false -> mBinding?.hideTv?.visibility = View.GONE
        }
        notifyDataSetChanged()
    }

    fun showPinyin(show: Boolean) {
        when(show) {
            true -> mBinding?.pinyinTv?.visibility = View.VISIBLE
            false -> mBinding?.pinyinTv?.visibility = View.GONE
        }
        notifyDataSetChanged()
    }

    /**
     * Called before opening the detail dialog so playback does not continue behind it.
     */
    fun stopAudio() {
        AudioPlayerManager.stop()
        AudioPlayerManager.release()
    }
}
