/*
 * Binds each pinyin lesson to a landscape list item, showing its title, a cover loaded from its
 * URL with center crop, and a label for its study state.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CoursePinyinLessonItemLandscapeBinding
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import ui.view.ext.hide
import ui.view.ext.show

class PinyinLessonLandscapeAdapter : ViewBindingQuickAdapter<CoursePinyinLessonItemLandscapeBinding, PinyinLessonEntity>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CoursePinyinLessonItemLandscapeBinding =
        CoursePinyinLessonItemLandscapeBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<CoursePinyinLessonItemLandscapeBinding>,
        item: PinyinLessonEntity
    ) {
        holder.binding.name.text = item.title

        ImageLoader.with(context).loadUrl(item.coverUrl).scaleType(ScaleType.CENTER_CROP)
            .into(holder.binding.cover)

        // A lesson in progress shows the last-study text, a completed one shows the finished text,
        // and any other state hides the label. The hide branch is needed because recycled holders
        // keep the visibility and text set for the previous item.
        if (item.studyState == PinyinLessonEntity.STUDY_STATE_DOING) {
            holder.binding.studying.show()
            holder.binding.studying.setText(R.string.course_pinyin_lesson_last_study)
        } else if (item.studyState == PinyinLessonEntity.STUDY_STATE_COMPLETED) {
            holder.binding.studying.show()
            holder.binding.studying.setText(R.string.state_finished)
        } else {
            holder.binding.studying.hide()
        }
    }
}
