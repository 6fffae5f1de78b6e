/*
 * Draws one part-of-speech chip and marks it selected when its explanationId equals that of the
 * explanation passed in. Selection switches the background drawable and the text colour together.
 * A click only reports this chip's item and current position; nothing here changes the selection,
 * so the chip's look changes only when it is bound again with a different explanation.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemWordStudyExplanationsChildBinding
import com.cyvarix.taoliapp.feat.domain.entity.Explanation
import com.cyvarix.taoliapp.fx.common.util.clickWithTrigger
import com.cyvarix.taoliapp.fx.ux.UxResources

class WordStudyExplanationsChildHolder(
    val binding: ItemWordStudyExplanationsChildBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: Explanation,
        explanation: Explanation?,
        clickListener: ((view: View, position: Int, explanation: Explanation) -> Unit)?
    ) {
        // The listener is set again on every bind, so it always reports the latest item, and
        // layoutPosition is read at click time.
        binding.root.clickWithTrigger {
            clickListener?.invoke(it!!, layoutPosition, item)
        }

        // If explanation is null the right side is null, so the chip counts as selected only when
        // its own id is null as well.
        val isSelected = item.explanationId == explanation?.explanationId
        binding.partSpeechChildFl.background = ContextCompat.getDrawable(
            binding.partSpeechChildFl.context,
            if (isSelected) R.drawable.bg_fedfdf_16_f9485c else R.drawable.bg_eeeef2_16
        )
        // A null partSpeech shows as empty text.
        binding.partSpeechChildTv.text = item.partSpeech.orEmpty()
        binding.partSpeechChildTv.setTextColor(
            if (isSelected) UxResources.colorPrimaryRed else UxResources.textColorCaptionMid
        )
    }

    companion object {
        private const val TAG = "WordStudyExplanationsChildHolder"

        fun from(parent: ViewGroup): WordStudyExplanationsChildHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemWordStudyExplanationsChildBinding.inflate(layoutInflater, parent, false)
            return WordStudyExplanationsChildHolder(binding)
        }
    }
}
