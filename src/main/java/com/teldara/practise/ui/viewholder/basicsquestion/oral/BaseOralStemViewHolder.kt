/*
 * Fills a FlowLayout with one small pinyin-over-hanzi view per scored syllable, so a read-aloud or
 * assessment result can be shown with colours that follow each score. Both methods clear the
 * container first and flatten the nested lists into a single flow, with nothing separating the
 * groups. One method shows pinyin and characters together and scales text by the length of the
 * explanation. The other shows only the pinyin, in the large text slot. In both, each syllable's
 * colour comes from its score, with a missing score treated as 0.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.oral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.teldara.practise.R
import com.teldara.practise.bean.PinYinScoreBO
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextPinyinHanziBinding
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import org.apmem.tools.layouts.FlowLayout

/**
 * @description: 口语跟读、测评部分 方法方法基类
 */
abstract class BaseOralStemViewHolder : BaseBasicsQuestionStemViewHolder() {

    /**
     * 跟读、测评 解析中有分析的、句子的，把汉字和拼音分开
     * nodeParam:
     * quesExplain: 题解
     * pinYinScoreBOList: 多个数组的对象列表  所有文字
     * flowLayout: 文字容器
     */
    fun accordingScoreSetOralStemTextDisplay(
        quesExplain: String?,
        pinYinScoreBOList: List<List<PinYinScoreBO>>?,
        flowLayout: FlowLayout
    ) {
        // A null or empty list returns before removeAllViews, so any views already in the
        // container stay in place.
        if (pinYinScoreBOList.isNullOrEmpty()) return
        flowLayout.removeAllViews()
        var realTextSize = 0F
        var wordHeightSize = 0F
        // toString turns a null explanation into "null", which has length 4, so null takes the
        // larger 18/36 sizes. An explanation of "abcde" (length 5) gets 14/20.
        if (quesExplain.toString().length > 4) {
            realTextSize = 14F
            wordHeightSize = 20F
        } else {
            realTextSize = 18F
            wordHeightSize = 36F
        }
        pinYinScoreBOList.forEach { listData ->
            listData.forEach { bo ->
                val hexColor: Int =
                    PracticeCommonUtil.getOralHexTextColor(
                        bo.score ?: 0,
                        false
                    ) // 音标和汉字的颜色

                // Inflated with no parent, so the view has no layout params unless the line-break
                // branch below sets them. Otherwise FlowLayout applies its own defaults.
                val binding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                    LayoutInflater.from(flowLayout.context)
                        .inflate(R.layout.include_basics_question_stem_text_pinyin_hanzi, null)
                )

                // Text containing a newline has its word rewritten in place on the caller's
                // object. Its view is given MATCH_PARENT width so it fills a whole row of the
                // flow, and the pinyin and spacer are hidden.
                if (bo.word.toString().contains("\n")) {
                    bo.word = PracticeCommonUtil.strLineBreakProcessing(bo.word)
                    binding.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setContentTextView(
                        llPinyinAndChinese = binding.llStemPinYinAndHanZiContainer,
                        vInterval = binding.vStemInterval,
                        pinyinTextView = binding.tvStemPinYin,
                        chineseTextView = binding.tvStemHanZi,
                        pinyinVisibility = View.GONE,
                        intervalVisibility = View.GONE,
                        pinyinTextSize = 0f
                    )
                } else {
                    // When pinyin is empty it is made INVISIBLE rather than GONE, so the blank
                    // pinyin line still takes up height and the characters stay level with their
                    // neighbours.
                    setContentTextView(
                        llPinyinAndChinese = binding.llStemPinYinAndHanZiContainer,
                        vInterval = binding.vStemInterval,
                        pinyinTextView = binding.tvStemPinYin,
                        chineseTextView = binding.tvStemHanZi,
                        pinyinStr = bo.pinyin?.toString() ?: "",
                        chineseStr = bo.word.toString(),
                        pinyinTextSize = realTextSize,
                        chineseTextSize = wordHeightSize,
                        pinyinVisibility = if (bo.pinyin.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE,
                        textColor = hexColor)
                }
                flowLayout.addView(binding.root)
            }
        }
    }

    /**
     * 跟读、测评 解析中没有分析的、句子的，把汉字和拼音分开，颜色根据分数显示
     * param:
     * pinYinScoreBOList: 多个数组的对象列表  所有文字
     * flowLayout: 文字容器
     */
    fun accordingScoreSetReadPinYinTextDisplay(
        pinYinScoreBOList: List<List<PinYinScoreBO>>?,
        flowLayout: FlowLayout
    ) {
        if (pinYinScoreBOList.isNullOrEmpty()) return

        flowLayout.removeAllViews()
        pinYinScoreBOList.forEach { listData ->
            listData.forEach { bo ->
                if (!bo.pinyin.isNullOrEmpty()) {
                    val hexColor: Int =
                        PracticeCommonUtil.getOralHexTextColor(bo.score ?: 0, false) // 音标和汉字的颜色

                    val binding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                        LayoutInflater.from(flowLayout.context)
                            .inflate(R.layout.include_basics_question_stem_text_pinyin_hanzi, null)
                    )

                    // The pinyin is placed in the character text view at 26sp. The pinyin slot
                    // gets an empty string and is kept INVISIBLE, so it still holds its space
                    // above.
                    setContentTextView(
                        llPinyinAndChinese = binding.llStemPinYinAndHanZiContainer,
                        vInterval = binding.vStemInterval,
                        pinyinTextView = binding.tvStemPinYin,
                        chineseTextView = binding.tvStemHanZi,
                        pinyinStr = "",
                        chineseStr = bo.pinyin.toString(),
                        pinyinTextSize = 14F,
                        chineseTextSize = 26F,
                        pinyinVisibility = View.INVISIBLE,
                        textColor = hexColor)
                    // The 4 dp right padding is the only gap between syllables, because the
                    // inflated views carry no margins of their own.
                    binding.llStemPinYinAndHanZiContainer.setPadding(
                        0,
                        0,
                        dpToPx(
                            4
                        ),
                        0
                    )

                    // Views are added in list order, so the syllables read in the same order as
                    // the nested lists.
                    flowLayout.addView(binding.root)
                }
            }
        }
    }
}
