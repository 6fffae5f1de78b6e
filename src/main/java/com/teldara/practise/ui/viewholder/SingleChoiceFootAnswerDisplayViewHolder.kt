/*
 * Shows the answer panel under a single-choice question: the analysis and audio transcript, the
 * user's answer and the correct answer coloured by result, a feedback row, and an AI-analysis
 * subscribe or trial area. crateView binds the layout, fills it through bindingView, then wires
 * clicks in initListener. Once destroy clears the binding, every method that goes through binding
 * does nothing. Clicks are forwarded to the IAiAnalysisClickListener given to
 * setAiAnalysisClickListener. The subscribe button's current text picks the callback, so
 * updateAiAnalysisTrialTips and handleAiAnalysisTrialResult, which set that text, decide what the
 * next click does.
 */
package com.teldara.practise.ui.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import ui.view.ext.setOnSafeClickListener
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeSingleChoiceViewAnswerBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.util.ViewChildHeightHelper

import app.strings.ResourceStrings

/**
 * 单选题答案显示
 */
class SingleChoiceFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Stored by setAskTeachersLinkUrl and read only when the ask-teacher row is clicked, so they
     * may be set before or after crateView; both stay null until set.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null

    /**
     * Null before crateView and after destroy; every UI method guards on it and silently skips its
     * work while it is null.
     */
    private var binding: IncludeSingleChoiceViewAnswerBinding? = null
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    /**
     * Plain string concatenation, so a null txt would appear as the text "null"; callers here only
     * pass non-blank values.
     */
    private fun setAnalysisText(title: String, txt: String?, view: TextView) {
        view.text = title + txt
    }

    /**
     * Does nothing when practiseBean is null, so the answer, analysis and feedback rows keep their
     * layout defaults.
     */
    override fun bindingView() {
        binding?.let { mBinding ->
            practiseBean?.let {
                // Only the first audio entry's transcript is used; a null or empty list yields "".
                val audioText = if (practiseBean.questionAudios?.isEmpty() == false) {
                    practiseBean.questionAudios[0].audioText
                } else {
                    ""
                }
                val analysisText = practiseBean.analysisText
                //解析和音频文案都为空时，不展示
                if (!analysisText.isNullOrBlank() || !audioText.isNullOrBlank()) {
                    mBinding.includeAiAnalysis.llAnalysis.visibility = View.VISIBLE
                    if (!analysisText.isNullOrBlank()) {
                        mBinding.includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                            analysisText,
                            mBinding.includeAiAnalysis.tvAnalysisText
                        )
                    } else {
                        mBinding.includeAiAnalysis.tvAnalysisText.visibility = View.GONE
                    }

                    if (!audioText.isNullOrBlank()) {
                        mBinding.includeAiAnalysis.tvAudioText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                            audioText,
                            mBinding.includeAiAnalysis.tvAudioText
                        )
                    } else {
                        mBinding.includeAiAnalysis.tvAudioText.visibility = View.GONE
                    }
                } else {
                    mBinding.includeAiAnalysis.llAnalysis.visibility = View.GONE
                }

                yourAnswerInfo?.let { yourAnswerInfo ->
                    //答案是否正确，1=正确，其他=错误
                    val answerResult =
                        if (yourAnswerInfo.correct == 1) R.color.color_19BE9D else R.color.color_FC5F5F
                    // A null answerContent is shown as an empty answer.
                    setYourAnswer(yourAnswerInfo.answerContent?.toString() ?: "", answerResult)
                }


                // Restores the feedback row from the constructor value; null shows the "not
                // helpful" prompt instead of the completed state.
                setFeedbackInfo(feedbackInfo)
            }
        }
    }

    /**
     * The binding must be created first, because bindingView and initListener both read it and
     * would otherwise skip everything.
     */
    override fun crateView(view: View) {
        binding = IncludeSingleChoiceViewAnswerBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    /**
     * Ends the loading state started by a subscribe click: it re-enables the button, hides the
     * spinner and restores the view-analysis text whatever the result. That text makes the next
     * click request the full analysis again.
     */
    fun handleAiAnalysisTrialResult(
        isVipUser: Boolean,
        isTrialUser: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?,
        trialBean: AiAnalysisTrialBean?
    ) {
        binding?.let { mBinding ->

            mBinding.includeAiAnalysis.btnSubscribe.isEnabled = true
            mBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            mBinding.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(
                R.string.practice_question_view_analysis_tip,
            )

            // Only a successful trial with non-null info refreshes the VIP area; setVipMaskHide
            // then hides the mask even if setVipOperateDisplay showed it for a non-VIP user.
            if (trialBean?.isSuccess == true) {
                //免订成功后,需要刷新免订信息,更新UI
                aiAnalysisInfoBean?.let {
                    setVipOperateDisplay(isVipUser, isTrialUser, aiAnalysisInfoBean)
                    setVipMaskHide()
                }
            }
        }
    }

    override fun initListener() {
        binding?.let { mBinding ->
            mBinding.includeAiAnalysis.btnSubscribe.setOnSafeClickListener {

                // The branch is chosen by comparing the label with the subscribe-plus string,
                // which updateAiAnalysisTrialTips sets when no trial info exists or no trial uses
                // remain.
                if (mBinding.includeAiAnalysis.btnSubscribe.text

                    == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                ) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // Showing the spinner, clearing the label and disabling the button block
                    // repeat clicks until handleAiAnalysisTrialResult re-enables it.
                    mBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    mBinding.includeAiAnalysis.btnSubscribe.text = ""
                    mBinding.includeAiAnalysis.btnSubscribe.isEnabled = false

                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }
            mBinding.includeAiAnalysis.llHelplessFeedback.setOnSafeClickListener {
                // feedbackInfo is read at click time, so a value stored later by setFeedbackInfo
                // is what gets passed.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }
            mBinding.includeAiAnalysis.llAskTeacher.setOnSafeClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
            // Receives the scroll view and the feedback, subscribe, analysis and text-answer
            // panels once the bound views exist.
            ViewChildHeightHelper.handleAnswerPanelHeight(
                mBinding.nsvAnswer,
                mBinding.includeAiAnalysis.llFeedback,
                mBinding.includeAiAnalysis.llSubscribe,
                mBinding.includeAiAnalysis.llAnalysis2,
                mBinding.includeAnswerDisplayRichText.llTextAnswer
            )
        }
    }

    fun setAiAnalysisClickListener(clickListener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = clickListener
    }


    fun setAskTeachersLinkUrl(socialMediaName: String?, askTeachersLinkUrl: String?) {
        this.askSocialMediaName = socialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    /**
     * A non-null value is stored in the field and shows the completed icon and tip. Null shows the
     * prompt but keeps any earlier stored value. Without a binding, nothing is stored at all.
     */
    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        binding?.let { mBinding ->
            feedbackInfo?.let {
                //反馈成功,更新对应文案和icon
                this.feedbackInfo = feedbackInfo
                mBinding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                mBinding.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } ?: run {
                mBinding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                mBinding.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }
    }

    /**
     * Leaves the same view state as the VIP or trial branch of setVipOperateDisplay.
     */
    fun setVipMaskHide() {
        binding?.run {
            includeAiAnalysis.flMask.visibility = View.GONE
            includeAiAnalysis.llSubscribe.visibility = View.GONE
            includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * 题目内容关联的AI解析是否是VIP或者试用
     *
     * @param isVipUser：VIP
     * @param isTrialUser：试用
     */
    fun setVipOperateDisplay(
        isVipUser: Boolean,
        isTrialUser: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?
    ) {
        // Non-VIP users see the mask and subscribe row. The feedback row becomes INVISIBLE rather
        // than GONE, so it still takes up its space, and the trial-count text and button label are
        // refreshed.
        binding?.run {
            if (isVipUser || isTrialUser) {
                includeAiAnalysis.flMask.visibility = View.GONE
                includeAiAnalysis.llSubscribe.visibility = View.GONE
                includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            } else {
                includeAiAnalysis.flMask.visibility = View.VISIBLE
                includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE

                updateAiAnalysisTrialTips(
                    aiAnalysisInfoBean?.leftTrialTimes,
                    aiAnalysisInfoBean?.trialTimes
                )
            }
        }
    }

    /**
     * 设置你的答案
     */
    fun setYourAnswer(yourAnswer: String, answerResult: Int) {
        // The label is drawn dark and the answer in answerResult's colour. For example, a
        // 13-character label with answer "B" colours characters 0–13 dark and 13–14 with the
        // result colour.
        binding?.run {
            val strYourAnswer =
                ResourceStrings.getString(R.string.practice_question_view_answers_you)
            val spannable = SpannableStringBuilder()
            spannable.append(strYourAnswer + yourAnswer)
            val mDarkTextColor = ColorUtils.getColor(R.color.color_1A1A32)
            spannable.setSpan(
                ForegroundColorSpan(mDarkTextColor), 0,
                ResourceStrings.getString(R.string.practice_question_view_answers_you).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val yourAnswerStart =
                ResourceStrings.getString(R.string.practice_question_view_answers_you).length
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(answerResult)),
                yourAnswerStart,
                yourAnswer.length + yourAnswerStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            includeAnswerDisplayRichText.tvYourAnswer.text = spannable
            // True means the answer is hidden; the text is still set either way.
            val userAnswerVisibility =
                yourAnswerInfo?.isHideUserAnswer == true
            includeAnswerDisplayRichText.tvYourAnswer.visibility =
                if (userAnswerVisibility) View.GONE else {
                    View.VISIBLE
                }

        }
    }


    /**
     * 设置正确答案
     * @param correctAnswer：正确答案
     */
    fun showCorrectAnswer(
        correctAnswer: String,
        answerResultColor: Int = R.color.color_19BE9D
    ) {
        // Uses the same span layout as setYourAnswer and colours the answer green unless another
        // colour resource is passed.
        binding?.run {
            val strCorrectAnswer =
                ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            val spannable = SpannableStringBuilder()
            spannable.append(strCorrectAnswer + correctAnswer)
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32)), 0,
                ResourceStrings.getString(
                    R.string.practice_question_view_answers_correct
                ).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val correctAnswerStart =
                ResourceStrings.getString(R.string.practice_question_view_answers_correct).length
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(answerResultColor)),
                correctAnswerStart,
                correctAnswer.length + correctAnswerStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            includeAnswerDisplayRichText.tvCorrectAnswer.text = spannable
        }
    }


    /**
     * 更新 AI 解析的免订信息
     *
     * @param existTrialTime：免订剩余次数
     * @param totalTrialTime：免订总次数
     */
    fun updateAiAnalysisTrialTips(existTrialTime: Int?, totalTrialTime: Int?) {
        binding?.run {

            // Null counts become -1, so a caller passing -1 is handled the same as passing null.
            val usefulTrialTime = existTrialTime ?: -1
            val freeTrialTimes = totalTrialTime ?: -1

            //两者都没有时，隐藏次数说明并展示订阅文案
            if (usefulTrialTime == -1 && freeTrialTimes == -1) {
                includeAiAnalysis.tvUseDesc.visibility = View.GONE
                includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE

                if (usefulTrialTime == -1 && freeTrialTimes != -1) {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getFormattedString(
                            R.string.practice_question_view_analysis_remaining_tip_3,
                            freeTrialTimes.toString()
                        )
                } else if (usefulTrialTime == 0) {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                } else {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getFormattedString(
                            R.string.practice_question_view_analysis_remaining_tip_2,
                            usefulTrialTime.toString()
                        )
                }
            }
        }
    }
}
