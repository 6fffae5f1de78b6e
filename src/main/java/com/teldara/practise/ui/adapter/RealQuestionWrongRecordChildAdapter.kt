/*
 * Binds one wrong-question record row. It shows the reformatted creation time and a unit or paper
 * label chosen by practiceType. It also shows a localized question name, a tip with the
 * wrong-answer count, and a resolved marker. Every view's text or visibility is set on each
 * branch, so a recycled holder keeps nothing from its previous item.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.WrongQuestionRecordBean
import com.teldara.practise.databinding.PracticeItemRealQuestionWrongRecordChildBinding
import com.teldara.practise.util.LocalizedUtils
import com.teldara.practise.util.PracticeCommonUtil
import app.strings.ResourceStrings

class RealQuestionWrongRecordChildAdapter :
    ViewBindingQuickAdapter<PracticeItemRealQuestionWrongRecordChildBinding, WrongQuestionRecordBean>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> PracticeItemRealQuestionWrongRecordChildBinding = PracticeItemRealQuestionWrongRecordChildBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<PracticeItemRealQuestionWrongRecordChildBinding>,
        bean: WrongQuestionRecordBean
    ) {
        // A null createTime is parsed as an empty string, and a null parse result is formatted as
        // 0L.
        val timeStampLong = PracticeCommonUtil.stringToLongWithSimpleDateFormat(bean.createTime ?: "")
        val dateFormat = PracticeCommonUtil.longToDateStringWithSimpleDateFormat(timeStampLong ?: 0L)
        holder.binding.tvTime.text = dateFormat
        when (bean.practiceType) {
            "1" -> {
                val sortUnit = bean.asName ?: ""
                val unit = bean.albumTitle ?: ""
                holder.binding.tvUnit.text = "$unit-${sortUnit}"
            }

            "0" -> {
                val year = bean.year?.toString() ?: ""
                val number = bean.volumeNumber ?: ""
                val topic = "${ResourceStrings.formatString(R.string.practice_test_paper_year_number, year, number)}" + " " +
                        ResourceStrings.formatString(
                            R.string.practise_part_certain_tips,
                            LocalizedUtils.getLocalizedNum(0.coerceAtLeast(bean.sort ?: 1))
                        )
                holder.binding.tvUnit.text = topic
            }

            else -> {
                holder.binding.tvUnit.text = ""
            }
        }
        // Visibility depends on questionName, but the shown text is looked up from the string
        // resource named practise_question_code_ followed by questionCode.
        if (!bean.questionName.isNullOrBlank()) {
            holder.binding.tvQuestionName.isVisible = true
            val showQuestionName = ResourceStrings.getString(ResourceUtils.getStringIdByName("practise_question_code_${bean.questionCode}"))
            holder.binding.tvQuestionName.text = showQuestionName
        } else {
            holder.binding.tvQuestionName.isVisible = false
        }
        // A null wrongNum counts as -1, so the tip shows only for a positive count, such as 2.
        if ((bean.wrongNum ?: -1) > 0) {
            holder.binding.tvWrongTip.isVisible = true
            holder.binding.tvWrongTip.text = ResourceStrings.formatString(R.string.practise_wrong_num_tip, bean.wrongNum.toString())
        } else {
            holder.binding.tvWrongTip.isVisible = false
        }
        // A null or non-positive status hides the resolved marker; any positive status shows it.
        if ((bean.status ?: -1) <= 0) {
            holder.binding.tvResolved.isVisible = false
        } else {
            holder.binding.tvResolved.isVisible = true
        }
    }

}
