/*
 * Runs the answer footer of an oral practice question. It shows the analysis and question-audio
 * text, a play button for the student's recorded answer, a score comment, the feedback state and
 * the subscribe or trial gate for AI analysis. crateView binds the layout, fills it and then wires
 * the clicks. Every other method works through the nullable binding, so calls made before
 * crateView or after destroy do nothing. The playback callbacks switch between the static icon, a
 * loading spinner and an animation. Tapping subscribe either asks for a subscription or requests
 * the full analysis, and the button stays disabled until handleAiAnalysisTrialResult re-enables
 * it.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setThrottledClickListener
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeOralFootAnswerDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.ViewChildHeightHelper
import app.strings.ResourceStrings

/**
 * practiseBean and yourAnswerInfo are fixed for the holder's life. setFeedbackInfo can replace
 * feedbackInfo, but only with a non-null value.
 */
class OralFootAnswerDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {
    // 点击监听器
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null
    /**
     * Both listeners are optional. A click with no listener set does nothing beyond its own UI
     * changes.
     */
    private var mClickListener: IFootResultClickListener? = null
    /**
     * Stays null until crateView and becomes null again in destroy. Every method guards its work
     * with binding?.let.
     */
    private var binding: IncludeOralFootAnswerDisplayBinding? = null  // 声明一个可空的 binding 属性
    /**
     * onBuffering and onPlay both increment this token, and a delayed loading state runs only if
     * the token is unchanged. For example, onBuffering takes token 1, onPlay raises it to 2 before
     * the delay ends, and the runnable sees 1 != 2 and returns.
     */
    private var bufferingToken = 0
    /**
     * Fills content from the constructor data. When practiseBean is null, nothing is set,
     * including the answer button, score and feedback rows.
     */
    override fun bindingView() {
        //绑定视图
        binding?.let { viewBinding ->
            //设置答案
            practiseBean?.let {
                //设置题目意思
                val stemString = if (it.questionAudios?.isNotEmpty() == true) {
                    // Only the first question audio's text is used. A null or empty list, or a
                    // null audioText, gives an empty string.
                    val stemAudios = it.questionAudios?.get(0)
                    stemAudios?.audioText ?: ""
                } else {
                    ""
                }
                //设置解析
                val analysis = it.analysisText
                // The analysis panel is shown if either text is non-blank, and each line is then
                // hidden on its own. For example, a null analysis with stem "abc" shows the panel
                // and the audio line but hides the analysis line.
                if (analysis.isNullOrBlank().not() || stemString.isBlank().not()) {
                    viewBinding.includeAiAnalysis.llAnalysis.visibility = View.VISIBLE
                    if (!analysis.isNullOrBlank()) {
                        viewBinding.includeAiAnalysis.tvAnalysisText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                            analysis,
                            viewBinding.includeAiAnalysis.tvAnalysisText
                        )
                    } else {
                        viewBinding.includeAiAnalysis.tvAnalysisText.visibility = View.GONE
                    }

                    // stemString is never null here, so this check acts the same as isBlank.
                    if (stemString.isNullOrBlank().not()) {
                        viewBinding.includeAiAnalysis.tvAudioText.visibility = View.VISIBLE
                        setAnalysisText(
                            ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                            stemString,
                            viewBinding.includeAiAnalysis.tvAudioText
                        )
                    } else {
                        viewBinding.includeAiAnalysis.tvAudioText.visibility = View.GONE
                    }
                } else {
                    viewBinding.includeAiAnalysis.llAnalysis.visibility = View.GONE
                }


                //设置我的答案
                yourAnswerInfo?.let { optionInfo ->
                    viewBinding.optionAudioImage.visibility =
                        if (optionInfo.answerContent?.isNotEmpty() == true ||
                            optionInfo.extraAnswer?.isNotEmpty() == true
                        ) {
                            // The play button is shown only when there is something to play, which
                            // matches the content the click handler chooses in initListener.
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // A missing score is treated as 0, which falls below the 60 threshold in
                    // showCorrectAnswer.
                    showCorrectAnswer(optionInfo.score ?: 0)
                }
                // Uses the stored field: the constructor value, or the last non-null value passed
                // to setFeedbackInfo.
                setFeedbackInfo(feedbackInfo)
            }


        }
    }

    /**
     * 设置创建视图
     */
    override fun crateView(view: View) {
        // The binding must be set first, because bindingView and initListener both do nothing
        // while it is null.
        binding = IncludeOralFootAnswerDisplayBinding.bind(view)
        bindingView()
        //设置点击
        initListener()
    }

    /**
     * 销毁
     */
    override fun destroy() {
        // Later UI calls on this holder turn into no-ops. A delayed buffering runnable that was
        // already scheduled still holds the old binding it captured.
        binding = null
    }


    /**
     * 设置监听
     */
    override fun initListener() {
        // The handlers read the listeners, contact fields and feedbackInfo at click time, so
        // setters called after crateView still take effect.
        binding?.let { viewBinding ->
            viewBinding.optionAudioImage.setThrottledClickListener {
                //播放
                yourAnswerInfo?.let {
                    // answerContent wins over extraAnswer. If both are empty, an empty string is
                    // passed, though the button is hidden in that case.
                    val answer = if (it.answerContent?.isNotEmpty() == true) {
                        it.answerContent
                    } else if (yourAnswerInfo.extraAnswer?.isNotEmpty() == true) {
                        it.extraAnswer
                    } else {
                        ""
                    }
                    // The holder passes itself along with the answer.
                    mClickListener?.onFootResultPlayAudio(answer, this@OralFootAnswerDisplayViewHolder)
                }

            }

            // The branch depends on the button's current text, which updateAiAnalysisTrialTips and
            // handleAiAnalysisTrialResult set. Changing those string resources therefore changes
            // which callback fires.
            viewBinding.includeAiAnalysis.btnSubscribe.setThrottledClickListener {
                // 处理 btnSubscribe 的点击事件
                if(viewBinding.includeAiAnalysis.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)){
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                }else{
                    // Shows the spinner, clears the label and disables the button so the request
                    // cannot be repeated. handleAiAnalysisTrialResult undoes all three.
                    viewBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                    viewBinding.includeAiAnalysis.btnSubscribe.text = ""
                    viewBinding.includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }


            }

            // Sends the currently stored feedbackInfo, which is null if no feedback has been
            // recorded.
            viewBinding.includeAiAnalysis.llHelplessFeedback.setThrottledClickListener {
                // 处理 llHelplessFeedback 的点击事件
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }

            // The name and URL are null unless setAskTeachersLinkUrl was called first.
            viewBinding.includeAiAnalysis.llAskTeacher.setThrottledClickListener {
                // 处理 llAskTeacher 的点击事件
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }

            // 传入需要处理的 ViewGroup
            ViewChildHeightHelper.handleAnswerPanelNoScrollHeight(
                rootView = viewBinding.root,
                childView = viewBinding.includeAiAnalysis.llFeedback,
                vipSubscribeView = viewBinding.includeAiAnalysis.llSubscribe,
                extraPadding = viewBinding.answerDisplayCommentLl
            )
        }
    }

    // 存储老师联系方式的变量
    private var askSocialMediaName: String? = null
    /**
     * Set only as a pair by setAskTeachersLinkUrl and read only by the ask-teacher click.
     */
    private var askTeachersLinkUrl: String? = null

    fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = listener
    }

    /**
     * No view is updated here; the values are used at the next ask-teacher click.
     */
    fun setAskTeachersLinkUrl(name: String?, url: String?) {
        askSocialMediaName = name
        askTeachersLinkUrl = url
    }


    /**
     * 设置反馈信息
     *
     * @param feedbackInfo
     */
    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        // A null argument only switches the icon and tip back to the not-helpful state. It does
        // not clear the stored feedbackInfo, so a later feedback click still sends the earlier
        // bean.
        binding?.let { viewBinding ->
            if (feedbackInfo != null) {
                //已反馈
                this.feedbackInfo = feedbackInfo
                viewBinding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                viewBinding.includeAiAnalysis.tvFeedbackTip.setText(ResourceStrings.getString(R.string.practice_question_complete_feedback_tip))
            } else {
                viewBinding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                viewBinding.includeAiAnalysis.tvFeedbackTip.setText(ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip))
            }
        }
    }

    /**
     * 设置缓冲中
     *
     */
    override fun onBuffering() {
        // The loading state is applied through a delayed runnable; it is skipped when onPlay
        // arrives before it runs.
        val token = ++bufferingToken
        // The delay itself comes from PracticeCommonUtil.delayShowAudioLoad. The lambda checks the
        // captured token before switching to the spinner.
        binding?.let { viewBinding ->
            PracticeCommonUtil.delayShowAudioLoad(executeLoadEx = {
                if (token != bufferingToken) return@delayShowAudioLoad
                viewBinding.optionAudioImage?.visibility = View.GONE
                //隐藏声音动画
                viewBinding.optionAudioAnimation?.visibility = View.GONE
                //显示加载动画
                viewBinding.pbOptionAudioLoad?.visibility = View.VISIBLE
            })
        }
    }

    /**
     * 设置播放完成
     */
    override fun onComplete() {
        // Returns to the static icon, hides both the spinner and the animation, and resets the
        // animation.
        binding?.let { viewBinding ->
            viewBinding.optionAudioImage?.visibility = View.VISIBLE
            //隐藏加载动画
            viewBinding.pbOptionAudioLoad?.visibility = View.GONE
            //隐藏动画
            viewBinding.optionAudioAnimation?.visibility = View.GONE
            // cancelAnimation on complete and stop versus pauseAnimation on pause; onResume relies
            // on the paused state to continue from the same point.
            viewBinding.optionAudioAnimation?.cancelAnimation()
        }

    }

    /**
     * 设置播放暂停
     */
    override fun onPause() {
        binding?.let { viewBinding ->
            viewBinding.optionAudioImage?.visibility = View.VISIBLE
            //隐藏加载动画
            viewBinding.pbOptionAudioLoad?.visibility = View.GONE
            //隐藏动画
            viewBinding.optionAudioAnimation?.visibility = View.GONE
            // The animation is hidden but keeps its progress.
            viewBinding.optionAudioAnimation?.pauseAnimation()
        }

    }

    /**
     * 设置播放
     *
     */
    override fun onPlay() {
        // Incrementing the token makes any pending buffering runnable return without showing the
        // spinner over the animation.
        bufferingToken++
        binding?.let { viewBinding ->
            viewBinding.optionAudioImage?.visibility = View.GONE
            //隐藏加载动画
            viewBinding.pbOptionAudioLoad?.visibility = View.GONE
            //显示动画
            viewBinding.optionAudioAnimation?.visibility = View.VISIBLE
            // Starts the animation from the beginning, unlike onResume.
            viewBinding.optionAudioAnimation?.playAnimation()
        }
    }

    /**
     * 设置播放恢复
     *
     */
    override fun onResume() {
        binding?.let { viewBinding ->
            viewBinding.optionAudioImage?.visibility = View.GONE
            //隐藏加载动画
            viewBinding.pbOptionAudioLoad?.visibility = View.GONE
            //显示动画
            viewBinding.optionAudioAnimation?.visibility = View.VISIBLE
            // Continues from where onPause left the animation.
            viewBinding.optionAudioAnimation?.resumeAnimation()
        }
    }

    /**
     * 设置播放结束
     *
     */
    override fun onStop() {
        binding?.let { viewBinding ->
            viewBinding.optionAudioImage?.visibility = View.VISIBLE
            //隐藏加载动画
            viewBinding.pbOptionAudioLoad?.visibility = View.GONE
            //隐藏动画
            viewBinding.optionAudioAnimation?.visibility = View.GONE
            viewBinding.optionAudioAnimation?.cancelAnimation()
        }
    }

    /**
     * Joins the prefix and the text with no separator, so any spacing must come from the prefix
     * string resource.
     */
    private fun setAnalysisText(prefixText: String, analysisText: String, textView: TextView) {
        textView.text = StringBuilder().apply {
            append(prefixText)
            append(analysisText)
        }
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    fun setFootResultClickListener(listener: IFootResultClickListener?) {
        mClickListener = listener
    }


    /**
     * 分数评论
     *
     * @param score
     */
    fun showCorrectAnswer(score: Int) {
        // A score of 60 or more uses color_19BE9D and anything lower uses color_FC5F5F. For
        // example, 59 is shown in FC5F5F and 60 in 19BE9D. The wording comes from
        // PracticeCommonUtil.getOralResultComment.
        binding?.let { viewBinding ->
            //设置评论
            val mScore = score
            if (mScore >= 60) {
                viewBinding.tvComment.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
            } else {
                viewBinding.tvComment.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
            }

            viewBinding.tvComment.text = PracticeCommonUtil.getOralResultComment(mScore)

        }
    }

    /**
     * 隐藏VIP蒙版
     *
     */
    fun setVipMaskHide() {
        // Produces the same visibility as the VIP or trial branch of setVipOperateDisplay.
        binding?.let { viewBinding ->
            viewBinding.includeAiAnalysis.flMask.visibility = View.GONE
            viewBinding.includeAiAnalysis.llSubscribe.visibility = View.GONE
            viewBinding.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * 处理学生订阅/试学状态下的 UI
     */
    fun setVipOperateDisplay(
        isVip: Boolean,
        isTrial: Boolean,
        analysisInfo: AiAnalysisInfoBean?
    ) {
        // Without VIP or trial, the feedback row is made INVISIBLE rather than GONE, so it keeps
        // its layout space under the mask.
        binding?.let { viewBinding ->
            // VIP 或试学，正常展示
            if (isVip || isTrial) {
                viewBinding.includeAiAnalysis.flMask.visibility = View.GONE
                viewBinding.includeAiAnalysis.llSubscribe.visibility = View.GONE
                viewBinding.includeAiAnalysis.llFeedback?.visibility = View.VISIBLE
            } else {
                // 非VIP 显示蒙版和订阅入口
                viewBinding.includeAiAnalysis.flMask.visibility = View.VISIBLE
                viewBinding.includeAiAnalysis.llSubscribe.visibility = View.VISIBLE
                viewBinding.includeAiAnalysis.llFeedback.visibility = View.INVISIBLE
                //处理AI解析剩余试学次数展示
                updateAiAnalysisTrialTips(
                    analysisInfo?.leftTrialTimes,
                    analysisInfo?.trialTimes
                )
            }
        }

    }


    /**
     * 更新和显示解析剩余使用信息
     *
     * @param leftTrialTimes
     * @param totalTimes
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, totalTimes: Int?) {
        // Null counts are mapped to -1, so a real value of -1 is treated as missing.
        binding?.let { viewBinding ->
            // 没有试学次数信息时，直接隐藏使用描述
            val leftTimes = leftTrialTimes ?: -1
            val totalTimes = totalTimes ?: -1
            // With no trial information, the button gets the subscribe-plus text, which sends the
            // next click to onAiAnalysisSubscribePlus.
            if (leftTimes == -1 && totalTimes == -1) {
                viewBinding.includeAiAnalysis.tvUseDesc.visibility = View.GONE
                viewBinding.includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                viewBinding.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE

                // Covers a known total without a remaining count. For example, left null and total
                // 3 gives the view-analysis button and tip_3 filled with "3".
                if (leftTimes == -1 && totalTimes != -1) {
                    // 只有总试学次数，没有剩余试学次数
                    viewBinding.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    viewBinding.includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(
                            R.string.practice_question_view_analysis_remaining_tip_3,
                            totalTimes.toString()
                        )
                } else if (leftTimes == 0) {
                    // 试学次数已用完
                    viewBinding.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                    // Remaining trials are used up. The subscribe-plus text sends the next click
                    // to the subscription path.
                    viewBinding.includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                } else {
                    // 剩余试学次数 > 0
                    viewBinding.includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    // Reached for any remaining count other than -1 or 0, even when the total is
                    // missing. For example, left 2 gives tip_2 filled with "2".
                    viewBinding.includeAiAnalysis.tvUseDesc.text =
                        ResourceStrings.getString(
                            R.string.practice_question_view_analysis_remaining_tip_2,
                            leftTimes.toString()
                        )
                }
            }
        }
    }

    /**
     * 处理 AI 解析试学结果
     */
    fun handleAiAnalysisTrialResult(
        isVip: Boolean,
        isTrial: Boolean,
        analysisInfo: AiAnalysisInfoBean?,
        trialResult: AiAnalysisTrialBean?
    ) {
        // Clears the loading state from the subscribe click whatever the result. The view-analysis
        // text means a failed request can be retried through the same branch.
        binding?.let { viewBinding ->
            viewBinding.includeAiAnalysis.btnSubscribe.isEnabled = true
            viewBinding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
            viewBinding.includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            if (trialResult != null && trialResult.isSuccess) {
                // 调用接口成功
                if (analysisInfo != null) {
                    // On success with analysisInfo, the trial tips may be recomputed first.
                    // setVipMaskHide then removes the mask even when isVip and isTrial are both
                    // false.
                    setVipOperateDisplay(isVip, isTrial, analysisInfo)
                    setVipMaskHide()
                }

            }
        }
    }

}
