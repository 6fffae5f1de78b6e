/*
 * Binds one lesson row of a unit course. The row shows a "Lesson N" label built from typeSort, the
 * name, an optional unlock time, a status icon and a free badge. A debounced click passes the
 * position and the Unit to the caller and is tracked in Sensors analytics. Status 2 recolours the
 * label, title and unlock time with the highlight colour. bind sets the colours first and then
 * runs the unlock, status and freebies helpers in that order.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.strings.StringResources.getString

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemUnitCourseExerciseBinding
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

class UnitCourseExerciseHolder(val binding: ItemUnitCourseExerciseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    private fun handleUnlock(unit: Unit) {
        binding.LessonTv.text = "Lesson " + unit.typeSort
        // Unlike the exam row, the unlock time here is shown for any status as long as the string
        // is non-empty.
        if (!unit.unlockTime.isNullOrEmpty()) {
            binding.unlockTimeTv.setVisible()
            binding.unlockTimeTv.text = getString(R.string.unlock_time, unit.unlockTime)
        } else {
            binding.unlockTimeTv.setGone()
        }
    }

    // Status: 0 locked, 2 in progress, 3 finished; anything else shows no icon
    private fun handleStudyStatus(unit: Unit) {
        // Status 1 is not matched, so a not-started lesson shows no icon.
        when (unit.status) {
            0 -> {
                binding.stutyStatusIv.setVisible()
                binding.stutyStatusIv.setImageResource(R.mipmap.course_lock_icon)
            }

            2 -> {
                binding.stutyStatusIv.setVisible()
                binding.stutyStatusIv.setImageResource(R.mipmap.course_learning)
            }

            3 -> {
                binding.stutyStatusIv.setVisible()
                binding.stutyStatusIv.setImageResource(R.mipmap.course_finish)
            }

            else -> {
                binding.stutyStatusIv.setGone()
            }
        }
    }

    private fun handleFreebies(unit: Unit, hideFreebies: Boolean) {
        // The badge and its spacer appear only when the caller allows it, isFree equals 1 and type
        // is not 1. For example, isFree 1, type 0 and hideFreebies false shows the badge, while
        // type 1 hides it even for a free unit.
        if (hideFreebies || unit.isFree != 1 || unit.type == 1) {
            binding.freebiesTv.setGone()
            binding.freebiesSpace.setGone()
        } else {
            binding.freebiesTv.setVisible()
            binding.freebiesSpace.setVisible()
        }
    }

    fun bind(
        item: Unit,
        hideFreebies: Boolean,
        onItemClick: ((view: View, position: Int, unit: Unit) -> kotlin.Unit)?
    ) {
        binding.root.setOnDebouncedClickListener {
            // layoutPosition is read at click time, so the caller gets the row's current position
            // rather than the one at bind.
            onItemClick?.invoke(it, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.titleTv.text = item.name
        // Status 2 picks the highlight colour for the label and title; every other status uses the
        // default dark colour.
        val color = if (item.status == 2) {
            R.color.color_FFB433
        } else {
            R.color.color_1A1A32
        }
        binding.LessonTv.setTextColor(ContextCompat.getColor(itemView.context, color))
        binding.titleTv.setTextColor(ContextCompat.getColor(itemView.context, color))
        // The unlock time gets its own muted colour outside status 2, unlike the label and title.
        binding.unlockTimeTv.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (item.status == 2) R.color.color_FFB433 else R.color.color_91A0B6
            )
        )
        // handleUnlock also writes LessonTv's text; only its colour is set above.
        handleUnlock(item)
        handleStudyStatus(item)
        handleFreebies(item, hideFreebies)
    }

    companion object {
        private const val TAG = "UnitCourseExerciseHolder"

        fun from(parent: ViewGroup): UnitCourseExerciseHolder {
            val binding =
                ItemUnitCourseExerciseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return UnitCourseExerciseHolder(binding)
        }
    }
}
