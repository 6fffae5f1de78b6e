/*
 * Fills the answer footer of a sort-sentence question: the correct word order, the user's
 * colour-coded order, an analysis and audio-transcript panel, and an AI analysis area locked or
 * unlocked by VIP or trial state. crateView binds the layout, fills the static analysis and
 * feedback state, then wires the click handlers. The host pushes answers and AI state later
 * through the public setters. The subscribe button's visible text also works as state:
 * updateAiAnalysisTrialTips writes it, the click handler reads it to choose a callback, and
 * handleAiAnalysisTrialResult resets it. Every method does nothing once destroy has cleared the
 * binding.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.sortsentence

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClickListener
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.SortSentenceAnswerDisplayBean
import com.teldara.practise.bean.SortSentenceStemOptionBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeSortSentenceFootViewAnswerBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.ViewChildHeightHelper

import app.strings.ResourceStrings

/**
 * The constructor values stay fixed for the holder's life. A null practiseBean makes bindingView
 * fill nothing, and feedbackInfo is used both for the initial feedback icon and as the argument
 * forwarded on a feedback click.
 */
class SortSentenceFootViewAnswerViewHolder constructor(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private val feedbackInfo: FeedbackBean?
) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null
    /**
     * Null before crateView and after destroy; every method works inside binding?.let, so any call
     * outside that window is silently skipped.
     */
    private var binding: IncludeSortSentenceFootViewAnswerBinding? = null

    /**
     * Only stored here and read when the ask-teacher row is tapped, so setAskTeachersLinkUrl may
     * be called before or after crateView and the latest values are what get forwarded.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl:String? = null

    /**
     * The listener is looked up at click time, so setting it after crateView still takes effect.
     */
    fun setAiAnalysisClickListener(clickListener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = clickListener
    }

    fun setAskTeachersLinkUrl(socialMediaName:String?,askTeachersLinkUrl:String?){
        this.askSocialMediaName = socialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    override fun initListener() {
        binding?.let {
            // The button's text decides the action: when it equals the subscribe-plus string,
            // which updateAiAnalysisTrialTips sets when no trial remains or no counts are known,
            // the subscribe callback fires; any other text requests the complete analysis.
            it.includeAiAnalysis.btnSubscribe.setOnDebounceClickListener { _ ->
                if (
                it.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // Showing the spinner, blanking the text and disabling the button blocks
                    // repeat requests until handleAiAnalysisTrialResult re-enables it and restores
                    // the view-analysis text.
                    it.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    it.includeAiAnalysis.btnSubscribe.text = ""
                    it.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }

            it.includeAiAnalysis.llHelplessFeedback.setOnDebounceClickListener {
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean,feedbackInfo)
            }

            it.includeAiAnalysis.llAskTeacher.setOnDebounceClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(practiseBean,askSocialMediaName,askTeachersLinkUrl)
            }

            // Gets the scroll container plus the feedback, subscribe, analysis and text-answer
            // panels, whose visibility bindingView and the VIP methods toggle; it runs after
            // bindingView has already set the analysis panel's visibility.
            ViewChildHeightHelper.handleAnswerPanelHeight(
                it.nsvAiAnalysis,
                it.includeAiAnalysis.llFeedback,
                it.includeAiAnalysis.llSubscribe,
                it.includeAiAnalysis.llAnalysis2,
                it.includeAnswerDisplayRichText.llTextAnswer,
            )
        }
    }

    /**
     * The order matters: initListener and bindingView both need the binding set here, or they
     * silently do nothing.
     */
    override fun crateView(view: View) {
        binding = IncludeSortSentenceFootViewAnswerBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    override fun bindingView() {
        binding?.let {
            // This return exits bindingView itself, because let is inline; with no question, the
            // panels keep their layout defaults and the feedback icon is never set.
            if (practiseBean == null) return
            // Takes only the first audio's transcript; with no audios it is "", which counts as
            // blank, so the audio line is hidden.
            val stemAudio = practiseBean?.let { questionBean ->
                if (!questionBean.questionAudios.isNullOrEmpty()) {
                    questionBean.questionAudios.first().audioText
                } else {
                    ""
                }
            }
            val analysisText = practiseBean?.analysisText
            // The panel shows if either text exists, and each line is hidden on its own; for
            // example, analysis text with no audio shows the panel, the prefixed analysis line,
            // and hides the audio line.
            if ((!analysisText.isNullOrBlank()) || (!stemAudio.isNullOrBlank())) {
                it.includeAiAnalysis.llAnalysis.visibility = View.VISIBLE
                if (!analysisText.isNullOrBlank()) {
                    it.includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                    val content =
                        ResourceStrings.getString(R.string.practice_question_analysis_content_colon)
                    setAnalysisText(content, analysisText, it.includeAiAnalysis.tvAnalysisText)
                } else {
                    it.includeAiAnalysis.tvAnalysisText.visibility = View.GONE
                }

                if (!stemAudio.isNullOrBlank()) {
                    it.includeAiAnalysis.tvAudioText.visibility = View.VISIBLE
                    val content =
                        ResourceStrings.getString(R.string.practice_question_audio_content_colon)
                    setAnalysisText(content, stemAudio, it.includeAiAnalysis.tvAudioText)
                } else {
                    it.includeAiAnalysis.tvAudioText.visibility = View.GONE
                }
            } else {
                it.includeAiAnalysis.llAnalysis.visibility = View.GONE
            }
            setFeedbackInfo(feedbackInfo)
        }
    }

    private fun setAnalysisText(
        prefix: String,
        content: String,
        textView: TextView
    ) {
        // Plain concatenation with no styling, unlike the span-coloured user answer.
        textView.text = "$prefix$content"
    }

    /**
     * Builds the label followed by the words separated by two spaces; e.g. words "I","am" give
     * label+"I  am". A null item or empty list leaves whatever text the view already had.
     */
    fun setCorrectAnswer(item: SortSentenceAnswerDisplayBean?) {
        binding?.let {
            if (item != null) {
                if (!item.optionAnswerList.isNullOrEmpty()) {
                    val correctAnswer = StringBuilder()
                    item.optionAnswerList?.forEach { option ->
                        if (correctAnswer.isEmpty()) {
                            correctAnswer.append(
                                ResourceStrings.getString(R.string.practice_question_view_answers_correct)
                            )
                            correctAnswer.append(option.word)
                        } else {
                            correctAnswer.append("  ${option.word}")
                        }
                    }
                    it.includeAnswerDisplayRichText.tvCorrectAnswer.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                    it.includeAnswerDisplayRichText.tvCorrectAnswer.text = correctAnswer
                }
            }
        }
    }

    /**
     * Mirrors setCorrectAnswer, but an option with no mPractiseOption shows as "_"; the text is
     * built first, then coloured by walking the same list again.
     */
    fun setYourAnswer(answerOptions: List<SortSentenceStemOptionBean>?) {
        binding?.let {
            if (!answerOptions.isNullOrEmpty()){
                val yourAnswer = StringBuilder()
                answerOptions.forEach { answerOption ->
                    val answerOptionWord:PractiseOption? = answerOption.mPractiseOption
                    if (answerOptionWord != null) {
                        if (yourAnswer.isEmpty()) {
                            yourAnswer.append(ResourceStrings.getString(R.string.practice_question_view_answers_you))
                            yourAnswer.append(answerOptionWord.word)
                        } else {
                            yourAnswer.append("  ${answerOptionWord.word}")
                        }
                    } else {
                        if (yourAnswer.isEmpty()) {
                            yourAnswer.append(ResourceStrings.getString(R.string.practice_question_view_answers_you))
                            yourAnswer.append("_")
                        } else {
                            yourAnswer.append("  ").append("_")
                        }
                    }
                }

                val spannableString = SpannableStringBuilder()

                spannableString.append(yourAnswer.toString())
                // Colours only the label, from 0 to the label's length, in the neutral dark
                // colour.
                spannableString.setSpan(
                    ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32)),
                    0,
                    ResourceStrings.getString(R.string.practice_question_view_answers_you).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // start tracks where the next word begins and must match the string built above:
                // the first word sits right after the label, later words after two spaces, and a
                // "_" placeholder advances by 1 (first) or 3 (two spaces plus "_").
                var start =
                    ResourceStrings.getString(R.string.practice_question_view_answers_you).length

                answerOptions.forEachIndexed { index, sortSentenceStemOptionBean ->
                    val answerOptionWord = sortSentenceStemOptionBean.mPractiseOption
                    if (answerOptionWord != null){
                        // 颜色
                        val color = when(sortSentenceStemOptionBean.isCorrect){
                            true -> R.color.color_19BE9D
                            false -> R.color.color_FC5F5F
                        }
                        // Example with label length L, "I" correct then "am" wrong: "I" spans
                        // L..L+1 green and start becomes L+1; "am" starts at L+3 and spans
                        // L+3..L+5 red.
                        start = when (index) {
                            0 -> { // 0 此刻
                                start
                            }
                            else -> { // 单词之间的空格
                                start + 2
                            }
                        }
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ColorUtils.getColor(
                                    color
                                )
                            ),
                            start,
                            (start + answerOptionWord.word.toString().length),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Advancing past the word keeps the next offset aligned; skipping this
                        // would shift every later span.
                        start += answerOptionWord.word.toString().length
                    } else {
                        // 跳过占位符 "_" 及其前面的空格
                        start += if (index == 0) 1 else 3
                    }
                }
                it.includeAnswerDisplayRichText.tvYourAnswer.text = spannableString


                //  隐藏用户答案
                val hideYourAnswer = if (yourAnswerInfo != null) {
                    // The text is still set when hidden, so flipping visibility later shows the
                    // current answer; with no yourAnswerInfo the answer is shown.
                    yourAnswerInfo.isHideUserAnswer
                } else {
                    false
                }
                // Hiding only happens when the option list is non-empty, since this whole block is
                // skipped otherwise.
                it.includeAnswerDisplayRichText.tvYourAnswer.isVisible = !hideYourAnswer
            }
        }
    }

    /**
     * 设置反馈信息
     */
    fun setFeedbackInfo(feedbackBean: FeedbackBean?) {
        // A non-null bean shows the completed icon and tip; null shows the not-helpful prompt. The
        // host can call this with a new bean, but the feedback click still forwards the
        // constructor's feedbackInfo.
        binding?.let {
            if (feedbackBean != null) {
                it.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                it.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                it.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                it.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }
    }

    /**
     * AI解析试用结果
     */
    fun handleAiAnalysisTrialResult(hasVip:Boolean, hasTrial:Boolean,aiAnalysisInfo: AiAnalysisInfoBean?,aiAnalysisTrial: AiAnalysisTrialBean?){
        // Always undoes the loading state set by the click handler, even on failure; only a
        // successful trial with info then applies the VIP display and hides the mask. So the mask
        // ends up hidden whatever hasVip and hasTrial are, though the locked branch still
        // refreshes the trial tips first.
        binding?.let {
            it.includeAiAnalysis.btnSubscribe.isEnabled = true
            it.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            it.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)

            if (aiAnalysisTrial != null && aiAnalysisTrial.isSuccess && aiAnalysisInfo != null){
                setVipOperateDisplay(hasVip,hasTrial,aiAnalysisInfo)
                setVipMaskHide()
            }
        }
    }

    /**
     * 刷新试用剩余次数
     * @param leftTrialTimes 试用剩余可用次数
     * @param trialTimes 试用总次数
     */
    fun updateAiAnalysisTrialTips(
        leftTrialTimes: Int?,
        trialTimes: Int?,
    ) {
        binding?.let {
            // Null counts become -1, so a real -1 from the server is treated the same as missing.
            var lessTimes = leftTrialTimes?:-1
            val totalTimes = trialTimes?:-1

            // Both unknown: the description is hidden and the button switches to subscribe, which
            // routes the next tap to onAiAnalysisSubscribePlus.
            if (lessTimes == -1 && totalTimes == -1){
                it.includeAiAnalysis.tvUseDesc.visibility = View.GONE
                it.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {

                it.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE


                // Remaining count unknown but total known: the user may still view, and the
                // description shows the total instead.
                if (lessTimes == -1 && totalTimes != -1){
                    //  查看AI解析
                    it.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    it.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_3,totalTimes.toString()) //  剩余${totalTimes}次
                }else {
                    // E.g. left 0 shows subscribe plus the zero-remaining tip; left 2 shows
                    // view-analysis with "2" in the remaining tip.
                    when(lessTimes){
                        0 -> {
                            //  订阅解锁AI解析
                            it.includeAiAnalysis.btnSubscribe.text =
                                ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                            it.includeAiAnalysis.tvUseDesc.text =
                                ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0) //  剩余0次
                        }
                        else -> {
                            //  查看AI解析
                            it.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                            it.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_2,lessTimes.toString()) //  剩余${lessTimes}次
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理AI解析的显示
     * @param hasVIP 是否是VIP 【只要有一个即可】
     * @param hasTrial 是否还有试用机会 【只要有一个即可】
     */
    fun setVipOperateDisplay(
        hasVIP: Boolean,
        hasTrial: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        binding?.let {
            // Either flag unlocks: mask and subscribe panel hidden, feedback shown. Otherwise the
            // mask and subscribe panel show and the trial tips are refreshed from aiAnalysisInfo.
            if (hasVIP || hasTrial) {
                it.includeAiAnalysis.flMask.visibility = View.GONE
                it.includeAiAnalysis.llSubscribe.visibility = View.GONE
                it.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            } else {
                it.includeAiAnalysis.flMask.visibility = View.VISIBLE
                it.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the feedback row's space in the layout while
                // the mask is shown.
                it.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE

                updateAiAnalysisTrialTips(aiAnalysisInfo?.leftTrialTimes,aiAnalysisInfo?.trialTimes)
            }
        }
    }

    /**
     * 设置Mask Hide
     */
    fun setVipMaskHide(){
        // Same visibility as the unlocked branch of setVipOperateDisplay, but without touching the
        // trial tips or button text.
        binding?.let {
            it.includeAiAnalysis.flMask.visibility = View.GONE
            it.includeAiAnalysis.llSubscribe.visibility = View.GONE
            it.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

}
