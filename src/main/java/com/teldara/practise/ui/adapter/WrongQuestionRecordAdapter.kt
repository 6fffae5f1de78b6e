/*
 * Binds each wrong-question record to a list row made from ItemWrongQuestionRecordBinding. It
 * fills in the time, then shows or hides the unit, lesson, question name, wrong-count tip and
 * resolved tag from the bean. Each optional label is decided on its own, so any mix of them can be
 * visible at once.
 */
package com.teldara.practise.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.WrongQuestionRecordBean
import com.teldara.practise.databinding.ItemWrongQuestionRecordBinding
import app.strings.ResourceStrings

class WrongQuestionRecordAdapter :
    ViewBindingQuickAdapter<ItemWrongQuestionRecordBinding, WrongQuestionRecordBean>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemWrongQuestionRecordBinding {
        // The inflate function reference fits the (inflater, parent, attachToParent) shape that
        // the base adapter asks for.
        return ItemWrongQuestionRecordBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemWrongQuestionRecordBinding>,
        bean: WrongQuestionRecordBean
    ) {
        // createTime is shown in its plain toString form; no date formatting happens here.
        holder.binding.tvTime.text = bean.createTime.toString()

        //Unit
        if ((bean.unitSort ?: -1) > 0) {
            // This branch runs only when unitSort is above zero, because a null unitSort is
            // treated as -1; unitSort 3 shows "Unit 3", while null, 0 or a negative value hides
            // the label.
            holder.binding.tvUnit.visibility = View.VISIBLE
            holder.binding.tvUnit.text = "Unit " + bean.unitSort
        } else {
            holder.binding.tvUnit.visibility = View.GONE
        }

        //Lesson
        if ((bean.lessonSort ?: -1) > 0) {
            // This uses the same rule as the unit label: a null lessonSort counts as -1, so only a
            // positive value such as 2 shows "Lesson 2".
            holder.binding.tvLesson.visibility = View.VISIBLE
            holder.binding.tvLesson.text = "Lesson " + bean.lessonSort
        } else {
            holder.binding.tvLesson.visibility = View.GONE
        }


        //questionName
        if (!bean.questionName.isNullOrBlank()) {
            holder.binding.tvQuestionName.visibility = View.VISIBLE
            // Visibility depends on questionName, but the text comes from a string resource named
            // with questionCode; for example, questionCode 5 looks up practise_question_code_5.
            holder.binding.tvQuestionName.text =
                ResourceStrings.getString(
                    ResourceUtils.getStringIdByName("practise_question_code_" + bean.questionCode)
                )
        } else {
            holder.binding.tvQuestionName.visibility = View.GONE
        }


        //wrongNum
        if ((bean.wrongNum ?: -1) > 0) {
            holder.binding.tvWrongTip.visibility = View.VISIBLE
            // The count is passed as a string into practise_wrong_num_tip, so a wrongNum of 2
            // fills the placeholder with "2"; a null wrongNum or a value of zero or less hides the
            // tip.
            holder.binding.tvWrongTip.text =
                ResourceStrings.getFormattedString(
                    R.string.practise_wrong_num_tip, bean.wrongNum.toString()
                )
        } else {
            holder.binding.tvWrongTip.visibility = View.GONE
        }

        //status > 0 = resolved
        holder.binding.tvResolved.visibility =
            if ((bean.status ?: -1) > 0) View.VISIBLE else View.GONE
    }
}
