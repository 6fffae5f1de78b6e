/*
 * Two list adapters for course-schedule videos, with the same selection and thumbnail display.
 * Each row loads the picture, shows the name, the duration and a progress badge, and marks the row
 * at selectPosition. The selection changes only through selectNextPosition or setSelectPosition,
 * and the rows show a new selection only once they are bound again.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.ItemCourseScheduleVideoBinding
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import com.teldara.subject.util.SubjectCommonUtil

import image.ImageLoader

class CourseScheduleVideoAdapter :
    ViewBindingQuickAdapter<ItemCourseScheduleVideoBinding, CourseSchedule>() {

    /**
     * Index of the highlighted row. The value -1 means no row is selected, so the first
     * selectNextPosition call moves to row 0.
     */
    var selectPosition: Int = -1

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCourseScheduleVideoBinding {
        return ItemCourseScheduleVideoBinding::inflate
    }

    /**
     * Steps the selection forward by one but never past the last row. For example, with 5 items
     * and selectPosition 4, nextIndex is 5, which is capped to 4. On an empty list it returns -1.
     * It does not refresh any rows, so the caller must do that.
     */
    fun selectNextPosition(): Int {
        val itemSize = itemCount
        val nextIndex = selectPosition + 1
        selectPosition = (itemSize - 1).coerceAtMost(nextIndex)
        return selectPosition
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<ItemCourseScheduleVideoBinding>,
        item: CourseSchedule
    ) {
        val picture = item.picture
        val ivPic = holder.binding.ivPic
        loadImage(picture, ivPic)

        holder.binding.tvName.text = item.name.toString()

        // A null progress counts as 0, and any value of 0 or below hides the progress badge. A
        // value of 37 shows "37%".
        val progress = item.progress ?: 0
        if (progress <= 0) {
            holder.binding.cvPlayProgress.visibility = View.GONE
        } else {
            holder.binding.cvPlayProgress.visibility = View.VISIBLE
            holder.binding.tvPlayProgress.text = "$progress%"
        }

        holder.binding.tvPlayTime.text = SubjectCommonUtil.formatDurationSimplified(item.duration.toString())

        // Because this check runs on every bind, the highlight and the name colour follow
        // selectPosition once rows are refreshed.
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.flSelect.visibility = View.VISIBLE
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.flSelect.visibility = View.GONE
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_2F3543))
        }

    }

    private fun loadImage(url: String?, iv: ImageView) {
        ImageLoader.with(iv.context)
            .placeholder(ImageDefaults.defaultPlaceholder())
            .error(ImageDefaults.defaultError())
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(iv)
    }

    /**
     * With notifyDataSetChanged set to false, only the stored index changes, and visible rows keep
     * their old highlight until they are bound again.
     */
    fun setSelectPosition(selectPosition: Int, notifyDataSetChanged: Boolean = true) {
        this.selectPosition = selectPosition
        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

}
