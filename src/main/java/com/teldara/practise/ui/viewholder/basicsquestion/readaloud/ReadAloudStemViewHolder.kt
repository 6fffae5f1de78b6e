/*
 * Shows the text of a read-aloud question stem and, if there is one, its English translation.
 * isLongTextDisplay picks which base-class renderer fills commonStemTextContainer. Only the
 * normal-text renderer also gets the whole bean. bindingView runs once, from crateView, so the
 * flag must be set before then. The translation view is hidden when contentTextEn is null or
 * empty.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.readaloud

import android.view.Gravity
import android.view.View

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.LayoutVoiceAnswerQuestionStemBinding
import com.teldara.practise.ui.viewholder.basicsquestion.oral.BaseOralStemViewHolder

/**
 *描述：朗读题干
 */
class ReadAloudStemViewHolder(private val practiseBean: PractiseBean?, val yourAnswerInfo: YourAnswerInfo?) : BaseOralStemViewHolder() {

    private var binding: LayoutVoiceAnswerQuestionStemBinding? = null

    /**
     * 是否为 长文本（默认为 false 即 非长文本）
     */
    private var isLongTextDisplay = false

    /**
     * Only has an effect if called before crateView, because the text is rendered there once and
     * not rendered again when the flag changes.
     */
    fun setIsLongTextDisplay(isDisplay: Boolean) {
        isLongTextDisplay = isDisplay
    }

    override fun crateView(view: View) {
        binding = LayoutVoiceAnswerQuestionStemBinding.bind(view)
        bindingView()
        initListener()
    }


    override fun bindingView() {

        // With no binding or bean, nothing is rendered and the translation view keeps its
        // visibility from the layout.
        binding?.let { bdg ->
            practiseBean?.let { bean ->

                if (isLongTextDisplay) { // 长文本处理

                    // 设置题干数据
                    setStemLongTextDisplay(
                        bean.contentText, bean.wordExplain,
                        bean.isDisplayPinyin(), bdg.commonStemTextContainer
                    )

                } else { // 非长文本处理

                    // 设置题干数据
                    setStemTextDisplay(
                        bean.contentText, bean.wordExplain,
                        bean.isDisplayPinyin(), bdg.commonStemTextContainer, bean
                    )

                }


                // 设置句子英文内容（如果有的话）
                bean.contentTextEn?.let { contentTextEN ->
                    if (contentTextEN.isEmpty()) {
                        bdg.tvCommonTranslate.visibility = View.GONE
                    } else {
                        bdg.tvCommonTranslate.visibility = View.VISIBLE
                        bdg.tvCommonTranslate.text = bean.contentTextEn
                    }
                } ?: run {
                    // The let block returns Unit, so this branch runs only when contentTextEn is
                    // null.
                    bdg.tvCommonTranslate.visibility = View.GONE
                }

            }
        }

    }


    override fun initListener() {

    }

    override fun destroy() {
        binding = null
    }
}
