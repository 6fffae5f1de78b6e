/*
 * Fills the bottom panel of an essay question with the reference essay, the user's answer and its
 * character count, AI analysis text, a colored score line and listening text, and controls the
 * paid-analysis mask, trial hints and feedback state. crateView binds the layout, fills it through
 * bindingView, then wires clicks in initListener. The host then calls setVipOperateDisplay,
 * updateAiAnalysisTrialTips and handleAiAnalysisTrialResult as entitlement and trial results
 * arrive. The subscribe button's own text acts as state: the click handler compares it with the
 * subscribe string to choose between buying and loading a trial analysis.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.writeessay

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.singleClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.StemAudios
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeWriteEssayFootAnswerDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.ViewChildHeightHelper

import app.strings.ResourceStrings

/**
 * 写作题答案显示底部布局 ViewHolder
 *
 * @property practiseBean 答题数据
 * @property yourAnswerInfo 提交答案
 * @property feedbackInfo 反馈信息
 */
class WriteEssayFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null before crateView and after destroy, so every method that needs it returns early and
     * does nothing in those windows.
     */
    private var binding: IncludeWriteEssayFootAnswerDisplayBinding? = null
    /**
     * Read inside the click lambdas at click time, so a listener set after crateView still
     * receives clicks; while null, clicks only change the button's loading state.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener ?= null
    /**
     * Both contact values stay null until setAskTeachersLinkUrl and are read only when the
     * ask-teacher row is clicked.
     */
    private var askTeachersLinkUrl :String ?= null
    private var askSocialMediaName :String ?= null



    /**
     * The binding must be assigned first, because bindingView and initListener both return at once
     * when it is null.
     */
    override fun crateView(view: View) {
        binding = IncludeWriteEssayFootAnswerDisplayBinding.bind(view)

        bindingView()

        initListener()
    }

    override fun bindingView() {
        val binding = binding ?: return

        // Without a practiseBean the method returns before setFeedbackInfo, so even the feedback
        // icon and tip keep their layout defaults.
        val data = practiseBean ?: return

        /*
         标准答案，直接从 PractiseBean 的 referenceAnswer 获取
         */
        val stdReferenceAnswer = data.referenceAnswer
        // A null, empty or whitespace-only reference answer hides the model essay line instead of
        // showing a bare label.
        if (stdReferenceAnswer.isNullOrBlank()) {
            binding.includeAiAnalysis.tvModelEssay.visibility = View.GONE
        } else {
            binding.includeAiAnalysis.tvModelEssay.visibility = View.VISIBLE
            setAnalysisText(
                ResourceStrings.getString(R.string.practice_question_reference_colon_tip),
                stdReferenceAnswer,
                binding.includeAiAnalysis.tvModelEssay
            )
        }

        // When no answer info exists, the answer, analysis, score and listening views are not
        // touched here and keep whatever the layout declares.
        val your = yourAnswerInfo
        if (your != null) {
            // 我的作答、听音结果
            setContentDisplay(your.answerContent.toString())

            /*AI分析内容*/
            val explain = your.extraAnswer
            // Any non-null extra answer shows the analysis line with its label; only null hides
            // it.
            if (explain == null) {
                binding.includeAiAnalysis.tvAnalysisText.visibility = View.GONE
            } else {
                binding.includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                // AI分析
                setAnalysisText(
                    ResourceStrings.getString(R.string.practice_question_analysis_content_colon), explain,
                    binding.includeAiAnalysis.tvAnalysisText
                )
            }

            /*AI评分*/
            val getWriteEssay =
                PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.questionFullScore?.write_essay
            // A value of -1 or null for either the user's score or the configured full score
            // means no score is shown.
            if (your.score == null || your.score == -1 || getWriteEssay == null || getWriteEssay == -1) {
                binding.includeAiAnalysis.tvScoreTip.visibility = View.GONE
            } else {
                binding.includeAiAnalysis.tvScoreTip.visibility = View.VISIBLE
                // 评分
                val score = your.score
                // 满分
                val fullScore = getWriteEssay
                // For example, a score of 18 with a full score of 30 gives the evaluation tip
                // formatted with "18" followed by the parenthesised tip with "30", and setScoreTip
                // colors only the "18" part.
                setScoreTip(
                    ResourceStrings.formatString(
                        R.string.practice_question_evaluation_score_tip, score.toString()
                    ),
                    ResourceStrings.formatString(
                        R.string.practice_question_fullscore_with_parentheses_tip, fullScore.toString()
                    ),
                    binding.includeAiAnalysis.tvScoreTip
                )
            }

            /*是否隐藏用户作答*/
            if (your.isHideUserAnswer) {
                // 我的作答，会话框

                binding.myAnswerLl.setGone()
                // Hiding the user's answer also hides the score, listening and analysis lines,
                // overriding any visibility set for them above.
                binding.meAnswerCv.setGone()
                binding.includeAiAnalysis.tvScoreTip.setGone()
                binding.includeAiAnalysis.tvAudioText.setGone()
                binding.includeAiAnalysis.tvAnalysisText.setGone()
            } else {

                /*听音文本*/
                var textForListen: String? = ""
                // 试题有听力
                if (!data.questionAudios.isNullOrEmpty()) {

                    // 取第一条听音数据
                    val stemAudios: StemAudios = data.questionAudios[0]
                    // Only the first audio's text is used; if it is null or blank the listening
                    // line is hidden below.
                    textForListen = stemAudios.audioText
                }

                // 我的作答，会话框
                binding.myAnswerLl.setVisible()
                binding.meAnswerCv.setVisible()
                // Repeats the score check from above so the score line is re-shown only when both
                // the score and the full score are real values.
                if (your.score != null && your.score != -1 && getWriteEssay != null && getWriteEssay != -1) binding.includeAiAnalysis.tvScoreTip.setVisible()

                // 听音题文章内容
                if (textForListen.isNullOrBlank()) {
                    binding.includeAiAnalysis.tvAudioText.visibility = View.GONE
                } else {
                    binding.includeAiAnalysis.tvAudioText.visibility = View.VISIBLE

                    // 写作：听力文章
                    setAnalysisText(
                        ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                        textForListen,
                        binding.includeAiAnalysis.tvAudioText
                    )
                }
                // AI分析
                if (explain != null) binding.includeAiAnalysis.tvAnalysisText.setVisible()
            }
        }

        /*反馈显示*/
        setFeedbackInfo(feedbackInfo)
    }

    /**
     * 重新设置反馈显示
     */
    fun setFeedbackInfo(feedback: FeedbackBean?){
        // If called before binding or after destroy, the new feedback is not stored either.
        val binding = binding ?: return
        if (feedback != null){
            // Stored so the helpless-feedback click sends the latest value; a null argument leaves
            // the stored value unchanged and only shows the not-helpful state.
            feedbackInfo = feedback
            binding.includeAiAnalysis
                .ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
            binding.includeAiAnalysis
                .tvFeedbackTip.text =
                ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
        }else{
            binding.includeAiAnalysis
                .ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
            binding.includeAiAnalysis
                .tvFeedbackTip.text =
                ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
        }
    }

    /**
     * 隐藏模糊处理，显示答案解释、移除订阅PLUS会员
     */
    fun setVipMaskHide(){
        val binding = binding ?: return
        // Unconditionally removes the blur and subscribe row and shows feedback, whatever the VIP
        // or trial flags are.
        binding.includeAiAnalysis.flMask.visibility = View.GONE
        binding.includeAiAnalysis.llSubscribe.visibility = View.GONE
        binding.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
    }

    /**
     * 根据VIP与试用情况切换遮罩、订阅与反馈区域的显示
     */
    fun setVipOperateDisplay(
        isVip: Boolean,
        cancel: Boolean,
        bean: AiAnalysisInfoBean?
    ){
        // Either flag being true unlocks the analysis; trial hints are refreshed only in the
        // locked case.
        val binding = binding ?: return
        // 判断VIP权限、判断获取试用的权限
        if (!isVip && !cancel){
            // 不是VIP、未获取试用权限
            binding.includeAiAnalysis.flMask.visibility = View.VISIBLE
            binding.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the feedback row's space in the layout while it is
            // hidden.
            binding.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE

            // 试用次数显示
            updateAiAnalysisTrialTips(bean?.leftTrialTimes, bean?.trialTimes)


        }else{
            // 去掉模糊处理，查看试用结果数据，显示反馈
            binding.includeAiAnalysis.flMask.visibility = View.GONE
            binding.includeAiAnalysis.llSubscribe.visibility = View.GONE
            binding.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * 更新试用提示语（次数为空时按 -1 处理）
     */
    fun updateAiAnalysisTrialTips(
        leftTrialTimes: Int?,
        trialTimes: Int?
    ) {
        val binding = binding ?: return
        // Null counts are mapped to -1 so one sentinel covers both missing and unknown values.
        val remaining = leftTrialTimes ?: -1
        val total = trialTimes ?: -1

        binding.apply {
            // With both counts unknown, the description is hidden, the button offers a
            // subscription, and the return skips the when block.
            if (remaining == -1 && total == -1) {
                includeAiAnalysis.tvUseDesc.visibility = View.GONE
                includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                return
            } else {
                includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
            }

            when {
                // For example, remaining unknown and total 3 shows the view-analysis button and
                // the third tip formatted with "3".
                remaining == -1 && total != -1 -> {
                    includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.formatString(
                            R.string.practice_question_view_analysis_remaining_tip_3,
                            total.toString()
                        )
                }
                // With no trials left the button text becomes the subscribe string, which makes
                // the next click go to the purchase callback.
                remaining == 0 -> {
                    includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                }
                else -> {
                    // Covers every other case, including a positive remaining count with an
                    // unknown total; remaining 2 shows the second tip formatted with "2".
                    includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.formatString(
                            R.string.practice_question_view_analysis_remaining_tip_2,
                            remaining.toString()
                        )
                }
            }
        }
    }

    /**
     * 处理解析处试用结果
     *
     * @param vip 是否是VIP
     * @param cancel 是否取消试用
     * @param bean 试用数据
     * @param it 返回数据
     */
    fun handleAiAnalysisTrialResult(
        vip: Boolean,
        cancel: Boolean,
        bean: AiAnalysisInfoBean?,
        it: AiAnalysisTrialBean?
    ) {
        val binding = binding ?: return
        binding.apply {
            // Undoes the loading state the view-analysis click set, and resets the button text
            // whether or not the trial succeeded.
            includeAiAnalysis.btnSubscribe.isEnabled = true
            includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            includeAiAnalysis.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            // 更新解析！
            if (it?.isSuccess == true) {
                // This return leaves the whole method, so a successful result with no info bean
                // leaves the mask as it was.
                if (bean == null) return
                setVipOperateDisplay(vip, cancel, bean)
                // Runs after setVipOperateDisplay so the mask ends hidden even when both flags are
                // false and the call above re-showed it.
                setVipMaskHide()
            }
        }
    }

    /**
     * 我的作答显示文章内容
     */
    private fun setContentDisplay(contentText: String?) {
        val binding = binding ?: return
        binding.tvMeAnswer.text = contentText
        // 统计文章字数
        val result = PracticeCommonUtil.countChineseCharacters(contentText)
        // The count shown is whatever countChineseCharacters returns for the answer text,
        // formatted into the word-number tip.
        binding.tvAnswerPromptNumeral.text = ResourceStrings.formatString(
            R.string.practice_question_word_number_tip, result.toString()
        )
    }


    /**
     * AI分析、参考范文设置
     */
    private fun setAnalysisText(
        tip: String,
        analysisText: String?,
        textView: TextView
    ) {
        // The label and text are joined with no separator, so the label string must carry its own
        // colon and spacing.
        textView.text = StringBuilder().apply {
            append(tip)
            append(analysisText)
        }
    }

    /**
     * 设置评分
     */
    private fun setScoreTip(
        tip: String,
        fullScore: String,
        textView: TextView
    ) {
        val colon = ResourceStrings.getString(R.string.practice_question_fraction_colon_tip)
        val spc = SpannableStringBuilder()
        spc.append(colon + tip + fullScore)
        val fcs = ForegroundColorSpan(ColorUtils.getColor(R.color.color_FF9229))
        // The span runs from the label's length to label plus score length, so only the score tip
        // is colored; with a 3-character label and a 4-character tip it covers indices 3 to 7 and
        // the full-score part keeps the default color.
        spc.setSpan(
            fcs,
            ResourceStrings.getString(R.string.practice_question_fraction_colon_tip).length,
            tip.length + ResourceStrings.getString(R.string.practice_question_fraction_colon_tip).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spc
    }

    /**
     * 事件监听
     */
    override fun initListener() {
        val binding = binding ?: return
        val data = practiseBean

        /*订阅会员或查看解析*/
        binding.includeAiAnalysis.btnSubscribe.singleClick{
            // The branch depends on comparing the visible text with the localized subscribe
            // string, so any code that sets this button's text decides which callback the next
            // click fires.
            if (binding.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)){
                // 跳转购买会员页面
                mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(data)
            }else{
                // 点击查看试用结果
                binding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                // Clearing the text and disabling the button blocks repeated requests until
                // handleAiAnalysisTrialResult re-enables it.
                binding.includeAiAnalysis.btnSubscribe.text = ""
                binding.includeAiAnalysis.btnSubscribe.isEnabled = false
                mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(data)
            }
        }
        /*解析无帮助反馈*/
        binding.includeAiAnalysis.llHelplessFeedback.singleClick{
            // Sends the feedback stored at click time, which setFeedbackInfo can replace after
            // binding.
            mAiAnalysisClickListener?.onAiAnalysisFeedback(data,feedbackInfo)
        }
        /*找老师答疑*/
        binding.includeAiAnalysis.llAskTeacher.singleClick{
           // Passes the contact values as they are at click time, null if setAskTeachersLinkUrl
           // was never called.
           mAiAnalysisClickListener?.onAiAnalysisAskTeacher(data,askSocialMediaName,askTeachersLinkUrl)
        }

        binding.apply {
            // The answer scroll view and the feedback, subscribe, analysis and model essay views
            // are passed to ViewChildHeightHelper once, when the view is created.
            ViewChildHeightHelper
                .handleAnswerPanelHeight(
                    nsvAnswer,
                    includeAiAnalysis.llFeedback,
                    includeAiAnalysis.llSubscribe,
                    includeAiAnalysis.llAnalysis2,
                    includeAiAnalysis.tvModelEssay
                )
        }
    }



    /**
     * 设置 找老师答疑 联系方式数据
     */
    fun setAskTeachersLinkUrl(askSocialMediaName :String?,askTeachersLinkUrl :String?){
        // Only stores the values; no view changes until the ask-teacher row is clicked.
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    /**
     * 设置 AI解析点击事件监听
     * @param aiAnalysisClickListener
     */
    fun setAiAnalysisClickListener(aiAnalysisClickListener: IAiAnalysisClickListener?) {
        // Passing null stops purchase, analysis, feedback and ask-teacher callbacks without
        // removing the click handlers.
        this.mAiAnalysisClickListener = aiAnalysisClickListener
    }

    override fun destroy() {
        // Clearing the binding makes every later call return early; handlers already set on the
        // views still reference the old binding.
        binding = null
    }
}
