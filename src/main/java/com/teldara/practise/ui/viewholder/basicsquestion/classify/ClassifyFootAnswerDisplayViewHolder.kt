/*
 * Drives the footer of a classify-type practice question, showing the user's and the correct
 * answers, an analysis section, and an AI-analysis paywall with trial, feedback and ask-teacher
 * actions. crateView binds the layout, then bindingView attaches the two answer adapters and shows
 * the analysis text and the first question audio's text when either is non-blank. After that,
 * callers push answers through setYourAnswer and setCorrectAnswer, and paywall state through
 * setVipOperateDisplay, updateAiAnalysisTrialTips and handleAiAnalysisTrialResult. The subscribe
 * button's label is shared state: the trial-tip logic writes it and initListener reads it to
 * decide what a tap does.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeClassifyFootAnswerDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter.ClassifyFootAnswerDisplayAdapter
import com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter.CorrectClassifyFootAnswerDisplayAdapter
import app.strings.StringResources

/**
 * feedbackInfo is a var because setFeedbackInfo overwrites it with any non-null value it receives;
 * the other two constructor values are only read.
 */
class ClassifyFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?,
) : BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Receives the subscribe, complete-analysis, feedback and ask-teacher taps; while null, a tap
     * only changes the button locally.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null
    /**
     * Null before crateView and after destroy; each view method checks it with ?.apply, so calls
     * outside that window are silently skipped.
     */
    private var binding: IncludeClassifyFootAnswerDisplayBinding? = null
    /**
     * Set by setAskTeachersLinkUrl and only handed to the listener on an ask-teacher tap, where it
     * may still be null.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null
    /**
     * Created with the holder, so setYourAnswer and setCorrectAnswer update the same instances
     * that bindingView attaches to the recycler views.
     */
    private val yourAnswerDisplayAdapter = ClassifyFootAnswerDisplayAdapter()
    private val correctAnswerDisplayAdapter = CorrectClassifyFootAnswerDisplayAdapter()

    override fun bindingView() {
        binding?.apply {
            includeAnswerDisplayRichText.apply {
                youAnswerRv.adapter = yourAnswerDisplayAdapter
                correctAnswerRv.adapter = correctAnswerDisplayAdapter
            }

            // With a null practiseBean nothing below runs, not even setFeedbackInfo, so the
            // feedback row keeps its layout defaults.
            practiseBean?.let { practiseBean ->
                val hasAnswerAnalysis = !practiseBean.analysisText.isNullOrBlank()
                // Only the first audio counts; an empty or null list gives "", and a null entry or
                // text gives null, which the blank checks below both treat as absent.
                val questionAudioText = (if (practiseBean.questionAudios.isNullOrEmpty()) "" else practiseBean.questionAudios?.get(0)?.audioText)

                // Example: blank analysis with audio text "x" shows the container, hides the
                // analysis line and shows the audio line.
                if (hasAnswerAnalysis || !questionAudioText.isNullOrBlank()) {
                    includeAiAnalysis.llAnalysis.visibility = View.VISIBLE

                    if (hasAnswerAnalysis) {
                        includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                        val analysisTitle = StringResources.getString(R.string.practice_question_analysis_content_colon)
                        // hasAnswerAnalysis being true means analysisText is non-null here, which
                        // the !! relies on.
                        setAnalysisText(analysisTitle, practiseBean.analysisText!!, includeAiAnalysis.tvAnalysisText)
                    } else {
                        includeAiAnalysis.tvAnalysisText.visibility = View.GONE
                    }

                    if (!questionAudioText.isNullOrBlank()) {
                        includeAiAnalysis.tvAudioText.visibility = View.VISIBLE

                        val audioContentTitle = StringResources.getString(R.string.practice_question_audio_content_colon)
                        setAnalysisText(audioContentTitle, questionAudioText, includeAiAnalysis.tvAudioText)
                    } else {
                        includeAiAnalysis.tvAudioText.visibility = View.GONE
                    }
                } else {
                    includeAiAnalysis.llAnalysis.visibility = View.GONE
                }

                // Applies the constructor's feedbackInfo so the row starts out showing whether
                // feedback was already given.
                setFeedbackInfo(feedbackInfo)
            }
        }
    }

    /**
     * Order matters: binding must be set before bindingView and initListener, because both skip
     * their work while it is null.
     */
    override fun crateView(view: View) {
        binding = IncludeClassifyFootAnswerDisplayBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * Drops only the binding reference; the adapters, listener and stored link values stay.
     */
    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            includeAiAnalysis.btnSubscribe.setOnSingleClickListener {
                // updateAiAnalysisTrialTips sets this subscribe-plus label when no trial counts
                // are known or none remain, so such a tap leads to subscription, and any other
                // label starts a trial.
                if (includeAiAnalysis.btnSubscribe.text == StringResources.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // The progress bar shows and the button is blanked and disabled until
                    // handleAiAnalysisTrialResult restores it, which blocks repeat requests
                    // meanwhile.
                    includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    includeAiAnalysis.btnSubscribe.text = ""
                    includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }

            includeAiAnalysis.llHelplessFeedback.setOnSingleClickListener {
                // Passes the latest feedbackInfo, which setFeedbackInfo may have replaced since
                // construction.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }

            includeAiAnalysis.llAskTeacher.setOnSingleClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(practiseBean, askSocialMediaName, askTeachersLinkUrl)
            }
        }
    }

    /**
     * Joins title and body with no separator, so any colon or space has to come from the title
     * string.
     */
    private fun setAnalysisText(front: String, text: String, view: TextView) {
        view.text = "$front$text"
    }

    fun setAiAnalysisClickListener(click: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = click
    }

    fun setYourAnswer(yourAnswer: MutableList<HanziClassifyBean>) {
        binding?.apply {
            includeAnswerDisplayRichText.tvYourAnswer.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))

            includeAnswerDisplayRichText.tvYourAnswer.text = StringResources.getString(R.string.practice_question_view_answers_you)
            yourAnswerDisplayAdapter.update(yourAnswer)

            // A null yourAnswerInfo counts as not hiding; the adapter is updated either way, even
            // when the list stays hidden.
            val hideUserAnswer = yourAnswerInfo?.isHideUserAnswer ?: false

            includeAnswerDisplayRichText.tvYourAnswer.visibility = if (hideUserAnswer) View.GONE else View.VISIBLE
            includeAnswerDisplayRichText.youAnswerRv.visibility = if (hideUserAnswer) View.GONE else View.VISIBLE
        }
    }

    fun setCorrectAnswer(correctAnswer: MutableList<HanziClassifyBean>) {
        binding?.apply {
            includeAnswerDisplayRichText.tvCorrectAnswer.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))

            includeAnswerDisplayRichText.tvCorrectAnswer.text = StringResources.getString(R.string.practice_question_view_answers_correct)
            correctAnswerDisplayAdapter.update(correctAnswer)
        }
    }

    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        binding?.apply {
            // Null counts become -1. Traces: both -1 gives the subscribe-plus label and no
            // description; left -1 with total 5 gives tip_3 filled with "5"; left 0 gives tip_0;
            // left 3 gives tip_2 filled with "3". A negative left other than -1 also falls to the
            // last branch.
            val mLeftTrialTimes = leftTrialTimes ?: -1
            val mTrialTimes = trialTimes ?: -1

            if (mLeftTrialTimes == -1 && mTrialTimes == -1) {
                includeAiAnalysis.tvUseDesc.visibility = View.GONE
                includeAiAnalysis.btnSubscribe.text = StringResources.getString(R.string.practice_question_subscribe_plus_tip)
            } else if (mLeftTrialTimes == -1) {
                includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                includeAiAnalysis.btnSubscribe.text = StringResources.getString(R.string.practice_question_view_analysis_tip)
                includeAiAnalysis.tvUseDesc.text = StringResources.getFormattedString(R.string.practice_question_view_analysis_remaining_tip_3, mTrialTimes.toString())
            } else if (mLeftTrialTimes == 0) {
                includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                includeAiAnalysis.btnSubscribe.text = StringResources.getString(R.string.practice_question_subscribe_plus_tip)
                includeAiAnalysis.tvUseDesc.text = StringResources.getString(R.string.practice_question_view_analysis_remaining_tip_0)
            } else {
                includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                includeAiAnalysis.btnSubscribe.text = StringResources.getString(R.string.practice_question_view_analysis_tip)
                includeAiAnalysis.tvUseDesc.text = StringResources.getFormattedString(R.string.practice_question_view_analysis_remaining_tip_2, mLeftTrialTimes.toString())
            }
        }
    }

    /**
     * Mask and subscribe row appear only when both flags are false, and a null aiAnalysisInfo then
     * yields the subscribe-plus label. llFeedback uses ?. because the binding exposes it as
     * nullable, and INVISIBLE keeps its space.
     */
    fun setVipOperateDisplay(isVip: Boolean, isSubject: Boolean, aiAnalysisInfo: AiAnalysisInfoBean?) {
        binding?.apply {
            if (!isVip && !isSubject) {
                includeAiAnalysis.flMask.visibility = View.VISIBLE
                includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
                updateAiAnalysisTrialTips(aiAnalysisInfo?.leftTrialTimes, aiAnalysisInfo?.trialTimes)
            } else {
                includeAiAnalysis.flMask.visibility = View.GONE
                includeAiAnalysis.llSubscribe.visibility = View.GONE
                includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Resets the button before checking the outcome, so a failed or null trial result still leaves
     * it enabled with the view-analysis label.
     */
    fun handleAiAnalysisTrialResult(
        isVip: Boolean,
        isSubscribe: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?,
        aiAnalysisTrialInfo: AiAnalysisTrialBean?,
    ) {
        binding?.apply {
            includeAiAnalysis.btnSubscribe.isEnabled = true
            includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            includeAiAnalysis.btnSubscribe.text = StringResources.getString(R.string.practice_question_view_analysis_tip)

            // setVipOperateDisplay may show the mask again for a non-VIP user, but it also
            // refreshes the trial-count label and description; setVipMaskHide then overrides only
            // the visibility.
            if (aiAnalysisTrialInfo != null && aiAnalysisTrialInfo.isSuccess) {
                aiAnalysisInfo?.let {
                    setVipOperateDisplay(isVip, isSubscribe, aiAnalysisInfo)
                    // 一旦试用成功就要直接隐藏遮罩层和订阅按钮
                    setVipMaskHide()
                }
            }
        }
    }

    /**
     * Gives the same visibility as the VIP branch of setVipOperateDisplay without looking at any
     * flags.
     */
    fun setVipMaskHide() {
        binding?.apply {
            includeAiAnalysis.flMask.visibility = View.GONE
            includeAiAnalysis.llSubscribe.visibility = View.GONE
            includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * 该问卷已提交设置，已提交显示一个提示，未显示提交按钮
     */
    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        // With no binding, the argument is not stored either, since the assignment sits inside
        // apply; a null argument swaps the icon and tip but keeps the earlier stored value.
        binding?.apply {
            if (feedbackInfo != null) {
                this@ClassifyFootAnswerDisplayViewHolder.feedbackInfo = feedbackInfo
                includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                includeAiAnalysis.tvFeedbackTip.text =
                    StringResources.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                includeAiAnalysis.tvFeedbackTip.text =
                    StringResources.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }
    }

    /**
     * These values are only read on an ask-teacher tap, so they can be set at any time, even
     * before crateView.
     */
    fun setAskTeachersLinkUrl(socialMediaName: String?, linkUrl: String?) {
        askSocialMediaName = socialMediaName
        askTeachersLinkUrl = linkUrl
    }
}
