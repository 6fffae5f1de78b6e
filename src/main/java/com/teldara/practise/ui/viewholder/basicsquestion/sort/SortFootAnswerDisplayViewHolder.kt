/*
 * Fills in the answer-and-analysis footer of a question view and drives the AI analysis section's
 * paywall state. crateView binds the layout once, then bindingView and initListener use that
 * binding. Every UI method checks the binding and does nothing if crateView has not run or destroy
 * has cleared it. The subscribe button's text also acts as state: updateAiAnalysisTrialTips and
 * handleAiAnalysisTrialResult set it, and the click handler compares against it to choose between
 * the subscribe callback and the full-analysis request. Clicks are passed to an
 * IAiAnalysisClickListener together with the stored feedback and ask-teacher values.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.sort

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
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeSortFootAnswerDisplayBinding
import com.teldara.practise.enums.SortStemChildrenFillType
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder

import app.strings.ResourceStrings

class SortFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Set by crateView and cleared by destroy; while it is null, every setter below is a no-op.
     */
    private var binding: IncludeSortFootAnswerDisplayBinding? = null
    /**
     * Optional; clicks that arrive before setAiAnalysisClickListener are dropped by the safe
     * calls.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    /**
     * Both ask-teacher values are written only by setAskTeachersLinkUrl and read when the
     * ask-teacher row is clicked; they are null until then.
     */
    private var askTeachersLinkUrl: String? = null
    private var askSocialMediaName: String? = null

    override fun crateView(view: View) {
        // The binding must exist before bindingView and initListener run, because both go through
        // binding?.run and would silently skip otherwise.
        binding = IncludeSortFootAnswerDisplayBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.run {
            practiseBean?.also {
                // Takes the first audio's text only; the takeIf guard keeps get(0) from running on
                // an empty list, and any missing piece falls back to an empty string.
                val audioText: String = it.questionAudios?.takeIf { d -> !d.isNullOrEmpty() }?.get(0)?.audioText ?: ""
                val analysisText = it.analysisText
                // The whole analysis block is hidden only when both texts are blank; otherwise
                // each text view is shown only if its own text is non-blank.
                if (analysisText.isNullOrBlank() && audioText.isNullOrBlank()) {
                    includeAiAnalysis.llAnalysis.visibility = View.GONE
                } else {
                    includeAiAnalysis.llAnalysis.visibility = View.VISIBLE
                    if (analysisText.isNullOrBlank()) {
                        includeAiAnalysis.tvAnalysisText.visibility = View.GONE
                    } else {
                        includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                            analysisText,
                            includeAiAnalysis.tvAnalysisText
                        )
                    }
                    if (audioText.isNullOrBlank()) {
                        includeAiAnalysis.tvAudioText.visibility = View.GONE
                    } else {
                        includeAiAnalysis.tvAudioText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                            audioText,
                            includeAiAnalysis.tvAudioText
                        )
                    }
                }
                // This sits inside practiseBean?.also, so with a null practiseBean the feedback
                // icon and tip are never set here.
                setFeedbackInfo(feedbackInfo)
            }
        }
    }


    /**
     * Plain concatenation of the label prefix and the content, with no styling.
     */
    private fun setAnalysisText(tips: String, text: String, view: TextView) {
        val textContent = StringBuilder()
        textContent.append(tips)
        textContent.append(text)
        view.text = textContent
    }


    override fun initListener() {
        binding?.run {
            includeAiAnalysis.btnSubscribe.setOnSingleClickListener {
                // A button reading the subscribe-plus text means no analysis is available, so it
                // opens the subscribe flow. Any other text starts the analysis request and shows a
                // spinner with an empty, disabled button until handleAiAnalysisTrialResult
                // restores it.
                if (includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    includeAiAnalysis.btnSubscribe.text = ""
                    includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }
            includeAiAnalysis.llHelplessFeedback.setOnSingleClickListener {
                // Passes the current feedbackInfo field, which setFeedbackInfo replaces only when
                // given a non-null value.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(
                    practiseBean,
                    this@SortFootAnswerDisplayViewHolder.feedbackInfo
                )
            }

            includeAiAnalysis.llAskTeacher.setOnSingleClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
        }
    }

    /**
     * Builds the label followed by the words joined by two spaces, then colours each word by a
     * span whose offsets are rebuilt from the same pieces. Both steps format the word with a
     * string template, so their lengths stay in step.
     */
    fun setYourAnswer(yourAnswer: List<WordExplain>) {
        binding?.run {
            val answer = StringBuilder()
            yourAnswer.forEach {
                when {
                    // Only the first word adds the label, so the label appears once and before any
                    // word.
                    answer.isEmpty() -> {
                        answer.append(ResourceStrings.getString(R.string.practice_question_view_answers_you))
                        answer.append("${it.word}")
                    }

                    else -> {
                        answer.append("  " + it.word)
                    }
                }
            }
            val spanView = SpannableStringBuilder()
            spanView.append(answer.toString())
            // Colours the label itself dark.
            spanView.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32)),
                0,
                ResourceStrings.getString(R.string.practice_question_view_answers_you).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            var color: Int
            // Running offset into the text, starting right after the label.
            var temLength = ResourceStrings.getString(R.string.practice_question_view_answers_you).length
            yourAnswer.forEachIndexed { itemIndex, wordExplain ->
                color = if (wordExplain.mSortStemChildrenFillType == SortStemChildrenFillType.TAG_BLANK) {
                    R.color.color_1A1A32
                } else {
                    if (wordExplain.isCorrect) {
                        R.color.color_19BE9D
                    } else {
                        R.color.color_FC5F5F
                    }
                }
                // Skips the two spaces added before every word but the first. Example with label
                // length L and words "a", "bc": "a" spans L to L+1, the offset becomes L+1+2 =
                // L+3, and "bc" spans L+3 to L+5.
                if (itemIndex != 0) {
                    temLength += 2
                }
                spanView.setSpan(
                    ForegroundColorSpan(ColorUtils.getColor(color)),
                    temLength,
                    temLength + "${wordExplain.word}".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                temLength += "${wordExplain.word}".length
            }

            includeAnswerDisplayRichText.tvYourAnswer.text = spanView
            // The text is filled in either way, but it is hidden when the answer info asks to hide
            // the user's answer.
            includeAnswerDisplayRichText.tvYourAnswer.visibility = if (yourAnswerInfo?.isHideUserAnswer == true) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows the correct-answer label followed by the given string in a single dark colour.
     */
    fun setCorrectAnswer(correctAnswer: String) {
        binding?.run {
            val content = StringBuilder()
            content.append(ResourceStrings.getString(R.string.practice_question_view_answers_correct))
            content.append(correctAnswer)
            includeAnswerDisplayRichText.tvCorrectAnswer.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
            includeAnswerDisplayRichText.tvCorrectAnswer.text = content
        }
    }

    override fun destroy() {
        // Dropping the binding makes every later UI call a no-op.
        binding = null
    }

    fun setVipOperateDisplay(
        isVip: Boolean,
        isFreeTrial: Boolean,
        analysisInfo: AiAnalysisInfoBean?
    ) {
        binding?.run {
            // VIP or free-trial users see the analysis unmasked with the feedback row. Others get
            // the mask and subscribe bar, plus refreshed trial tips. The feedback row is made
            // INVISIBLE rather than GONE, so it keeps its layout space.
            if (isVip || isFreeTrial) {
                includeAiAnalysis.flMask.visibility = View.GONE
                includeAiAnalysis.llSubscribe.visibility = View.GONE
                includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            } else {
                includeAiAnalysis.flMask.visibility = View.VISIBLE
                includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
                updateAiAnalysisTrialTips(analysisInfo?.leftTrialTimes, analysisInfo?.trialTimes)
            }
        }
    }

    /**
     * Applies the same unlocked state as the VIP branch of setVipOperateDisplay, whatever the VIP
     * status.
     */
    fun setVipMaskHide() {
        binding?.run {
            includeAiAnalysis.flMask.visibility = View.GONE
            includeAiAnalysis.llSubscribe.visibility = View.GONE
            includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    fun handleAiAnalysisTrialResult(
        isVip: Boolean,
        isFreeTrial: Boolean,
        analysisInfo: AiAnalysisInfoBean?,
        trialInfo: AiAnalysisTrialBean?
    ) {
        binding?.run {
            // Always undoes the loading state set by the click handler, whether or not the trial
            // succeeded.
            includeAiAnalysis.btnSubscribe.isEnabled = true
            includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            trialInfo?.run {
                // The mask is removed only when trialInfo reports success and analysisInfo is
                // non-null. setVipMaskHide runs after setVipOperateDisplay, so the mask ends up
                // hidden even for non-VIP users. On failure the button still reads the
                // view-analysis text, so the next click retries the request.
                if (isSuccess) {
                    analysisInfo?.run {
                        setVipOperateDisplay(isVip, isFreeTrial, analysisInfo)
                        //表示请求成功 去掉模糊蒙层
                        setVipMaskHide()
                    }
                }
            }
        }

    }

    fun updateAiAnalysisTrialTips(newLeftTrialTimes: Int?, newTrialTimes: Int?) {
        binding?.run {
            // Null counts become -1, which serves as the "unknown" marker in the checks below.
            val leftTrialTimes = newLeftTrialTimes ?: -1
            val trialTimes = newTrialTimes ?: -1
            // Both counts unknown means the description is hidden and the button shows the
            // subscribe-plus text, so a click leads to subscribing.
            if (leftTrialTimes == -1 && trialTimes == -1) {
                includeAiAnalysis.tvUseDesc.visibility = View.GONE
                includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                // Remaining count unknown but total known, e.g. null and 3: the button offers
                // analysis and the description uses tip_3 with "3".
                if (leftTrialTimes == -1 && trialTimes != -1) {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.formatString(
                            R.string.practice_question_view_analysis_remaining_tip_3,
                            trialTimes.toString()
                        )
                } else {
                    // No trials left: the button switches to subscribe-plus text. This branch also
                    // catches a remaining count of 0 with an unknown total.
                    if (leftTrialTimes == 0) {
                        includeAiAnalysis.btnSubscribe.text =
                            ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                        includeAiAnalysis.tvUseDesc.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                    } else {
                        // Trials remain, e.g. left 2 of 5: the button offers analysis and tip_2 is
                        // filled with "2".
                        includeAiAnalysis.btnSubscribe.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                        includeAiAnalysis.tvUseDesc.text =
                            ResourceStrings.formatString(
                                R.string.practice_question_view_analysis_remaining_tip_2,
                                leftTrialTimes.toString()
                            )
                    }
                }
            }
        }
    }

    fun setAiAnalysisClickListener(clickListener: IAiAnalysisClickListener?) {
        // Replaces any earlier listener; null turns off every click callback.
        this.mAiAnalysisClickListener = clickListener
    }

    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        binding?.run {
            // A non-null value is stored for later feedback clicks and shows the completed icon. A
            // null value leaves the stored feedback as it is and shows the not-helpful prompt.
            if (feedbackInfo != null) {
                this@SortFootAnswerDisplayViewHolder.feedbackInfo = feedbackInfo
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

    fun setAskTeachersLinkUrl(socialMediaName: String?, url: String?) {
        // Only stored here; the ask-teacher click handler reads both values each time it fires.
        this.askSocialMediaName = socialMediaName
        this.askTeachersLinkUrl = url
    }

}
