/*
 * Binds caption sentences to list rows. Filler items only hide their views, while real items
 * rebuild a word-by-word flow layout and a translated line through CaptionRenderer, and word taps
 * go to the listener passed to the constructor. Rows are recycled, so each bind resets what the
 * previous item left.
 */
package com.cyvarix.taoliapp.study.video.player

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.course2.CaptionRenderer
import com.cyvarix.taoliapp.databinding.VideoPlayerItemCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.common.util.setViewVisible
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class VideoPlayerCaptionAdapter(
    var wordClickListener: (wordPos: Int, charPos: Int) -> Unit,
) : ViewBindingQuickAdapter<VideoPlayerItemCaptionBinding, SentenceCapEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VideoPlayerItemCaptionBinding =
        VideoPlayerItemCaptionBinding::inflate


    private fun requestRootLayout(holder: ViewBindingViewHolder<VideoPlayerItemCaptionBinding>) {
        holder.binding.root.requestLayout()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<VideoPlayerItemCaptionBinding>,
        item: SentenceCapEntity,
    ) {
        // Runs for every row, filler or not, before any visibility is set.
        CaptionRenderer.adjustItemLayoutWidth(holder.binding.root)

        if (item.isFill) {
            // Filler rows keep their space but show nothing
            holder.binding.mask?.setViewVisible(false)
            holder.binding.chSegments?.setViewVisible(false)
            holder.binding.translatedText?.setViewVisible(false)
        } else {
            // For example, captionType 0 hides the mask and word segments and renders only the
            // translated text; any other value shows both.
            val isSegment = item.captionType != 0

            holder.binding.mask?.setViewVisible(isSegment)
            holder.binding.chSegments?.setViewVisible(isSegment)

            holder.binding.chSegments.apply {
                // Cleared on every bind, even when hidden, so word views from a recycled row never
                // carry over.
                removeAllViews()
                if (isSegment) {
                    CaptionRenderer.renderPrimaryWordFlowLayout(
                        this,
                        getItemPosition(item),
                        item,
                        wordClickListener
                    )

                    // Deferred with post so the root is asked for a new layout after the new word
                    // views are in place.
                    post {
                        requestRootLayout(holder)
                    }
                }
            }

            holder.binding.translatedText.apply {
                CaptionRenderer.renderSentenceSettings(
                    this,
                    item
                )
            }
        }

    }

}
