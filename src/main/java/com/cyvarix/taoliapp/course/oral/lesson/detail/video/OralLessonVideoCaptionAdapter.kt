/*
 * Binds one caption sentence per row using the CaptionRenderer helpers. Fill rows hide the mask,
 * word segments and translation, and nothing else is rendered for them. Other rows switch the mask
 * and segments on or off by captionType. When shown, the segment views are rebuilt and the root is
 * re-laid out after a post. The translation is rendered for every non-fill row.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.course2.CaptionRenderer

import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoItemCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * wordBlock is handed to renderPrimaryWordFlowLayout together with the row's position whenever
 * segments are rebuilt.
 */
class OralLessonVideoCaptionAdapter(
    val sentenceIndex: Int,
    private var wordBlock: (Int, Int) -> Unit
) : ViewBindingQuickAdapter<CourseOralLessonDetailStepVideoItemCaptionBinding, SentenceCapEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> CourseOralLessonDetailStepVideoItemCaptionBinding =
        CourseOralLessonDetailStepVideoItemCaptionBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<CourseOralLessonDetailStepVideoItemCaptionBinding>,
        item: SentenceCapEntity
    ) {
        CaptionRenderer.run {
            adjustItemLayoutWidth(holder.binding.root)

            if (item.isFill) {
                holder.binding.mask?.visibility = View.INVISIBLE
                holder.binding.chSegments?.visibility = View.INVISIBLE
                holder.binding.translatedText?.visibility = View.INVISIBLE
            } else {
                // Only captionType 0 sets this flag; any other value, such as 1, shows the mask
                // and segments.
                val captionVisible = item.captionType == 0
                
                if (!captionVisible) {
                    holder.binding.mask?.visibility = View.VISIBLE
                    holder.binding.chSegments?.visibility = View.VISIBLE
                } else {
                    holder.binding.mask?.visibility = View.INVISIBLE
                    holder.binding.chSegments?.visibility = View.INVISIBLE
                }
                
                // Holders are recycled, so clearing first stops a previous row's segment views
                // from piling up under the new ones.
                holder.binding.chSegments.removeAllViews()
                if (!captionVisible) {
                    renderPrimaryWordFlowLayout(holder.binding.chSegments, getItemPosition(item), item, wordBlock)
                    // Re-measure the row once the segment views have been laid out
                    holder.binding.chSegments.post {
                        holder.binding.root.requestLayout()
                    }
                }

                // This runs whatever the captionType is, as long as the row is not a fill row.
                renderSentenceSettings(holder.binding.translatedText, item)
            }
        }
    }
}
