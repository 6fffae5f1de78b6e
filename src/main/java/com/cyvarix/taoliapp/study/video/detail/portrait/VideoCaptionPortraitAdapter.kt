/*
 * Shows a video's sentence captions in portrait layout, one page per sentence, each rendered by
 * CaptionRenderer from the shared video UI state. The first rows are a mutable copy of the state's
 * captions, or none if it has none. Clicks on a page's loop, previous and next controls go to
 * callbacks the owner passes in. Previous and next also scroll the list one page over through the
 * scroll helper.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VideoDetailPortraitLayoutItemSentenceCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import app.course2.CaptionRenderer
import playernode.VideoUiState

class VideoCaptionPortraitAdapter(
    var videoUi: VideoUiState,
    val scrollHelper: RecyclerViewScrollHelper,
    private val loopMoodBlock: () -> Unit,
    private val sentenceIndexBlock: (Boolean) -> Unit,
    private val wordBlock: (SentenceCapEntity, Int) -> Unit,
) : ViewBindingQuickAdapter<VideoDetailPortraitLayoutItemSentenceCaptionBinding, SentenceCapEntity>(
    videoUi.getCaptions()?.toMutableList()
) {

    /** 竖版翻句时的回调。参数为是否上句、page 下标（与 `sentenceIndexBlock` 一致） */
    var pageChangeBlock: ((Boolean, Int) -> Unit)? = null

    /**
     * The three child views must be registered as clickable before the listener below receives
     * their clicks.
     */
    init {
        addChildClickViewIds(R.id.loopMood, R.id.prev, R.id.next)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.loopMood -> loopMoodBlock()

                R.id.prev -> {
                    // The order is fixed: the owner hears of the move first, with true meaning
                    // previous. Then the optional page callback gets the direction and the current
                    // page. Then the list scrolls, so from page 4 it goes to 3.
                    sentenceIndexBlock(true)
                    pageChangeBlock?.invoke(true, position)
                    scrollHelper.scrollToPosition(position - 1)
                }

                R.id.next -> {
                    sentenceIndexBlock(false)
                    pageChangeBlock?.invoke(false, position)
                    scrollHelper.scrollToPosition(position + 1)
                }

                else -> "OnItemChildClickListener: unknown view id".logDebug("VideoCaptionPortraitAdapter")
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VideoDetailPortraitLayoutItemSentenceCaptionBinding {
        return VideoDetailPortraitLayoutItemSentenceCaptionBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<VideoDetailPortraitLayoutItemSentenceCaptionBinding>, item: SentenceCapEntity) {
        // videoUi is read at bind time, so a reassigned state shows only on rows bound after the
        // change. The position and data size let the renderer fill in the index and count views.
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
            wordBlock = wordBlock,
        )
    }
}
