/*
 * A RecyclerView holder that shows one CourseSchedule as a video row. The companion's create
 * inflates the row, and the adapter then calls bind for each position. bind forwards debounced
 * clicks with the row's current position, loads the picture, and shows the watched-percent badge
 * only for positive progress. It also formats the duration and highlights the row whose adapter
 * position equals selectPosition.
 */
package com.cyvarix.taoliapp.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.ItemCourseScheduleVideoBinding
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.ImageDefaults

import com.teldara.subject.util.SubjectCommonUtil

import image.ImageLoader

class CourseScheduleVideoHolder(private val binding: ItemCourseScheduleVideoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private const val TAG = "CourseScheduleVideoHolder"

        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself, while the
         * parent still supplies layout params.
         */
        fun create(parent: ViewGroup): CourseScheduleVideoHolder {
            val binding = ItemCourseScheduleVideoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CourseScheduleVideoHolder(binding)
        }
    }

    fun bind(item: CourseSchedule, selectPosition: Int, onItemClick: ((View, Int, CourseSchedule) -> Unit)? = null) {
        // The listener is replaced on every bind so it captures the current item, and
        // layoutPosition is read when the click happens rather than when bind runs.
        itemView.onDebouncedClick {
            onItemClick?.invoke(it, layoutPosition, item)
        }
        loadPicture(item.picture, binding.ivPic)
        binding.tvName.text = "${item.name}"

        // A null progress counts as 0, which hides the badge, while a progress of 45 shows "45%".
        val progress = item.progress ?: 0
        if (progress > 0) {
            binding.cvPlayProgress.isVisible = true
            binding.tvPlayProgress.text = "$progress%"
        } else {
            // The hidden branch is needed because a recycled holder keeps whatever visibility it
            // had for its previous item.
            binding.cvPlayProgress.isGone = true
        }
        binding.tvPlayTime.text = SubjectCommonUtil.formatDurationSimplified("${item.duration}")
        // With selectPosition 2, only the holder at adapter position 2 gets the frame and the
        // highlight color, and every other holder resets both.
        if (selectPosition == bindingAdapterPosition) {
            binding.flSelect.isVisible = true
            binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            binding.flSelect.isGone = true
            binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_2F3543))
        }
    }

    private fun loadPicture(urlP: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(ImageDefaults.placeholderRes())
            .error(ImageDefaults.errorRes())
            .load(urlP)
            .scaleType(ScaleType.CENTER_CROP)
            .into(view)
    }
}
