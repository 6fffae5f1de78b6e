/*
 * Shows study statistics: a day count plus charts for study duration and words learned. The
 * activity observes only the data field of the view model's state, and each emission rewrites the
 * day count and both charts. Null data shows 0 days and passes null to both charts. onCreate sets
 * only chart titles and labels, because loading starts in the view model's init.
 */
package com.cyvarix.taoliapp.study.data

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.StudyDataActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyDataEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1

@Route(path = "/app/study/data", extras = 1)
class StudyDataActivity :
    MviActivity2<StudyDataActivityBinding, StudyDataState, ViewEffect, ViewIntent, StudyDataViewModel>() {

    override val viewModel: StudyDataViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> StudyDataActivityBinding
        get() = StudyDataActivityBinding::inflate

    override fun renderViewEffect(effect: ViewEffect) {
    }

    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(this, StudyDataState::data) {
            updateStats(it)
        }
    }

    /**
     * The close event is sent after the back press is handled, and the left title-bar click below
     * sends the same event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        HistoryDataTracker.INSTANCE.trackClose()
    }

    private fun updateStats(data: StudyDataEntity?) {
        binding.tvDays.text = (data?.studyDays ?: 0).toString()
        binding.chartLearnTime.setData(data?.durationDataList)
        binding.chartLearnNum.setData(data?.wordDataList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitleLeftIconToClose(true)

        binding.chartLearnTime.setTitles(
            R.string.study_data_study_duration.getStringResource(),
            R.string.unit_min_bracket.getStringResource(),
        )

        binding.chartLearnNum.setTitles(
            R.string.study_data_study_words.getStringResource(),
            R.string.unit_word_bracket.getStringResource(),
        )

        // Only the word-count chart gets these labels; the duration chart gets titles alone.
        binding.chartLearnNum.setChartLabels(
            R.string.count.getStringResource(),
            R.string.unit_word.getStringResource(),
            R.string.unit_word_multi.getStringResource(),
        )
    }

    override fun onLeftClick(titleBar: TitleBar) {
        super.onLeftClick(titleBar)
        HistoryDataTracker.INSTANCE.trackClose()
    }

    /**
     * Resume and pause fire every time the screen leaves or returns to the foreground. So view and
     * stay events can repeat within one visit.
     */
    override fun onResume() {
        super.onResume()
        HistoryDataTracker.INSTANCE.trackView()
    }

    override fun onPause() {
        super.onPause()
        HistoryDataTracker.INSTANCE.trackStay()
    }
}
