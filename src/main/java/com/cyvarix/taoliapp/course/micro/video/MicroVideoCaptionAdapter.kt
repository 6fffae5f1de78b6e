/*
 * Lists a video's sentence captions, one row per caption, with loop, previous and next controls on
 * each row. Each row is drawn by CaptionRenderer.itemBind, which receives the row's position, the
 * total count and the current video UI state. Clicks on the controls go to callbacks supplied by
 * the owner. Previous and next also scroll the list by one row.
 */
package com.cyvarix.taoliapp.course.micro.video

import android.annotation.SuppressLint
import com.cyvarix.taoliapp.fx.common.util.logd
import android.view.LayoutInflater
import android.view.ViewGroup
import app.course2.CaptionRenderer
import playernode.VideoUiState
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseMicroVideoDetailLayoutItemSentenceCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * The initial data is a mutable copy of videoUi's captions taken at construction, so later caption
 * changes in videoUi do not alter the rows. videoUi is a var and is read again on every bind, so
 * replacing it affects only rows bound afterwards.
 */
class MicroVideoCaptionAdapter(
    var videoUi: VideoUiState,
    val scrollHelper: RecyclerViewScrollHelper,
    private val loopMoodBlock: () -> Unit,
    private val sentenceIndexBlock: (next: Boolean) -> Unit,
    private val wordBlock: (SentenceCapEntity, Int) -> Unit,
) : ViewBindingQuickAdapter<
        CourseMicroVideoDetailLayoutItemSentenceCaptionBinding, SentenceCapEntity>(
    videoUi.getCaptions()?.toMutableList()
) {
    /**
     * Registers the three row controls whose clicks are routed to the listener below.
     */
    init {
        addChildClickViewIds(R.id.loopMood)
        addChildClickViewIds(R.id.prev)
        addChildClickViewIds(R.id.next)

        setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.loopMood -> {
                    loopMoodBlock.invoke()
                }
                R.id.prev -> {
                    // Previous passes true to sentenceIndexBlock, and next passes false.
                    sentenceIndexBlock.invoke(true)

                    // 上一个片段
                    scrollHelper.scrollToPosition(position - 1)
                }
                R.id.next -> {
                    sentenceIndexBlock.invoke(false)

                    // 下一个片段
                    scrollHelper.scrollToPosition(position + 1)
                }
                else -> "OnItemChildClickListener: unknown view id".logd("MicroVideoCaptionAdapter")
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> CourseMicroVideoDetailLayoutItemSentenceCaptionBinding =
        CourseMicroVideoDetailLayoutItemSentenceCaptionBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<CourseMicroVideoDetailLayoutItemSentenceCaptionBinding>,
        item: SentenceCapEntity
    ) { holder.binding.run {
        // The position comes from looking the item up in the data, not from the holder. The count
        // is the current data size.
        CaptionRenderer.itemBind(
            itemView = root,
            position = getItemPosition(item),
            item = item,
            videoUi = videoUi,
            count = data.size,
            indexView = index,
            countView = count,
            loopMoodView = loopMood,
            prevIndexView = prev,
            nextIndexView = next,
            capCloseGroup = capCloseGroup,
            capFlowLayout = chSegments,
            translatedContentView = translatedContent,
            wordBlock = wordBlock
        )
    } }
}
