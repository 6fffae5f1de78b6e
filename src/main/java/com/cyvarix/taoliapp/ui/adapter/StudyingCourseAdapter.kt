/*
 * Binds one studying-course row. It loads the cover, shows lesson progress as a bar and as a
 * count, and fills the title. It also sets a grade-based cover background and a description whose
 * format depends on the course type. convert hides the HSK corner mark and clears the cover
 * background before branching on type, so a recycled row starts blank. Only type 0 sets a
 * background again, and only types 3 and 8 call bindHskGradeMark, which may show the mark. A click
 * on the row reports the clicked view, its layout position and the item.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.StudyingCourseBean
import com.cyvarix.taoliapp.databinding.ItemStudyingCourseBinding
import com.cyvarix.taoliapp.enums.CourseHskGradeType
import com.cyvarix.taoliapp.enums.StudyCourseType
import com.cyvarix.taoliapp.fx.common.util.clickView
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class StudyingCourseAdapter : ViewBindingQuickAdapter<ItemStudyingCourseBinding, StudyingCourseBean>() {

    /**
     * The listener receives the clicked root view, the holder's layout position at click time, and
     * the bound item.
     */
    internal var onItemClickListener: ((view: View, position: Int, data: StudyingCourseBean) -> Unit)? =
        null

    /**
     * Shows the shared placeholder while the image loads and the shared error image if loading
     * fails.
     */
    private fun loadImage(coverImg: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(ImageDefaults.placeholder)
            .error(ImageDefaults.error)
            .load(coverImg)
            .into(view)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemStudyingCourseBinding {
        return ItemStudyingCourseBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemStudyingCourseBinding>,
        item: StudyingCourseBean,
    ) {
        loadImage(item.coverImg, holder.binding.ivPic)

        // Missing totals count as 0, so the bar stays empty and the text below shows 0 for a
        // missing value.
        holder.binding.pbCourseProgress.max = item.lessonTotal ?: 0
        holder.binding.pbCourseProgress.progress = item.learnedTotal ?: 0
        // With 3 learned out of 10 lessons, the text reads "3/10" and the bar is 30% full.
        holder.binding.tvStudyProgress.text = "${item.learnedTotal ?: 0}/${item.lessonTotal ?: 0}"

        holder.binding.tvTitle.text = item.title.toString()
        // The mark is hidden by default, and only bindHskGradeMark can make it visible again.
        holder.binding.ivCornerMarkHskGrade.isVisible = false

        // A missing type becomes the unknown type, which matches no branch and falls through to
        // the final else.
        val type = item.type ?: StudyCourseType.TYPE_UNKNOWN.type
        // gradeNum is gradeSort plus one, and a missing gradeSort counts as 0. So gradeSort 0 or
        // null gives gradeNum 1 and color_E1F0FF, while gradeSort 5 or more gives white.
        val gradeNum = (item.gradeSort ?: 0) + 1

        // Cleared first so a recycled row keeps no grade color; only type 0 sets one again.
        holder.binding.ivPic.background = null

        if (type == StudyCourseType.TYPE_0.type) {
            if (gradeNum == 1) {
                // The color is applied by view id to the same ivPic that was just cleared.
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_E1F0FF))
            } else if (gradeNum == 2) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_FFE6D1))
            } else if (gradeNum == 3) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_FFE1DD))
            } else if (gradeNum == 4) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_D5F6E3))
            } else if (gradeNum == 5) {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.color_F7D9CE))
            } else {
                holder.setBackgroundColor(holder.binding.ivPic.id, ColorUtils.getColor(R.color.white))
            }

            // Type 0 shows only unit and lesson numbers. For example, unitSort 2 and timesSort 4
            // give "Unit2-Lesson4".
            holder.binding.tvDesc.text =
                "Unit" + item.unitSort.toString() + "-Lesson" + item.timesSort.toString()

        } else if (type == StudyCourseType.TYPE_1.type) {
            // Type 1 uses the same format as type 0, with "-" and timesName appended.
            holder.binding.tvDesc.text =
                "Unit" + item.unitSort.toString() + "-Lesson" + item.timesSort.toString() + "-" + item.timesName.toString()

        } else if (type == StudyCourseType.TYPE_2.type) {
            // Type 2 leaves out the unit and shows only the lesson number and its name.
            holder.binding.tvDesc.text =
                "Lesson" + item.timesSort.toString() + "-" + item.timesName.toString()

        } else if (type == StudyCourseType.TYPE_3.type) {
            // Type 3 uses the same text as type 1 and also gets the HSK corner mark.
            holder.binding.tvDesc.text =
                "Unit" + item.unitSort.toString() + "-Lesson" + item.timesSort.toString() + "-" + item.timesName.toString()

            bindHskGradeMark(holder, item)

        } else if (type == StudyCourseType.TYPE_8.type) {
            // Type 8 has the same text and mark as type 3.
            holder.binding.tvDesc.text =
                "Unit" + item.unitSort.toString() + "-Lesson" + item.timesSort.toString() + "-" + item.timesName.toString()

            bindHskGradeMark(holder, item)
        } else {
            // Any other type, including a missing one, shows timesName alone.
            holder.binding.tvDesc.text = item.timesName.toString()
        }

        // The click block receives the root view, which is passed through as the listener's view
        // argument.
        holder.binding.root.clickView(block = {
            onItemClickListener?.invoke(
                it,
                holder.layoutPosition,
                item
            )
        })
    }

    /**
     * Unlike the color lookup in convert, this compares the raw gradeSort against the
     * CourseHskGradeType values, without adding one. Each of the six matching grades shows its own
     * corner drawable.
     */
    fun bindHskGradeMark(
        holder: ViewBindingViewHolder<ItemStudyingCourseBinding>,
        bean: StudyingCourseBean,
    ) {
        // A missing gradeSort takes the unknown grade's value, which reaches the final else and
        // hides the mark.
        val grade = bean.gradeSort ?: CourseHskGradeType.TYPE_UNKNOWN.type
        if (grade == CourseHskGradeType.TYPE_1.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_1)
        } else if (grade == CourseHskGradeType.TYPE_2.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_2)
        } else if (grade == CourseHskGradeType.TYPE_3.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_3)
        } else if (grade == CourseHskGradeType.TYPE_4.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_4)
        } else if (grade == CourseHskGradeType.TYPE_5.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_5)
        } else if (grade == CourseHskGradeType.TYPE_6.type) {
            holder.binding.ivCornerMarkHskGrade.isVisible = true
            holder.binding.ivCornerMarkHskGrade.setImageResource(R.drawable.ico_corner_mark_hsk_grade_6)
        } else {
            // Any unmatched grade hides the mark, so calling this on its own never leaves a stale
            // drawable visible.
            holder.binding.ivCornerMarkHskGrade.isVisible = false
        }
    }
}
