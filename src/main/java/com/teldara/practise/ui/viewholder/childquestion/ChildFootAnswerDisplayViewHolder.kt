/*
 * Binds the answer footer for a child question and drives its AI analysis panel. crateView binds
 * the layout, fills it from the constructor beans through bindingView, then wires the click
 * listeners. Afterwards the host pushes updates through the public setters (correct answer,
 * feedback state, subscription and trial info), and each setter does nothing once destroy has
 * cleared the binding. The subscribe button's label is shared state: updateAiAnalysisTrialTips and
 * handleAiAnalysisTrialResult write it, and the click handler reads it to choose between the
 * subscribe and view-analysis callbacks.
 */
package com.teldara.practise.ui.viewholder.childquestion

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
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeChildFootAnswerDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import app.strings.ResourceStrings

/**
 * 答案展示脚布局
 */
class ChildFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val mChildPractiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Set in crateView and cleared in destroy; every method reaches views only through it, so each
     * becomes a no-op outside that window.
     */
    private var binding: IncludeChildFootAnswerDisplayBinding? = null

    /**
     * The click handlers read this field when a tap happens, so the listener can be set before or
     * after crateView.
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    //ai解析问老师资料页面
    private var askSocialMediaName: String? = null
    /**
     * Both values are read only when the ask-teacher row is tapped, so setAskTeachersLinkUrl can
     * be called at any time before that.
     */
    private var askTeachersLinkUrl: String? = null

    /**
     * 设置解析内容
     */
    private fun setAnalysisText(analysisPrefixText: String?, analysisText: String?, textView: TextView) {
        // String templates render a null part as the text "null"; bindingView calls this only with
        // non-blank analysis text.
        val analysisAllText = "${analysisPrefixText}${analysisText}"
        textView.text = analysisAllText
    }

    /**
     * 设置题目与答案语音内容显示
     */
    private fun setAudioTextDisplay(
        audioAnswerPrefixText: String,
        audioAnswerText: String?,
        audioQuestionPrefixText: String,
        audioQuestionText: String?,
        textView: TextView
    ) {
        //是否两个同时显示
        val isDoubleDisplay =
            !audioAnswerText.isNullOrBlank() && !audioQuestionText.isNullOrBlank()
        // The answer part comes first and the question part second, with a blank line between them
        // only when both are present. For example, answer "A" and question "B" give answer prefix
        // + "A", then "\n\n", then question prefix + "B"; with only "B", the text is just question
        // prefix + "B".
        val stringBuilder = StringBuilder()
        if (!audioAnswerText.isNullOrBlank()) {
            stringBuilder.append(audioAnswerPrefixText).append(audioAnswerText)
        }
        if (isDoubleDisplay) {
            stringBuilder.append("\n\n")
        }
        if (!audioQuestionText.isNullOrBlank()) {
            stringBuilder.append(audioQuestionPrefixText).append(audioQuestionText)
        }
        textView.setText(stringBuilder)
        val contentText = stringBuilder.toString()
        // The full built string goes to the shared util with a limit of 3, the expand and collapse
        // tip strings and the link colour; the text is already set above, so the view still shows
        // content if the util leaves it unchanged.
        PracticeCommonUtil.setTextEndDisplayExpand(
            contentText,
            textView,
            3,
            ResourceStrings.getString(R.string.practice_question_ellipsis_expand_tip),
            ResourceStrings.getString(R.string.practice_question_space_contract_tip),
            ColorUtils.getColor(R.color.color_2369FA),
            false
        )
    }

    /**
     * Nothing is bound unless both beans are non-null, and that includes the answer line and the
     * feedback state.
     */
    override fun bindingView() {
        binding?.run {
            val viewBinding = this
            // Only the first entry of each questionAudios list is used; an empty or null list
            // becomes "".
            practiseBean?.let { practiseBean ->
                mChildPractiseBean?.let { childBean ->
                    //题目语音内容
                    val questionAudiosAudioText = if (!practiseBean.questionAudios.isNullOrEmpty()) {
                        practiseBean.questionAudios.let {
                            it[0].audioText
                        }
                    } else ""
                    //子题语音内容
                    val childQuestionAudiosAudioText = if (!childBean.questionAudios.isNullOrEmpty()) {
                        childBean.questionAudios.let {
                            it[0].audioText
                        }
                    } else ""
                    //解析内容
                    val analysisText = childBean.analysisText
                    // The analysis section shows if any one of the three texts is non-blank, and
                    // each row inside it is then shown or hidden on its own.
                    if (!analysisText.isNullOrBlank() || !questionAudiosAudioText.isNullOrBlank()
                        || !childQuestionAudiosAudioText.isNullOrBlank()
                    ) {
                        //解析或语音内容不为空
                        viewBinding.includeAiAnalysis.llAnalysis.visibility = View.VISIBLE
                        //解析内容
                        if (!analysisText.isNullOrBlank()) {
                            viewBinding.includeAiAnalysis.tvAnalysisText.visibility =
                                View.VISIBLE
                            val analysisPrefixText =
                                ResourceStrings.getString(R.string.practice_question_analysis_content_colon)
                            setAnalysisText(
                                analysisPrefixText,
                                analysisText,
                                viewBinding.includeAiAnalysis.tvAnalysisText
                            )
                        } else {
                            viewBinding.includeAiAnalysis.tvAnalysisText.visibility =
                                View.GONE
                        }
                        //语音内容（题目、答案）
                        if (!questionAudiosAudioText.isNullOrBlank() || !childQuestionAudiosAudioText.isNullOrBlank()) {
                            viewBinding.includeAiAnalysis.tvAudioText.visibility = View.VISIBLE
                            val audioAnswerPrefixText =
                                ResourceStrings.getString(R.string.practice_question_short_essay_audio_content_colon)
                            val audioQuestionPrefixText =
                                ResourceStrings.getString(R.string.practice_question_problem_audio_content_colon)
                            // The parent bean's audio text fills the slot labelled with the
                            // short-essay audio prefix, and the child bean's audio text fills the
                            // slot labelled with the question audio prefix.
                            setAudioTextDisplay(
                                audioAnswerPrefixText,
                                questionAudiosAudioText,
                                audioQuestionPrefixText,
                                childQuestionAudiosAudioText,
                                viewBinding.includeAiAnalysis.tvAudioText
                            )
                        } else {
                            viewBinding.includeAiAnalysis.tvAudioText.visibility = View.GONE
                        }
                    } else {
                        //解析与语音内容均为空
                        viewBinding.includeAiAnalysis.llAnalysis.visibility = View.GONE
                    }
                    //答案展示
                    yourAnswerInfo?.let {
                        // Only correct == 1 picks the green colour; any other value picks the red
                        // one.
                        val matchColor = if (it.correct == 1) {
                            //正确
                            R.color.color_19BE9D
                        } else {
                            //不正确
                            R.color.color_FC5F5F
                        }
                        // A null answerContent is shown as an empty answer.
                        setYourAnswer(it.answerContent ?: "", matchColor)
                    }
                    //初始反馈
                    setFeedbackInfo(feedbackInfo)
                }
            }
        }
    }

    /**
     * Order matters: bindingView and initListener both return early while binding is null, so the
     * binding must be set first.
     */
    override fun crateView(view: View) {
        binding = IncludeChildFootAnswerDisplayBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        // After this, the setters and handleAiAnalysisTrialResult silently do nothing, because
        // they all go through binding.
        binding = null
    }

    /**
     * 处理ai解析是否可以查看的结果
     */
    fun handleAiAnalysisTrialResult(
        isSubscribed: Boolean,
        isTrialing: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?,
        trialBean: AiAnalysisTrialBean?
    ) {
        binding?.run {
            val viewBinding = this
            // These steps undo the loading state set by the view-analysis click (spinner shown,
            // label cleared, button disabled), whether or not the result succeeded.
            viewBinding.includeAiAnalysis.btnSubscribe.isEnabled = true
            viewBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            viewBinding.includeAiAnalysis.btnSubscribe.text = ResourceStrings
                .getString(R.string.practice_question_view_analysis_tip)
            // On success, setVipOperateDisplay runs first, so updateAiAnalysisTrialTips may
            // replace the label and tip text set above. setVipMaskHide then runs unconditionally,
            // which leaves the mask and subscribe area hidden and feedback visible.
            if (trialBean?.isSuccess == true && aiAnalysisInfoBean != null) {
                //可以查看
                //处理是否显示价值订阅 蒙版是否需要显示
                setVipOperateDisplay(isSubscribed, isTrialing, aiAnalysisInfoBean)
                //隐藏蒙版
                setVipMaskHide()
            }
        }
    }

    override fun initListener() {
        binding?.let {
            val viewBinding = it
            // The action is chosen by comparing the current label with the subscribe tip string,
            // so the label written by updateAiAnalysisTrialTips decides it; any other label,
            // including an empty one, takes the view-analysis path.
            viewBinding.includeAiAnalysis.btnSubscribe.setOnSingleClickListener { view ->
                if (viewBinding.includeAiAnalysis.btnSubscribe.text == ResourceStrings
                        .getString(R.string.practice_question_subscribe_plus_tip)
                ) {
                    //订阅
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    //查看解析
                    viewBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    // Clearing the label and disabling the button stops repeat taps until
                    // handleAiAnalysisTrialResult turns the button back on.
                    viewBinding.includeAiAnalysis.btnSubscribe.text = ""
                    viewBinding.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }
            //ai解析无帮助反馈
            viewBinding.includeAiAnalysis.llHelplessFeedback.setOnSingleClickListener { view ->
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }
            //ai解析无帮助问老师
            viewBinding.includeAiAnalysis.llAskTeacher.setOnSingleClickListener { view ->
                mAiAnalysisClickListener
                    ?.onAiAnalysisAskTeacher(practiseBean, askSocialMediaName, askTeachersLinkUrl)
            }

        }
    }

    fun setAiAnalysisClickListener(aiAnalysisClickListener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = aiAnalysisClickListener
    }

    /**
     * 设置问老师资料页面链接地址
     */
    fun setAskTeachersLinkUrl(
        socialMediaName: String?,
        url: String?
    ) {
        askSocialMediaName = socialMediaName
        askTeachersLinkUrl = url
    }

    /**
     * 设置正确答案
     */
    fun setCorrectAnswer(correctAnswer: String) {
        binding?.let {
            // The prefix length sets where the dark span ends. For example, a 5-character prefix
            // with answer "ABC" colours characters 0 to 5, and the answer keeps the view's default
            // colour.
            val prefix = ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            val spannableString = SpannableStringBuilder()
            spannableString.append("$prefix$correctAnswer")
            //设置前缀颜色
            val prefixSize = ResourceStrings.getString(R.string.practice_question_view_answers_correct).length
            spannableString.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32)),
                0,
                prefixSize,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Only the text changes here; visibility of the correct-answer view is not touched.
            it.includeAnswerDisplayRichText.tvCorrectAnswer.text = spannableString
        }
    }

    /**
     * 设置反馈状态显示
     */
    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        binding?.run {
            val viewBinding = this
            if (feedbackInfo != null) {
                // Only a non-null value is stored, so passing null resets the icon and tip but
                // keeps the earlier feedback for the next feedback tap.
                this@ChildFootAnswerDisplayViewHolder.feedbackInfo = feedbackInfo
                viewBinding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                viewBinding.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                viewBinding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                viewBinding.includeAiAnalysis.tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }
        }
    }

    /**
     * 设置蒙版隐藏
     */
    fun setVipMaskHide() {
        binding?.run {
            val viewBinding = this
            viewBinding.includeAiAnalysis.flMask.visibility = View.GONE
            viewBinding.includeAiAnalysis.llSubscribe
                .visibility = View.GONE
            // llFeedback is nullable on the binding, so the safe call skips it when the view is
            // absent.
            viewBinding.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置会员等操作显示
     */
    fun setVipOperateDisplay(
        isSubscribed: Boolean,
        isTrialing: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?
    ) {
        binding?.run {
            val viewBinding = this
            // The mask appears only when the user is neither subscribed nor trialing; either flag
            // alone removes it.
            if (!isSubscribed && !isTrialing) {
                //不是会员【并且不是试用】
                viewBinding.includeAiAnalysis.flMask.visibility = View.VISIBLE
                viewBinding.includeAiAnalysis.llSubscribe
                    .visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the feedback row's space, so the layout does
                // not shift under the mask.
                viewBinding.includeAiAnalysis.llFeedback?.visibility = View.INVISIBLE
                // This also sets the button label, which later decides what a tap does.
                updateAiAnalysisTrialTips(
                    aiAnalysisInfoBean?.leftTrialTimes,
                    aiAnalysisInfoBean?.trialTimes
                )
            } else {
                //是会员or试用的
                viewBinding.includeAiAnalysis.flMask.visibility = View.GONE
                viewBinding.includeAiAnalysis.llSubscribe
                    .visibility = View.GONE
                viewBinding.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置你的答案显示
     */
    fun setYourAnswer(yourAnswer: String, correctColor: Int) {
        binding?.let {
            val prefix = ResourceStrings.getString(R.string.practice_question_view_answers_you)
            val spannableString = SpannableStringBuilder()
            spannableString.append("$prefix$yourAnswer")
            //设置前缀与答案颜色
            val prefixSize = ResourceStrings.getString(R.string.practice_question_view_answers_you).length
            // Two spans split the text: dark from 0 to the prefix length, then the match colour
            // over the answer. For a 4-character prefix and answer "B", that is 0 to 4 dark and 4
            // to 5 green or red; an empty answer gives a zero-length second span.
            val answerSize = yourAnswer.length
            spannableString.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.color_1A1A32)),
                0,
                prefixSize,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(correctColor)),
                prefixSize,
                prefixSize + answerSize,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.includeAnswerDisplayRichText.tvYourAnswer.text = spannableString
            //是否隐藏答案
            val isHideUserAnswer = yourAnswerInfo?.isHideUserAnswer == true
            if (isHideUserAnswer) {
                it.includeAnswerDisplayRichText.tvYourAnswer.visibility = View.GONE
            } else {
                it.includeAnswerDisplayRichText.tvYourAnswer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更新ai解析会员时的提示语
     */
    fun updateAiAnalysisTrialTips(leftTimes: Int?, totalTimes: Int?) {
        // -1 stands for "not returned", so a real value of -1 is treated the same as null.
        var left = -1
        var total = -1
        leftTimes?.let {
            left = it
        }
        totalTimes?.let {
            total = it
        }
        binding?.run {
            val viewBinding = this
            // Both counts missing: the tip is hidden and the button becomes the subscribe label,
            // so a tap calls onAiAnalysisSubscribePlus.
            if (left == -1 && total == -1) {
                //什么也未查询到 隐藏该提示文案
                viewBinding.includeAiAnalysis.tvUseDesc.visibility = View.GONE
                //前往订阅ai解析会员
                viewBinding.includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)

            } else {
                viewBinding.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE
                // Only the total is known: the view-analysis label is shown with the total in the
                // tip. When left is known, this branch is skipped whatever the total is.
                if (left == -1 && total != -1) {
                    //没有查询到 剩余次数 查看解析
                    viewBinding.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    viewBinding.includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_3, "$total")
                } else {
                    //查询到剩余次数
                    if (left == 0) {
                        //剩余次数为0
                        viewBinding.includeAiAnalysis.btnSubscribe.text =
                            ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                        viewBinding.includeAiAnalysis.tvUseDesc.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)

                    } else {
                        //查看解析
                        viewBinding.includeAiAnalysis.btnSubscribe.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                        // For example, left = 2 and total = 5 show the view-analysis label and a
                        // tip filled with "2"; the total is not shown here.
                        viewBinding.includeAiAnalysis.tvUseDesc.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_2, "$left")
                    }
                }
            }
        }
    }
}
