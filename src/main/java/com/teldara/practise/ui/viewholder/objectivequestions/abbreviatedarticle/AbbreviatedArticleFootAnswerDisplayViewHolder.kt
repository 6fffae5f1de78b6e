/*
 * Fills the answer footer of an abbreviated-article practice question and runs its AI-analysis
 * panel. The footer shows the reference answer, the user's answer with a count, the score, the
 * audio text and the analysis. crateView binds the layout, then bindingView fills it from the
 * constructor beans and initListener wires the clicks. The host then calls the public setters to
 * push VIP, trial, feedback and ask-teacher state. All view access goes through the nullable
 * binding, and panel clicks are forwarded to the registered IAiAnalysisClickListener.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClickListener
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeAbbreviatedArticleFootAnswerDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.ViewChildHeightHelper

import app.strings.ResourceStrings

/**
 * practiseBean and yourAnswerInfo are read only when binding views and on clicks. feedbackInfo is
 * replaced whenever setFeedbackInfo receives a non-null value.
 */
class AbbreviatedArticleFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null until crateView binds the view and again after destroy, so the `?.` calls become no-ops
     * outside that window.
     */
    private var binding: IncludeAbbreviatedArticleFootAnswerDisplayBinding? =
        null

    /**
     * While this is null, the click handlers run but notify no one.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null
    /**
     * This and askTeachersLinkUrl are handed unchanged to onAiAnalysisAskTeacher and stay null
     * until setAskTeachersLinkUrl is called.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null
    /**
     * Joins the label and content with no separator, so any colon or spacing must already be in
     * the label resource.
     */
    private fun setAnalysisText(analysisContent: String, childContent: String, textView: TextView) {
        textView.text = "$analysisContent$childContent"
    }

    /**
     * The count shown in the tip comes from PracticeCommonUtil.countChineseCharacters applied to
     * the same text placed in tvMeAnswer.
     */
    private fun setContentDisplay(answerContent: String) {
        binding?.apply {
            tvMeAnswer.text = answerContent
            val words =
                PracticeCommonUtil.countChineseCharacters(answerContent)
            tvAnswerPromptNumeral.text = ResourceStrings.getString(
                R.string.practice_question_word_number_tip,
                words.toString()
            )
        }
    }

    /**
     * Colors only the score part of the text. For example, with a 3-character label and a
     * 4-character score string, the span covers indices 3 to 7, and the full-score text after it
     * keeps the default color.
     */
    private fun setScoreTip(score: String, fullScore: String, textView: TextView) {
        val score_tip = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip)
        val spannableString = SpannableStringBuilder()
        spannableString.append("$score_tip$score$fullScore")
        val colorSpan =
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_FF9229))
        // This re-reads the same resource as score_tip, so start equals score_tip's length and the
        // span begins right after the label.
        val start = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip).length
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span is not
        // colored.
        spannableString.setSpan(colorSpan, start, start + score.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    /**
     * Binding has to come first, because bindingView and initListener both read binding and would
     * do nothing while it is null.
     */
    override fun crateView(view: View) {
        binding = IncludeAbbreviatedArticleFootAnswerDisplayBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * Does nothing unless both binding and practiseBean are non-null. The feedback row is
     * refreshed even when yourAnswerInfo is null.
     */
    override fun bindingView() {
        binding?.let {
            practiseBean?.let {
                val answer = practiseBean.referenceAnswer
                // A null, empty or whitespace-only reference answer hides the model-essay view
                // instead of showing a bare label.
                if (answer != null && !answer.isBlank()) {
                    binding?.includeAiAnalysis?.tvModelEssay?.visibility = View.VISIBLE
                    val analysisContent =
                        ResourceStrings.getString(R.string.practice_question_reference_colon_tip)
                    setAnalysisText(analysisContent, answer, binding!!.includeAiAnalysis.tvModelEssay)
                } else {
                    binding?.includeAiAnalysis?.tvModelEssay?.visibility = View.GONE
                }
                if (yourAnswerInfo != null) {
                    binding?.tvMeAnswerTitle?.text = yourAnswerInfo.title.toString()
                    setContentDisplay(yourAnswerInfo.answerContent.toString())

                    val analysis: String? = yourAnswerInfo.extraAnswer
                    // Only null hides the analysis. An empty extraAnswer still shows the view,
                    // with the label alone.
                    if (analysis != null) {
                        binding?.includeAiAnalysis?.tvAnalysisText?.visibility = View.VISIBLE
                        val analysisContent =
                            ResourceStrings.getString(R.string.practice_question_analysis_content_colon)
                        setAnalysisText(
                            analysisContent,
                            analysis,
                            binding!!.includeAiAnalysis.tvAnalysisText
                        )
                    } else {
                        binding?.includeAiAnalysis?.tvAnalysisText?.visibility = View.GONE
                    }
                    val practiceConfigInfo =
                        PracticeDataCollectionUtil.instance.getPracticeConfigInfo()
                    val questionScore = yourAnswerInfo.score
                    val questionFullScore =
                        practiceConfigInfo?.questionFullScore?.abbreviated_article
                    // A score of -1 or null means none was given. A missing config makes
                    // questionFullScore null, and the tip is then hidden as well.
                    if (questionScore != null && questionScore != -1 && questionFullScore != null && questionFullScore != -1) {
                        binding?.includeAiAnalysis?.tvScoreTip?.visibility = View.VISIBLE
                        val scoreResult = ResourceStrings.getString(
                            R.string.practice_question_evaluation_score_tip,
                            questionScore.toString()
                        )
                        val fullScoreResult = ResourceStrings.getString(
                            R.string.practice_question_fullscore_with_parentheses_tip,
                            questionFullScore.toString()
                        )
                        setScoreTip(
                            scoreResult, fullScoreResult,
                            binding!!.includeAiAnalysis.tvScoreTip
                        )
                    } else {
                        binding?.includeAiAnalysis?.tvScoreTip?.visibility = View.GONE
                    }

                    // Hiding the user's answer overrides the visibility chosen above for the score
                    // and analysis views; in the other branch the score and analysis views keep
                    // the visibility chosen by the earlier checks.
                    if (yourAnswerInfo.isHideUserAnswer) {
                        binding?.myAnswerLl?.setGone()
                        binding?.meAnswerTitleCv?.setGone()
                        binding?.meAnswerCv?.setGone()
                        binding?.includeAiAnalysis?.tvScoreTip?.setGone()
                        binding?.includeAiAnalysis?.tvAudioText?.setGone()
                        binding?.includeAiAnalysis?.tvAnalysisText?.setGone()
                    } else {
                        // Only the first entry's audioText is used. With no audios the value stays
                        // "", which the blank checks below treat as absent.
                        var audio: String? = ""
                        if (practiseBean.questionAudios != null
                            && practiseBean.questionAudios.isNotEmpty()
                        ) {
                            audio = practiseBean.questionAudios[0].audioText
                        }
                        binding?.myAnswerLl?.setVisible()
                        binding?.meAnswerTitleCv?.setVisible()
                        binding?.meAnswerCv?.setVisible()
                        // This repeats the score condition from above, so the tip reappears here
                        // only when a real score and a full score both exist.
                        binding?.includeAiAnalysis?.tvScoreTip?.visibility =
                            if (questionScore != null && questionScore != -1 && questionFullScore != null && questionFullScore != -1) View.VISIBLE else View.GONE
                        binding?.includeAiAnalysis?.tvAudioText?.visibility =
                            if (audio == null || audio.isBlank()) View.GONE else View.VISIBLE
                        binding?.includeAiAnalysis?.tvAnalysisText?.visibility =
                            if (analysis != null) View.VISIBLE else View.GONE
                        // When the audio is blank the view is hidden but its text is not cleared,
                        // so any text set earlier remains.
                        if (audio != null && !audio.isBlank()) {
                            val audioContent =
                                ResourceStrings.getString(R.string.practice_question_audio_content_colon)
                            setAnalysisText(
                                audioContent,
                                audio,
                                binding!!.includeAiAnalysis.tvAudioText
                            )
                        }
                    }
                }
                // Uses the stored field, so a null feedbackInfo puts the row in its not-helpful
                // state.
                setFeedbackInfo(feedbackInfo)
            }
        }
    }

    /**
     * Every handler reads fields at click time, so values set later through the setters are the
     * ones used.
     */
    override fun initListener() {
        binding?.let { viewBinding ->
            binding?.includeAiAnalysis?.btnSubscribe?.setOnDebounceClickListener {
                // The button's current text serves as its state. updateAiAnalysisTrialTips sets it
                // to the subscribe-plus label when no trial is left or none is offered, and a
                // click then goes to subscribing.
                if (viewBinding.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    // The button is disabled, and this loading state lasts until
                    // handleAiAnalysisTrialResult re-enables it. That stops repeated trial
                    // requests while one is pending.
                    viewBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    viewBinding.includeAiAnalysis.btnSubscribe.text = ""
                    viewBinding.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }
            binding?.includeAiAnalysis?.llHelplessFeedback?.setOnDebounceClickListener {
                // feedbackInfo is read at click time, so it holds whatever setFeedbackInfo last
                // stored.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }
            binding?.includeAiAnalysis?.llAskTeacher?.setOnDebounceClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
            // The scroll view and the AI-analysis panels are passed to the helper only after
            // binding succeeded, because these accesses are non-null.
            ViewChildHeightHelper.handleAnswerPanelHeight(
                viewBinding.nsvAnswer,
                viewBinding.includeAiAnalysis.llFeedback,
                viewBinding.includeAiAnalysis.llSubscribe,
                viewBinding.includeAiAnalysis.llAnalysis2,
                viewBinding.includeAiAnalysis.tvModelEssay
            )
        }
    }

    override fun destroy() {
        binding = null
    }

    fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = listener
    }

    /**
     * A null count maps to -1. Both -1 means no trial information, giving the subscribe-plus text
     * and a hidden description. left null with trialTimes 3 shows the total-trials tip with "3".
     * left 0 shows subscribe-plus and the exhausted tip, whatever the total. Any other left, such
     * as 2, shows the remaining tip with "2".
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        val left = leftTrialTimes ?: -1
        val all = trialTimes ?: -1

        if (left == -1 && all == -1) {
            // 不显示试看提示
            binding?.includeAiAnalysis?.tvUseDesc?.visibility = View.GONE
            binding?.includeAiAnalysis?.btnSubscribe?.text =
                ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            return
        }

        binding?.includeAiAnalysis?.tvUseDesc?.visibility = View.VISIBLE
        if (left == -1 && all != -1) {
            binding?.includeAiAnalysis?.btnSubscribe?.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            binding?.includeAiAnalysis?.tvUseDesc?.text =
                ResourceStrings.getString(
                    R.string.practice_question_view_analysis_remaining_tip_3,
                    all.toString()
                )
        } else if (left == 0) {
            // 体验修完
            binding?.includeAiAnalysis?.btnSubscribe?.text =
                ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            binding?.includeAiAnalysis?.tvUseDesc?.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
        } else {
            binding?.includeAiAnalysis?.btnSubscribe?.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            binding?.includeAiAnalysis?.tvUseDesc?.text =
                ResourceStrings.getString(
                    R.string.practice_question_view_analysis_remaining_tip_2,
                    left.toString()
                )
        }
    }

    /**
     * For VIP or plus-VIP users the mask and subscribe row are hidden and feedback is shown.
     * Otherwise feedback becomes INVISIBLE, keeping its layout space, and the trial tips are
     * refreshed from aiAnalysisInfo. A null aiAnalysisInfo gives the no-trial case.
     */
    fun setVipOperateDisplay(
        isPlusVip: Boolean,
        isVip: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        if (binding != null) {
            if (isPlusVip || isVip) {
                binding?.includeAiAnalysis?.flMask?.visibility = View.GONE
                binding?.includeAiAnalysis?.llSubscribe?.visibility = View.GONE
                binding?.includeAiAnalysis?.llFeedback?.visibility = View.VISIBLE
            } else {
                binding?.includeAiAnalysis?.flMask?.visibility = View.VISIBLE
                binding?.includeAiAnalysis?.llSubscribe?.visibility = View.VISIBLE
                binding?.includeAiAnalysis?.llFeedback?.visibility = View.INVISIBLE
                updateAiAnalysisTrialTips(
                    aiAnalysisInfo?.leftTrialTimes,
                    aiAnalysisInfo?.trialTimes
                )
            }
        }
    }

    /**
     * Gives the same visibility as the VIP branch of setVipOperateDisplay, whatever the user's VIP
     * status.
     */
    fun setVipMaskHide() {
        if (binding != null) {
            binding?.includeAiAnalysis?.flMask?.visibility = View.GONE
            binding?.includeAiAnalysis?.llSubscribe?.visibility = View.GONE
            binding?.includeAiAnalysis?.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * Only stores the values; they are read when the ask-teacher row is clicked.
     */
    fun setAskTeachersLinkUrl(socialMediaName: String?, url: String?) {
        askSocialMediaName = socialMediaName
        askTeachersLinkUrl = url
    }

    /**
     * A non-null value is stored for later feedback clicks. A null value resets the icon and text
     * but leaves the stored field as it was.
     */
    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        if (binding != null) {
            if (feedbackInfo != null) {
                this.feedbackInfo = feedbackInfo
                binding!!.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                binding!!.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                binding!!.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                binding!!.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }
    }

    /**
     * Always ends the loading state started by the subscribe click and restores the view-analysis
     * text. If the request fails or aiAnalysisInfo is null, nothing else changes.
     */
    fun handleAiAnalysisTrialResult(
        isPlusVip: Boolean,
        isVip: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?,
        trialResult: AiAnalysisTrialBean?
    ) {
        if (binding != null) {
            binding!!.includeAiAnalysis.btnSubscribe.isEnabled = true
            binding!!.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            binding!!.includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)

            // On success, setVipOperateDisplay may first rewrite the button and trial tip from the
            // new counts. setVipMaskHide then hides the mask and subscribe row even for non-VIP
            // users.
            if (trialResult != null && trialResult.isSuccess && aiAnalysisInfo != null) {
                setVipOperateDisplay(isPlusVip, isVip, aiAnalysisInfo)
                setVipMaskHide()
            }
        }
    }
}
