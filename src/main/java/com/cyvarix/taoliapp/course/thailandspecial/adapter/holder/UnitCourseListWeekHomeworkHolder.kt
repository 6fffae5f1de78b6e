/*
 * Binds one week-homework row of a unit course list from a UnitItemWrap. bind wires the card
 * click, loads a fixed mask image and sets the name, unlock time, unlock hint and lock icon, whose
 * visibility follows the item's status and isFree; getUnlockText supplies the hint text from the
 * status.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.UnitItemWrap
import com.cyvarix.taoliapp.databinding.ItemUnitCourseListWeekHomeworkBinding
import com.cyvarix.taoliapp.fx.common.util.onViewClick
import app.strings.StringResources

class UnitCourseListWeekHomeworkHolder(private val binding: ItemUnitCourseListWeekHomeworkBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: UnitItemWrap, onItemClick: ((View, Int, UnitItemWrap) -> Unit)? = null) {
        // layoutPosition is read when the click happens, not at bind time; a null onItemClick
        // makes the click a no-op.
        binding.weekHomewordCl.onViewClick(block = {
            onItemClick?.invoke(it, layoutPosition, item)
        })

        val unitItem = item.unitItem
        Glide.with(binding.weekHomewordMaskIv.context)
            .load(R.drawable.ic_unit_course_week_homework_mask).into(binding.weekHomewordMaskIv)
        // Only isFree == 1 counts as free; a null unlock time becomes empty, which hides the time
        // view.
        val isFree = unitItem.isFree == 1
        val unlockTime = unitItem.unlockTime ?: ""
        val unLocked = unitItem.status == 0

        binding.weekHomewordNameTv.text = unitItem.name
        binding.weekHomewordTimeTv.text = unlockTime
        val unlockText = getUnlockText(unitItem.status).apply {
            binding.weekHomewordUnlockTv.text = this
        }
        binding.weekHomewordTimeTv.visibility = if (unlockTime.isNotEmpty()) View.VISIBLE else View.GONE
        // Example: status 0 with isFree 1 hides the hint and shows the lock icon; status null or 1
        // yields empty text, so the hint hides too.
        binding.weekHomewordUnlockTv.visibility = if (unLocked && unlockText.isNotEmpty() && !isFree) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The icon is hidden only while the unlock hint may be shown (status 0 and not free)
        binding.weekHomewordLockedIv.visibility = if (unLocked && !isFree) View.GONE else View.VISIBLE
    }

    /**
     * Null and any status but 0 map to an empty string.
     */
    private fun getUnlockText(status: Int?): String {
        if (status == null) {
            return ""
        }
        return when (status) {
            0 -> {
                StringResources.getString(R.string.has_not_unlock)
            }

            else -> ""
        }
    }

    companion object {
        private const val TAG = "UnitCourseListWeekHomeworkHolder"
        fun from(parent: ViewGroup): UnitCourseListWeekHomeworkHolder {
            val binding = ItemUnitCourseListWeekHomeworkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return UnitCourseListWeekHomeworkHolder(binding)
        }
    }
}
