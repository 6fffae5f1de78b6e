/*
 * Binds one preview child row under an expanded unit. The row's background and divider depend on
 * whether it is the unit's last child, the title comes from the child's name, and the right-hand
 * image is chosen from its status. from inflates the layout against the parent without attaching
 * it, and bind sets every view it touches on each call, so recycled rows carry nothing over.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap
import com.cyvarix.taoliapp.databinding.ItemUnitCourseListPreviewBinding
import com.cyvarix.taoliapp.fx.common.util.onThrottleClick

class UnitCourseListPreviewHolder(private val binding: ItemUnitCourseListPreviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "UnitCourseListPreviewHolder"
        fun from(parent: ViewGroup): UnitCourseListPreviewHolder {
            val view =
                LayoutInflater.from(parent.context).run {
                    ItemUnitCourseListPreviewBinding.inflate(
                        this,
                        parent,
                        false
                    )
                }
            return UnitCourseListPreviewHolder(view)
        }
    }


    /**
     * Status 3 selects course_finish2. Every other value, null included, selects the other
     * drawable.
     */
    private fun getStateImageRes(status: Int?): Int {
        return when (status) {
            3 -> R.drawable.course_finish2
            else -> R.drawable.ic_unit_course_small_right2
        }
    }

    fun bind(item: ChildItemWrap, onItemClick: ((View, Int, ChildItemWrap) -> Unit)? = null) {

        item.unitChildItem.run {
            // The clicked view from the lambda is forwarded, and layoutPosition is read when the
            // click happens rather than at bind time.
            binding.unitPreviewCl.onThrottleClick {
                onItemClick?.invoke(it, layoutPosition, item)
            }
            // The last child gets the bottom-rounded background that ends the card begun by the
            // expanded unit header. Other children get the square one.
            binding.unitPreviewCl.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    if (item.isLast) R.drawable.bg_f6f7f9_12_bottom else R.drawable.bg_f6f7f9
                )
            binding.previewLine.visibility =
                if (item.isLast) View.INVISIBLE else View.VISIBLE

            // A null name is shown as empty text so a reused row never keeps an older title.
            binding.previewTitleTv.text = name ?: ""
            binding.previewRightIv.setImageResource(getStateImageRes(status))
        }
    }
}
