/*
 * Builds the pinyin-to-word question stem inside a FlowLayout. Each WordExplain entry becomes one
 * inflated child view, added in list order. One method shows the correct answer as read-only
 * pinyin and hanzi text. The other method lays out the answering stem: plain text pieces, fill-in
 * EditTexts and answer cards. Each blank is paired with the next PractiseOption, and the blank
 * restores earlier input from a map keyed by option id. Each keystroke writes into the blank's
 * tagged bean and is passed to the listener.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.pinyinwriteword

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.teldara.practise.R
import com.teldara.practise.bean.PinyinWriteWordStemEditTextBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextPinyinHanziBinding
import com.teldara.practise.databinding.ItemPinyinwritewordStemFlowFillTextBinding
import com.teldara.practise.databinding.ItemPinyinwritewordStemFlowNotFillEdittextBinding
import com.teldara.practise.databinding.ItemPinyinwritewordStemFlowTextBinding
import com.teldara.practise.enums.PinyinWriteWordChildrenFillType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IPinyinWriteWordStemEditTextMainChangedListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

import org.apmem.tools.layouts.FlowLayout

/**
 * 看拼音写词题的题干布局抽象视图基类
 */
abstract class BasePinyinWriteWordStemViewHolder : BaseBasicsQuestionStemViewHolder() {

    /**
     * 拼音写词题：配置正确答案的展示逻辑
     * @param stemText 拼音写词题题干
     * @param explains 拼音写词题题干解析数据
     */
    fun setPinyinWriteWordCorrectAnswerDisplay(
        stemText: String?,
        explains: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        // Clearing first means that calling this again on the same layout replaces the old
        // children instead of adding to them.
        flowLayout.removeAllViews()
        // Without explains the whole stem is shown as one Chinese-only block. A null stemText
        // becomes the literal text "null" through toString().
        if (explains.isNullOrEmpty()) {//没有解析数据的
            //设置成流布局
            val pinyinWriteWordStemTextPinyinHanziBinding =
                IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                    LayoutInflater.from(flowLayout.context).inflate(
                        R.layout.include_basics_question_stem_text_pinyin_hanzi,
                        null
                    )
                )
            //根布局容器
            pinyinWriteWordStemTextPinyinHanziBinding.llStemPinYinAndHanZiContainer.apply {
                // No pinyinStr is passed here, so this block gets only the Chinese line, at size
                // 20 in white.
                setContentTextView(
                    this,
                    pinyinWriteWordStemTextPinyinHanziBinding.vStemInterval,
                    pinyinWriteWordStemTextPinyinHanziBinding.tvStemPinYin,
                    pinyinWriteWordStemTextPinyinHanziBinding.tvStemHanZi,
                    chineseStr = stemText.toString(),
                    chineseTextSize = 20F,
                    textColor = R.color.white
                )
            }
            // This single view is the only child in the no-explain case.
            flowLayout.addView(pinyinWriteWordStemTextPinyinHanziBinding.root)
        } else {//有解析数据的
            // One flow item is added per explain, in list order, so the words wrap as the
            // FlowLayout allows.
            explains.forEachIndexed { index, explain ->
                //配置题干
                val pinyinWriteWordStemFlowTextBinding =
                    ItemPinyinwritewordStemFlowTextBinding.bind(
                        LayoutInflater.from(flowLayout.context).inflate(
                            R.layout.item_pinyinwriteword_stem_flow_text,
                            null
                        )
                    )
                //对于拼音中带有竖线扩展字数的：需要移除掉竖线才能正常显示
                val pinyin = explain?.pinyin
                // A null or empty pinyin is kept as it is, which sends it to the no-pinyin branch
                // below. Otherwise every "|" is removed, e.g. "tiān|qì" becomes "tiānqì".
                val displayPinyin = if (pinyin.isNullOrEmpty()) {
                    pinyin
                } else {
                    pinyin.toString().replace("|", "")
                }
                //根布局容器pinyin
                pinyinWriteWordStemFlowTextBinding.llStemPinYinAndHanZiContainer.apply {
                    // A blank pinyin counts as missing too, so whitespace-only pinyin is not drawn
                    // above the word.
                    if (!displayPinyin.isNullOrBlank()) {
                        setContentTextView(
                            this,
                            pinyinWriteWordStemFlowTextBinding.vStemInterval,
                            pinyinWriteWordStemFlowTextBinding.tvStemPinYin,
                            pinyinWriteWordStemFlowTextBinding.tvStemHanZi,
                            pinyinStr = displayPinyin,
                            chineseStr = explain?.word.toString(),
                            pinyinTextSize = 14F,
                            chineseTextSize = 20F,
                            textColor = R.color.white
                        )
                    } else {//没有拼音的：拼音部分隐藏掉
                        // This call is the same as the one above except that pinyinStr is left
                        // out, which leaves the pinyin line empty for this word.
                        setContentTextView(
                            this,
                            pinyinWriteWordStemFlowTextBinding.vStemInterval,
                            pinyinWriteWordStemFlowTextBinding.tvStemPinYin,
                            pinyinWriteWordStemFlowTextBinding.tvStemHanZi,
                            chineseStr = explain?.word.toString(),
                            pinyinTextSize = 14F,
                            chineseTextSize = 20F,
                            textColor = R.color.white
                        )
                    }
                }
                // Children are added in the same order as explains, so the word order on screen
                // follows the list.
                flowLayout.addView(pinyinWriteWordStemFlowTextBinding.root)
            }
        }
    }

    /**
     * 拼音写词题：设置题干展示内容
     * @param stemText 拼音写词题题干
     * @param explains 拼音写词题题干解析数据
     */
    open fun setPinyinWriteWordStemTextDisplay(
        stemText: String?,
        explains: List<WordExplain>?,
        options: List<PractiseOption>?,
        flowLayout: FlowLayout,
        mStemEditTextChangedListener: IPinyinWriteWordStemEditTextMainChangedListener? = null,
        pinyinWriteWordStemEditTextBeanMap: LinkedHashMap<String, PinyinWriteWordStemEditTextBean>? = null
    ) {
        //设置成流布局
        flowLayout.removeAllViews()
        //设置题干
        if (explains.isNullOrEmpty() || options.isNullOrEmpty()) {
            // The layout is cleared first, so views from an earlier binding do not stay when
            // explains or options are empty.
            return
        }
        //根据空格缺省符的位置，对应的拼音在题目选项中的位置。用于预留给编辑框添加值
        var fillPinyinWriteStemOptionIndex = -1
        // Long stems get smaller text, so more pieces fit per row. For example, "你好" (length 2)
        // uses 36/18, while "今天天气很好" (length 6) uses 20/14. A null stemText becomes "null" with
        // length 4, so it gets the large sizes.
        val defaultTextSize = if (stemText.toString().length > 4) {
            20F
        } else {
            36F
        }
        // This second size is used only for the pinyin line of TAG_TEXT pieces, and it is paired
        // with defaultTextSize.
        val defaultOtherTextSize = if (stemText.toString().length > 4) {
            14F
        } else {
            18F
        }
        // The index is the position in explains and goes into each blank's bean. The fill counter
        // below counts blanks only.
        explains.forEachIndexed { index, explain ->

            //对于拼音中带有竖线扩展字数的：需要移除掉竖线才能正常显示
            val displayPinyin = with(explain.pinyin) {
                // The pinyin is cleaned the same way as in the correct-answer method. Only the
                // TAG_TEXT branch uses displayPinyin.
                if (isNullOrEmpty()) {
                    this
                } else {
                    explain.pinyin.toString().replace("|", "")
                }
            }
            // Fill types other than the three handled below add no view.
            when (explain.mPinyinWriteWordChildrenFillType) {
                //空格：需要输入汉字的缺省符
                PinyinWriteWordChildrenFillType.TAG_BLANK -> {
                    // The counter starts at -1, so the first blank maps to options[0], the second
                    // to options[1], and so on. For explains [TEXT, BLANK, TEXT, BLANK] and
                    // options [a, b], the blanks get a (counter 0) and b (counter 1).
                    fillPinyinWriteStemOptionIndex++
                    if (fillPinyinWriteStemOptionIndex < options.size) {
                        // When there are more blanks than options, the extra blanks add no view,
                        // but the counter still goes up.
                        val option = options[fillPinyinWriteStemOptionIndex]
                        // Each blank gets its own EditText and its own bean. The bean stays
                        // attached to the view as its tag and is changed in place on every edit.
                        val pinyinWriteWordStemFlowNotFillEdittextBinding =
                            ItemPinyinwritewordStemFlowNotFillEdittextBinding.bind(
                                LayoutInflater.from(flowLayout.context).inflate(
                                    R.layout.item_pinyinwriteword_stem_flow_not_fill_edittext,
                                    null
                                )
                            )
                        //先设置tag，供输入监听回调读取
                        pinyinWriteWordStemFlowNotFillEdittextBinding.etHeanzi.tag =
                            PinyinWriteWordStemEditTextBean(
                                index,
                                fillPinyinWriteStemOptionIndex,
                                option.id,
                                option
                            )
                        // Earlier input is looked up by option id, so it is tied to the option and
                        // not to the blank's position.
                        var pinyinWordFillStemText: String? =
                            pinyinWriteWordStemEditTextBeanMap?.get(option.id)?.inputContent
                        //设置用户上一次选择的题干
                        if (pinyinWriteWordStemEditTextBeanMap.isNullOrEmpty()
                            || pinyinWordFillStemText.isNullOrEmpty()
                            || pinyinWordFillStemText.length <= 0
                        ) {
                            // A missing map, missing entry or empty input all become "", so
                            // nothing is restored.
                            pinyinWordFillStemText = ""
                        } else {
                            // Restored text is trimmed before use, so surrounding spaces are never
                            // put back into the field.
                            pinyinWordFillStemText = pinyinWordFillStemText.trim()
                        }
                        // Blank text is skipped so the field keeps its empty default. This setText
                        // runs before the TextWatcher is added below, so restoring input does not
                        // fire the listener callbacks.
                        if (pinyinWordFillStemText.isNotEmpty() && !pinyinWordFillStemText.isBlank()) {
                            pinyinWriteWordStemFlowNotFillEdittextBinding.etHeanzi.setText(
                                pinyinWordFillStemText
                            )
                        }
                        //对最后一个元素：显示左侧分割线，隐藏右侧分割线
                        if (index == explains?.size?.minus(1)) {
                            // The divider change applies only when the blank is the last explain.
                            // The other pieces keep the layout's default divider visibility.
                            pinyinWriteWordStemFlowNotFillEdittextBinding.vLeftDivider.visibility =
                                View.VISIBLE
                            pinyinWriteWordStemFlowNotFillEdittextBinding.vRightDivider.visibility =
                                View.GONE
                        }

                        // The pinyin above a blank comes from the option, not from the explain,
                        // with "|" removed. A null option pinyin shows as "null".
                        pinyinWriteWordStemFlowNotFillEdittextBinding.tvPinyin.text =
                            option?.pinyin.toString().replace("|", "")
                        pinyinWriteWordStemFlowNotFillEdittextBinding.etHeanzi.apply {
                            //设置监听事件，处理用户输入逻辑
                            addTextChangedListener(object : TextWatcher {
                                // Both this callback and onTextChanged write the same text into
                                // the option's word and the bean's inputContent. So one keystroke
                                // reaches the listener twice: first onStemTextChanged, then
                                // onStemAfterTextChanged.
                                override fun afterTextChanged(s: Editable) {
                                    val tempText = s.toString()
                                    // The bean is read from the tag at event time, which is why
                                    // the tag is set before the watcher is added.
                                    var oldData = tag as PinyinWriteWordStemEditTextBean
                                    oldData.mPractiseOption?.word = tempText
                                    oldData.inputContent = tempText
                                    mStemEditTextChangedListener?.onStemAfterTextChanged(
                                        oldData
                                    )
                                }

                                // Only the new text matters to the bean, so nothing is done before
                                // the change.
                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    // The whole current text replaces the stored value each time,
                                    // so deletions are recorded as well as additions.
                                    var tempText = s.toString()
                                    var oldData = tag as PinyinWriteWordStemEditTextBean
                                    oldData.mPractiseOption?.word = tempText
                                    oldData.inputContent = tempText
                                    mStemEditTextChangedListener?.onStemTextChanged(
                                        oldData
                                    )
                                }
                            })

                            //根据业务类型：区分是否允许编辑填空区域的点击事件
                            isEnabled =
                                PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() !=
                                PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                        }
                        // The blank is added only when a matching option exists, inside the bounds
                        // check.
                        flowLayout.addView(pinyinWriteWordStemFlowNotFillEdittextBinding.root)
                    }
                }
                //答案填充区域：正确答案
                PinyinWriteWordChildrenFillType.TAG_EDITTEXT_FILLING -> {
                    // This branch shows an answer card for a filled position, built from the
                    // explain's own pinyin and word, with no option lookup.
                    val pinyinWriteWordStemFlowFillTextBinding =
                        ItemPinyinwritewordStemFlowFillTextBinding.bind(
                            LayoutInflater.from(flowLayout.context).inflate(
                                R.layout.item_pinyinwriteword_stem_flow_fill_text,
                                null
                            )
                        )
                    // The card's text is set on every call, but its color changes only when
                    // isShowAnswer is true. Otherwise the card keeps the layout's default
                    // background.
                    pinyinWriteWordStemFlowFillTextBinding.apply {
                        // As in the other branches, "|" is removed from this pinyin, and a null
                        // value is shown as "null".
                        tvAnswerPinyin.text = explain.pinyin.toString().replace("|", "")
                        // A null word is shown as the text "null", because toString() is called on
                        // it.
                        tvAnswerHeanzi.text = explain.word.toString()
                        //对于需要显示答案的需要设置背景颜色：判断正确与否
                        if (explain.isShowAnswer) {
                            // isCorrect picks between the two card colors. It is read only when
                            // the answer is shown.
                            if (explain.isCorrect) {
                                // color_D1F2EB marks a correct answer.
                                cvAnswerEdittext.setCardBackgroundColor(
                                    ColorUtils.getColor(
                                        R.color.color_D1F2EB
                                    )
                                )
                            } else {
                                // color_FEDFDF marks an answer that is not correct.
                                cvAnswerEdittext.setCardBackgroundColor(
                                    ColorUtils.getColor(
                                        R.color.color_FEDFDF
                                    )
                                )
                            }
                        }
                    }
                    // Like the other branches, this card is placed at the explain's position in
                    // the flow.
                    flowLayout.addView(pinyinWriteWordStemFlowFillTextBinding.root)

                }
                //纯文本：就是拼音+汉字的文本
                PinyinWriteWordChildrenFillType.TAG_TEXT -> {
                    //设置成流布局
                    val pinyinWriteWordStemFlowTextBinding =
                        ItemPinyinwritewordStemFlowTextBinding.bind(
                            LayoutInflater.from(flowLayout.context).inflate(
                                R.layout.item_pinyinwriteword_stem_flow_text,
                                null
                            )
                        )
                    //根布局容器pinyin
                    pinyinWriteWordStemFlowTextBinding.llStemPinYinAndHanZiContainer.apply {
                        // This branch matches the correct-answer method but uses the sizes derived
                        // from the stem length. No textColor is passed here, so
                        // setContentTextView's own default color applies.
                        if (!displayPinyin.isNullOrBlank()) {
                            setContentTextView(
                                this,
                                pinyinWriteWordStemFlowTextBinding.vStemInterval,
                                pinyinWriteWordStemFlowTextBinding.tvStemPinYin,
                                pinyinWriteWordStemFlowTextBinding.tvStemHanZi,
                                pinyinStr = displayPinyin,
                                chineseStr = explain?.word.toString(),
                                pinyinTextSize = defaultOtherTextSize,
                                chineseTextSize = defaultTextSize)
                        } else {//没有拼音的：拼音部分隐藏掉
                            // When the pinyin is missing, only the Chinese size is passed, and the
                            // pinyin line is left empty.
                            setContentTextView(
                                this,
                                pinyinWriteWordStemFlowTextBinding.vStemInterval,
                                pinyinWriteWordStemFlowTextBinding.tvStemPinYin,
                                pinyinWriteWordStemFlowTextBinding.tvStemHanZi,
                                chineseStr = explain?.word.toString(),
                                chineseTextSize = defaultTextSize)
                        }
                    }
                    // Text pieces are always added, unlike blanks, which are added only when an
                    // option is available.
                    flowLayout.addView(pinyinWriteWordStemFlowTextBinding.root)
                }
                else -> {
                }
            }

        }
    }
}
