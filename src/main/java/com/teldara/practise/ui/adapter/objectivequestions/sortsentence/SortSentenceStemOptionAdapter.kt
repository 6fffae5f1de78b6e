/*
 * Shows the answer slots above a sort-sentence question. A filled slot shows the chosen option's
 * key, an empty slot is a grey box, and the empty slot at selectPosition gets a border. Callers
 * move that highlight and switch to right/wrong colouring through the setters, which redraw the
 * whole list unless notify is false, so several changes can be batched before one refresh.
 */
package com.teldara.practise.ui.adapter.objectivequestions.sortsentence

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.SortSentenceStemOptionBean
import com.teldara.practise.databinding.ItemSortSentenceStemTextBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 将整句题上方的选项列表
 */
class SortSentenceStemOptionAdapter :
    ViewBindingQuickAdapter<ItemSortSentenceStemTextBinding, SortSentenceStemOptionBean>() {

    /**
     * When true, filled slots are coloured green or red according to item.isCorrect instead of the
     * neutral white look.
     */
    private var isShowAnswer: Boolean = false
    /**
     * Text colours of the option label as inflated from the layout.
     */
    private var normalTextColors: ColorStateList? = null
    /**
     * Adapter position of the highlighted empty slot; it starts at the first slot, or at -1 in the
     * read-only real-question practice mode, which matches no position, so no slot is highlighted.
     */
    private var selectPosition: Int = 0

    init {
        if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
            selectPosition = -1
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSortSentenceStemTextBinding = ItemSortSentenceStemTextBinding::inflate

    fun setSelectPosition(
        selectPosition: Int,
        notify: Boolean = true
    ) {
        this.selectPosition = selectPosition
        if (notify) {
            notifyDataSetChanged()
        }
    }

    fun showAnswer(isShowAnswer: Boolean, notify: Boolean = true) {
        this.isShowAnswer = isShowAnswer
        if (notify) {
            notifyDataSetChanged()
        }
    }


    override fun convert(
        holder: ViewBindingViewHolder<ItemSortSentenceStemTextBinding>,
        item: SortSentenceStemOptionBean
    ) {
        // Captured from the first bound row so that leaving answer mode can restore the layout's
        // own colours, which may be a state list rather than a single colour.
        if (normalTextColors == null) normalTextColors = holder.binding.tvOptionAnswer.textColors
        item.mPractiseOption?.let {
            // Width depends on the slot count: with 3 slots each is 64dp wide, and with 4 or more
            // each spans the parent width.
            if (data.size >= 4) {
                val layoutParams = holder.binding.flItemView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.binding.flItemView.layoutParams = layoutParams
            } else {
                val layoutParams = holder.binding.flItemView.layoutParams
                layoutParams.width = dpToPx(64)
                holder.binding.flItemView.layoutParams = layoutParams
            }
            holder.binding.tvOptionAnswer.text = it.optionKey
            if (isShowAnswer) {
                if (item.isCorrect) {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_19BE9D))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_green_round_8)
                } else {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_FC5F5F))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_red_round_8)
                }
            } else {
                // Needed because a recycled holder otherwise keeps the green or red colour from an
                // earlier answer-mode bind.
                normalTextColors?.let { holder.binding.tvOptionAnswer.setTextColor(it) }
                holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_white_round_8)
            }
            return
        }
        if (data.size >= 4) {
            val layoutParams = holder.binding.flItemView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.binding.flItemView.layoutParams = layoutParams
        } else {
            val layoutParams = holder.binding.flItemView.layoutParams
            layoutParams.width = dpToPx(64)
            holder.binding.flItemView.layoutParams = layoutParams
        }
        // Clears any key left behind by a recycled holder that showed a filled slot.
        holder.binding.tvOptionAnswer.text = ""
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_eeeef2_border_round_8)
        } else {
            holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_grey_round_8)
        }
    }

    fun getSelectPosition(): Int {
        return selectPosition
    }

    /**
     * Moves the highlight back one slot without redrawing, so the caller must notify the adapter
     * itself; from 0 this yields -1, which highlights nothing.
     */
    fun autoDecrementSelectPosition(): Int {
        return --selectPosition
    }

}
