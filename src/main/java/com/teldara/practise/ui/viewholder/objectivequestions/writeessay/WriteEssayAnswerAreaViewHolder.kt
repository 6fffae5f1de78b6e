/*
 * Runs the answer area of an essay-writing question. It restores any unsubmitted draft cached
 * under the question id and writes every later edit back to that cache, to the practice bean, to a
 * character count, to the read-only answer view and to the submit button state. crateView binds
 * the layout and then calls bindingView before initListener. Methods that touch views do nothing
 * while binding is null. The AI analysis panel is driven from outside: updateAiAnalysisTrialTips
 * picks the button label, a click on that button either asks to subscribe or starts a load,
 * handleAiAnalysisTrialResult ends the load, and setEvaluateResultsDisplay fills in score, model
 * essay and analysis.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.writeessay

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.WriteEssayInputNotSubmitBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeWriteEssayContentInputBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IWriteEssayAnswerInputListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.ViewChildHeightHelper

import ui.model.MessageEvent
import app.strings.ResourceStrings

class WriteEssayAnswerAreaViewHolder(
    practiseBean: PractiseBean?,
    yourAnswerInfo: YourAnswerInfo?,
    feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Set by crateView and cleared by destroy. Every view update is wrapped in binding?.let, so
     * calls made before crateView or after destroy are silently ignored.
     */
    private var binding: IncludeWriteEssayContentInputBinding? = null
    private val practiseBean: PractiseBean?
    private var mWriteEssayAnswerInputListener: IWriteEssayAnswerInputListener? = null
    /**
     * Receives the subscribe, view-analysis, feedback and ask-teacher clicks. If it is null, those
     * clicks do nothing except the loading state set by the view-analysis branch.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    // 您反馈的内容
    private var feedbackInfo: FeedbackBean?

    private var askSocialMediaName: String? = null
    /**
     * Both ask-teacher values stay null until setAskTeachersLinkUrl is called. They are passed
     * unchanged to onAiAnalysisAskTeacher.
     */
    private var askTeachersLinkUrl: String? = null

    //您的回答
    private val yourAnswerInfo: YourAnswerInfo?

    init {
        this.practiseBean = practiseBean
        this.feedbackInfo = feedbackInfo
        this.yourAnswerInfo = yourAnswerInfo
    }

    /**
     * 初始化View后可以调用的函数 初始化View 包含View的数据
     */
    override fun bindingView() {
        // Runs before initListener, so the TextWatcher is not attached yet. Restoring the draft
        // below therefore does not rewrite the cache, and setInputContent is called by hand to
        // update the counts and submit state.
        binding?.let {
            // The evaluation block starts hidden; only setEvaluateResultsDisplay with isShow true
            // makes it visible.
            it.includeAiAnalysis.llAnalysis.visibility = View.GONE
            practiseBean?.let { mPractiseBean ->
                it.tvPrompt.text = mPractiseBean.answerDemand.toString()
                // 获取缓存的用户未提交的输入内容
                var cacheInputContent = PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(
                    mPractiseBean.id.toString()
                )
                // The draft is a JSON WriteEssayInputNotSubmitBean stored under the question id as
                // a string. A missing or blank cache entry, or a blank answer inside it, leaves
                // the field empty.
                if (!cacheInputContent.isNullOrBlank()) {
                    var writeEssayInputNotSubmitBean = GsonUtils.fromJson(
                        cacheInputContent,
                        WriteEssayInputNotSubmitBean::class.java
                    )
                    writeEssayInputNotSubmitBean?.let { writeEssayInputNotSubmitBean1 ->
                        writeEssayInputNotSubmitBean1.answer?.let { answer ->
                            if (!answer.isBlank()) {
                                // Reassigned to the non-null answer, which is why the !! below
                                // cannot fail.
                                cacheInputContent = answer
                                it.etAnswerContent.setText(cacheInputContent)
                                setInputContent(cacheInputContent!!)
                            }
                        }
                    }
                }

                // Read-only real-question practice blocks typing. The amplify click handler checks
                // the same business type and ignores clicks in this mode.
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                    it.etAnswerContent.isEnabled = false
                } else {
                    it.etAnswerContent.isEnabled = true
                }

                // Applies the constructor feedback. A null value shows the not-helpful icon and
                // tip instead of the completed ones.
                setFeedbackInfo(feedbackInfo)
                val enterPractiseBusinessType =
                    PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType()
                // In the two answer-viewing business types the whole input row is removed. This
                // mode is read separately from the read-only check above.
                if (enterPractiseBusinessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || enterPractiseBusinessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) {
                    //看答案和解析模式
                    it.llInput.visibility = View.GONE

                }
            }

            // If yourAnswerInfo is null, these answer and analysis views keep their layout
            // visibility.
            yourAnswerInfo?.let { mYourAnswerInfo ->
                if (mYourAnswerInfo.isHideUserAnswer) {
                    it.myAnswerLl.setGone()
                    it.meAnswerCv.setGone()
                    it.includeAiAnalysis.tvScoreTip.setGone()
                    it.includeAiAnalysis.tvAudioText.setGone()
                    it.includeAiAnalysis.tvAnalysisText.setGone()
                } else {
                    var mAudioText: String? = ""
                    // Only the first question audio is used. With two audios, only
                    // questionAudios[0].audioText can appear.
                    if (practiseBean?.questionAudios != null&&practiseBean?.questionAudios?.isNotEmpty() == true) {
                        mAudioText =
                            practiseBean!!.questionAudios[0].audioText
                    }

                    it.myAnswerLl.setVisible()
                    it.meAnswerCv.setVisible()
                    it.includeAiAnalysis.tvScoreTip.setVisible()
                    // The audio line is shown only for non-blank text, and its content is set just
                    // below as the label joined with the text.
                    if (mAudioText.isNullOrBlank()) {
                        it.includeAiAnalysis.tvAudioText.visibility = View.GONE
                    } else {
                        it.includeAiAnalysis.tvAudioText.visibility = View.VISIBLE
                    }

                    it.includeAiAnalysis.tvAnalysisText.setVisible()
                    if (!mAudioText.isNullOrBlank()) {
                        val audioText =
                            ResourceStrings.getString(R.string.practice_question_audio_content_colon)
                        setAnalysisText(
                            audioText,
                            mAudioText,
                            it.includeAiAnalysis.tvAudioText
                        )
                    }
                }
            }

        }
    }

    /**
     * Order matters: the views must be bound before bindingView fills them, and listeners are
     * attached only after the draft is restored.
     */
    override fun crateView(view: View) {
        binding = IncludeWriteEssayContentInputBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun initListener() {
        binding?.let { inputBinding ->
            inputBinding.ivAmplify.setDebouncingClick(0L) {
                // 判断是否为是只读练习模式
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                    // Returning here skips both the listener callback and the zoom event, so
                    // read-only practice can never enter the enlarged editor.
                    return@setDebouncingClick
                }
                mWriteEssayAnswerInputListener?.onAmplifyOrReduceChanged(true)
                // Posts a MessageEvent with this key and true on the default EventBus, in addition
                // to the direct listener call above.
                EventBus.getDefault().post(
                    MessageEvent(
                        "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE",
                        true
                    )
                )
            }
            // Fires for typing and for setEtContent calls. Each change overwrites the cached draft
            // with the full current text.
            inputBinding.etAnswerContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Even an empty field is cached, as a bean with an empty answer. On restore that
                // entry is skipped because the answer is blank.
                override fun afterTextChanged(s: Editable) {
                    val editTextContent = s.toString()
                    practiseBean?.let { mPractiseBean ->
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            mPractiseBean.id.toString(),
                            GsonUtils.toJson(
                                WriteEssayInputNotSubmitBean(
                                    editTextContent
                                )
                            )
                        )
                    }
                    // Runs whether or not practiseBean is null, so the counts and submit button
                    // still track the text.
                    setInputContent(editTextContent)
                }
            })
            inputBinding.includeAiAnalysis.btnSubscribe.setDebouncingClick {
                // The branch depends on the button's current label, which
                // updateAiAnalysisTrialTips and handleAiAnalysisTrialResult set. Only the
                // subscribe-plus label routes to subscribing; any other label, including empty,
                // requests the analysis.
                if (inputBinding.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    //查看解析 显示load
                    inputBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    // Clearing the label and disabling the button stop repeat requests while the
                    // loader spins. Only handleAiAnalysisTrialResult re-enables the button, hides
                    // the loader and restores the label.
                    inputBinding.includeAiAnalysis.btnSubscribe.text = ""
                    inputBinding.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }
            inputBinding.includeAiAnalysis.llHelplessFeedback.setDebouncingClick {
                // Sends the latest feedbackInfo. setFeedbackInfo replaces it only when given a
                // non-null value.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }
            inputBinding.includeAiAnalysis.llAskTeacher.setDebouncingClick {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
        }
    }

    /**
     * 输入框的内容改变后返回
     * @param inputContent String
     */
    private fun setInputContent(inputContent: String) {
        // Runs after draft restore and after every edit. It stores the text on the practice bean,
        // shows the character count twice (as a bare number and as a formatted tip), forwards the
        // text and mirrors it into tvMeAnswer.
        binding?.let {
            practiseBean?.let { mPractiseBean ->
                mPractiseBean.inputContent = inputContent
            }
            // 中文字符的个数
            val countChineseCharacters =
                PracticeCommonUtil.countChineseCharacters(inputContent)
            // The count comes from PracticeCommonUtil.countChineseCharacters, not from the string
            // length.
            it.tvPromptNumeral.text = countChineseCharacters.toString()
            it.tvAnswerPromptNumeral.text =
                ResourceStrings.getFormattedString(
                    R.string.practice_question_word_number_tip,
                    countChineseCharacters.toString()
                )
            mWriteEssayAnswerInputListener?.onAnswerAfterTextChanged(inputContent)
            it.tvMeAnswer.text = inputContent
            // Submit is enabled only when the text is non-blank after trimming. For example, "  "
            // disables it and " a " enables it. mOptionsCompleteListener belongs to the base
            // class.
            mOptionsCompleteListener?.setSubmitBtnEnabled(
                !inputContent.trim().toString().isNullOrBlank()
            )
        }
    }

    /**
     * @description  用户点击放大编辑框的状态
     */
    fun setWriteEssayAnswerInputListener(answerInputListener: IWriteEssayAnswerInputListener) {
        // Receives the zoom request and every text change from setInputContent.
        mWriteEssayAnswerInputListener = answerInputListener
    }

    /**
     * @description  AI 解析区域的点击回调
     */
    fun setAiAnalysisClickListener(aiAnalysisClickListener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = aiAnalysisClickListener
    }

    /**
     * @description  设置编辑框的内容
     */
    fun setEtContent(contentStr: String) {
        // Once initListener has run, this setText goes through the TextWatcher, so the new content
        // is cached and counted like typed text.
        binding?.let {
            it.etAnswerContent.setText(contentStr)
        }
    }

    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    /**
     * @description  是否显示用户的答案
     */
    fun setAnswerDisplay(isDisplay: Boolean) {
        // true swaps the editable input for the displayed answer; false swaps them back. The two
        // rows are never both visible after this call.
        if (isDisplay) {
            binding?.let {
                it.llInput.visibility = View.GONE
                it.llDisplayAnswer.visibility = View.VISIBLE
            }
        } else {
            binding?.let {
                it.llInput.visibility = View.VISIBLE
                it.llDisplayAnswer.visibility = View.GONE
            }
        }
    }

    /**
     * @description  判断是否显示查看解析的是加号还是文字
     * @param incorrectTrialTimes Int 剩余试看次数
     */
    fun updateAiAnalysisTrialTips(
        incorrectTrialTimes: Int?,
        totalTrialTimes: Int?
    ) {
        binding?.let {
            // A null count becomes the sentinel -1, so an explicit -1 is treated the same as null.
            val surplusTryCount = incorrectTrialTimes ?: -1
            val tryCount = totalTrialTimes ?: -1
            // Neither count known: the desc line is hidden and the button offers subscribing.
            if (surplusTryCount == -1 && tryCount == -1) {
                it.includeAiAnalysis.tvUseDesc.visibility = View.GONE
                it.includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                it.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                // Total known, remaining unknown, e.g. total 3: the view label with tip_3
                // formatted with "3".
                if (surplusTryCount == -1 && tryCount != -1) {
                    it.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    it.includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getFormattedString(
                            R.string.practice_question_view_analysis_remaining_tip_3,
                            tryCount.toString()
                        )
                } else if (surplusTryCount == 0) {
                    it.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                    it.includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                } else {
                    // Any other remaining value, e.g. 2, shows the view label with tip_2 formatted
                    // with "2". Negative values other than -1 also land here.
                    it.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    it.includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getFormattedString(
                            R.string.practice_question_view_analysis_remaining_tip_2,
                            surplusTryCount.toString()
                        )
                }
            }
        }
    }

    /**
     * @description  处理 AI 解析试看的结果
     */
    fun handleAiAnalysisTrialResult(
        isAIAnalysisVisible: Boolean,
        isComplete: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?,
        aiAnalysisTrialBean: AiAnalysisTrialBean?
    ) {
        binding?.let {
            // The loading state set by the button click is undone for every result, successful or
            // not.
            it.includeAiAnalysis.btnSubscribe.isEnabled = true
            it.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            it.includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            // Only a successful trial with analysis data changes the mask. setVipOperateDisplay
            // may show the mask and refresh the trial tips, and setVipMaskHide then always hides
            // it, so the panel ends unmasked with feedback visible.
            if (aiAnalysisTrialBean != null && aiAnalysisTrialBean.isSuccess && aiAnalysisInfoBean != null) {
                setVipOperateDisplay(isAIAnalysisVisible, isComplete, aiAnalysisInfoBean)
                setVipMaskHide()
            }
        }
    }

    /**
     * @description  设置反馈的ui
     * @param mFeedbackInfo FeedbackBean? 反馈的内容
     */
    fun setFeedbackInfo(mFeedbackInfo: FeedbackBean?) {
        binding?.let {
            // A null argument resets the icon and tip but keeps any feedbackInfo stored earlier,
            // so the feedback click still sends the old value.
            if (mFeedbackInfo != null) {
                feedbackInfo = mFeedbackInfo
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
     * @description  设置隐藏订阅相关的view
     */
    fun setVipMaskHide() {
        // Hides the mask and subscribe row and shows feedback, whatever the membership flags are.
        binding?.let {
            it.includeAiAnalysis.flMask.visibility = View.GONE
            it.includeAiAnalysis.llSubscribe.visibility = View.GONE
            // llFeedback is nullable in the binding, so it is reached with a safe call here and
            // below.
            it.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * @description  设置操作后显示的view
     * @param isAIAnalysisVisible Boolean 是否查看解析
     * @param isComplete Boolean 是否开通会员
     * @param aiAnalysisInfoBean AiAnalysisInfoBean?  解析内容数据
     */
    fun setVipOperateDisplay(
        isAIAnalysisVisible: Boolean,
        isComplete: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?
    ) {
        // The mask and subscribe row appear only when both flags are false. For example,
        // isAIAnalysisVisible false with isComplete true unmasks the panel.
        binding?.let {
            //没有开通会员 则隐藏
            if (!isAIAnalysisVisible && !isComplete) {
                it.includeAiAnalysis.flMask.visibility = View.VISIBLE
                it.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the feedback row's space in the layout while it
                // is hidden.
                it.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
                updateAiAnalysisTrialTips(
                    aiAnalysisInfoBean?.leftTrialTimes,
                    aiAnalysisInfoBean?.trialTimes
                )
            } else {
                it.includeAiAnalysis.flMask.visibility = View.GONE
                it.includeAiAnalysis.llSubscribe.visibility = View.GONE
                it.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Joins label and text with no separator and writes the result to the given view.
     */
    private fun setAnalysisText(content: String, text: String?, contentTv: TextView) {
        contentTv.text = "$content$text"
    }

    fun setEvaluateResultsDisplay(
        isShow: Boolean,
        modelEssayStr: String? = "",
        scoreInt: Int? = -1,
        fullScoreInt: Int? = -1,
        analysisText: String? = ""
    ) {
        binding?.let {
            // Only this block's visibility follows isShow. The score, model essay and analysis
            // fields below are filled either way.
            it.includeAiAnalysis.llAnalysis.visibility = if (isShow) View.VISIBLE else View.GONE

            // A placeholder score (null becomes 0) is set first. It is replaced by the coloured
            // text when both scores are present.
            it.includeAiAnalysis.tvScoreTip.text =
                ResourceStrings.getFormattedString(
                    R.string.practice_question_evaluation_score_tip,
                    (scoreInt ?: 0).toString()
                )

            // Either default of -1, or a null score or full score, hides the score line.
            if (scoreInt == null || fullScoreInt == null || scoreInt == -1 || fullScoreInt == -1) {
                // With the defaults of -1, or any null score, the score line stays hidden.
                it.includeAiAnalysis.tvScoreTip.visibility = View.GONE
            } else {
                it.includeAiAnalysis.tvScoreTip.visibility = View.VISIBLE
                val mScoreStr =
                    ResourceStrings.getFormattedString(
                        R.string.practice_question_evaluation_score_tip,
                        scoreInt.toString()
                    )
                // For example, score 18 and full score 20 give the score tip formatted with "18"
                // followed by the bracketed tip formatted with "20".
                val mFullScoreInt =
                    ResourceStrings.getFormattedString(
                        R.string.practice_question_fullscore_with_parentheses_tip,
                        fullScoreInt.toString()
                    )
                setScoreTip(
                    mScoreStr,
                    mFullScoreInt,
                    it.includeAiAnalysis.tvScoreTip
                )
            }

            // The model essay line appears only for non-blank text.
            if (modelEssayStr.isNullOrBlank()) {
                it.includeAiAnalysis.tvModelEssay.visibility = View.GONE
            } else {
                it.includeAiAnalysis.tvModelEssay.visibility = View.VISIBLE
                val modelEssay =
                    ResourceStrings.getString(R.string.practice_question_reference_colon_tip)
                setAnalysisText(
                    modelEssay,
                    modelEssayStr,
                    it.includeAiAnalysis.tvModelEssay
                )
            }

            // Unlike the model essay, only null hides the analysis. The default "" shows the label
            // with nothing after it.
            if (analysisText == null) {
                it.includeAiAnalysis.tvAnalysisText.visibility = View.GONE
            } else {
                it.includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                val audioText =
                    ResourceStrings.getString(R.string.practice_question_analysis_content_colon)
                setAnalysisText(
                    audioText,
                    analysisText,
                    it.includeAiAnalysis.tvAnalysisText
                )
            }
            val llDisplayAnswer = it.llDisplayAnswer
            val llFeedback = it.includeAiAnalysis.llFeedback
            val llSubscribe = it.includeAiAnalysis.llSubscribe
            val llAnalysis2 = it.includeAiAnalysis.llAnalysis2
            val tvModelEssay = it.includeAiAnalysis.tvModelEssay
            // Called last so the helper sees the final visibility of the views it receives.
            ViewChildHeightHelper.handleAnswerPanelHeight(
                llDisplayAnswer,
                llFeedback,
                llSubscribe,
                llAnalysis2,
                tvModelEssay
            )
        }
    }

    private fun setScoreTip(
        scoreStr: String,
        fullScoreStr: String,
        contentTv: TextView
    ) {
        // The label, score string and full-score string are joined in that order, and only the
        // score string is coloured.
        val scoreTag =
            ResourceStrings.getString(R.string.practice_question_fraction_colon_tip)
        val ssb = SpannableStringBuilder()
        ssb.append(scoreTag + scoreStr + fullScoreStr)
        val colorSpan = ForegroundColorSpan(
            ColorUtils.getColor(R.color.color_FF9229)
        )
        // The span starts right after the label. For example, a label of length 3 and a score
        // string of length 5 colour characters 3 to 8, end exclusive.
        val startIndex = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip).length
        ssb.setSpan(
            colorSpan,
            startIndex,
            startIndex + scoreStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentTv.text = ssb
    }

    /**
     * Only the binding is dropped; the listeners and stored question data stay referenced.
     */
    override fun destroy() {
        binding = null
    }
}
