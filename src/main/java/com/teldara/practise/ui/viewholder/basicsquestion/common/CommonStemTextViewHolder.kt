/*
 * Fills a text-only question stem layout from a nullable PractiseBean, with an optional English
 * translation, and a flag picks long-text or normal display. crateView binds the layout, then runs
 * bindingView and initListener but, unlike the text-and-image holder, not initData.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextBinding
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder

/**
 * 题干文字
 */
class CommonStemTextViewHolder constructor(private val practiseBean: PractiseBean?): BaseBasicsQuestionStemViewHolder() {
    private var binding: IncludeBasicsQuestionStemTextBinding? = null

    // 长文本显示
    private var isLongTextDisplay = false

    override fun bindingView() {
        binding?.run {
            practiseBean?.run {
                // 显示文本
                if (isLongTextDisplay) {
                    setStemLongTextDisplay(contentText, wordExplain, isDisplayPinyin(), commonStemTextContainer)
                } else {
                    // Inside the bean's run block, this is the bean, so the labelled this reaches
                    // the holder's own practiseBean field for the extra argument.
                    setStemTextDisplay(contentText, wordExplain, isDisplayPinyin(), commonStemTextContainer, this@CommonStemTextViewHolder.practiseBean)
                }
                // 翻译
                if (contentTextEn.isNullOrEmpty()) {
                    tvCommonTranslate.visibility = View.GONE
                } else {
                    tvCommonTranslate.visibility = View.VISIBLE
                    tvCommonTranslate.text = contentTextEn
                }
            }
        }
    }

    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemTextBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun initListener() {

    }

    override fun destroy() {
        binding = null
    }

    /**
     * This only stores the flag and does not redraw anything.
     */
    fun setIsLongTextDisplay(isLongTextDisplay: Boolean) {
        this.isLongTextDisplay = isLongTextDisplay
    }
}
