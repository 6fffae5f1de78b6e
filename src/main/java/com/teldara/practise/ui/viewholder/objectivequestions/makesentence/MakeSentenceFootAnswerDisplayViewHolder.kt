/*
 * Fills the answer-review panel of a make-sentence question: the reference answer, the user's
 * answer with its character count, a score line, the question audio text, the extra analysis and
 * the feedback state. crateView binds the layout, fills it once and wires the clicks, while the
 * host drives the AI-analysis lock through setVipOperateDisplay, updateAiAnalysisTrialTips,
 * setVipMaskHide and handleAiAnalysisTrialResult. The subscribe button's text doubles as state:
 * the click handler compares it to decide between asking to subscribe and requesting the analysis.
 * Every method reads the nullable binding and does nothing once destroy has cleared it.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.makesentence

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setOnClickWithDelay
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeMakeSentenceFootAnswerDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.ViewChildHeightHelper

import app.strings.ResourceStrings

/**
 * description ： 造句答案展示视图
 */
class MakeSentenceFootAnswerDisplayViewHolder(
    private val mPractiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Set in crateView and cleared in destroy; each method returns early while it is null, so
     * calls before creation or after destruction change nothing.
     */
    private var binding: IncludeMakeSentenceFootAnswerDisplayBinding? = null
    /**
     * Binding must happen first, because bindingView and initListener both return early without
     * it.
     */
    override fun crateView(view: View) {
        binding = IncludeMakeSentenceFootAnswerDisplayBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        val bind = binding ?: return
        mPractiseBean ?: return
        val referenceAnswer = mPractiseBean.referenceAnswer
        // A reference answer that is null, empty or only whitespace hides the model-essay line.
        if (referenceAnswer == null || referenceAnswer.isBlank()) {
            bind.includeAiAnalysis.tvModelEssay.visibility = View.GONE
        } else {
            bind.includeAiAnalysis.tvModelEssay.visibility = View.VISIBLE

            val preFixStr = ResourceStrings.getString(R.string.practice_question_reference_colon_tip)
            setAnalysisText(preFixStr, referenceAnswer, bind.includeAiAnalysis.tvModelEssay)
        }
        // Without the user's answer, only the reference answer and the feedback state are shown;
        // the answer, score and analysis views keep their layout defaults.
        yourAnswerInfo ?: run {
            setFeedbackInfo(feedbackInfo)
            return
        }

        val answerContent = yourAnswerInfo.answerContent
        // The view shows the text of the string template, so a null answer is displayed as that
        // template's result.
        setContentDisplay("$answerContent")

        val extraAnswer = yourAnswerInfo.extraAnswer
        // Only null hides the analysis line; an empty extra answer still shows the prefix alone.
        if (extraAnswer == null) {
            bind.includeAiAnalysis.tvAnalysisText.visibility = View.GONE
        } else {
            bind.includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE

            val preFixStr = ResourceStrings.getString(R.string.practice_question_analysis_content_colon)
            setAnalysisText(preFixStr, extraAnswer, bind.includeAiAnalysis.tvAnalysisText)
        }

        val practiceConfigInfo = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()
        val score = yourAnswerInfo.score
        // The full score comes from the shared practice config, not from the answer, so a missing
        // config hides the score line.
        val full = practiceConfigInfo?.questionFullScore?.make_sentence
        // A score or full score of -1 or null means there is no score to show, so the tip is hidden.
        if (score == null || score == -1 || full == null || full == -1) {
            bind.includeAiAnalysis.tvScoreTip.visibility = View.GONE
        } else {
            bind.includeAiAnalysis.tvScoreTip.visibility = View.VISIBLE
            val scoreTip = ResourceStrings.getFormattedString(R.string.practice_question_evaluation_score_tip, "$score")
            val fullScore = ResourceStrings.getFormattedString(R.string.practice_question_fullscore_with_parentheses_tip, "$full")

            setScoreTip(scoreTip, fullScore, bind.includeAiAnalysis.tvScoreTip)
        }

        // Hiding the user's answer also hides the score, audio and analysis lines. The other
        // branch repeats the earlier visibility checks, so the same holder can show them again.
        if (yourAnswerInfo.isHideUserAnswer) {
            bind.myAnswerLl.setGone()
            bind.meAnswerCv.setGone()
            bind.includeAiAnalysis.tvScoreTip.setGone()
            bind.includeAiAnalysis.tvAudioText.setGone()
            bind.includeAiAnalysis.tvAnalysisText.setGone()
        } else {
            val questionAudios = mPractiseBean.questionAudios
            // Only the first question audio supplies the text; no audio, a null text or a blank
            // text hide the audio line.
            var audioText: String? = ""
            if (!questionAudios.isNullOrEmpty()) {
                audioText = questionAudios[0].audioText
            }
            bind.myAnswerLl.setVisible()
            bind.meAnswerCv.setVisible()
            bind.includeAiAnalysis.tvScoreTip.visibility = if (score == null || score == -1 || full == null || full == -1) View.GONE else View.VISIBLE
            bind.includeAiAnalysis.tvAudioText.visibility = if (audioText == null || audioText.isBlank()) View.GONE else View.VISIBLE
            bind.includeAiAnalysis.tvAnalysisText.visibility = if (extraAnswer == null) View.GONE else View.VISIBLE

            if (audioText != null && !audioText.isBlank()) {
                val prefixStr = ResourceStrings.getString(R.string.practice_question_audio_content_colon)
                setAnalysisText(prefixStr, audioText, bind.includeAiAnalysis.tvAudioText)
            }

        }

        // Called on this path too, so the feedback icon and tip match the stored feedback on both
        // exits.
        setFeedbackInfo(feedbackInfo)
    }

    private fun setContentDisplay(content: String) {
        val bind = binding ?: return
        bind.tvMeAnswer.text = content
        // The counter shown in the word-number tip is the result of countChineseCharacters on the
        // displayed text, not the string length.
        val totalChinese = PracticeCommonUtil.countChineseCharacters(content)
        bind.tvAnswerPromptNumeral.text = ResourceStrings.getFormattedString(R.string.practice_question_word_number_tip, "${totalChinese}")
    }

    /**
     * Builds prefix + score + full-score text and colours only the score part.
     */
    private fun setScoreTip(scoreTip: String, fullScore: String, tvScoreTip: TextView) {
        val tipPrefix = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip)
        val builder = SpannableStringBuilder()
        builder.append("$tipPrefix$scoreTip$fullScore")
        // 只给分数部分着色
        val foregroundColorSpan = ForegroundColorSpan(
            ColorUtils.getColor(
                R.color.color_FF9229
            )
        )
        // The span covers [prefix length, prefix length + score length). With a 3-character prefix
        // and a 4-character score tip it spans 3..7, so the full-score part after it stays
        // uncoloured.
        val prefixLength = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip).length
        builder.setSpan(foregroundColorSpan, prefixLength, scoreTip.length + prefixLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvScoreTip.text = builder
    }

    override fun initListener() {
        val bind = binding ?: return
        bind.includeAiAnalysis.btnSubscribe.setOnClickWithDelay {
            // When updateAiAnalysisTrialTips has set the subscribe text (no trials left, or no
            // trial data), the click asks the listener to subscribe.
            if (bind.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(mPractiseBean)
            } else {
                // Otherwise a spinner replaces the text and the button is disabled until
                // handleAiAnalysisTrialResult enables it again and restores its text.
                bind.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                bind.includeAiAnalysis.btnSubscribe.text = ""
                bind.includeAiAnalysis.btnSubscribe.isEnabled = false
                mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(mPractiseBean)
            }
        }
        bind.includeAiAnalysis.llHelplessFeedback.setOnClickWithDelay {
            // Passes the stored feedback, which setFeedbackInfo replaces only with non-null
            // values.
            mAiAnalysisClickListener?.onAiAnalysisFeedback(mPractiseBean, feedbackInfo)
        }
        bind.includeAiAnalysis.llAskTeacher.setOnClickWithDelay {
            // The ask-teacher values are read when the click happens, so setAskTeachersLinkUrl may
            // be called after initListener.
            mAiAnalysisClickListener?.onAiAnalysisAskTeacher(mPractiseBean, askSocialMediaName, askTeachersLinkUrl)
        }
        ViewChildHeightHelper.handleAnswerPanelHeight(
            bind.nsvAiAnalysis,
            bind.includeAiAnalysis.llFeedback,
            bind.includeAiAnalysis.llSubscribe,
            bind.includeAiAnalysis.llAnalysis2,
            bind.includeAiAnalysis.tvModelEssay
        )
    }

    /**
     * Closes the loading state begun by the subscribe click. The button is enabled and reset
     * whatever the outcome, so a failed trial leaves it clickable again.
     */
    fun handleAiAnalysisTrialResult(isVip: Boolean, isSubscribed: Boolean, aiAnalysisInfo: AiAnalysisInfoBean?, aiAnalysisTrial: AiAnalysisTrialBean?) {
        val bind = binding ?: return
        bind.includeAiAnalysis.btnSubscribe.isEnabled = true
        bind.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
        bind.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
        // The lock is lifted only when the trial succeeded and analysis info came with it.
        if (aiAnalysisTrial != null && aiAnalysisTrial.isSuccess && aiAnalysisInfo != null) {
            setVipOperateDisplay(isVip, isSubscribed, aiInfo = aiAnalysisInfo)
            setVipMaskHide()
        }
    }

    override fun destroy() {
        binding = null
    }
    /**
     * Both start null and are set only through setAskTeachersLinkUrl.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null

    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    fun setAiAnalysisClickListener(aiAnalysisClickListener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = aiAnalysisClickListener
    }


    /**
     * A null argument shows the "not helpful" prompt but keeps any feedback stored earlier.
     */
    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        val bind = binding ?: return
        if (feedbackInfo != null) {
            this.feedbackInfo = feedbackInfo
            bind.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
            bind.includeAiAnalysis.tvFeedbackTip.text = ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
        } else {
            bind.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
            bind.includeAiAnalysis.tvFeedbackTip.text = ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
        }
    }


    /**
     * Unlocks the analysis: hides the mask and subscribe panel and shows the feedback row.
     */
    fun setVipMaskHide() {
        val bind = binding ?: return
        bind.includeAiAnalysis.flMask.visibility = View.GONE
        bind.includeAiAnalysis.llSubscribe.visibility = View.GONE
        // The safe call lets this run when the binding has no llFeedback view.
        bind.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
    }

    /**
     * @param aiInfo ai 分析信息，非会员时用于更新试用次数提示
     */
    fun setVipOperateDisplay(
        isVip: Boolean,
        isSubscribed: Boolean,
        aiInfo: AiAnalysisInfoBean?) {
        val bind = binding ?: return
        // VIP or subscribed users get the same unlocked state as setVipMaskHide.
        if (isVip || isSubscribed) {
            bind.includeAiAnalysis.flMask.visibility = View.GONE
            bind.includeAiAnalysis.llSubscribe.visibility = View.GONE
            bind.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        } else {
            bind.includeAiAnalysis.flMask.visibility = View.VISIBLE
            bind.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the feedback row's space while the mask covers the
            // panel.
            bind.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
            // Trial counts come from the analysis info; a null info passes two nulls, which hides
            // the usage line.
            updateAiAnalysisTrialTips(aiInfo?.leftTrialTimes, aiInfo?.trialTimes)
        }
    }

    /**
     * ai 试用更新次数
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        // Null is treated as -1, so a missing count and -1 fall into the same cases.
        var left = leftTrialTimes ?: -1
        val total = trialTimes ?: -1
        val bind = binding ?: return
        // No data at all: the usage line is hidden and the button asks to subscribe.
        if (left == -1 && total == -1) {
            bind.includeAiAnalysis.tvUseDesc.visibility = View.GONE
            bind.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
        } else {
            bind.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
            // Only the total is known, so it counts as the remaining amount; for example left=null
            // and total=5 shows 5 remaining with the view-analysis button.
            if (left == -1 && total != -1) {
                left = total
                bind.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                bind.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getFormattedString(R.string.practice_question_view_analysis_remaining_tip_3, "${left}")
            } else {
                // None left: the button switches to the subscribe text, which makes the next click
                // ask to subscribe instead of requesting analysis.
                if (left == 0) {
                    bind.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                    bind.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                } else {
                    // Some left, for example left=2: the usage line shows 2 and the button still
                    // requests analysis.
                    bind.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    bind.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getFormattedString(R.string.practice_question_view_analysis_remaining_tip_2, "${left}")
                }
            }
        }
    }

    /**
     * Plain concatenation of prefix and content, with no styling.
     */
    private fun setAnalysisText(preFixStr: String, content: String, tvAnalysis: TextView) {
        tvAnalysis.text = "$preFixStr${content}"
    }

    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }
}
