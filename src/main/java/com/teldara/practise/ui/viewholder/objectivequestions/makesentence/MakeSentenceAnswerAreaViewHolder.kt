/*
 * Runs the answer area of a sentence-making question: it binds the layout, restores an unsent
 * draft from a per-question cache, and keeps a word count, an echo of the answer and the submit
 * button's state in step with typing. crateView must run first, because it creates the binding
 * that every view-touching method reads through binding?; after destroy those methods do nothing.
 * Typed text flows from the edit field into the draft cache and then into setInputContent, which
 * fans it out to the counters, the input listener and the submit button. Host code pushes
 * evaluation results, trial counts, feedback and subscription state in through the public setters.
 * The click handlers hand the question back to the AI analysis listener.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.makesentence

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.MakeSentenceInputNotSubmitBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeMakeSentenceContentInputBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IMakeSentenceAnswerInputListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.strings.ResourceStrings
import ui.model.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * 造句题：答案区
 */
class MakeSentenceAnswerAreaViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null until crateView binds the layout and again after destroy; every view update goes
     * through binding?, so calls outside that window are skipped.
     */
    private var binding: IncludeMakeSentenceContentInputBinding? = null

    /** 问老师学习网页地址*/
    private var askTeachersLinkUrl: String? = null

    /** 用户社交媒体名称*/
    private var askSocialMediaName: String? = null

    /**答案输入监听*/
    private var mMakeSentenceAnswerInputListener: IMakeSentenceAnswerInputListener? = null

    /**Ai解析点击监听*/
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    /**
     * When called from crateView, this runs before initListener attaches the TextWatcher, so
     * restoring a cached draft with setText does not rewrite the cache; setInputContent is then
     * called directly so the counts and the button still match the restored text.
     */
    override fun bindingView() {
        binding?.let {
            // The AI analysis block starts hidden; only setEvaluateResultsDisplay shows it again.
            it.includeAiAnalysis.llAnalysis.isVisible = false
            practiseBean?.let { bean ->
                it.tvPrompt.text = bean.answerDemand.toString()
                //有未提交记录
                val userNoSubmitCache =
                    PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(bean.id.toString())
                // The draft is stored as JSON keyed by the question id as a string; a null or
                // blank entry means there is nothing to restore.
                if (!userNoSubmitCache.isNullOrBlank()) {
                    val json = GsonUtils.fromJson(
                        userNoSubmitCache,
                        MakeSentenceInputNotSubmitBean::class.java
                    )
                    // If parsing gives null, or the saved answer is blank, the field is left as it
                    // is and no counts are updated.
                    json?.let { inputBean ->
                        val answer = inputBean.answer
                        if (!answer.isNullOrBlank()) {
                            it.etAnswerContent.setText(answer)
                            setInputContent(answer)
                        }
                    }
                }
                // The field is disabled only in the read-only real-question mode; a cached draft
                // is still restored and shown there.
                it.etAnswerContent.isEnabled =
                    PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() !=
                            PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                // Re-applies the feedback given at construction; a non-null value is also stored
                // back into feedbackInfo, which the feedback click passes on.
                setFeedbackInfo(feedbackInfo)
                PracticeDataCollectionUtil.instance
                    .getEnterPractiseBusinessType().apply {
                        // In the two look-at-answer modes the whole input row is hidden rather
                        // than just disabled.
                        if (this == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                            || this == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                        ) {
                            it.llInput.isVisible = false
                        }
                    }
            }

            // With isHideUserAnswer set, the user's answer views and the score, audio and analysis
            // lines are all gone; otherwise they are shown, and the audio line appears only when
            // audio text was found.
            yourAnswerInfo?.let { my ->
                if (my.isHideUserAnswer) {
                    it.myAnswerLl.setGone()
                    it.meAnswerCv.setGone()
                    it.includeAiAnalysis.tvScoreTip.setGone()
                    it.includeAiAnalysis.tvAudioText.setGone()
                    it.includeAiAnalysis.tvAnalysisText.setGone()
                } else {
                    var audioText = ""
                    // audioText stays empty when questionAudios is null or empty, or when the
                    // first item's text is null, and in those cases the audio line stays gone.
                    practiseBean?.let { bean ->
                        if (!bean.questionAudios.isNullOrEmpty()) {
                            // Only the first question audio supplies the displayed audio text.
                            val stemAudios = bean.questionAudios!![0]
                            audioText = stemAudios.audioText.orEmpty()
                        }
                    }
                    it.myAnswerLl.setVisible()
                    it.meAnswerCv.setVisible()
                    // Shown here, but setEvaluateResultsDisplay hides it again when either score
                    // is missing.
                    it.includeAiAnalysis.tvScoreTip.setVisible()
                    it.includeAiAnalysis.tvAudioText.setVisibility(
                        if (audioText.isNotBlank()) View.VISIBLE else View.GONE
                    )
                    it.includeAiAnalysis.tvAnalysisText.setVisible()
                    if (audioText.isNotBlank()) {
                        val prefix =
                            ResourceStrings.getString(R.string.practice_question_audio_content_colon)
                        setAnalysisText(prefix, audioText, it.includeAiAnalysis.tvAudioText)
                    }
                }
            }
        }
    }

    /**
     * Entry point from the base holder: bind the layout, fill it, then attach listeners, in that
     * order.
     */
    override fun crateView(view: View) {
        binding = IncludeMakeSentenceContentInputBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * Drops only the binding reference; listeners set on the views stay attached to them.
     */
    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            // In read-only mode the click is still tracked, but neither the listener nor the zoom
            // event fires.
            this.ivAmplify.setDebouncingClick(0L) {
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() ==
                    PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                ) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setDebouncingClick
                }
                mMakeSentenceAnswerInputListener?.onAmplifyOrReduceChanged(true)
                // Both the direct listener and subscribers of the event bus are told to enlarge
                // the input.
                EventBus.getDefault().post(MessageEvent("KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE", true))
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            this.etAnswerContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // Every edit, including one made through setEtContent, overwrites this question's
                // cached draft with the full current text, so clearing the field caches an empty
                // answer rather than removing the entry.
                override fun afterTextChanged(s: Editable) {
                    val inputContent = s.toString()
                    practiseBean?.let { bean ->
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            bean.id.toString(),
                            GsonUtils.toJson(MakeSentenceInputNotSubmitBean(inputContent))
                        )
                    }
                    setInputContent(inputContent)
                }
            })
            // The button's mode comes from comparing its current text with the subscribe-plus
            // string that updateAiAnalysisTrialTips sets; any other text means "view analysis".
            // That path shows the spinner, blanks the label and disables the button until
            // handleAiAnalysisTrialResult enables it again.
            this.includeAiAnalysis.btnSubscribe.setDebouncingClick {
                if (this.includeAiAnalysis.btnSubscribe.text ==
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                ) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    this.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    this.includeAiAnalysis.btnSubscribe.text = ""
                    this.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            this.includeAiAnalysis.llHelplessFeedback.setDebouncingClick {
                // Passes the latest feedbackInfo, which setFeedbackInfo replaces only with
                // non-null values.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            this.includeAiAnalysis.llAskTeacher.setDebouncingClick {
                // Both values come from setAskTeachersLinkUrl and are null until it has been
                // called.
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean, askSocialMediaName, askTeachersLinkUrl
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**输入字数等内容显示*/
    private fun setInputContent(inputContent: String) {
        binding?.apply {
            // The same count feeds a bare number in one view and a formatted tip in another.
            val numeral = PracticeCommonUtil.countChineseCharacters(inputContent)
            this.tvPromptNumeral.text = numeral.toString()
            this.tvAnswerPromptNumeral.text = ResourceStrings.getFormattedString(
                R.string.practice_question_word_number_tip, numeral.toString()
            )
            // The listener gets the untrimmed text; only the button check below trims it.
            mMakeSentenceAnswerInputListener?.onAnswerAfterTextChanged(inputContent)
            this.tvMeAnswer.text = inputContent
            //按钮是否可点击
            mOptionsCompleteListener?.apply {
                // Whitespace-only input counts as empty: "   " trims to "" and disables submit.
                // When the inherited listener is null, the button state is left untouched.
                val trim = inputContent.trim()
                setSubmitBtnEnabled(!trim.isBlank())
            }
        }
    }

    /**分数提示设置*/
    private fun setScoreTip(
        previousString: String, scoreString: String, controlTipTextView: TextView
    ) {
        // The colour span runs from the end of the prefix for previousString.length characters, so
        // only the score part is highlighted and the full-score part stays plain. For example, a
        // 3-character prefix with a 4-character previousString colours positions 3 to 7.
        val promptText = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip)
        val scoreTip = SpannableStringBuilder()
        scoreTip.append("${promptText}${previousString}${scoreString}")
        // 分数部分高亮
        val colorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.color_FF9229))
        val startRed = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip).length
        val endRed = (startRed + previousString.length)
        scoreTip.setSpan(colorSpan, startRed, endRed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        controlTipTextView.text = scoreTip
    }

    /**
     * Writes the prefix and body as one plain string with no styling; all three caller labels use
     * it.
     */
    private fun setAnalysisText(prefix: String, body: String, controlTipTextView: TextView) {
        controlTipTextView.text = "${prefix}${body}"
    }

    /**
     * 答案记录输入监听
     */
    fun setMakeSentenceAnswerInputListener(answerInputListener: IMakeSentenceAnswerInputListener) {
        mMakeSentenceAnswerInputListener = answerInputListener
    }

    /**
     * Ai分析点击回调
     */
    fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = listener
    }

    /**
     * The defaults of -1 hide the score line. The default analysisText of "" is non-null, so the
     * analysis line still shows, holding only its prefix.
     */
    fun setEvaluateResultsDisplay(
        isDisplay: Boolean,
        referenceAnswer: String? = "",
        resultScore: Int? = -1,
        fullSCore: Int? = -1,
        analysisText: String? = ""
    ) {
        binding?.apply {
            this.includeAiAnalysis.llAnalysis.visibility =
                if (isDisplay) View.VISIBLE else View.GONE
            // A first value using the score or 0; when both scores are valid, setScoreTip replaces
            // it below, and when the line is hidden this text just stays in place.
            this.includeAiAnalysis.tvScoreTip.text =
                ResourceStrings.getFormattedString(
                    R.string.practice_question_evaluation_score_tip, (resultScore ?: 0).toString()
                )
            // Either default of -1, or a null score or full score, hides the score line.
            if (resultScore == null || fullSCore == null || resultScore == -1 || fullSCore == -1) {
                this.includeAiAnalysis.tvScoreTip.visibility = View.GONE
            } else {
                this.includeAiAnalysis.tvScoreTip.visibility = View.VISIBLE
                val previous = ResourceStrings.getFormattedString(
                    R.string.practice_question_evaluation_score_tip, resultScore.toString()
                )
                val score = ResourceStrings.getFormattedString(
                    R.string.practice_question_fullscore_with_parentheses_tip,
                    fullSCore.toString()
                )
                setScoreTip(
                    previous, score, this.includeAiAnalysis.tvScoreTip
                )
            }
            // A null or blank reference answer hides the model-answer line completely.
            if (!referenceAnswer.isNullOrBlank()) {
                this.includeAiAnalysis.tvModelEssay.visibility = View.VISIBLE
                setAnalysisText(
                    ResourceStrings.getString(R.string.practice_question_reference_colon_tip),
                    referenceAnswer,
                    this.includeAiAnalysis.tvModelEssay
                )
            } else {
                this.includeAiAnalysis.tvModelEssay.visibility = View.GONE
            }
            if (analysisText != null) {
                this.includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                setAnalysisText(
                    ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                    analysisText,
                    this.includeAiAnalysis.tvAnalysisText
                )
            } else {
                this.includeAiAnalysis.tvAnalysisText.visibility = View.GONE
            }
        }
    }

    /**问老师链接设置*/
    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        // Stored only; the ask-teacher click reads them at click time.
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    /**
     * 显示aI解析试用次数
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        // A null count maps to -1. Both at -1 hides the description and offers subscribe-plus. A
        // total with no remaining count shows the total, for example total 5 gives tip_3 with "5".
        // Zero remaining offers subscribe-plus with the used-up text. Anything else, for example 2
        // remaining, gives "view analysis" and tip_2 with "2".
        binding?.apply {
            val leftTimes = leftTrialTimes ?: -1
            val totalTimes = trialTimes ?: -1
            if (leftTimes == -1 && totalTimes == -1) {
                this.includeAiAnalysis.tvUseDesc.visibility = View.GONE
                this.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                this.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                if (leftTimes == -1 && totalTimes != -1) {
                    this.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    this.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getFormattedString(
                        R.string.practice_question_view_analysis_remaining_tip_3, totalTimes.toString()
                    )
                } else if (leftTimes == 0) {
                    this.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                    this.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                } else {
                    this.includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    this.includeAiAnalysis.tvUseDesc.text = ResourceStrings.getFormattedString(
                        R.string.practice_question_view_analysis_remaining_tip_2, leftTimes.toString()
                    )
                }
            }
        }
    }

    /**
     * Exactly one of the input row and the answer display is visible after each call.
     */
    fun setAnswerDisplay(isDisplay: Boolean) {
        binding?.apply {
            if (isDisplay) {
                this.llInput.isVisible = false
                this.llDisplayAnswer.isVisible = true
            } else {
                this.llInput.isVisible = true
                this.llDisplayAnswer.isVisible = false
            }
        }
    }

    /**
     * setText fires the TextWatcher, so the cache, counts and button all update as if the user had
     * typed.
     */
    fun setEtContent(contentStr: String) {
        binding?.apply {
            this.etAnswerContent.setText(contentStr)
        }
    }

    /**
     * With null, the stored feedbackInfo is kept as it was, but the icon and tip switch to the
     * "not helpful" state.
     */
    fun setFeedbackInfo(feedbackBean: FeedbackBean?) {
        binding?.apply {
            if (feedbackBean != null) {
                this@MakeSentenceAnswerAreaViewHolder.feedbackInfo = feedbackBean
                this.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                this.includeAiAnalysis.tvFeedbackTip.text = ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                this.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                this.includeAiAnalysis.tvFeedbackTip.text = ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }
    }

    /**Vip操作显示情况*/
    fun setVipOperateDisplay(isVip: Boolean, hasSubscribed: Boolean, bean: AiAnalysisInfoBean?) {
        // The mask and subscribe row appear only when the user is neither VIP nor subscribed. The
        // feedback row is then INVISIBLE, so it keeps its space, and the trial tips are refreshed.
        binding?.apply {
            if (!isVip && !hasSubscribed) {
                this.includeAiAnalysis.flMask.visibility = View.VISIBLE
                this.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                this.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
                updateAiAnalysisTrialTips(bean?.leftTrialTimes, bean?.trialTimes)
            } else {
                this.includeAiAnalysis.flMask.visibility = View.GONE
                this.includeAiAnalysis.llSubscribe.visibility = View.GONE
                this.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            }
        }
    }

    /**隐藏vip遮罩*/
    fun setVipMaskHide() {
        // Matches the unlocked branch of setVipOperateDisplay, but skips the trial-tip refresh.
        binding?.apply {
            this.includeAiAnalysis.flMask.visibility = View.GONE
            this.includeAiAnalysis.llSubscribe.visibility = View.GONE
            this.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**Ai解析试用返回*/
    fun handleAiAnalysisTrialResult(
        isVip: Boolean, hasSubscribed: Boolean, bean: AiAnalysisInfoBean?, baseBean: AiAnalysisTrialBean?
    ) {
        // The button always leaves its loading state, even on failure, with the view-analysis
        // label. On success with a non-null bean, the mask ends hidden whatever isVip and
        // hasSubscribed say. If neither flag is set, setVipOperateDisplay may relabel the button
        // first; for example, zero remaining trials turns it back to subscribe-plus.
        binding?.apply {
            this.includeAiAnalysis.btnSubscribe.isEnabled = true
            this.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            this.includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            if (baseBean != null && baseBean.isSuccess && bean != null) {
                setVipOperateDisplay(isVip, hasSubscribed, bean)
                setVipMaskHide()
            }
        }
    }
}
