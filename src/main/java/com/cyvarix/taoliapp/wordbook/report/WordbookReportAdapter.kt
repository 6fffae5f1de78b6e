/*
 * Fills one word row from a report entity: pinyin, word and translation text, a star image chosen
 * by collection state, and audio and dub icons whose visibility and animations follow the item's
 * playing flags. Child click ids are registered at construction, so taps on the star, audio and
 * dub icons reach the base adapter as child clicks.
 */
package com.cyvarix.taoliapp.wordbook.report

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookItemLookBackWordBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordbookWordReportEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class WordbookReportAdapter : ViewBindingQuickAdapter<WordbookItemLookBackWordBinding, WordbookWordReportEntity>() {

    init {
        addChildClickViewIds(
            R.id.iv_collect,
            R.id.iv_audio,
            R.id.iv_dub_voice,
        )
    }

    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup, Boolean,
    ) -> WordbookItemLookBackWordBinding {
        return WordbookItemLookBackWordBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<WordbookItemLookBackWordBinding>,
        item: WordbookWordReportEntity
    ) {
        holder.binding.apply {
            tvPinyin.text = item.pinyin
            tvWord.text = item.word
            tvTranslation.text = item.translation

            ivCollect.setImageResource(
                if (item.isCollected()) {
                    R.drawable.ic_collect_star_selected_32
                } else {
                    R.drawable.ic_collect_star_normal_32
                }
            )

            ivDubVoice.isVisible = item.hasDub
            // isInvisible keeps the icon's layout space. The icon hides when there is no audio
            // URL, or while the audio animation is showing in its place.
            ivAudio.isInvisible = item.audioUrl.isNullOrBlank() || item.isPlayingAudio

            lavAudio.isInvisible = !item.isPlayingAudio

            // While the dub is playing, the sound animation replaces the dub icon
            val playingSoundAndHasDub = item.isPlayingSound && item.hasDub
            // Alpha zero hides the dub icon but keeps it laid out, so the sound animation can
            // overlay it.
            ivDubVoice.alpha = if (playingSoundAndHasDub) 0f else 1f
            lavSound.isVisible = playingSoundAndHasDub
        }

        // Animation state is set on every bind because holders are recycled. Pausing stops a
        // reused row from continuing the previous item's animation.
        if (item.isPlayingAudio) {
            holder.binding.lavAudio.playAnimation()
        } else {
            holder.binding.lavAudio.pauseAnimation()
        }

        // The sound animation runs whenever isPlayingSound is true, even when lavSound is hidden
        // because the item has no dub.
        if (item.isPlayingSound) {
            holder.binding.lavSound.playAnimation()
        } else {
            holder.binding.lavSound.pauseAnimation()
        }
    }
}
