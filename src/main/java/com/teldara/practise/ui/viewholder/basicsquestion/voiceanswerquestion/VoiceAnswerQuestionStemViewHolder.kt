/*
 * Binds the voice-answer stem layout and fills it from practiseBean. The stem text goes through
 * either the long-text or the normal display helper, chosen by a flag, and the English translation
 * line is shown only when contentTextEn has text. crateView must run first, because bindingView
 * does nothing while binding is null. setIsLongTextDisplay only takes effect if it is called
 * before a binding pass, and destroy releases the binding.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.voiceanswerquestion

import android.view.View
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.LayoutVoiceAnswerQuestionStemBinding
import com.teldara.practise.ui.viewholder.basicsquestion.oral.BaseOralStemViewHolder

/**
 * 语音作答题 题干
 */
class VoiceAnswerQuestionStemViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?
) : BaseOralStemViewHolder() {

    /**
     * Chooses which stem helper bindingView calls. It is false by default, so the normal display
     * is used unless setIsLongTextDisplay(true) runs before binding.
     */
    private var isLongTextDisplay = false

    /**
     * Null until crateView and again after destroy; every access uses a safe call, so the view is
     * left untouched while it is null.
     */
    private var binding: LayoutVoiceAnswerQuestionStemBinding? = null

    override fun crateView(view: View) {
        binding = LayoutVoiceAnswerQuestionStemBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.apply {
            // If practiseBean is null, nothing is filled and the layout keeps its inflated state.
            practiseBean?.apply {

                if(isLongTextDisplay) {
                    setStemLongTextDisplay(
                        contentText, wordExplain, isDisplayPinyin(), commonStemTextContainer
                    )
                }else {
                    // Unlike the long-text path, this one also passes the bean itself as its last
                    // argument.
                    setStemTextDisplay(
                        contentText, wordExplain, isDisplayPinyin(),
                        commonStemTextContainer, this
                    )
                }

                // A null or empty translation hides the line so it takes no space.
                if (contentTextEn.isNullOrEmpty()) {
                    tvCommonTranslate.visibility = View.GONE
                } else {
                    tvCommonTranslate.visibility = View.VISIBLE
                    tvCommonTranslate.text = practiseBean.contentTextEn
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun destroy() {
        binding = null
    }

    fun setIsLongTextDisplay(isLongTextDisplay: Boolean){
        this.isLongTextDisplay = isLongTextDisplay
    }
}
