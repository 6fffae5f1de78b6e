/*
 * Drives the answer-and-analysis footer of a pinyin-write-word question through a view binding
 * that crateView creates before filling the analysis texts and feedback state and wiring click
 * handlers. The host passes in the answers, the AI-analysis listener and the ask-teacher data
 * through setters. The subscribe button's click goes to the listener, and the listener later
 * reports back through handleAiAnalysisTrialResult, which restores the button and unmasks the
 * analysis. Membership and trial counts decide between a masked panel with a subscribe prompt and
 * a visible feedback row. Views are reached only through the nullable binding, so view updates
 * after destroy are skipped.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.pinyinwriteword

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludePinyinwritewordViewAnswerBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.ViewChildHeightHelper

import app.strings.ResourceStrings

class PinyinWriteWordFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Set in crateView and cleared in destroy; every view update is guarded on it being non-null.
     */
    private var binding: IncludePinyinwritewordViewAnswerBinding? = null
    /**
     * Both ask-teacher fields are read when the click happens, so values set after initListener
     * still reach the listener.
     */
    private var askTeachersLinkUrl: String? = null
    private var askSocialMediaName: String? = null


    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    /**
     * 设置分析text
     */
    private fun setAnalysisText(prefix: String, content: String?, tvAnalysisText: TextView) {
        // Joins prefix and content with no separator; callers pass only content that is non-null
        // and non-blank.
        tvAnalysisText.text = "${prefix}${content}"
    }

    override fun bindingView() {
        binding?.apply {
            practiseBean?.apply {
                // Only the first question audio is used; a null or empty list gives an empty
                // string, which counts as blank below.
                val audioText =
                    if (questionAudios != null && questionAudios.isNotEmpty())
                        questionAudios.elementAt(0).audioText
                    else ""
                // The whole analysis block shows if either text is non-blank, and each row is then
                // shown or hidden on its own. For example, analysisText "  " with audioText "x"
                // shows the block with only the audio row.
                if ((null != analysisText && !analysisText.isBlank()) || (null != audioText && !audioText.isBlank())) {
                    includeAiAnalysis.llAnalysis.visibility = View.VISIBLE
                    if (null != analysisText && !analysisText.isBlank()) {
                        includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                            analysisText,
                            includeAiAnalysis.tvAnalysisText
                        )
                    } else {
                        includeAiAnalysis.tvAnalysisText.visibility = View.GONE
                    }
                    if (null != audioText && !audioText.isBlank()) {
                        includeAiAnalysis.tvAudioText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                            audioText,
                            includeAiAnalysis.tvAudioText
                        )
                    } else {
                        includeAiAnalysis.tvAudioText.visibility = View.GONE
                    }
                } else {
                    includeAiAnalysis.llAnalysis.visibility = View.GONE
                }
                // Qualified with the holder so its own field is meant, not a same-named member of
                // the apply receivers; this runs only when practiseBean is non-null.
                setFeedbackInfo(this@PinyinWriteWordFootAnswerDisplayViewHolder.feedbackInfo)
            }
        }
    }

    override fun destroy() {
        // After this, every binding-guarded method does nothing until crateView binds again.
        this.binding = null
    }

    override fun initListener() {
        this.binding?.also {
            // The button's current text chooses the mode; that text is set by
            // updateAiAnalysisTrialTips and handleAiAnalysisTrialResult.
            it.includeAiAnalysis.btnSubscribe.onSingleClick { _ ->
                if (it.includeAiAnalysis.btnSubscribe.text ==
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                ) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // Shows the spinner, blanks the label and disables the button so a second
                    // click can't start another request until handleAiAnalysisTrialResult enables
                    // it again.
                    it.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    it.includeAiAnalysis.btnSubscribe.setText("")
                    it.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }
            // Sends the latest feedbackInfo, which setFeedbackInfo may have replaced after
            // binding.
            it.includeAiAnalysis.llHelplessFeedback.onSingleClick { _ ->
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }
            it.includeAiAnalysis.llAskTeacher.onSingleClick { _ ->
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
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
     * 处理试用结果
     */
    fun handleAiAnalysisTrialResult(
        isMember: Boolean,
        hasTrialQuestion: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?,
        aiAnalysisTrialBean: AiAnalysisTrialBean?
    ) {
        // Handles the result of the trial request that the subscribe click started.
        this.binding?.also {
            // The loading state is undone on every result, success or not, and the label goes back
            // to the view-analysis text, so the next click takes the trial path again.
            it.includeAiAnalysis.btnSubscribe.isEnabled = true
            it.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            it.includeAiAnalysis.btnSubscribe.setText(ResourceStrings
                .getString(R.string.practice_question_view_analysis_tip)
            )
            // The panel is refreshed only when the trial call succeeded and analysis info is
            // present.
            if (null != aiAnalysisTrialBean && aiAnalysisTrialBean.isSuccess) {
                aiAnalysisInfo?.also {
                    //根据最新的数据刷新页面
                    setVipOperateDisplay(isMember, hasTrialQuestion, aiAnalysisInfo)
                    // Runs after setVipOperateDisplay, so the mask ends up hidden even when that
                    // call showed it for a non-member with no trial.
                    setVipMaskHide()
                }
            }
        }
    }

    override fun crateView(view: View) {
        // Binding must come first because bindingView and initListener both read it.
        binding = IncludePinyinwritewordViewAnswerBinding.bind(view)
        bindingView()
        initListener()
    }

    fun setAiAnalysisClickListener(mAiAnalysisClickListener: IAiAnalysisClickListener?) {
        this.mAiAnalysisClickListener = mAiAnalysisClickListener
    }

    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    /**
     * Makes the label part one fixed colour and the answer part correctColorResId. If the label
     * were 9 characters and the answer 6, the spans would cover 0..9 and 9..15.
     */
    @SuppressLint("SetTextI18n")
    fun setCorrectAnswer(
        correctAnswer: String,
        correctColorResId: Int = R.color.color_19BE9D
    ) {
        binding?.also {
            val correctNameStr =
                ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            val ssb = SpannableStringBuilder()
            ssb.append("${correctNameStr}${correctAnswer}")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps later text inserted at either edge from taking on the
            // colour.
            ssb.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(R.color.color_1A1A32)
                ),
                0, ResourceStrings
                    .getString(R.string.practice_question_view_answers_correct).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val correctNameLength =
                ResourceStrings.getString(R.string.practice_question_view_answers_correct).length
            ssb.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(correctColorResId)
                ),
                correctNameLength,
                correctAnswer.length + correctNameLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.includeAnswerDisplayRichText.tvCorrectAnswer.text = ssb
        }
    }

    /**
     * A non-null value is stored and shows the completed icon and tip. Null shows the not-helpful
     * prompt but keeps the stored value.
     */
    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        this.binding?.also {
            if (null != feedbackInfo) {
                this.feedbackInfo = feedbackInfo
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
     * Gives the same visibility as the member branch of setVipOperateDisplay, without checking
     * membership.
     */
    fun setVipMaskHide() {
        this.binding?.also {
            it.includeAiAnalysis.flMask.visibility = View.GONE
            it.includeAiAnalysis.llSubscribe.visibility = View.GONE
            it.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    fun setVipOperateDisplay(
        isMember: Boolean,
        hasTrialQuestion: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        binding?.also {
            //是VIP 或者 试用过
            if (isMember || hasTrialQuestion) {
                it.includeAiAnalysis.flMask.visibility = View.GONE
                it.includeAiAnalysis.llSubscribe.visibility = View.GONE
                it.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            } else {
                it.includeAiAnalysis.flMask.visibility = View.VISIBLE
                it.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                it.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
                //更新试用次数文案
                updateAiAnalysisTrialTips(aiAnalysisInfo?.leftTrialTimes, aiAnalysisInfo?.trialTimes)
            }
        }
    }

    /**
     * Colours the answer part with one resource when it is correct and another when it is wrong,
     * while the label keeps the fixed colour, using the same span layout as setCorrectAnswer.
     */
    fun setYourAnswer(yourAnswer: String, isCorrectAnswer: Boolean) {
        binding?.also {
            val yourColorResId =
                if (isCorrectAnswer) R.color.color_19BE9D else R.color.color_FC5F5F
            val yourNameStr =
                ResourceStrings.getString(R.string.practice_question_view_answers_you)
            val ssb = SpannableStringBuilder()
            ssb.append("${yourNameStr}${yourAnswer}")
            ssb.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(R.color.color_1A1A32)
                ),
                0, ResourceStrings
                    .getString(R.string.practice_question_view_answers_you).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val yourNameLength =
                ResourceStrings.getString(R.string.practice_question_view_answers_you).length
            ssb.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(yourColorResId)
                ),
                yourNameLength,
                yourAnswer.length + yourNameLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.includeAnswerDisplayRichText.tvYourAnswer.text = ssb

            // Hidden only when the flag is exactly true; a null yourAnswerInfo or flag leaves the
            // answer visible. The text is set either way.
            val isHideUserAnswer =
                this@PinyinWriteWordFootAnswerDisplayViewHolder.yourAnswerInfo?.isHideUserAnswer == true
            it.includeAnswerDisplayRichText.tvYourAnswer.visibility = if (isHideUserAnswer) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }


    /**
     * Sets the button label and the remaining-uses line, and the label decides what the next
     * subscribe click does.
     */
    fun updateAiAnalysisTrialTips(
        leftTrialTimes: Int?, trialTimes: Int?
    ) {
        binding?.also {
            // Null counts become -1, so a literal -1 is handled the same as unknown.
            val useLeftTime = leftTrialTimes ?: -1
            val useTotalTime = trialTimes ?: -1
            // With both counts unknown, the usage line is hidden and the button offers
            // subscribing.
            if (useLeftTime == -1 && useTotalTime == -1) {
                it.includeAiAnalysis.tvUseDesc.visibility = View.GONE
                it.includeAiAnalysis.btnSubscribe.setText(ResourceStrings
                    .getString(R.string.practice_question_subscribe_plus_tip))
            } else {
                it.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                // If only the total is known, the line shows the total, for example 3, and the
                // button still offers viewing the analysis.
                if (useLeftTime == -1 && useTotalTime != -1) {
                    it.includeAiAnalysis.btnSubscribe.setText(ResourceStrings
                        .getString(R.string.practice_question_view_analysis_tip))
                    it.includeAiAnalysis.tvUseDesc.text = ResourceStrings
                        .formatString(R.string.practice_question_view_analysis_remaining_tip_3, useTotalTime.toString() + "")
                } else if (useLeftTime == 0) {
                    it.includeAiAnalysis.btnSubscribe.setText(ResourceStrings
                        .getString(R.string.practice_question_subscribe_plus_tip))
                    it.includeAiAnalysis.tvUseDesc.text = ResourceStrings
                        .getString(R.string.practice_question_view_analysis_remaining_tip_0)
                } else {
                    it.includeAiAnalysis.btnSubscribe.setText(ResourceStrings
                        .getString(R.string.practice_question_view_analysis_tip))
                    it.includeAiAnalysis.tvUseDesc.text = ResourceStrings
                        .formatString(R.string.practice_question_view_analysis_remaining_tip_2, useLeftTime.toString() + "")
                }
            }
        }
    }

}
