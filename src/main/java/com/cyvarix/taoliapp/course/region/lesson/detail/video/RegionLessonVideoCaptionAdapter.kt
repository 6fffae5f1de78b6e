/*
 * Binds caption rows in a RecyclerView list of sentence captions and leaves the drawing to
 * CaptionRenderer. Each bind first adjusts the row width. Fill items then have all their content
 * hidden; other items show the word flow for non-zero caption types and render the translation
 * line. The word flow gets the row's adapter position and wordBlock, so the renderer can report
 * back through that callback.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isInvisible

import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepVideoItemCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import app.course2.CaptionRenderer

/**
 * wordBlock is mutable, and each bind passes its current value, so a replacement applies only to
 * rows bound after it.
 */
class RegionLessonVideoCaptionAdapter(
    val maxWidth: Int,
    var wordBlock: (Int, Int) -> Unit
) : ViewBindingQuickAdapter<CourseRegionLessonDetailStepVideoItemCaptionBinding, SentenceCapEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseRegionLessonDetailStepVideoItemCaptionBinding {
        return CourseRegionLessonDetailStepVideoItemCaptionBinding::inflate
    }

    private fun relayoutHolder(holder: ViewBindingViewHolder<CourseRegionLessonDetailStepVideoItemCaptionBinding>) {
        holder.binding.root.requestLayout()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<CourseRegionLessonDetailStepVideoItemCaptionBinding>,
        item: SentenceCapEntity
    ) {
        val rendered = CaptionRenderer
        rendered.adjustItemLayoutWidth(holder.binding.root)
        // Fill rows return here and never render a translation.
        if (item.isFill) {
            holder.binding.mask?.isInvisible = true
            holder.binding.chSegments?.isInvisible = true
            holder.binding.translatedText?.isInvisible = true
            return
        }

        // Caption type 0 hides the mask and word flow; any other value, for example 2, shows them.
        val isWorkSource = item.captionType != 0
        holder.binding.mask?.isInvisible = !isWorkSource
        holder.binding.chSegments?.isInvisible = !isWorkSource

        // 使用 FlowLayout 渲染段落
        val flowChinese = holder.binding.chSegments
        // Cleared on every bind, because a recycled holder still carries the previous item's word
        // views.
        flowChinese.removeAllViews()
        if (isWorkSource) {
            rendered.renderPrimaryWordFlowLayout(
                flowChinese,
                getItemPosition(item),
                item,
                wordBlock
            )
            // Posted so the root is laid out again after the word views added above are attached.
            flowChinese.post {
                relayoutHolder(holder)
            }
        }
        val tvTranslated: TextView = holder.binding.translatedText
        rendered.renderSentenceSettings(tvTranslated, item)
    }

}
