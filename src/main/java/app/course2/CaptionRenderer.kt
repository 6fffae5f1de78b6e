/*
 * Binds one subtitle-sentence list item and fills FlowLayouts with word views, one per caption
 * segment. itemBind drives the item in order: it fixes the item width, then sets the position,
 * count and loop icon, then enables the previous/next controls. It then either shows capCloseGroup
 * or rebuilds capFlowLayout, and last toggles the translated line. Word views are built either per
 * segment, with pinyin stacked over hanzi when StudyVideoConfig.isShowPinyin is on, or as one
 * block through addSegmentsToFlow. The block attached to each word view calls wordBlock with that
 * word's segment index, so callers can map a word view back to its segment.
 */
package app.course2

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.prefs.StudyVideoConfig
import playernode.VideoUiState
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerLoopModel
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import org.apmem.tools.layouts.FlowLayout
import widget.hanzi.addCaptionView
import widget.hanzi.addSegmentsToFlow

object CaptionRenderer {

    /**
     * Adds one caption view per segment; with pinyin on, the content is pinyin, a newline, then
     * hanzi, each followed by a space except on the last segment, e.g. segments (ni,你),(hao,好)
     * give "ni \n你 " and "hao\n好".
     */
    private fun FlowLayout.populateSentenceWords(
        sentence: SentenceCapEntity,
        wordBlock: (SentenceCapEntity, Int) -> Unit,
    ) {
        // Read once per call, so every segment of this sentence uses the same layout.
        val pinyin2 = StudyVideoConfig.isShowPinyin
        // lastIndex is -1 for an empty segment list, and then no view is added at all.
        val segmentLast = sentence.segments.lastIndex

        sentence.segments.forEachIndexed { segmentIndex, cap ->
            addCaptionView(
                context = context,
                content = if (pinyin2) {
                    val lastSegment = segmentIndex == segmentLast
                    val spaceCharacter = if (lastSegment) "" else " "
                    "${cap.pinyin}${spaceCharacter}\n${cap.hanzi}${spaceCharacter}"
                } else {
                    cap.hanzi
                },
            ) {
                wordBlock(sentence, segmentIndex)
            }
        }
    }

    /**
     * Sets the width to the shorter screen side minus dpToPx(1), e.g. 1080x2340 gives 1080 -
     * dpToPx(1); layoutParams is reassigned only when the width differs, so an unchanged item is
     * not asked to lay out again.
     */
    fun adjustItemLayoutWidth(itemView: View) {
        val vmWidth = itemView.layoutParams
        val youthRuby = minOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) - dpToPx(1)
        if (vmWidth.width != youthRuby) {
            vmWidth.width = youthRuby
            itemView.layoutParams = vmWidth
        }
    }

    fun renderPrimaryWordFlowLayout(
        flowLayout: FlowLayout,
        sentenceIndex: Int,
        sentence: SentenceCapEntity,
        wordBlock: (Int, Int) -> Unit,
    ) {
        // A blank pinyinText (empty or whitespace only) means the sentence has no pinyin; with
        // exactly one segment it is drawn as a single block, and the size check makes single()
        // unable to throw.
        val isChinese = sentence.pinyinText.isBlank()
        if (isChinese && sentence.segments.size == 1) {
            flowLayout.addSegmentsToFlow(
                context = flowLayout.context,
                segment = sentence.segments.single(),
            ) {
                wordBlock(sentenceIndex, 0)
            }
        } else {
            val segmentLast = sentence.segments.lastIndex
            // Pinyin lines appear only when the sentence has pinyin text and the setting is on;
            // the same flag is passed as withPinyin.
            val pinyin2 = !isChinese && StudyVideoConfig.isShowPinyin

            sentence.segments.forEachIndexed { segmentIndex, segment ->
                flowLayout.addCaptionView(
                    context = flowLayout.context,
                    content = if (pinyin2) {
                        val spaceCharacter = if (segmentIndex == segmentLast) {
                            ""
                        } else {
                            " "
                        }

                        "${segment.pinyin}${spaceCharacter}\n${segment.hanzi}${spaceCharacter}"
                    } else {
                        segment.hanzi
                    },
                    withPinyin = pinyin2,
                ) {
                    // Unlike populateSentenceWords, the callback here gets the sentence's index
                    // rather than the entity.
                    wordBlock(sentenceIndex, segmentIndex)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun itemBind(
        itemView: View,
        position: Int,
        item: SentenceCapEntity,
        videoUi: VideoUiState,
        count: Int,
        indexView: TextView,
        countView: TextView,
        loopMoodView: ImageView,
        prevIndexView: View,
        nextIndexView: View,
        capCloseGroup: Group,
        capFlowLayout: FlowLayout,
        translatedContentView: TextView,
        wordBlock: (SentenceCapEntity, Int) -> Unit,
    ) {
        adjustItemLayoutWidth(itemView)
        // Position is zero-based, so the first item shows 1.
        indexView.text = (position + 1).toString()
        countView.text = "$count"
        loopMoodView.setImageResource(IxrotorPlayerLoopModel.iconFor(videoUi.loopMode))

        // The first item disables previous and the item at count - 1 disables next; with count 1
        // both are disabled.
        prevIndexView.isEnabled = position != 0
        nextIndexView.isEnabled = position != count - 1

        // 字幕设置
        val showCaption = videoUi.captionType != 0
        val multiCaptionType = videoUi.video.isMultiCaptionType

        capCloseGroup.visibility = if (showCaption) View.INVISIBLE else View.VISIBLE
        capFlowLayout.visibility = if (showCaption) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (showCaption) {
            // Cleared first because a recycled item view still holds the previous sentence's word
            // views.
            capFlowLayout.removeAllViews()
            // Top margin is 14dp for per-segment words and is raised to 24dp for the single-block
            // caption.
            var topPadding = dpToPx(14)

            if (multiCaptionType) {
                capFlowLayout.populateSentenceWords(item, wordBlock)
            } else {
                // Uses the translation when it is non-null and not blank, else the hanzi, wrapped
                // as one segment, so wordBlock gets index 0 here.
                val translatedText = item.translatedText?.takeIf { text -> text.isNotBlank() }
                capFlowLayout.addSegmentsToFlow(
                    context = capFlowLayout.context,
                    segment = SegmentCapEntity(translatedText ?: item.hanzi),
                ) {
                    wordBlock(item, 0)
                }

                topPadding = dpToPx(24)
            }

            (capFlowLayout.layoutParams as ConstraintLayout.LayoutParams).run {
                // Only the top margin changes; the other three are kept.
                setMargins(
                    leftMargin,
                    topPadding,
                    rightMargin,
                    bottomMargin
                )

                // Assigning the params back is what applies the new margin.
                capFlowLayout.layoutParams = this
            }

            // Posted, so the item's layout request runs after this bind has added the new word
            // views.
            capFlowLayout.post { itemView.requestLayout() }
        }

        // The translated line needs both a multi-caption video and isCaptionTypeOne(); its text is
        // set either way, and a null translation leaves it empty.
        translatedContentView.visibility = if (multiCaptionType && videoUi.isCaptionTypeOne()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        translatedContentView.text = item.translatedText
    }

    fun renderSentenceSettings(translatedView: TextView, sentence: SentenceCapEntity) {
        // Visible only when captionType is 1 and translatedText is non-null and non-empty;
        // whitespace-only text still counts as present here.
        val translatedText = sentence.captionType == 1
                && sentence.translatedText?.isNotEmpty() == true
        translatedView.visibility = if (translatedText) {
            View.VISIBLE
        } else {
            View.GONE
        }

        translatedView.text = sentence.translatedText
    }
}
