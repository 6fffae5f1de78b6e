/*
 * Shows one row per in-progress course: the cover image, a progress bar with "learned/total" text,
 * the title, and a description line whose format depends on the course type. convert runs on every
 * bind and first resets state a recycled holder could carry over. It hides the HSK corner mark and
 * clears the cover background, then branches once on the type. Only the TYPE_3 and TYPE_8 branches
 * call setSprintCourse, which is the one place that can show the corner mark again. Taps go to
 * onItemClickListener.
 */
package com.teldara.subject.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.StudyingCourseBean
import com.cyvarix.taoliapp.databinding.ItemStudyingCourseBinding
import com.teldara.subject.enums.CourseHskGradeType
import com.teldara.subject.enums.StudyCourseType
import image.ImageLoader

/**
 * 在学课程
 */
class StudyingCourseAdapter : ViewBindingQuickAdapter<ItemStudyingCourseBinding, StudyingCourseBean>() {

    /**
     * Receives the tapped view, the holder's layout position at the time of the tap, and the bound
     * bean. While it is null, taps do nothing.
     */
    var onItemClickListener: ((View, Int, StudyingCourseBean) -> Unit)? = null

    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup, Boolean
    ) -> ItemStudyingCourseBinding = ItemStudyingCourseBinding::inflate

    /**
     * Shows the shared loading placeholder until the image arrives, and the shared error drawable
     * if loading fails.
     */
    private fun loadImage(path: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(path)
            .into(imageView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ItemStudyingCourseBinding>, item: StudyingCourseBean) {
        loadImage(item.coverImg, holder.binding.ivPic)

        holder.binding.pbCourseProgress.let {
            // A null lessonTotal or learnedTotal shows an empty bar, and the text below shows 0
            // for it.
            it.max = item.lessonTotal ?: 0
            it.progress = item.learnedTotal ?: 0
        }
        holder.binding.tvStudyProgress.text = "${item.learnedTotal ?: 0}/${item.lessonTotal ?: 0}"
        holder.binding.tvTitle.text = "${item.title}"

        // The mark starts hidden on every bind, so a holder reused from a TYPE_3 or TYPE_8 row
        // does not keep that row's grade mark.
        holder.binding.ivCornerMarkHskGrade.isVisible = false
        // A null type takes TYPE_UNKNOWN's value, which reaches the final branch (timesName only)
        // unless it equals one of the listed types.
        val courseType = item.type ?: StudyCourseType.TYPE_UNKNOWN.type
        val courseStudy = item.gradeSort ?: 0

        // Shifts gradeSort up by one. A null or 0 gradeSort gives 1 (the first colour), 4 gives 5,
        // and anything that lands outside 1 to 5 (for example a gradeSort of 5 or -3) gets white.
        val gradeType = courseStudy.plus(1)
        // Only TYPE_0 sets the cover background; it is cleared first so a recycled holder keeps
        // no colour it last had.
        holder.binding.ivPic.background = null
        if (courseType == StudyCourseType.TYPE_0.type) {
            if (gradeType == 1) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_E1F0FF))
            } else if (gradeType == 2) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_FFE6D1))
            } else if (gradeType == 3) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_FFE1DD))
            } else if (gradeType == 4) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_D5F6E3))
            } else if (gradeType == 5) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_F7D9CE))
            } else {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.white))
            }
            // Only TYPE_0 leaves out timesName. For example, unitSort 2 and timesSort 3 give
            // "Unit2-Lesson3", while TYPE_1 with timesName "Greetings" would give
            // "Unit2-Lesson3-Greetings".
            holder.binding.tvDesc.text = "Unit${item.unitSort}-Lesson${item.timesSort}"
        } else if (courseType == StudyCourseType.TYPE_1.type) {
            holder.binding.tvDesc.text = "Unit${item.unitSort}-Lesson${item.timesSort}-${item.timesName}"
        } else if (courseType == StudyCourseType.TYPE_2.type) {
            holder.binding.tvDesc.text = "Lesson${item.timesSort}-${item.timesName}"
        } else if (courseType == StudyCourseType.TYPE_3.type) {
            holder.binding.tvDesc.text = "Unit${item.unitSort}-Lesson${item.timesSort}-${item.timesName}"
            setSprintCourse(holder, item)
        } else if (courseType == StudyCourseType.TYPE_8.type) {
            holder.binding.tvDesc.text = "Unit${item.unitSort}-Lesson${item.timesSort}-${item.timesName}"
            setSprintCourse(holder, item)
        } else {
            holder.binding.tvDesc.text = "${item.timesName}"
        }

        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps.
        holder.binding.root.setDebouncingClick {
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }
    }

    /**
     * 按 HSK 等级显示角标
     */
    private fun setSprintCourse(holder: ViewBindingViewHolder<ItemStudyingCourseBinding>, item: StudyingCourseBean) {
        // Unlike convert, this compares the raw gradeSort with no +1 offset. A value that matches
        // none of the six grade types hides the mark.
        val courseStudy = item.gradeSort ?: CourseHskGradeType.TYPE_UNKNOWN.type
        if (courseStudy == CourseHskGradeType.TYPE_1.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_1)
        } else if (courseStudy == CourseHskGradeType.TYPE_2.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_2)
        } else if (courseStudy == CourseHskGradeType.TYPE_3.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_3)
        } else if (courseStudy == CourseHskGradeType.TYPE_4.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_4)
        } else if (courseStudy == CourseHskGradeType.TYPE_5.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_5)
        } else if (courseStudy == CourseHskGradeType.TYPE_6.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_6)
        } else {
            holder.binding.ivCornerMarkHskGrade.isVisible = false
        }
    }
}
