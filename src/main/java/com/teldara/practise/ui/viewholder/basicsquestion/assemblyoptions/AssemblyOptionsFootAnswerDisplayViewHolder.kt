/*
 * Fills the footer under an assembled-options question: the user's answer with each option
 * coloured, the correct answer, the text and audio-transcript analysis, and an AI-analysis panel
 * with a subscribe mask plus feedback and ask-teacher actions. crateView creates the binding, then
 * bindingView fills the analysis and feedback rows, then initListener wires the clicks; each
 * method that touches views does nothing while binding is null, so calls made before crateView or
 * after destroy are dropped. The subscribe button's label also serves as state: the click handler
 * compares it with the subscribe-plus string to pick a callback, and updateAiAnalysisTrialTips and
 * handleAiAnalysisTrialResult rewrite it. feedbackInfo and the ask-teacher name and URL live in
 * fields and are read only when a click happens.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeAssemblyOptionsFootAnswerDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder

import app.strings.ResourceStrings

class AssemblyOptionsFootAnswerDisplayViewHolder constructor(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    feedbackInfo: FeedbackBean?
) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Set in crateView and cleared in destroy; every view update goes through it.
     */
    private var binding: IncludeAssemblyOptionsFootAnswerDisplayBinding? = null
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null
    /**
     * Starts with the constructor argument and is replaced only when setFeedbackInfo receives a
     * non-null value, so passing null changes the icon but keeps the previously stored feedback
     * for the feedback callback.
     */
    private var feedbackInfo: FeedbackBean? = null
    /**
     * Stored by setAskTeachersLinkUrl and read inside the click handler, so values set after
     * crateView still reach the callback without rebinding.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null

    init {
        this.feedbackInfo = feedbackInfo
    }

    override fun bindingView() {
        // Without a question nothing in the footer is filled, including the feedback row.
        if (null == binding || null == practiseBean) {
            return
        }

        // Only the first audio entry's transcript is shown; an absent or empty list yields an
        // empty string, which counts as blank below.
        val audioText = if (practiseBean.questionAudios.isNullOrEmpty()) {
            ""
        } else {
            practiseBean.questionAudios[0].audioText
        }
        val analysisText = practiseBean.analysisText
        // The container shows when either text is non-blank and each child is toggled on its own;
        // for example, a blank analysis with audio text "x" shows the container, hides
        // tvAnalysisText and shows the audio prompt followed by "x".
        if (!analysisText.isNullOrBlank() || !audioText.isNullOrBlank()) {
            binding?.includeAiAnalysis?.llAnalysis?.visibility = View.VISIBLE
            if (!analysisText.isNullOrBlank()) {
                binding?.includeAiAnalysis?.tvAnalysisText?.visibility = View.VISIBLE
                setAnalysisText(
                    ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                    analysisText,
                    binding!!.includeAiAnalysis.tvAnalysisText
                )
            } else {
                binding?.includeAiAnalysis?.tvAnalysisText?.visibility = View.GONE
            }
            if (!audioText.isNullOrBlank()) {
                binding?.includeAiAnalysis?.tvAudioText?.visibility = View.VISIBLE
                setAnalysisText(
                    ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                    audioText,
                    binding!!.includeAiAnalysis.tvAudioText
                )
            } else {
                binding?.includeAiAnalysis?.tvAudioText?.visibility = View.GONE
            }
        } else {
            binding?.includeAiAnalysis?.llAnalysis?.visibility = View.GONE
        }

        // Re-applies the stored feedback on every bind so the icon and tip match feedbackInfo.
        setFeedbackInfo(feedbackInfo)
    }

    override fun crateView(view: View) {
        binding = IncludeAssemblyOptionsFootAnswerDisplayBinding.bind(view)
        // bind must come first, because bindingView and initListener both return early or do
        // nothing while binding is null.
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    fun handleAiAnalysisTrialResult(
        isVipUser: Boolean,
        isFreeTrial: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?,
        aiAnalysisTrial: AiAnalysisTrialBean?
    ) {
        // Undoes the loading state that the click handler set: the button is re-enabled, the
        // spinner hidden and the label restored, even when the trial request failed.
        binding?.includeAiAnalysis?.btnSubscribe?.isEnabled = true
        binding?.includeAiAnalysis?.pbAiAnalysisLoad?.visibility = View.GONE
        binding?.includeAiAnalysis?.btnSubscribe?.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)

        // setVipMaskHide runs after setVipOperateDisplay, so on success the mask and subscribe row
        // end hidden and feedback visible whichever branch ran; only the trial tips written for
        // non-VIP users remain.
        if (aiAnalysisTrial?.isSuccess == true && null != aiAnalysisInfo) {
            setVipOperateDisplay(isVipUser, isFreeTrial, aiAnalysisInfo)
            setVipMaskHide()
        }
    }

    override fun initListener() {
        binding?.let { viewBinding ->
            viewBinding.includeAiAnalysis.btnSubscribe.setOnSingleClickListener {
                // The label decides the action: the subscribe-plus text means no views are left,
                // anything else requests the full analysis.
                if (viewBinding.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // Blanking and disabling the button blocks repeat requests until
                    // handleAiAnalysisTrialResult restores it.
                    viewBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    viewBinding.includeAiAnalysis.btnSubscribe.text = ""
                    viewBinding.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }

            viewBinding.includeAiAnalysis.llHelplessFeedback.setOnSingleClickListener {
                // Sends whatever feedbackInfo holds at click time, which may have been updated by
                // setFeedbackInfo.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }

            viewBinding.includeAiAnalysis.llAskTeacher.setOnSingleClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
        }
    }

    fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = listener
    }

    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    fun setCorrectAnswer(correctAnswer: String) {
        binding?.let {
            // The correct answer is shown as the answers-correct prompt directly followed by the
            // given text, in the same dark colour used for the user's answer prompt.
            it.includeAnswerDisplayRichText.tvCorrectAnswer.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
            val correctAnswerTip = StringBuilder()
            correctAnswerTip.append(ResourceStrings.getString(R.string.practice_question_view_answers_correct))
                .append(correctAnswer)
            it.includeAnswerDisplayRichText.tvCorrectAnswer.text = correctAnswerTip
        }
    }

    fun setFeedbackInfo(feedback: FeedbackBean?) {
        if (null == binding) {
            return
        }

        // A completed-feedback icon and tip show only for non-null feedback; null shows the
        // not-helpful prompt instead.
        if (null != feedback) {
            feedbackInfo = feedback
            binding!!.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
            binding!!.includeAiAnalysis.tvFeedbackTip.text =
                ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
        } else {
            binding!!.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
            binding!!.includeAiAnalysis.tvFeedbackTip.text =
                ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
        }
    }

    fun setVipMaskHide() {
        binding?.includeAiAnalysis?.flMask?.visibility = View.GONE
        binding?.includeAiAnalysis?.llSubscribe?.visibility = View.GONE
        binding?.includeAiAnalysis?.llFeedback?.visibility = View.VISIBLE
    }

    fun setVipOperateDisplay(
        isVipUser: Boolean,
        isFreeTrial: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        if (null == binding) {
            return
        }

        // Either flag unlocks the analysis; otherwise the mask covers it and llFeedback is made
        // INVISIBLE, which keeps its layout space, unlike GONE.
        if (isVipUser || isFreeTrial) {
            binding!!.includeAiAnalysis.flMask.visibility = View.GONE
            binding!!.includeAiAnalysis.llSubscribe.visibility = View.GONE
            binding!!.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        } else {
            binding!!.includeAiAnalysis.flMask.visibility = View.VISIBLE
            binding!!.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
            binding!!.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
            updateAiAnalysisTrialTips(
                aiAnalysisInfo?.leftTrialTimes,
                aiAnalysisInfo?.trialTimes
            )
        }
    }

    /**
     * Builds the prompt followed by each option text joined by two spaces, then colours the prompt
     * dark and each option green when correct, red when wrong, or dark when blank or "_"; an empty
     * list shows the prompt alone.
     */
    fun setYourAnswer(yourAnswer: MutableList<AssemblyOptionsItemBean>) {
        if (null == binding) {
            return
        }

        val youAnswerTipString = StringBuilder()
        for (itemBean in yourAnswer) {
            // The first option is appended right after the prompt and later ones get the two-space
            // separator, matching the offsets counted in the second loop.
            if (0 == youAnswerTipString.length) {
                youAnswerTipString.append(ResourceStrings.getString(R.string.practice_question_view_answers_you))
                    .append(itemBean.text)
            } else {
                youAnswerTipString.append("  " + itemBean.text)
            }
        }

        if (0 == youAnswerTipString.length) {
            youAnswerTipString.append(ResourceStrings.getString(R.string.practice_question_view_answers_you))
        }
        val youAnswerTip = SpannableStringBuilder()
        youAnswerTip.append(youAnswerTipString.toString())
        youAnswerTip.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32)),
            0,
            ResourceStrings.getString(R.string.practice_question_view_answers_you).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Offsets mirror the string built above; with a prompt of length 4 and options "A" then
        // "BC", the text is the prompt plus "A  BC", giving spans 4..5 for "A" and, after skipping
        // two spaces, 7..9 for "BC".
        var beginIndex = ResourceStrings.getString(R.string.practice_question_view_answers_you).length
        var optIndex = 0
        for (itemBean in yourAnswer) {
            // Every answer after the first is preceded by a two-space separator
            if (itemBean.text.isEmpty() || itemBean.text == "_") {
                // An empty text gives a zero-length span, so only the separator advances
                // beginIndex for that option.
                beginIndex += if (0 != optIndex) "  ".length else 0
                youAnswerTip.setSpan(
                    ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32)),
                    beginIndex,
                    itemBean.text.toString().length + beginIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                beginIndex += if (0 != optIndex) "  ".length else 0
                youAnswerTip.setSpan(
                    ForegroundColorSpan(
                        ColorUtils.getColor(
                            if (itemBean.isCorrect) R.color.color_19BE9D else R.color.color_FC5F5F
                        )
                    ),
                    beginIndex,
                    itemBean.text.toString().length + beginIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Moves past the option's text so the next option starts after it and its separator.
            beginIndex += itemBean.text.toString().length

            optIndex++
        }

        binding!!.includeAnswerDisplayRichText.tvYourAnswer.text = youAnswerTip
        // The text and spans are still set when the answer is hidden, so a later visibility change
        // needs no rebuild.
        binding!!.includeAnswerDisplayRichText.tvYourAnswer.visibility =
            if (yourAnswerInfo?.isHideUserAnswer == true) View.GONE else View.VISIBLE
    }

    /**
     * Null counts map to -1, giving four cases: both unknown hides the description and shows
     * subscribe-plus; only the total known shows view-analysis with the total; zero left shows
     * subscribe-plus with the no-views tip; otherwise view-analysis with the count left, so left 3
     * and total 5 shows the remaining tip with "3". Any other negative left count also lands in
     * that last case.
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        if (null == binding) {
            return
        }

        val leftTimes: Int = leftTrialTimes ?: -1
        val trialTotal: Int = trialTimes ?: -1
        if (-1 == leftTimes && -1 == trialTotal) {
            binding!!.includeAiAnalysis.tvUseDesc.visibility = View.GONE
            binding!!.includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
        } else {
            binding!!.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
            if (-1 == leftTimes && -1 != trialTotal) {
                binding!!.includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                binding!!.includeAiAnalysis.tvUseDesc.text =
                    ResourceStrings.getStringFormat(
                        R.string.practice_question_view_analysis_remaining_tip_3, trialTotal.toString()
                    )
            } else if (0 == leftTimes) {
                binding!!.includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                binding!!.includeAiAnalysis.tvUseDesc.text =
                    ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
            } else {
                binding!!.includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                binding!!.includeAiAnalysis.tvUseDesc.text =
                    ResourceStrings.getStringFormat(
                        R.string.practice_question_view_analysis_remaining_tip_2, leftTimes.toString()
                    )
            }
        }
    }

    /**
     * The prompt and content are joined with no separator, so any spacing must come from the
     * prompt string.
     */
    private fun setAnalysisText(prompt: String, content: String, tv: TextView) {
        tv.text = StringBuilder().append(prompt).append(content)
    }
}
