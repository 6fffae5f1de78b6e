/*
 * Binds caption sentences to list rows: each row renders its sentence's words into a flow layout
 * through CaptionRenderer and shows the translation below it. A sentence whose captionType is 0
 * gets no words and a hidden translation.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible

import app.course2.CaptionRenderer

import com.cyvarix.taoliapp.databinding.RoadmapStationChannelVideoItemCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * hideTranslation hides the translation on every row; wordBlock is passed unchanged to the
 * renderer for each row's word views.
 */
class ChannelVideoCaptionAdapter(
    private val hideTranslation: Boolean,
    private val wordBlock: (Int, Int) -> Unit
) :
    ViewBindingQuickAdapter<RoadmapStationChannelVideoItemCaptionBinding, SentenceCapEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RoadmapStationChannelVideoItemCaptionBinding =
        RoadmapStationChannelVideoItemCaptionBinding::inflate

    private fun ViewBindingViewHolder<RoadmapStationChannelVideoItemCaptionBinding>.requestRootLayout() {
        binding.root.requestLayout()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<RoadmapStationChannelVideoItemCaptionBinding>,
        item: SentenceCapEntity
    ) {
        val renderer = CaptionRenderer
        renderer.adjustItemLayoutWidth(holder.binding.root)

        // captionType 0 hides the row's caption; any other value shows it.
        val isVisible = item.captionType != 0
        with(holder.binding) {
            // Cleared first because a recycled holder still holds the previous item's word views.
            chSegments.removeAllViews()
            if (isVisible) {
                renderer.renderPrimaryWordFlowLayout(chSegments, getItemPosition(item), item, wordBlock)
                // Posted so the root lays out again after the flow layout has taken its new
                // children.
                chSegments.post { holder.requestRootLayout() }
            }
            // Keeps its space in the layout when hidden
            translatedText.isInvisible = !(isVisible && !hideTranslation)
            translatedText.text = item.translatedText
        }
    }
}
