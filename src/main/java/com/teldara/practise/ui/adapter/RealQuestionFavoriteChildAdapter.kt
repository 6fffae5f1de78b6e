/*
 * Binds each QuestionFavoriteBean to one row of a favorites list. convert shows the creation time,
 * a title chosen by practiceType and a wrong-count tip. The title logic matches the doing-record
 * rows, but the time comes from createTime, and a tip replaces the counts and duration.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.databinding.PracticeItemRealQuestionFavoriteChildBinding
import com.teldara.practise.util.LocalizedUtils
import com.teldara.practise.util.PracticeCommonUtil
import app.strings.ResourceStrings

class RealQuestionFavoriteChildAdapter :
    ViewBindingQuickAdapter<PracticeItemRealQuestionFavoriteChildBinding, QuestionFavoriteBean>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> PracticeItemRealQuestionFavoriteChildBinding {
        return PracticeItemRealQuestionFavoriteChildBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<PracticeItemRealQuestionFavoriteChildBinding>,
        item: QuestionFavoriteBean
    ) {
        //时间显示
        val time =
            PracticeCommonUtil.stringToLongWithSimpleDateFormat(item.createTime ?: "") ?: 0L
        // A null createTime, or a null parse result, gives 0L, which is still formatted and shown.
        val timeStr = PracticeCommonUtil.longToDateStringWithSimpleDateFormat(time)
        holder.binding.tvTime.text = timeStr
        //题目显示
        if (item.practiceType == "0") {
            // Type "0" titles combine year, volume and a part number; for example, sort 3 gives
            // part 3, and a null sort gives part 1.
            val year = item.year?.toString() ?: ""
            val volume = item.volumeNumber ?: ""
            val tips = ResourceStrings.getString(
                R.string.practice_test_paper_year_number,
                year,
                volume
            )
            val partTips = ResourceStrings.getString(
                R.string.practise_part_certain_tips,
                LocalizedUtils.getLocalizedNum(
                    (item.sort ?: 1).coerceAtLeast(0)
                )
            )
            holder.binding.tvUnit.text = "$tips $partTips"
        } else if (item.practiceType == "1") {
            // Type "1" joins album and unit names with a hyphen; with both missing the row shows
            // "-".
            val bookName = item.albumTitle ?: ""
            val unitName = item.asName ?: ""
            holder.binding.tvUnit.text = "$bookName-$unitName"
        } else {
            // Clearing the text stops a recycled holder from keeping an earlier item's title.
            holder.binding.tvUnit.text = ""
        }

        // A null wrongNum counts as 0.
        val wrongNum = item.wrongNum ?: 0
        // Only a negative count hides the tip, so a favorite with no wrongNum still shows the tip
        // with "0".
        if (wrongNum >= 0) {
            holder.binding.tvWrongTip.visibility = View.VISIBLE
            holder.binding.tvWrongTip.text = ResourceStrings.getString(
                R.string.practise_wrong_num_tip,
                wrongNum.toString()
            )
        } else {
            // Setting GONE explicitly undoes a VISIBLE state left on a recycled holder.
            holder.binding.tvWrongTip.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "RealQuestionFavoriteChildAdapter"
    }
}
