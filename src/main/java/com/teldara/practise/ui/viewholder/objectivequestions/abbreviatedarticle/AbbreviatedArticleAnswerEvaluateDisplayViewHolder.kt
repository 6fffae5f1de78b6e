/*
 * Shows a user's short-essay answer next to an AI evaluation panel with score, reference essay,
 * analysis text, a subscription mask and feedback controls. crateView binds the layout, then
 * bindingView applies the answer-visibility rules, then initListener connects the subscribe,
 * feedback and ask-teacher buttons to IAiAnalysisClickListener. Callers then push data in through
 * setContentDisplay, setEvaluateResultsDisplay, setVipOperateDisplay and
 * handleAiAnalysisTrialResult. The subscribe button's label also acts as state: its text decides
 * what a click does. Every view update goes through the nullable binding, so such calls before
 * crateView or after destroy do nothing.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.ViewChildHeightHelper

import app.strings.ResourceStrings

class AbbreviatedArticleAnswerEvaluateDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Assigned in crateView and cleared in destroy; every view access uses a safe call, so updates
     * outside that window are skipped.
     */
    private var binding: IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding? = null
    /**
     * The click lambdas read this field when clicked, not when they are registered, so the
     * listener can be set after crateView.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null
    /**
     * Stored by setAskTeachersLinkUrl and passed unchanged, with the link below, to
     * onAiAnalysisAskTeacher when the ask-teacher row is clicked.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null

    /**
     * Joins title and content with no separator, so any gap or punctuation must come from the
     * title resource itself.
     */
    private fun setAnalysisText(title: String, content: String, view: TextView) {
        val tipText = "$title$content"
        view.text = tipText
    }

    /**
     * Builds the text as title + scoreTipText + scoreText and colors only the middle part; for a
     * 3-character title and a 4-character scoreTipText the span covers indices 3 to 7.
     */
    private fun setScoreTip(
        scoreTipText: String,
        scoreText: String,
        tvScoreTip: TextView
    ) {
        val scoreTipTitleText =
            ResourceStrings.getString(R.string.practice_question_fraction_colon_tip)
        val scoreSpannableBuilder = SpannableStringBuilder()
        scoreSpannableBuilder.append("$scoreTipTitleText$scoreTipText$scoreText")
        val scoreSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.color_FF9229))
        // Taken from the same resource as the title, so the colored span starts right after the
        // title; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        val scoreSpanEnd =
            ResourceStrings.getString(R.string.practice_question_fraction_colon_tip).length
        scoreSpannableBuilder.setSpan(
            scoreSpan,
            scoreSpanEnd,
            scoreSpanEnd + scoreTipText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvScoreTip.text = scoreSpannableBuilder
    }

    override fun bindingView() {
        binding?.apply {
            // The analysis panel starts hidden; setEvaluateResultsDisplay shows it later when the
            // user has answered.
            includeAiAnalysis.llAnalysis.isVisible = false
            // The feedback icon and tip are set only when practiseBean is non-null;
            // setFeedbackInfo also stores a non-null feedbackInfo.
            practiseBean?.let { setFeedbackInfo(feedbackInfo) }
            // When yourAnswerInfo is null, none of these views are touched and they keep their
            // layout visibility.
            yourAnswerInfo?.let {
                if(it.isHideUserAnswer){
                    myAnswerLl.setGone()
                    meAnswerTitleCv.setGone()
                    meAnswerCv.setGone()
                    includeAiAnalysis.tvScoreTip.setGone()
                    includeAiAnalysis.tvAudioText.setGone()
                    includeAiAnalysis.tvAnalysisText.setGone()
                }else{
                    // Only the first audio entry's text is used; the emptiness check guarantees
                    // index 0 exists, but its text may still be null or blank, which the checks
                    // below handle.
                    val audioText = if (!practiseBean?.questionAudios.isNullOrEmpty()) {
                        val questionTitleContent = practiseBean?.questionAudios!![0].audioText
                        questionTitleContent
                    } else {
                        ""
                    }
                    myAnswerLl.setVisible()
                    meAnswerTitleCv.setVisible()
                    meAnswerCv.setVisible()
                    includeAiAnalysis.tvScoreTip.setVisible()
                    // Hidden for blank text so an empty audio label is never shown.
                    includeAiAnalysis.tvAudioText.isVisible =
                        !audioText.isNullOrBlank()

                    includeAiAnalysis.tvAnalysisText.setVisible()
                    if (!audioText.isNullOrBlank()) {
                        val questionAudioTitleText = ResourceStrings.getString(R.string.practice_question_audio_content_colon)
                        setAnalysisText(title = questionAudioTitleText, content = audioText, includeAiAnalysis.tvAudioText)
                    }
                }

            }
        }
    }

    override fun crateView(view: View) {
        // The binding must be assigned before bindingView and initListener run, because both act
        // through it and would otherwise do nothing.
        binding = IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        // Drops the view reference; every binding-based method after this is a no-op.
        binding = null
    }

    fun handleAiAnalysisTrialResult(
        isLogin: Boolean,
        isFreeTrialCommendation: Boolean,
        mAiAnalysisInfo: AiAnalysisInfoBean?,
        aiAnalysisTydResult: AiAnalysisTrialBean?
    ) {
        binding?.apply {
            // Always undoes the loading state set by the subscribe click (disabled button, empty
            // label, visible progress), whether or not the request succeeded.
            includeAiAnalysis.btnSubscribe.isEnabled = true
            includeAiAnalysis.pbAiAnalysisLoad.isVisible = false
            includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            // The mask is changed only on a successful result with analysis info; otherwise it
            // stays as it was and only the button is restored.
            if (aiAnalysisTydResult != null && aiAnalysisTydResult.isSuccess) {
                if (mAiAnalysisInfo != null) {
                    setVipOperateDisplay(isLogin, isFreeTrialCommendation, mAiAnalysisInfo)
                    // Runs after setVipOperateDisplay, so the mask and subscribe row end hidden
                    // and feedback shown even for a user who is not logged in.
                    setVipMaskHide()
                }
            }
        }
    }

    override fun initListener() {
        binding?.apply {
            includeAiAnalysis.btnSubscribe.setOnDebounceClick {
                // Compares the visible label with the subscribe string set by
                // updateAiAnalysisTrialTips; changing either string or where it is set changes
                // which callback a click reaches.
                if (includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    // 跳转开通界面
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // 试用ai解析
                    includeAiAnalysis.pbAiAnalysisLoad.isVisible = true
                    // Clearing and disabling the button blocks repeat requests while loading;
                    // handleAiAnalysisTrialResult restores it.
                    includeAiAnalysis.btnSubscribe.text = ""
                    includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }
            // 答案无用反馈事件
            includeAiAnalysis.llHelplessFeedback.setOnDebounceClick {
                // Reads feedbackInfo at click time, so the value most recently stored by
                // setFeedbackInfo is sent.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }
            // 问老师事件
            includeAiAnalysis.llAskTeacher.setOnDebounceClick {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
        }
    }

    fun setAiAnalysisClickListener(mAiAnalysisClickListener: IAiAnalysisClickListener?) {
        this.mAiAnalysisClickListener = mAiAnalysisClickListener
    }

    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    fun setContentDisplay(content: String) {
        binding?.apply {
            tvMeAnswer.text = content
            // The count comes from countChineseCharacters and is formatted into the word-count
            // string shown under the answer.
            val answerNum = PracticeCommonUtil.countChineseCharacters(content)
            tvAnswerPromptNumeral.text =
                ResourceStrings.getString(
                    R.string.practice_question_word_number_tip,
                    answerNum.toString()
                )
        }
    }

    /**
     * The defaults -1 and "" mark an absent score, full score or essay, each of which hides its
     * line below.
     */
    fun setEvaluateResultsDisplay(
        isUserAnswered: Boolean,
        modelEssay: String? = "",
        answerScore: Int? = -1,
        fullScore: Int? = -1,
        analysisContent: String? = ""
    ) {
        binding?.apply {
            includeAiAnalysis.llAnalysis.visibility =
                if (isUserAnswered) View.VISIBLE else View.GONE
            // Overwritten by the styled text of setScoreTip when both scores are present; for
            // answerScore 8 and fullScore 10 the final text is title + formatted 8 + formatted 10
            // in the parentheses string.
            includeAiAnalysis.tvScoreTip.text = ResourceStrings.getString(
                R.string.practice_question_evaluation_score_tip,
                (answerScore ?: 0).toString()
            )
            // A score or full score of -1 means there is nothing to show, so the line is hidden. A
            // null score is treated the same way and also hides the line.
            if (answerScore == null || answerScore == -1 || fullScore == null || fullScore == -1) {
                includeAiAnalysis.tvScoreTip.visibility = View.GONE
            } else {
                includeAiAnalysis.tvScoreTip.visibility = View.VISIBLE
                val scoreTipText = ResourceStrings.getString(
                    R.string.practice_question_evaluation_score_tip,
                    answerScore.toString()
                )
                val scoreText = ResourceStrings.getString(
                    R.string.practice_question_fullscore_with_parentheses_tip,
                    fullScore.toString()
                )
                setScoreTip(
                    scoreTipText,
                    scoreText,
                    includeAiAnalysis.tvScoreTip
                )
            }

            // A null, empty or blank essay hides the reference line, so the default "" hides it.
            if (modelEssay.isNullOrBlank()) {
                includeAiAnalysis.tvModelEssay.isVisible = false
            } else {
                includeAiAnalysis.tvModelEssay.isVisible = true
                val modelEssayTitleText =
                    ResourceStrings.getString(R.string.practice_question_reference_colon_tip)
                setAnalysisText(
                    title = modelEssayTitleText,
                    content = modelEssay,
                    includeAiAnalysis.tvModelEssay
                )
            }

            // Only null hides the analysis; an empty string, which is the default, still shows the
            // title with no content.
            if (analysisContent == null) {
                includeAiAnalysis.tvAnalysisText.isVisible = false
            } else {
                includeAiAnalysis.tvAnalysisText.isVisible = true
                val analysisTitleText =
                    ResourceStrings.getString(R.string.practice_question_analysis_content_colon)
                setAnalysisText(
                    title = analysisTitleText,
                    content = analysisContent,
                    includeAiAnalysis.tvAnalysisText
                )
            }

            // Called last, after all visibility changes above, so the helper receives the panels
            // in their final state.
            ViewChildHeightHelper.handleAnswerPanelHeight(
                nsvAnswer,
                includeAiAnalysis.llFeedback,
                includeAiAnalysis.llSubscribe,
                includeAiAnalysis.llAnalysis2,
                includeAiAnalysis.tvModelEssay
            )
        }
    }

    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        binding?.apply {
            // A null argument keeps the previously stored feedbackInfo, so a later feedback click
            // still sends it while the UI shows the not-helpful prompt.
            if (feedbackInfo != null) {
                this@AbbreviatedArticleAnswerEvaluateDisplayViewHolder.feedbackInfo = feedbackInfo
                includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }

    }

    fun setTitleDisplay(title: String) {
        // Does nothing when the binding is null.
        binding?.tvMeAnswerTitle?.text = title
    }

    fun setVipMaskHide() {
        binding?.apply {
            includeAiAnalysis.flMask.isVisible = false
            includeAiAnalysis.llSubscribe.isVisible = false
            // llFeedback is nullable in the binding, which view binding produces when a view is
            // absent from some layout configuration, so the safe call skips it there.
            includeAiAnalysis.llFeedback?.isVisible = true
        }
    }

    fun setVipOperateDisplay(
        isLogin: Boolean,
        isFreeTrialCommendation: Boolean,
        mAiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        binding?.apply {
            // 如果没登录，并且不是免费体验题，显示遮罩
            if (!isLogin && !isFreeTrialCommendation) {
                // 显示遮罩
                includeAiAnalysis.flMask.isVisible = true
                includeAiAnalysis.llSubscribe.isVisible = true
                // INVISIBLE rather than GONE keeps the feedback row's space, so the layout does
                // not shift under the mask.
                includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
                updateAiAnalysisTrialTips(
                    mAiAnalysisInfo?.leftTrialTimes,
                    mAiAnalysisInfo?.trialTimes
                )

            } else {
                // 如果登陆了，或者是免费体验题，隐藏遮罩
                includeAiAnalysis.flMask.isVisible = false
                includeAiAnalysis.llSubscribe.isVisible = false
                includeAiAnalysis.llFeedback?.isVisible = true
            }
        }
    }

    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        binding?.apply {
            // Null counts are mapped to -1 so they fall into the same cases as an explicit -1.
            val tempLeftTrialTimes = leftTrialTimes ?: -1
            val tempTrialTimes = trialTimes ?: -1
            // With no counts at all, the description is hidden and the button routes to the
            // subscribe flow.
            if (tempLeftTrialTimes == -1 && tempTrialTimes == -1) {
                includeAiAnalysis.tvUseDesc.isVisible = false
                includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                includeAiAnalysis.tvUseDesc.isVisible = true
                // Cases, for example: left null and trial 3 shows the tip with 3 and the
                // view-analysis label; left 0 shows the zero tip and the subscribe label; left 2
                // shows the tip with 2. A left value of 0 matches the second case whatever
                // trialTimes is.
                if (tempLeftTrialTimes == -1 && tempTrialTimes != -1) {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(
                        R.string.practice_question_view_analysis_remaining_tip_3,
                        tempTrialTimes.toString()
                    )
                } else if (tempLeftTrialTimes == 0) {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                } else {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(
                        R.string.practice_question_view_analysis_remaining_tip_2,
                        tempLeftTrialTimes.toString()
                    )
                }
            }
        }
    }
}
