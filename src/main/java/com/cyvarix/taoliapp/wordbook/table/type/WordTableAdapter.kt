/*
 * Binds word rows to item views, showing pinyin, text, translation, pass and collected marks,
 * audio state and a selection checkbox. Three display flags apply to every row, so setting any of
 * them rebinds the whole list. The payload overload can refresh only the checkbox. Taps on the
 * collected mark, pass mark and audio icon are registered as child clicks when the adapter is
 * built.
 */
package com.cyvarix.taoliapp.wordbook.table.type

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookTableItemBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class WordTableAdapter : ViewBindingQuickAdapter<WordbookTableItemBinding, WordTableItem>() {
    companion object {
        /**
         * Payload value matched by the payload overload of convert; a row notified with it gets
         * only its checkbox visibility and image refreshed.
         */
        const val SELECTION_PAYLOAD = 1
    }

    init {
        addChildClickViewIds(R.id.iv_mark_collected, R.id.iv_mark_pass, R.id.iv_audio)
    }

    /**
     * Each of these flags affects every row, so its setter stores the value and then rebinds the
     * whole list rather than single items.
     */
    @set:SuppressLint("NotifyDataSetChanged")
    var selectMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @set:SuppressLint("NotifyDataSetChanged")
    var showPinyin = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @set:SuppressLint("NotifyDataSetChanged")
    var showTranslation = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> WordbookTableItemBinding =
        WordbookTableItemBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<WordbookTableItemBinding >,
        item: WordTableItem
    ) {
        holder.binding.apply {
            tvPinyin.text = item.pinyin
            tvText.text = item.text
            tvTranslation.text = item.enTranslation
            ivMarkPass.visibility = if (item.isPassed) VISIBLE else GONE
            ivMarkCollected.visibility = if (item.isCollected) VISIBLE else GONE
            // INVISIBLE rather than GONE keeps the icon's space while the playing view stands in
            // its place; a null, empty or whitespace-only URL also hides it.
            ivAudio.visibility = if (item.audioUrl.isNullOrBlank()
                || item.isAudioPlaying
            ) INVISIBLE else VISIBLE
            lavAudio.visibility = if (item.isAudioPlaying) VISIBLE else INVISIBLE
            ivSelected.visibility = if (selectMode) VISIBLE else GONE
            ivSelected.setImageResource(if (item.isSelected) R.drawable.ic_check_yes else R.drawable.ic_check_no)

            tvPinyin.visibility = if (showPinyin) VISIBLE else GONE
            tvTranslation.visibility = if (showTranslation) VISIBLE else GONE

            // A recycled view may still run an animation from a row bound earlier, so the pause
            // branch is needed as much as the play branch.
            if (item.isAudioPlaying) {
                holder.binding.lavAudio.playAnimation()
            } else {
                holder.binding.lavAudio.pauseAnimation()
            }
        }
    }

    override fun convert(
        holder: ViewBindingViewHolder<WordbookTableItemBinding>,
        item: WordTableItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payload values other than SELECTION_PAYLOAD match no branch and change nothing here.
        payloads.forEach { part ->
            when (part) {
                SELECTION_PAYLOAD -> {
                    holder.binding.apply {
                        ivSelected.visibility = if (selectMode) VISIBLE else GONE
                        ivSelected.setImageResource(if (item.isSelected) R.drawable.ic_check_yes else R.drawable.ic_check_no)
                    }
                }
            }
        }
    }
}
