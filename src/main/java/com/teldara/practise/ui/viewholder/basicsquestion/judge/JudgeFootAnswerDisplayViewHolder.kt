/*
 * A view holder for a judgment question's answer panel. crateView binds the view and then fills
 * the analysis and audio text, the user's answer coloured by correctness, the feedback state and
 * the AI analysis area with its mask and subscribe controls. Every method works through
 * binding?.let, so calls made before crateView or after destroy do nothing. Clicks go to the
 * IAiAnalysisClickListener set by setAiAnalysisClickListener. The subscribe button's text doubles
 * as state: updateAiAnalysisTrialTips and handleAiAnalysisTrialResult write it, and the click
 * handler reads it to choose between subscribing and loading the analysis.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.judge

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeJudgeViewAnswerBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.ViewChildHeightHelper
import app.strings.ResourceStrings

/**
 * 判断题解析
 */
class JudgeFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null until crateView and again after destroy; while null, every public setter on this holder
     * is a no-op.
     */
    private var binding: IncludeJudgeViewAnswerBinding? = null
    /**
     * Both ask-teacher values are read when the click happens, so setAskTeachersLinkUrl may be
     * called after initListener has run.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null
    /**
     * When this is null, the subscribe click still shows the spinner and disables the button
     * locally, but nothing is notified.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    /**
     * The binding must be assigned first, because bindingView and initListener both do nothing
     * without it.
     */
    override fun crateView(view: View) {
        binding = IncludeJudgeViewAnswerBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * 设置内容
     */
    override fun bindingView() {
        binding?.let { itemBinding ->
            practiseBean?.let {
                // Only the first audio entry's text is used; a null or empty list gives "", which
                // the blank checks below treat as having no audio.
                val audioText = if (practiseBean.questionAudios.isNullOrEmpty()) {
                    ""
                } else {
                    practiseBean.questionAudios!![0].audioText
                }
                val analysisText = practiseBean.analysisText

                // The analysis block appears if either text is non-blank. For example, a blank
                // analysis with audio text "abc" shows llAnalysis, hides tvAnalysisText and shows
                // tvAudioText.
                if (!analysisText.isNullOrBlank() || !audioText.isNullOrBlank()) {
                    itemBinding.includeAiAnalysis.llAnalysis.isVisible = true

                    if (!analysisText.isNullOrBlank()) {
                        itemBinding.includeAiAnalysis.tvAnalysisText.isVisible = true
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                            analysisText,
                            itemBinding.includeAiAnalysis.tvAnalysisText
                        )
                    } else {
                        itemBinding.includeAiAnalysis.tvAnalysisText.isVisible = false
                    }

                    if (!audioText.isNullOrBlank()) {
                        itemBinding.includeAiAnalysis.tvAudioText.isVisible = true
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                            audioText,
                            itemBinding.includeAiAnalysis.tvAudioText
                        )
                    } else {
                        itemBinding.includeAiAnalysis.tvAudioText.isVisible = false
                    }
                } else {
                    itemBinding.includeAiAnalysis.llAnalysis.isVisible = false
                }
            }

            yourAnswerInfo?.let {
                // Only the value 1 gives the correct colour; every other value gives the
                // wrong-answer colour.
                val correctColor = if (it.correct == 1) {
                    R.color.color_19BE9D//1:正确
                } else {
                    R.color.color_FC5F5F
                }
                // A null answer is shown as an empty answer.
                setYourAnswer(it.answerContent ?: "", correctColor)
            }

            // Applies the feedback passed to the constructor, so the icon and tip start in the
            // completed state when it is non-null.
            setFeedbackInfo(feedbackInfo)
        }

    }

    override fun initListener() {
        binding?.let { itemBinding ->
            itemBinding.includeAiAnalysis.btnSubscribe.setDebounceClickListener {
                // The button text acts as the state flag here. When it matches the subscribe-plus
                // string, the click asks for a subscription; otherwise it requests the analysis.
                if (itemBinding.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // The spinner replaces the blank, disabled button, so repeated clicks cannot
                    // send more requests. The button stays this way until
                    // handleAiAnalysisTrialResult restores it.
                    itemBinding.includeAiAnalysis.pbAiAnalysisLoad.isVisible = true//展示加载进度条
                    itemBinding.includeAiAnalysis.btnSubscribe.text = ""
                    itemBinding.includeAiAnalysis.btnSubscribe.isEnabled = false   //设置触发事件失效
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }

            }
            itemBinding.includeAiAnalysis.llHelplessFeedback.setDebounceClickListener {
                // Passes the current feedbackInfo field, which setFeedbackInfo replaces whenever
                // it receives a non-null value.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }

            itemBinding.includeAiAnalysis.llAskTeacher.setDebounceClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }

            // Runs once, at view creation, on the scroll view together with the feedback,
            // subscribe, AI and answer panels.
            ViewChildHeightHelper.handleAnswerPanelHeight(
                itemBinding.nsvAiAnalysis,
                itemBinding.includeAiAnalysis.llFeedback,
                itemBinding.includeAiAnalysis.llSubscribe,
                itemBinding.includeAiAnalysis.llAnalysis2,      //AI功能区
                itemBinding.includeAnswerDisplayRichText.llTextAnswer       //选中结果
            )
        }
    }

    /**
     * Plain concatenation with no styling, unlike the answer lines, which use spans.
     */
    private fun setAnalysisText(prefix: String, content: String, view: TextView) {
        view.text = "$prefix$content"
    }

    /**
     * 正确选项
     */
    fun showCorrectAnswer(correctAnswer: String, color: Int = R.color.color_19BE9D) {
        binding?.let {
            val correctStr = ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            // The prefix gets the dark colour and the answer gets the chosen colour. For example,
            // with a 4-character prefix and the answer "A", the spans cover 0..4 and 4..5.
            val sb = SpannableStringBuilder()
            sb.append("$correctStr$correctAnswer")
            val blackColor = ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32))
            // Fetches the prefix again just to take its length; the span ends rely on it being the
            // same string appended above.
            sb.setSpan(
                blackColor,
                0,
                ResourceStrings.getString(R.string.practice_question_view_answers_correct).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val greenColor = ForegroundColorSpan(ColorUtils.getColor(color))
            val start = ResourceStrings.getString(R.string.practice_question_view_answers_correct).length
            sb.setSpan(
                greenColor,
                start,
                start + correctAnswer.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.includeAnswerDisplayRichText.tvCorrectAnswer.text = sb
        }
    }

    fun setYourAnswer(yourAnswer: String, color: Int) {
        binding?.let {
            val yourStr = ResourceStrings.getString(R.string.practice_question_view_answers_you)
            val sb = SpannableStringBuilder()
            sb.append("$yourStr$yourAnswer")
            val blackColor = ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32))
            sb.setSpan(
                blackColor,
                0,
                ResourceStrings.getString(R.string.practice_question_view_answers_you).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val greenColor = ForegroundColorSpan(ColorUtils.getColor(color))
            val start = ResourceStrings.getString(R.string.practice_question_view_answers_you).length
            // The coloured span ends at prefix length plus answer length, so an empty answer gives
            // a zero-width span and only the prefix is shown.
            sb.setSpan(
                greenColor,
                start,
                start + yourAnswer.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.includeAnswerDisplayRichText.tvYourAnswer.text = sb

            // Visibility follows the constructor's yourAnswerInfo, not the arguments, so the line
            // stays hidden whenever isHideUserAnswer is true, even after a later call.
            it.includeAnswerDisplayRichText.tvYourAnswer.visibility =
                if (yourAnswerInfo?.isHideUserAnswer == true) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only the binding is dropped. The listener and the stored link and feedback values remain,
     * but no view updates happen afterwards.
     */
    override fun destroy() {
        this.binding = null
    }

    fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        this.mAiAnalysisClickListener = listener
    }

    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        binding?.let {
            // A null argument only resets the icon and tip; the stored feedbackInfo is kept, so a
            // later feedback click still passes the earlier value.
            if (null != feedbackInfo) {
                this.feedbackInfo = feedbackInfo
                it.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                it.includeAiAnalysis.tvFeedbackTip.text = ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                it.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                it.includeAiAnalysis.tvFeedbackTip.text = ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }
    }

    /**
     * 处理ai进阶分析的试用结果
     */
    fun handleAiAnalysisTrialResult(
        isVip: Boolean,
        isTrial: Boolean,
        resTrialAiAnalysis: AiAnalysisInfoBean?,
        netResultData: AiAnalysisTrialBean?
    ) {
        // The button is re-enabled, the spinner hidden and the button text reset whether or not
        // the request succeeded. On failure, the mask and subscribe views stay as they were.
        binding?.let { viewBinding ->
            viewBinding.includeAiAnalysis.btnSubscribe.isEnabled = true
            viewBinding.includeAiAnalysis.pbAiAnalysisLoad.isVisible = false//隐藏加载进度条
            viewBinding.includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            // Both a successful result and non-null info are needed. setVipMaskHide then hides the
            // mask and subscribe row even when setVipOperateDisplay has just shown them, while any
            // button text set by updateAiAnalysisTrialTips remains.
            if (netResultData?.isSuccess == true && resTrialAiAnalysis != null) {
                setVipOperateDisplay(isVip, isTrial, resTrialAiAnalysis)
                setVipMaskHide()
            }
        }
    }

    /**
     * 设置vip遮罩层的隐藏
     */
    fun setVipMaskHide() {
        // Produces the same view state as the VIP or trial branch of setVipOperateDisplay, and
        // also re-enables the subscribe button.
        binding?.let {
            it.includeAiAnalysis.btnSubscribe.isEnabled = true
            it.includeAiAnalysis.flMask.isVisible = false
            it.includeAiAnalysis.llSubscribe.isVisible = false
            it.includeAiAnalysis.llFeedback.visibility = View.VISIBLE
        }

    }

    /**
     * 更新ai进阶分析使用的提示文本
     *
     * @param leftTrialTimes 剩余试用次数
     * @param trialTimes 试用次数
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        binding?.let { viewBinding ->
            val finalLeftTrialTimes = leftTrialTimes ?: -1
            val finalTrialTimes = trialTimes ?: -1
            // When both counts are unknown, the description is hidden and the button offers the
            // subscription.
            if (finalLeftTrialTimes == -1 && finalTrialTimes == -1) {
                viewBinding.includeAiAnalysis.tvUseDesc.isVisible = false
                viewBinding.includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                viewBinding.includeAiAnalysis.tvUseDesc.isVisible = true
                // When only the remaining count is unknown, the description shows the total count.
                // For example, trialTimes 5 is formatted into tip_3 as "5".
                if (finalLeftTrialTimes == -1 && finalTrialTimes != -1) {
                    viewBinding.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    viewBinding.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(
                        R.string.practice_question_view_analysis_remaining_tip_3,
                        finalTrialTimes.toString()
                    )
                } else {
                    // From here on the remaining count is known. For example, left 2 gives the
                    // view-analysis button and tip_2 with "2", while left 0 switches the button to
                    // subscribe.
                    when (finalLeftTrialTimes) {
                        0 -> {//剩余试用次数为0
                            viewBinding.includeAiAnalysis.btnSubscribe.text =
                                ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                            viewBinding.includeAiAnalysis.tvUseDesc.text =
                                ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                        }

                        else -> {
                            viewBinding.includeAiAnalysis.btnSubscribe.text =
                                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                            viewBinding.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(
                                R.string.practice_question_view_analysis_remaining_tip_2,
                                finalLeftTrialTimes.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置vip相关的操作 展示隐藏逻辑
     */
    fun setVipOperateDisplay(
        isVip: Boolean,
        isTrial: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        binding?.let {
            // The mask and subscribe row appear only when the user is neither VIP nor on a trial.
            // INVISIBLE keeps the feedback row's space in the layout, whereas isVisible = false
            // gives GONE.
            if (!isVip && !isTrial) {
                //此时需要展示VIP售卖和 进阶视图
                it.includeAiAnalysis.flMask.isVisible = true
                it.includeAiAnalysis.llSubscribe.isVisible = true
                it.includeAiAnalysis.llFeedback.visibility = View.INVISIBLE
                updateAiAnalysisTrialTips(aiAnalysisInfo?.leftTrialTimes, aiAnalysisInfo?.trialTimes)
            } else {
                it.includeAiAnalysis.flMask.isVisible = false
                it.includeAiAnalysis.llSubscribe.isVisible = false
                it.includeAiAnalysis.llFeedback.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置提问老师的相关链接地址
     *
     * @param askSocialMediaName 提问老师的连接对应的类型
     * @param askTeachersLinkUrl 提问老师的连接地址
     */
    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        // The values are only stored here; the ask-teacher click handler reads them when it fires.
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }
}
