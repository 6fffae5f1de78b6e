/*
 * Binds a week-test entry from a ChildItemWrap. It loads a mask image with Glide, shows the name
 * and unlock time, and works out from status and isFree whether the lock label or the icon is
 * shown. A single click callback gets the view, the current layoutPosition and the wrap.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap
import com.cyvarix.taoliapp.databinding.ItemUnitCourseListExamBinding
import com.cyvarix.taoliapp.fx.common.util.onSafeClick
import app.strings.StringResources

class UnitCourseListExamHolder(private val binding: ItemUnitCourseListExamBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Only status 0 produces text; all others, null included, return an empty string, which bind
     * uses to hide the label; the !! throws if the lookup returns null.
     */
    private fun getUnlockText(status: Int?): String {
        return when (status) {
            0 -> {
                StringResources.getString(R.string.has_not_unlock)!!
            }

            else -> {
                ""
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun bind(
        item: ChildItemWrap,
        onClick: ((view: View, position: Int, item: ChildItemWrap) -> Unit)? = null,
    ) {
        val unitChildItem = item.unitChildItem
        binding.weekTestCl.onSafeClick {
            onClick?.invoke(it, layoutPosition, item)
        }

        // The local drawable is loaded again on every bind.
        Glide.with(binding.weekTestMaskIv.context)
            .load(R.drawable.ic_unit_course_week_test_mask)
            .into(binding.weekTestMaskIv)

        // Only exactly 1 counts as free; null does not.
        val isFree = unitChildItem.isFree == 1
        val unlockTime = unitChildItem.unlockTime.orEmpty()
        // Status 0 means the test is still locked
        val isUnlocked =
            unitChildItem.status != 0

        binding.weekTestNameTv.text = unitChildItem.name.orEmpty()
        binding.weekTestTimeTv.text = unlockTime
        val unlockText = getUnlockText(unitChildItem.status)
        binding.weekTestUnlockTv.text = unlockText

        // The time label is hidden when unlockTime is null or empty.
        binding.weekTestTimeTv.isVisible = unlockTime.isNotEmpty()
        // The label shows only for a locked, non-free test with text. For example, status 0 with
        // isFree 0 shows it, while isFree 1 hides it.
        binding.weekTestUnlockTv.isVisible = !isUnlocked && unlockText.isNotEmpty() && !isFree
        // This icon is the label's complement in most cases: status 0 and not free shows the label
        // and hides the icon, and any other status or a free test shows the icon.
        binding.weekTestLockedIv.isVisible = isUnlocked || isFree
    }

    companion object {

        private const val TAG = "UnitCourseListExamHolder"
        /**
         * Inflated with attachToRoot false, since RecyclerView attaches the view itself.
         */
        fun from(parent: ViewGroup): UnitCourseListExamHolder {
            return UnitCourseListExamHolder(
                ItemUnitCourseListExamBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
