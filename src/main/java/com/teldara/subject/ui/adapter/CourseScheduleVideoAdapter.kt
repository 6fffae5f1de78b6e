/*
 * Shows course schedule videos as rows with a cover image, name, watched percentage and duration,
 * and highlights the row at selectPosition. The selection is kept only as an index, and convert
 * compares it with each holder's position while binding. A change therefore appears only after the
 * rows are rebound. setSelectPosition rebinds through notifyDataSetChanged by default, and
 * autoIncrementSelectPosition does not rebind at all.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.ItemCourseScheduleVideoBinding
import com.teldara.subject.util.SubjectCommonUtil
import image.ImageLoader

class CourseScheduleVideoAdapter :
    ViewBindingQuickAdapter<ItemCourseScheduleVideoBinding, CourseSchedule>() {

    /**
     * Starts at -1, so the first autoIncrementSelectPosition call yields 0.
     */
    private var selectPosition = -1

    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(view)
    }

    /**
     * Moves the selection one step on but never past the last index. With 5 items, 2 becomes 3 and
     * 4 stays 4, and with no items the result is -1.
     */
    fun autoIncrementSelectPosition(): Int {
        selectPosition = (itemCount - 1).coerceAtMost(selectPosition + 1)
        return selectPosition
    }

    fun setSelectPosition(position: Int, notify: Boolean = true) {
        this.selectPosition = position
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun getBindingInflater() = { inflate: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        ItemCourseScheduleVideoBinding.inflate(inflate, parent, attachToParent)
    }

    override fun convert(holder: ViewBindingViewHolder<ItemCourseScheduleVideoBinding>, item: CourseSchedule) {
        val picture = item.picture
        loadImage(picture, holder.binding.ivPic)
        holder.binding.tvName.text = item.name.toString()

        // A missing progress counts as 0, and the progress badge is shown only for values above 0.
        val progress = item.progress ?: 0
        if (progress > 0) {
            holder.binding.cvPlayProgress.visibility = View.VISIBLE
            holder.binding.tvPlayProgress.text = "${progress}%"
        } else {
            holder.binding.cvPlayProgress.visibility = View.GONE
        }
        holder.binding.tvPlayTime.text = SubjectCommonUtil.formatDurationSimplified(item.duration.toString())

        // Both branches set visibility and text color because a recycled holder keeps the look of
        // the last row it showed.
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.flSelect.visibility = View.VISIBLE
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.flSelect.visibility = View.GONE
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_2F3543))
        }
    }
}
