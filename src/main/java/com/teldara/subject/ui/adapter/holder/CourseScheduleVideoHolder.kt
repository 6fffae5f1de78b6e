/*
 * Inflates and fills one row of the course schedule video list: cover image, name, watched
 * percentage, duration and selected highlight. The adapter calls from when it needs a new row and
 * calls bind on every redraw, passing the selected index and the click callback. The row compares
 * its own adapter position with that index, so the highlight is decided fresh on each bind.
 */
package com.teldara.subject.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.subject.R
import com.teldara.subject.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.ItemCourseScheduleVideoBinding
import com.teldara.subject.util.SubjectCommonUtil
import image.ImageLoader

class CourseScheduleVideoHolder(private val binding: ItemCourseScheduleVideoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TAG = "CourseScheduleVideoHolder"
        fun from(parent: ViewGroup): CourseScheduleVideoHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemCourseScheduleVideoBinding.inflate(inflater, parent, false)
            return CourseScheduleVideoHolder(binding)
        }
    }

    /**
     * Shows the loading placeholder while the image loads and the error drawable if loading fails,
     * and crops the image to fill the view.
     */
    private fun loadImage(imgUrl: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context).placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(imgUrl)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    fun bind(item: CourseSchedule, selectPosition: Int, onItemClick: ((View, position: Int, data: CourseSchedule) -> Unit)? = null) {
        // The listener is replaced on each bind so it refers to the current item. The position
        // passed to the callback is read when the click happens, not when the row is bound.
        itemView.setDebouncedClickListener { view ->
            onItemClick?.invoke(view, layoutPosition, item)
        }

        loadImage(item.picture, binding.ivPic)
        binding.tvName.text = item.name.toString()

        // A null progress counts as 0 and hides the badge. A progress of 35 shows "35%".
        val progress  = item.progress ?: 0
        if (progress > 0) {
            binding.cvPlayProgress.visibility = View.VISIBLE
            binding.tvPlayProgress.text = "$progress%"
        } else {
            binding.cvPlayProgress.visibility = View.GONE
        }

        binding.tvPlayTime.text = SubjectCommonUtil.formatDurationSimplified(item.duration.toString())
        // Both branches set visibility and text color, so a recycled row never keeps the previous
        // row's highlight. A selection of -1 matches no row.
        if (selectPosition == bindingAdapterPosition) {
            binding.flSelect.visibility = View.VISIBLE
            binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            binding.flSelect.visibility = View.GONE
            binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_2F3543))
        }
    }
}
