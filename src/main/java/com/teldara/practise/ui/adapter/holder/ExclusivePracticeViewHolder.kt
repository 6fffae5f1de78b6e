/*
 * Inflates and fills one ExclusivePractices card. from builds the holder, and bind then sets the
 * name, a formatted study count and an icon chosen from the item's type. It also mirrors the left
 * and right margins by the parity of the item's index, and routes card clicks to an optional
 * callback with the view, layout position and item.
 */
package com.teldara.practise.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.databinding.PracticeItemRealQuestionExclusiveBinding
import app.strings.ResourceStrings

class ExclusivePracticeViewHolder(val binding: PracticeItemRealQuestionExclusiveBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): ExclusivePracticeViewHolder {
            val binding = PracticeItemRealQuestionExclusiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ExclusivePracticeViewHolder(binding)
        }
    }

    /**
     * Any type value that matches none of the three RealQuestionType values falls back to the
     * listening icon.
     */
    private fun getExclusiveImageRes(practices: ExclusivePractices): Int {
        return when (practices.type) {
            RealQuestionType.HEARING.value -> R.drawable.ic_exclusive_practices_listen_item
            RealQuestionType.READ.value -> R.drawable.ic_exclusive_practices_read_item
            RealQuestionType.WRITING.value -> R.drawable.ic_exclusive_practices_write_item
            else -> R.drawable.ic_exclusive_practices_listen_item
        }
    }

    fun bind(item: ExclusivePractices, onClick: ((View, Int, ExclusivePractices) -> Unit)? = null) {
        // The listener is replaced on each bind, so a recycled card reports its current item.
        binding.rootExclusiveCl.setDebouncedClick {
            onClick?.invoke(it, layoutPosition, item)
        }

        val index = item.index
        binding.exclusiveTitleTv.text = item.name
        val learnCountText =
            ResourceStrings.getFormattedString(R.string.people_learn, item.studyCount?.toString() ?: "0")
        binding.exclusiveDescTv.text = learnCountText
        Glide.with(binding.exclusiveIv.context).load(getExclusiveImageRes(item))
            .into(binding.exclusiveIv)

        val params = binding
            .rootExclusiveCl
            .layoutParams as ViewGroup.MarginLayoutParams
        // Index 4 gets 16dp left and 6dp right, and index 5 gets 6dp left and 16dp right. A
        // negative odd index gives -1 from % and also takes the else branch.
        if (index % 2 == 0) {
            params.topMargin = dpToPx(0)
            params.bottomMargin = dpToPx(12)
            params.leftMargin = dpToPx(16)
            params.rightMargin = dpToPx(6)
        } else {
            params.topMargin = dpToPx(0)
            params.bottomMargin = dpToPx(12)
            params.leftMargin = dpToPx(6)
            params.rightMargin = dpToPx(16)
        }
        // Assigning layoutParams again makes the view apply the changed margins.
        binding.rootExclusiveCl.layoutParams = params
    }
}
