/*
 * Binds rows of text choices. convert fills up to four lettered slots, each with a card, text and
 * result view, for option positions 0 to 3. Subclasses only choose the view type and layout. Slots
 * that a layout lacks are skipped, because bindText looks its container up with getViewOrNull. The
 * option text is rebuilt into a FlowLayout from the option's segments on every bind.
 */
package com.cyvarix.taoliapp.practice.option

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dp
import com.cyvarix.taoliapp.practice.widget.addPracticeText
import com.cyvarix.taoliapp.practice.convertSegmentsToSentenceText

import org.apmem.tools.layouts.FlowLayout

abstract class TextOptionProvider : OptionProvider() {

    override fun convert(helper: BaseViewHolder, item: PracticeOptionWrapper) {
        bindCard(helper, item, R.id.textCardA, 0)
        bindCard(helper, item, R.id.textCardB, 1)
        bindCard(helper, item, R.id.textCardC, 2)
        bindCard(helper, item, R.id.textCardD, 3)

        bindText(helper, R.id.textContainerA, item, 0)
        bindText(helper, R.id.textContainerB, item, 1)
        bindText(helper, R.id.textContainerC, item, 2)
        bindText(helper, R.id.textContainerD, item, 3)

        bindResult(helper, item, R.id.textResultA, 0)
        bindResult(helper, item, R.id.textResultB, 1)
        bindResult(helper, item, R.id.textResultC, 2)
        bindResult(helper, item, R.id.textResultD, 3)
    }

    private fun bindText(
        helper: BaseViewHolder,
        viewId: Int,
        item: PracticeOptionWrapper,
        optPosition: Int
    ) {
        helper.getViewOrNull<FlowLayout>(viewId)?.let { container ->
            container.removeAllViews()
            // If there are fewer text lists than slots, the extra containers stay empty.
            item.texts.getOrNull(optPosition)?.let { segments ->
                val text = segments.joinToString("") { it.pinyin }
                // If no segment has pinyin (for example, every pinyin is empty), one view 28dp
                // high with an 8dp top margin shows the whole option; otherwise each segment gets
                // its own view.
                if (text.isBlank()) {
                    // 全部文本
                    val hnText = convertSegmentsToSentenceText(segments)

                    val enText = segments.joinToString("") { it.hanzi }

                    val layoutParams = FlowLayout.LayoutParams(WRAP_CONTENT, 28.dp)
                    layoutParams.setMargins(0, 8.dp, 0, 0)

                    container.addPracticeText(
                        context = context,
                        sentenceText = hnText,
                        segmentText = enText,
                        layoutParams = layoutParams,
                    )

                } else {
                    segments.forEachIndexed { index, segmentText ->
                        val hnText = convertSegmentsToSentenceText(segments)

                        // Puts the pinyin on the first line and the hanzi on the line below it.
                        val enText = "${segmentText.pinyin}\n${segmentText.hanzi}"

                        val layoutParams = FlowLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        // Only segments that have pinyin get a left gap. For three such segments
                        // the margins are 0, 4dp and 4dp; segments without pinyin keep the default
                        // margins.
                        if (segmentText.pinyin.isNotBlank()) {
                            layoutParams.setMargins(
                                if (index == 0) {
                                    0
                                } else {
                                    4.dp
                                }, 0, 0, 0
                            )
                        }

                        container.addPracticeText(
                            context = context,
                            sentenceText = hnText,
                            segmentText = enText,
                            layoutParams = layoutParams,
                        )
                    }
                }
            }
        }
    }
}
