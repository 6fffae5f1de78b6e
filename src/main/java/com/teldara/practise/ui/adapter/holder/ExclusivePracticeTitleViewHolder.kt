/*
 * Inflates and fills one title row: from builds the holder, then bind shows the item's title and
 * routes clicks on the row container to an optional callback. The callback gets the clicked view,
 * the holder's current layout position and the bound item.
 */
package com.teldara.practise.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.teldara.practise.databinding.PracticeItemRealQuestionTestPaperTitleBinding
import com.teldara.practise.ui.adapter.model.ExclusivePracticeTitle

class ExclusivePracticeTitleViewHolder(val binding: PracticeItemRealQuestionTestPaperTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): ExclusivePracticeTitleViewHolder {
            val binding = PracticeItemRealQuestionTestPaperTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ExclusivePracticeTitleViewHolder(binding)
        }
    }

    /**
     * The listener is set again on every bind, so a recycled row reports the item it now shows.
     * With a null onClick the click is still registered but does nothing.
     */
    fun bind(item: ExclusivePracticeTitle, onClick: ((View, Int, ExclusivePracticeTitle) -> Unit)? = null) {
        binding.allLl.setDebouncedClick {
            onClick?.invoke(it, layoutPosition, item)
        }
        binding.titleTv.text = item.title
    }
}
