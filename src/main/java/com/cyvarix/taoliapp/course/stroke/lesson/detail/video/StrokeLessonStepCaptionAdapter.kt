/*
 * Binds each caption sentence into a recycled row. Filler rows hide the mask, word segments and
 * translation. Other rows show the mask and segments unless captionType is 0, rebuild the word
 * views through CaptionRenderer with the item's position and the wordBlock callback, and then
 * render the translation.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import app.course2.CaptionRenderer

import com.cyvarix.taoliapp.databinding.CourseStrokeLessonStepVideoItemCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import ui.view.ext.setVisible
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * The word renderer receives wordBlock. Because it is a var it can be replaced after construction,
 * and rows bound after that use the new callback.
 */
class StrokeLessonStepCaptionAdapter(var wordBlock: (Int, Int) -> Unit) :
    ViewBindingQuickAdapter<CourseStrokeLessonStepVideoItemCaptionBinding, SentenceCapEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseStrokeLessonStepVideoItemCaptionBinding =
        CourseStrokeLessonStepVideoItemCaptionBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<CourseStrokeLessonStepVideoItemCaptionBinding>,
        item: SentenceCapEntity,
    ) {
        val root = holder.binding.root
        // The width is adjusted before the filler check's early return, so filler rows get it too.
        CaptionRenderer.adjustItemLayoutWidth(root)

        // ── 填空行：隐藏遮罩、分词行与翻译行（无论 captionType 是什么）──
        if (item.isFill) {
            holder.binding.mask.setVisible(false)
            holder.binding.chSegments.setVisible(false)
            holder.binding.translatedText.setVisible(false)
            return
        }

        // A captionType of 0 hides both the mask and the segments, while any other value, such as
        // 1 or 2, shows both.
        holder.binding.mask.setVisible(item.captionType != 0)
        holder.binding.chSegments.setVisible(item.captionType != 0)

        // ── 中文分词行：先清空再重建（holder 复用不清 child 必叠加）──
        val segLayout = holder.binding.chSegments
        segLayout.removeAllViews()
        if (item.captionType != 0) {
            CaptionRenderer.renderPrimaryWordFlowLayout(segLayout, getItemPosition(item), item, wordBlock)
            // 分词重建后，经消息队列重新布局根视图
            segLayout.post { holder.binding.root.requestLayout() }
        }

        // ── 翻译行 ──
        CaptionRenderer.renderSentenceSettings(holder.binding.translatedText, item)
    }
}
