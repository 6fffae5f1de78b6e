/*
 * Shows the sign-in streak header. bind reads the optional sign-days data, shows the day count,
 * picks the streak icon by whether today is signed, and sends taps on the today area to an
 * optional listener. create inflates the layout used by the adapter.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemHomeTodayVocabularyTitleBinding
import com.cyvarix.taoliapp.feat.domain.entity.HomeLearnSignDays
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.cyvarix.taoliapp.home.bean.HomeLearnSignDaysWrap

import app.strings.StringResources

class TodayVocabularyTitleHolder(val binding: ItemHomeTodayVocabularyTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        homeLearnSignDaysWrap: HomeLearnSignDaysWrap,
        listener: ((position: Int, days: HomeLearnSignDays?) -> Unit)?
    ) {
        val learnSignDays = homeLearnSignDaysWrap.learnSignDays
        // Missing data falls back to 0 days and not signed today, so an empty wrap shows 0 with
        // the default icon.
        val dayNum = learnSignDays?.signDays ?: 0
        val todaySign = learnSignDays?.todaySign ?: false
        binding.todayCl.onClick {
            // The listener gets the raw sign-days object, which may be null, not the defaulted
            // values, and the position is read at tap time.
            listener?.invoke(this.layoutPosition, learnSignDays)
        }
        binding.titleTv.text = StringResources.getString(R.string.home_today_word)
        binding.todayTv.animateToText(dayNum.toString())
        binding.todayIv.setImageResource(
            if (todaySign) R.drawable.ic_winning_streak_enable
            else R.drawable.ic_winning_streak_default
        )
    }

    companion object {
        const val TAG: String = "TodayVocabularyTitleHolder"
        fun create(parent: ViewGroup): TodayVocabularyTitleHolder {
            return TodayVocabularyTitleHolder(
                ItemHomeTodayVocabularyTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }
}
