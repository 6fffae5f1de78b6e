/*
 * Binds one answer-sheet cell per question: it shows the question's serial number and picks the
 * cell's background drawable and number color from four flags on the item. The view-answer flag
 * picks between two schemes. With it on, answered questions are styled by correctness and
 * unanswered ones get their own view-answer drawables. With it off, correctness is ignored and
 * only answered versus not answered matters. In every case the select flag switches between the
 * pressed and the normal drawable.
 */
package com.teldara.practise.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeAnswerSheetBean
import com.teldara.practise.databinding.ItemAnswerSheetBinding

class PracticeAnswerSheetAdapter : ViewBindingQuickAdapter<ItemAnswerSheetBinding, PracticeAnswerSheetBean>() {
    /**
     * Supplies the generated binding's inflate function so the base adapter can create each row's
     * ItemAnswerSheetBinding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemAnswerSheetBinding = ItemAnswerSheetBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemAnswerSheetBinding>,
        item: PracticeAnswerSheetBean
    ) {
        // Every branch below sets both the background and the number color, so a recycled holder
        // never keeps the previous question's look.
        holder.binding.tvNumber.text = item.serialNumber.toString()
        // Example: isOpenViewAnswer true, isAnswer true, isCorrect false and isSelect true end at
        // the wrong-pressed drawable with color_FC5F5F.
        if (item.isOpenViewAnswer) {
            if (item.isAnswer) {
                // Correctness is read only here, inside view-answer mode; correct cells share
                // color_19BE9D and wrong cells share color_FC5F5F whatever the selection.
                if (item.isCorrect) {
                    if (item.isSelect) {//答对-选中
                        holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_answered_correct_pressed)
                        holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
                    } else {//答对-未选中
                        holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_answered_correct_normal)
                        holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
                    }
                } else {
                    if (item.isSelect) {//答错-选中
                        holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_answered_wrong_pressed)
                        holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
                    } else {//答错-未选中
                        holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_answered_wrong_normal)
                        holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
                    }
                }
            }
            else {
                // Only the unselected unanswered cell switches its number to color_1A1A32; the
                // selected one uses color_FFB433.
                if (item.isSelect) {//未作答-选中
                    holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_viewanswer_not_answer_pressed)
                    holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                } else {//未作答-未选中
                    holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_viewanswer_not_answer_normal)
                    holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                }
            }
        } else {
            // Outside view-answer mode every answered cell uses color_FFB433, selected or not;
            // only the drawable differs.
            if (item.isAnswer) {
                if (item.isSelect) {//已做-选中
                    holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_answered_pressed)
                    holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                } else {//已做-未选中
                    holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_answered_normal)
                    holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                }
            } else {
                if (item.isSelect) {//未做-选中
                    holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_not_answer_pressed)
                    holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                } else {//未做-未选中
                    holder.binding.flNumber.setBackgroundResource(R.drawable.bg_answer_sheet_not_answer_normal)
                    holder.binding.tvNumber.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                }
            }
        }

    }
}
