/*
 * Binds one exam row of a unit course: its name, a status tip with a lock icon, and an unlock-time
 * line. A debounced click passes the current position and the Unit to the caller and tracks the
 * click in Sensors analytics. Both private helpers switch on unit.status. bind calls the
 * unlock-time helper only when unlockTime is non-empty and applies the status tip last.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.strings.StringResources.getString

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemUnitCourseExamBinding
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

class UnitCourseExamHolder(val binding: ItemUnitCourseExamBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Status: 0 locked, 1 not started, 2 in progress, 3 finished
    private fun handleExamMockUnlock(unit: Unit) {
        // Each branch sets the visibility of the tip text and the lock icon and yields the tip
        // string. The tip text is visible for statuses 0 and 3 and the icon for 1 and 2, while
        // unknown values hide both but still get the not-unlocked text.
        val tips = when (unit.status) {
            0 -> {
                binding.mockUnlockTv.setVisible()
                binding.mockLockedIv.setGone()
                getString(R.string.has_not_unlock)
            }

            1 -> {
                binding.mockUnlockTv.setGone()
                binding.mockLockedIv.setVisible()
                getString(R.string.has_not_study)
            }

            2 -> {
                binding.mockUnlockTv.setGone()
                binding.mockLockedIv.setVisible()
                getString(R.string.has_studying)
            }

            3 -> {
                binding.mockUnlockTv.setVisible()
                binding.mockLockedIv.setGone()
                getString(R.string.has_finished)
            }

            else -> {
                binding.mockUnlockTv.setGone()
                binding.mockLockedIv.setGone()
                getString(R.string.has_not_unlock)
            }
        }
        binding.mockUnlockTv.text = tips
    }

    private fun handleTypeExamUnlockTime(unit: Unit) {
        // Only status 0 shows the line, filling the unlock_time string with unit.unlockTime; every
        // other status, known or not, hides it.
        when (unit.status) {
            0 -> {
                binding.mockUnlockTimesTv.setVisible()
                binding.mockUnlockTimesTv.text = getString(R.string.unlock_time, unit.unlockTime)
            }

            1 -> {
                binding.mockUnlockTimesTv.setGone()
            }

            2 -> {
                binding.mockUnlockTimesTv.setGone()
            }

            3 -> {
                binding.mockUnlockTimesTv.setGone()
            }

            else -> {
                binding.mockUnlockTimesTv.setGone()
            }
        }
    }

    /**
     * The entity Unit shadows kotlin.Unit in this file, so the callback's return type has to be
     * spelled kotlin.Unit.
     */
    fun bind(
        item: Unit,
        onItemClick: ((view: View, position: Int, unit: Unit) -> kotlin.Unit)?
    ) {
        binding.root.setOnDebouncedClickListener {
            onItemClick?.invoke(it, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.mockExamTv.text = item.name
        // A null or empty unlockTime hides the line whatever the status, so the status-0 branch
        // never formats a missing time.
        if (!item.unlockTime.isNullOrEmpty()) {
            handleTypeExamUnlockTime(item)
        } else {
            binding.mockUnlockTimesTv.setGone()
        }
        handleExamMockUnlock(item)
    }

    companion object {
        private const val TAG = "UnitCourseExamHolder"

        fun from(parent: ViewGroup): UnitCourseExamHolder {
            val binding =
                ItemUnitCourseExamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UnitCourseExamHolder(binding)
        }
    }
}
