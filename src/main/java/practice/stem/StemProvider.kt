/*
 * Provides shared binding for practice stem rows: each subclass supplies a view type and layout
 * and calls these helpers from convert. bindAudio swaps a static play icon against a Lottie
 * animation based on the item's playing flag, and bindImage loads the stem picture. bindSegments
 * fills a FlowLayout with practice text views, laying them out per character, as one paragraph or
 * per segment, depending on whether pinyin or evaluation data exist. Line breaks in the text
 * become empty full-width views added by addSpacer.
 */
package practice.stem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.ImageLoader
import org.apmem.tools.layouts.FlowLayout
import practice.helper.containsLineBreak
import practice.helper.getTextSizeLarge
import practice.helper.getTextSizeSmall
import practice.helper.isLineBreak
import com.cyvarix.taoliapp.practice.widget.addPracticeText
import practice.helper.format
import practice.helper.joinHanzi
import practice.helper.joinPinyin
import practice.helper.mergeText

abstract class StemProvider : BaseItemProvider<PracticeStemItem>() {

    /**
     * The icon and the animation are kept opposite: a blank audioUrl hides both; while playing,
     * the icon is INVISIBLE and the animation is VISIBLE and running, otherwise the reverse with
     * the animation paused. INVISIBLE rather than GONE keeps each view's space, so swapping them
     * does not shift the layout. isBig only picks the larger play drawable.
     */
    fun bindAudio(
        helper: BaseViewHolder,
        item: PracticeStemItem,
        audioId: Int = R.id.audioQuestion,
        animId: Int = R.id.audioQuestionAnim,
        isBig: Boolean = false
    ) {
        // Either view may be missing from a given layout, and a missing one is simply skipped.
        helper.getViewOrNull<ImageView>(audioId)?.run {
            if (item.audioUrl.isBlank()) {
                visibility = View.GONE
            } else {
                visibility = if (item.isAudioPlaying) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                ImageLoader.with(this@StemProvider.context)
                    .load(if (isBig) R.drawable.ic_audio_play_circle_big else R.drawable.ic_audio_play_circle)
                    .into(this)
            }
        }

        helper.getViewOrNull<LottieAnimationView>(animId)?.apply {
            if (item.audioUrl.isBlank()) {
                visibility = View.GONE
            } else {
                visibility = if (item.isAudioPlaying) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                if (item.isAudioPlaying) {
                    playAnimation()
                } else {
                    pauseAnimation()
                }
            }
        }
    }

    /**
     * A blank link loads nothing and clears whatever the view held before.
     */
    fun bindImage(helper: BaseViewHolder, item: PracticeStemItem) {
        val imageView = helper.getViewOrNull<ImageView>(R.id.imageQuestion) ?: return
        if (item.imageUrl.isBlank()) imageView.setImageDrawable(null)
        // A non-blank link shows a placeholder while loading and an error drawable on failure,
        // center-cropped with 12dp rounded corners.
        item.imageUrl.takeIf { !it.isBlank() }?.let { link ->
            ImageLoader.with(context)
                .placeholder(UxResources.loadingPlaceholderDrawable)
                .error(UxResources.errorImageDrawable)
                .load(link)
                .scaleType(ScaleType.CENTER_CROP)
                .cornerRadius(dpToPx(12))
                .into(imageView)
        }
    }

    /**
     * charEvaluates is read by segment index, so its entries must line up with segments, including
     * line-break segments.
     */
    fun bindSegments(
        helper: BaseViewHolder,
        containerId: Int,
        segments: List<SegmentCapEntity>,
        attemptCount: Int,
        charEvaluates: List<CharEvaluateEntity>? = null
    ) {
        helper.getViewOrNull<FlowLayout>(containerId)?.run {
            removeAllViews()
            // The merged text, pinyin and hanzi are computed once for the whole list, and both
            // text sizes are chosen from the joined hanzi.
            val text = segments.mergeText()
            val pinyin = segments.joinPinyin()
            val content = segments.joinHanzi()

            val smallSize = getTextSizeSmall(content)
            val largeSize = getTextSizeLarge(content)

            // 如果没有拼音和测评数据，直接显示连续文本（单行或多行）
            if (pinyin.isBlank() && charEvaluates.isNullOrEmpty()) {
                // 检测是否包含换行符
                val containsLineBreak = content.containsLineBreak()
                // Without a line break, the whole text goes into a single view with default layout
                // params.
                if (containsLineBreak) {
                    // 有换行符：按字符逐个显示并设置间距
                    val lines = content.split("\n")
                    // For content "ab\ncd" this adds a, b, a spacer, then c and d, each character
                    // in its own view with 2dp side margins; no spacer follows the last line.
                    lines.forEachIndexed { index, line ->
                        // 每行的每个字符单独显示
                        line.forEach { char ->
                            val charText = char.toString()
                            addPracticeText(
                                context = this@StemProvider.context,
                                sentenceText = charText,
                                segmentText = charText,
                                spellTextSize = smallSize,
                                zhTextSize = largeSize,
                                layoutParams = wrapParams().also(::applyCharMargins)
                            )
                        }
                        // 换行符之后添加空白段
                        if (index != lines.lastIndex) {
                            addSpacer(this)
                        }
                    }
                } else {
                    // 无换行符：作为一整个段落显示
                    addPracticeText(
                        context = this@StemProvider.context,
                        sentenceText = text,
                        segmentText = content,
                        spellTextSize = smallSize,
                        zhTextSize = largeSize,
                    )
                }
            } else {
                // 有拼音或测评时：按分段逐个显示
                segments.forEachIndexed { index, segment ->
                    if (segment.hanzi.isLineBreak()) {
                        // A line-break segment becomes a spacer instead of text but still uses up
                        // its index, so margins and evaluations go by the segment's position in
                        // the full list.
                        addSpacer(this)
                    } else {
                        val currentAttemptCount = attemptCount
                        val charEvaluate = charEvaluates?.getOrNull(index)
                        // Each segment view receives only its own evaluation, wrapped as a
                        // one-element list, or null when none exists at that index.
                        addPracticeText(
                            context = this@StemProvider.context,
                            sentenceText = text,
                            segmentText = segment.format(),
                            evaluates = charEvaluate?.let { listOf(it) },
                            spellTextSize = smallSize,
                            zhTextSize = largeSize,
                            layoutParams = wrapParams().also { applySegmentMargins(segment, index, it) }
                        )
                    }
                }
            }
        }
    }

    /**
     * The empty view has MATCH_PARENT width and WRAP_CONTENT height and separates lines of text.
     */
    fun addSpacer(container: FlowLayout) {
        container.addView(
            View(container.context),
            FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private companion object {
        /**
         * New params are made on each call because every added child needs its own layout params
         * object.
         */
        fun wrapParams() = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        fun applyCharMargins(params: FlowLayout.LayoutParams) {
            params.setMargins(dpToPx(2), 0, dpToPx(2), 0)
        }

        fun applySegmentMargins(segment: SegmentCapEntity, index: Int, params: FlowLayout.LayoutParams) {
            // Only segments with pinyin get a 4dp left margin, and none at index 0; for segments
            // [ni, line break, hao] that gives 0, then 4dp, because hao sits at index 2.
            if (!segment.pinyin.isBlank()) {
                params.setMargins(if (index == 0) 0 else dpToPx(4), 0, 0, 0)
            }
        }
    }
}
