/*
 * Shows one landscape caption row per sentence of the video's captions and hands each row's layout
 * to CaptionRenderer.itemBind, passing the current videoUi and the list size. Clicks on a row's
 * loop, previous and next controls go back out through the constructor callbacks. Previous and
 * next also scroll the list one row away from the clicked row. The list starts as a mutable copy
 * of videoUi.getCaptions(), and null is passed on when that call returns null.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.course2.CaptionRenderer
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VideoDetailLandscapeLayoutItemSentenceCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import playernode.VideoUiState

/**
 * videoUi is mutable and convert reads it at bind time, so rows bound after a reassignment use the
 * new state.
 */
class VideoCaptionLandscapeAdapter(
    var videoUi: VideoUiState,
    val scrollHelper: RecyclerViewScrollHelper,
    private val loopMoodBlock: () -> Unit,
    private val sentenceIndexBlock: (to: Boolean) -> Unit,
    private val wordBlock: (SentenceCapEntity, Int) -> Unit
) :
    ViewBindingQuickAdapter<
            VideoDetailLandscapeLayoutItemSentenceCaptionBinding,
            SentenceCapEntity>(
        videoUi.getCaptions()?.toMutableList()
    ) {

    init {
        // Only these three ids are registered, so any other id reaching the listener falls to the
        // logging branch.
        addChildClickViewIds(R.id.loopMood)
        addChildClickViewIds(R.id.prev)
        addChildClickViewIds(R.id.next)

        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.loopMood -> loopMoodBlock.invoke()
                // The flag is true for previous and false for next, and the scroll target is
                // relative to the clicked row, so clicking previous on row 4 scrolls to row 3.
                R.id.prev -> sentenceIndexBlock.invoke(true)
                    .also { scrollHelper.scrollToPosition(position - 1) }

                R.id.next -> sentenceIndexBlock.invoke(false)
                    .also { scrollHelper.scrollToPosition(position + 1) }

                else -> {
                    LogHelper.logDebug(
                        "OnItemChildClickListener: unknown view id",
                        "VideoCaptionLandscapeAdapter"
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<VideoDetailLandscapeLayoutItemSentenceCaptionBinding>,
        item: SentenceCapEntity
    ) {
        // Position is found by looking the item up in data rather than from the holder, and count
        // is the current list size.
        CaptionRenderer.itemBind(
            itemView = holder.binding.root,
            position = getItemPosition(item),
            item = item,
            videoUi = videoUi,
            count = data.size,
            indexView = holder.binding.index,
            countView = holder.binding.count,
            loopMoodView = holder.binding.loopMood,
            prevIndexView = holder.binding.prev,
            nextIndexView = holder.binding.next,
            capCloseGroup = holder.binding.capCloseGroup,
            capFlowLayout = holder.binding.chSegments,
            translatedContentView = holder.binding.translatedContent,
            wordBlock = wordBlock
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VideoDetailLandscapeLayoutItemSentenceCaptionBinding {
        // Returns the binding's inflate function reference, matching the (inflater, parent,
        // attach) shape the base adapter expects.
        return VideoDetailLandscapeLayoutItemSentenceCaptionBinding::inflate
    }

}
