/*
 * Binds one week-test row of a unit course list from a UnitItemWrap, with the same rules as the
 * week-homework row but its own layout and mask image. The card click reports the item and its
 * position; the name falls back to an empty string when null, and the visibility of the time, hint
 * and lock icon comes from unlockTime, status and isFree.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.UnitItemWrap
import com.cyvarix.taoliapp.databinding.ItemUnitCourseListWeekTestBinding
import com.cyvarix.taoliapp.fx.common.util.onViewClick
import app.strings.StringResources

class UnitCourseListWeekTestHolder(private val binding: ItemUnitCourseListWeekTestBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(item: UnitItemWrap, onItemClick: ((View, Int, UnitItemWrap) -> Unit)? = null) {
        val unitItem = item.unitItem
        // The position passed on is layoutPosition at click time, so a row moved since binding
        // reports its current place.
        binding.weekTestCl.onViewClick(block = {
            onItemClick?.invoke(it, layoutPosition, item)
        })
        Glide.with(binding.weekTestMaskIv.context)
            .load(R.drawable.ic_unit_course_week_test_mask).into(binding.weekTestMaskIv)
        val isFree = unitItem.isFree == 1
        // An unlock time that is null or empty leaves the time view GONE.
        val unlockTime = unitItem.unlockTime ?: ""
        val unLocked = unitItem.status == 0

        binding.weekTestNameTv.text = unitItem.name ?: ""
        binding.weekTestTimeTv.text = unlockTime
        val unlockText = getUnlockText(unitItem.status).apply {
            binding.weekTestUnlockTv.text = this
        }
        binding.weekTestTimeTv.visibility = if (unlockTime.isNotEmpty()) View.VISIBLE else View.GONE
        // For status 0 and isFree 0 the has_not_unlock hint shows; any non-zero or null status
        // gives empty text and hides it.
        binding.weekTestUnlockTv.visibility = if (unLocked && unlockText.isNotEmpty() && !isFree) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The icon is hidden only while the unlock hint may be shown (status 0 and not free)
        binding.weekTestLockedIv.visibility = if (unLocked && !isFree) View.GONE else View.VISIBLE
    }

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
        private const val TAG = "UnitCourseListWeekTestHolder"
        fun from(parent: ViewGroup): UnitCourseListWeekTestHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself; parent is
            // given so the root's layout params are created for it.
            val binding = ItemUnitCourseListWeekTestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return UnitCourseListWeekTestHolder(binding)
        }
    }
}
