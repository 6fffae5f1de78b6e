/*
 * Base item provider for practice-question rows in a multi-type list adapter, offering helpers
 * that subclasses call from convert to fill shared views. bindAudio switches between a static play
 * icon and a looping animation according to the item's playing flag. addSegments and
 * addSegmentCards turn SegmentCapEntity lists into child views of a FlowLayout. Each helper clears
 * its container before adding views, because rows are recycled and old children would otherwise
 * pile up.
 */
package com.cyvarix.taoliapp.practice.question

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.practice.convertSegmentsToSentenceText
import com.cyvarix.taoliapp.practice.widget.PRACTICE_TEXT_SIZE_SPELL
import com.cyvarix.taoliapp.practice.widget.PRACTICE_TEXT_SIZE_SPELL_HEAD
import com.cyvarix.taoliapp.practice.widget.PRACTICE_TEXT_SIZE_ZH
import com.cyvarix.taoliapp.practice.widget.PRACTICE_TEXT_SIZE_ZH_HEAD
import com.cyvarix.taoliapp.practice.widget.addPracticeCard
import com.cyvarix.taoliapp.practice.widget.addPracticeText
import org.apmem.tools.layouts.FlowLayout

abstract class QuestionProvider : BaseItemProvider<PracticeQuestionWrapper>() {

    /**
     * Both audio views are hidden with GONE when the URL is blank; otherwise exactly one of them
     * is visible, and the other is INVISIBLE, which keeps its space reserved.
     */
    protected fun bindAudio(helper: BaseViewHolder, item: PracticeQuestionWrapper, isBig: Boolean = false) {
        helper.getViewOrNull<ImageView>(R.id.audioQuestion)?.run {
            if (item.audioUrl.isNotBlank()) {
                visibility = if (item.isAudioPlaying) View.INVISIBLE else View.VISIBLE
                ImageLoader.with(this@QuestionProvider.context)
                    .load(if (isBig) R.drawable.ic_audio_play_circle_big else R.drawable.ic_audio_play_circle)
                    .into(this)
            } else {
                visibility = View.GONE
            }
        }
        helper.getViewOrNull<LottieAnimationView>(R.id.audioQuestionAnim)?.run {
            if (item.audioUrl.isNotBlank()) {
                visibility = if (item.isAudioPlaying) View.VISIBLE else View.INVISIBLE
                // The animation is paused rather than left running on a recycled row whose item is
                // no longer playing.
                if (item.isAudioPlaying) {
                    playAnimation()
                } else {
                    pauseAnimation()
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The text sizes depend on the combined hanzi length: three segments "你", "好", "吗" total 3
     * characters and get the larger HEAD sizes, while a five-character sentence gets the normal
     * sizes. Line-break segments also count toward this length.
     */
    protected fun addSegments(helper: BaseViewHolder, viewId: Int, segments: List<SegmentCapEntity>, evaluateScoreGrade: Int, evaluates: List<CharEvaluateEntity>? = null) {
        val layout = helper.getViewOrNull<FlowLayout>(viewId)
        if (layout != null) {
            layout.removeAllViews()

            val spellSize = if (segments.joinToString("") { it.hanzi }.length <= 4) PRACTICE_TEXT_SIZE_SPELL_HEAD else PRACTICE_TEXT_SIZE_SPELL
            val textSize = if (segments.joinToString("") { it.hanzi }.length <= 4) PRACTICE_TEXT_SIZE_ZH_HEAD else PRACTICE_TEXT_SIZE_ZH
            // When there is no pinyin and no evaluation data, the whole sentence is added as a
            // single text view instead of one view per segment.
            if (segments.joinToString("") { it.pinyin }.isBlank() && (evaluates == null || evaluates.isEmpty())) {
                layout.addPracticeText(
                    context, convertSegmentsToSentenceText(segments),
                    segmentText = segments.joinToString("") { it.hanzi },
                    spellTextSize = spellSize, zhTextSize = textSize, scoreGrade = evaluateScoreGrade
                )
            } else {
                // Evaluates are matched to segments by position, and line-break segments also use
                // up an index, so evaluates must line up with the segment list. An index past the
                // end yields null.
                segments.forEachIndexed { index, segment ->
                    if (segment.hanzi == "\n" || segment.hanzi == "\r" || segment.hanzi == "\r\n") {
                        // A line-break segment becomes a full-width empty view that starts a new row
                        layout.addView(View(context), FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    } else {
                        layout.addPracticeText(
                            context, convertSegmentsToSentenceText(segments),
                            segmentText = segment.pinyin + "\n" + segment.hanzi,
                            spellTextSize = spellSize,
                            zhTextSize = textSize,
                            scoreGrade = evaluateScoreGrade,
                            evaluates = evaluates?.getOrNull(index)?.let { listOf(it) },
                            layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                // Segments with pinyin get a 4dp left gap, except the first one;
                                // segments with blank pinyin get no margin and sit flush against
                                // the previous view.
                                if (segment.pinyin.isNotBlank()) {
                                    setMargins(if (index == 0) 0 else getDp(4), 0, 0, 0)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds one card per segment, showing pinyin above hanzi, and passes the whole sentence text to
     * each card. Unlike addSegments, line-break segments are not treated specially here.
     */
    protected fun addSegmentCards(helper: BaseViewHolder, viewId: Int, segments: List<SegmentCapEntity>) {
        helper.getViewOrNull<FlowLayout>(viewId)?.run {
            removeAllViews()
            segments.forEach { segment ->
                addPracticeCard(
                    this@QuestionProvider.context, convertSegmentsToSentenceText(segments), segment.pinyin + "\n" + segment.hanzi
                )
            }
        }
    }

}
