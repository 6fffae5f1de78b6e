/*
 * Binds one special-exercise child row under an expanded unit. The layout matches the preview row:
 * the last-child flag picks the background and whether the divider shows, the name becomes the
 * title, and status 3 swaps the right-hand image to the finished drawable. from inflates without
 * attaching to the parent, and each bind call resets every view it uses.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap
import com.cyvarix.taoliapp.databinding.ItemUnitCourseListSpecialExerciseBinding
import com.cyvarix.taoliapp.fx.common.util.onThrottleClick

class UnitCourseListSpecialExerciseHolder(private val binding: ItemUnitCourseListSpecialExerciseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "UnitCourseListSpecialExerciseHolder"
        fun from(parent: ViewGroup): UnitCourseListSpecialExerciseHolder {
            val view =
                LayoutInflater.from(parent.context).run {
                    ItemUnitCourseListSpecialExerciseBinding.inflate(
                        this,
                        parent,
                        false
                    )
                }
            return UnitCourseListSpecialExerciseHolder(view)
        }
    }


    /**
     * Only status 3 maps to course_finish2. Every other status, including null, falls through to
     * the default drawable.
     */
    private fun getStateImageRes(status: Int?): Int {
        return when (status) {
            3 -> R.drawable.course_finish2
            else -> R.drawable.ic_unit_course_small_right2
        }
    }

    fun bind(item: ChildItemWrap, onItemClick: ((View, Int, ChildItemWrap) -> Unit)? = null) {

        item.unitChildItem.run {

            // Unlike the preview holder, this passes the container binding view instead of the
            // lambda's view argument. layoutPosition is evaluated at click time.
            binding.unitSpecialExerciseCl.onThrottleClick {
                onItemClick?.invoke(binding.unitSpecialExerciseCl, layoutPosition, item)
            }

            binding.unitSpecialExerciseCl.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    if (item.isLast) R.drawable.bg_f6f7f9_12_bottom else R.drawable.bg_f6f7f9
                )

            // INVISIBLE rather than GONE keeps the last row the same height as the others while
            // hiding its divider.
            binding.specialExerciseLine.visibility =
                if (item.isLast) View.INVISIBLE else View.VISIBLE

            // A null name becomes empty text so a recycled row shows no stale title.
            binding.specialExerciseTitleTv.text = name ?: ""
            binding.specialExerciseRightIv.setImageResource(getStateImageRes(status))
        }
    }
}
