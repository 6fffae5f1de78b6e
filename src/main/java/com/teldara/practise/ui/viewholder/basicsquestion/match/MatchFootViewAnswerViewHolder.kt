/*
 * Shows the answer panel that follows a matching question: a list of left/right option pairs, the
 * question's analysis and audio text, and an AI analysis area with subscribe, feedback and
 * ask-teacher actions. crateView binds the layout, fills it in bindingView and wires the clicks in
 * initListener. The host then feeds data through setViewAnswer, setFeedbackInfo, the trial and
 * member methods and the two listener setters. Tapping an option of type 3 hands its audio URL and
 * this holder to the foot-result listener. The playback callbacks, onBuffering through onStop,
 * then switch that option's icon, spinner and animation, using the tapped row and side kept in two
 * fields.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.match

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeMatchFootViewAnswerBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.adapter.basicsquestion.match.MatchFootViewAnswerAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.strings.ResourceStrings

/**
 * 匹配题型题后获取题目的答案 Holder
 */
class MatchFootViewAnswerViewHolder(
    private val practiseBean: PractiseBean?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null until crateView binds the layout and again after destroy. Every method that touches
     * views starts from binding?. or returns early, so calls outside that window do nothing.
     */
    private var binding: IncludeMatchFootViewAnswerBinding? = null
    private var mClickListener: IFootResultClickListener? = null
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    /**
     * Both values are stored by setAskTeachersLinkUrl and read only when the ask-teacher row is
     * tapped, so the values current at tap time are the ones passed on.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null

    /**
     * Created on first access, which is either bindingView's setupRecyclerView or an earlier
     * setViewAnswer call.
     */
    private val mAdapter: MatchFootViewAnswerAdapter by lazy { MatchFootViewAnswerAdapter() }
    /**
     * Row index of the last tapped option, or -1 when none has been tapped. onBuffering uses it to
     * find the views to animate.
     */
    private var tempClickAudioPosition = -1
    /**
     * Picks which column's views onBuffering looks up at that row: the left column when true, the
     * right column when false.
     */
    private var isClickAudioLeft = false

    /**
     * These three hold the views of the option now playing. onBuffering resolves them, and onPlay,
     * onResume, onPause, onComplete and onStop reuse them until the next onBuffering replaces
     * them.
     */
    private var optionAudioImage: ImageView? = null
    private var pbOptionAudioLoad: ProgressBar? = null
    private var optionAudioAnimation: LottieAnimationView? = null

    /**
     * Writes the prefix followed by the suffix as one text, such as a colon label followed by the
     * analysis body.
     */
    private fun setAnalysisText(prefix: String, suffix: String, textView: TextView) {
        textView.text = StringBuilder().append(prefix).append(suffix)
    }

    @SuppressLint("SetTextI18n")
    override fun bindingView() {
        binding?.apply {
            // Without question data nothing is bound, and that includes the feedback state applied
            // at the end.
            practiseBean ?: return
            // The two look-and-answer entry types get a 16 dp bottom gap. Every other entry type
            // gets 24 dp.
            if (
                PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER ||
                PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
            ) {
                vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = dpToPx(16)
                }
            } else {
                vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = dpToPx(24)
                }
            }

            rvViewAnswer.setupRecyclerView(
                LinearLayoutManager(rvViewAnswer.context),
                mAdapter
            )

            // Only the first audio's text is used. A null or empty list gives an empty string.
            val list = practiseBean.questionAudios
            val stemAudios = if (list.isNullOrEmpty()) "" else list.first().audioText

            val analysisText = practiseBean.analysisText
            // The analysis block is hidden only when both texts are null or blank. For example,
            // blank analysis text with audio text present keeps the block shown, hides the
            // analysis line and shows only the prefixed audio line.
            if ((analysisText.isNullOrEmpty() || analysisText.isBlank()) && (stemAudios.isNullOrEmpty() || stemAudios.isBlank())) {
                includeAiAnalysis.llAnalysis.isVisible = false
            } else {
                includeAiAnalysis.llAnalysis.isVisible = true
                if (analysisText.isNullOrEmpty() || analysisText.isBlank()) {
                    includeAiAnalysis.tvAnalysisText.isVisible = false
                } else {
                    includeAiAnalysis.tvAnalysisText.isVisible = true
                    setAnalysisText(
                        ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                        analysisText,
                        includeAiAnalysis.tvAnalysisText
                    )
                }

                if (stemAudios.isNullOrEmpty() || stemAudios.isBlank()) {
                    includeAiAnalysis.tvAudioText.isGone = true
                } else {
                    includeAiAnalysis.tvAudioText.isVisible = true
                    setAnalysisText(
                        ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                        stemAudios,
                        includeAiAnalysis.tvAudioText
                    )
                }
            }

            // Applies the constructor's feedback so the feedback tip matches it on the first bind.
            setFeedbackInfo(feedbackInfo)
        }
    }

    /**
     * The binding must be assigned first, because bindingView and initListener both do nothing
     * while it is null.
     */
    override fun crateView(view: View) {
        binding = IncludeMatchFootViewAnswerBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        tempClickAudioPosition = -1
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            // 点击左右选项，重置所有音频图标后播放选项音频
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                tempClickAudioPosition = position
                val model = mAdapter.getItem(position)
                // Both branches first reset every row's left and right audio views to idle: icon
                // shown, animation and spinner hidden. They then rebind the list and play only the
                // tapped side. The ?. calls skip any row for which no view comes back.
                when (view.id) {
                    R.id.ll_option_left -> {
                        // Recorded before playback starts so that onBuffering looks up the left
                        // column of the tapped row.
                        isClickAudioLeft = true

                        for (i in mAdapter.data.indices) {
                            adapter.getViewByPosition(i, R.id.iv_option_left_audio)?.isVisible = true
                            adapter.getViewByPosition(i, R.id.lav_option_left_audio)?.isVisible = false
                            adapter.getViewByPosition(i, R.id.pbOptionLeftAudioLoad)?.isVisible = false
                            adapter.getViewByPosition(i, R.id.iv_option_right_audio)?.isVisible = true
                            adapter.getViewByPosition(i, R.id.lav_option_right_audio)?.isVisible = false
                            adapter.getViewByPosition(i, R.id.pbOptionRightAudioLoad)?.isVisible = false
                        }
                        mAdapter.notifyDataSetChanged()

                        // Only an option of type 3 resolves a URL from audioUrl, contentText and
                        // content and starts playback. Other types just get the icon reset.
                        val optionLeft = model.leftOption!!
                        if (optionLeft.leftOptType == 3) {
                            val audioUrl = PracticeCommonUtil.getOptionAudioUrl(
                                optionLeft.audioUrl,
                                optionLeft.contentText,
                                optionLeft.content
                            )
                            if (!audioUrl.isNullOrEmpty() && audioUrl.isNotEmpty()) {
                                // The holder passes itself along with the URL, which is how player
                                // callbacks such as onBuffering reach this row.
                                mClickListener?.onFootResultPlayAudio(audioUrl, this@MatchFootViewAnswerViewHolder)
                            }
                        }
                    }
                    R.id.ll_option_right -> {
                        // Marks the right column, then follows the same reset-then-play steps as
                        // the left branch.
                        isClickAudioLeft = false
                        for (i in mAdapter.data.indices) {
                            adapter.getViewByPosition(i, R.id.iv_option_left_audio)?.isVisible = true
                            adapter.getViewByPosition(i, R.id.iv_option_right_audio)?.isVisible = true

                            adapter.getViewByPosition(i, R.id.lav_option_left_audio)?.isVisible = false
                            adapter.getViewByPosition(i, R.id.lav_option_right_audio)?.isVisible = false
                            adapter.getViewByPosition(i, R.id.pbOptionLeftAudioLoad)?.isVisible = false
                            adapter.getViewByPosition(i, R.id.pbOptionRightAudioLoad)?.isVisible = false
                        }
                        mAdapter.notifyDataSetChanged()

                        val optionRight = model.rightOption!!
                        if (optionRight.rightOptType == 3) {
                            val audioUrl = PracticeCommonUtil.getOptionAudioUrl(
                                optionRight.audioUrl,
                                optionRight.contentText,
                                optionRight.content
                            )
                            if (!audioUrl.isNullOrEmpty() && audioUrl.isNotEmpty()) {
                                mClickListener?.onFootResultPlayAudio(audioUrl, this@MatchFootViewAnswerViewHolder)
                            }
                        }
                    }
                }
            }

            // AI解析点击订阅 PLUS / 查看详解
            includeAiAnalysis.btnSubscribe.setDebounceClickListener {
                // The button's current label decides the action. The subscribe label calls the
                // subscribe callback. Any other label shows the spinner, blanks and disables the
                // button, and requests the full analysis. handleAiAnalysisTrialResult later
                // re-enables the button and restores its label.
                if (includeAiAnalysis.btnSubscribe.text ==
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                ) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    includeAiAnalysis.pbAiAnalysisLoad.isVisible = true
                    includeAiAnalysis.btnSubscribe.text = ""
                    includeAiAnalysis.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }

            // AI解析点击去完善反馈
            includeAiAnalysis.llHelplessFeedback.setDebounceClickListener {
                // Passes the latest stored feedback, which setFeedbackInfo replaces whenever it
                // receives non-null feedback.
                mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
            }

            // ai解析点击询问老师
            includeAiAnalysis.llAskTeacher.setDebounceClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
        }
    }

    /**
     * Resolves the tapped option's icon, spinner and animation from tempClickAudioPosition and
     * isClickAudioLeft. If that row returns no view or a cast fails, the field becomes null and
     * the later state changes skip it.
     */
    override fun onBuffering() {
        if (isClickAudioLeft) {
            optionAudioImage = mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.iv_option_left_audio
            ) as? ImageView
            pbOptionAudioLoad = mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.pbOptionLeftAudioLoad
            ) as? ProgressBar
            optionAudioAnimation = mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.lav_option_left_audio
            ) as? LottieAnimationView
        } else {
            optionAudioImage = mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.iv_option_right_audio
            ) as? ImageView
            pbOptionAudioLoad = mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.pbOptionRightAudioLoad
            ) as? ProgressBar
            optionAudioAnimation = mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.lav_option_right_audio
            ) as? LottieAnimationView
        }

        // The switch to the spinner is passed as a block to PracticeCommonUtil.delayShowAudioLoad
        // instead of being applied here.
        PracticeCommonUtil.delayShowAudioLoad {
            optionAudioImage?.isGone = true
            optionAudioAnimation?.isGone = true
            pbOptionAudioLoad?.isVisible = true
        }
    }

    /**
     * onPlay and onResume show the running animation. onPause, onComplete and onStop bring back
     * the static icon. Each pair differs only in whether it plays, resumes, pauses or cancels the
     * animation.
     */
    override fun onPlay() {
        optionAudioImage?.isGone = true
        pbOptionAudioLoad?.isGone = true
        optionAudioAnimation?.isVisible = true
        optionAudioAnimation?.playAnimation()
    }

    override fun onComplete() {
        optionAudioImage?.isVisible = true
        pbOptionAudioLoad?.isGone = true
        optionAudioAnimation?.isGone = true
        optionAudioAnimation?.cancelAnimation()
    }

    override fun onResume() {
        optionAudioImage?.isGone = true
        pbOptionAudioLoad?.isGone = true
        optionAudioAnimation?.isVisible = true
        optionAudioAnimation?.resumeAnimation()
    }

    override fun onPause() {
        optionAudioImage?.isVisible = true
        pbOptionAudioLoad?.isGone = true
        optionAudioAnimation?.isGone = true
        optionAudioAnimation?.pauseAnimation()
    }

    override fun onStop() {
        optionAudioImage?.isVisible = true
        pbOptionAudioLoad?.isGone = true
        optionAudioAnimation?.isGone = true
        optionAudioAnimation?.cancelAnimation()
    }

    // 设置AI解析公共回调
    fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = listener
    }

    // 批改选项点击回调
    fun setFootResultClickListener(listener: IFootResultClickListener?) {
        mClickListener = listener
    }

    // 设置查看答案
    fun setViewAnswer(viewAnswerData: List<PracticeMatchOptionBean>) {
        // Replaces the adapter's rows with the given pairs.
        mAdapter.setList(viewAnswerData)
    }

    // 提交反馈成功后展示反馈信息，无反馈时展示无帮助提示
    fun setFeedbackInfo(responseResultBean: FeedbackBean?) {
        // Returns before storing anything while the layout is unbound, so feedback passed before
        // crateView is not kept.
        binding ?: return
        // Non-null feedback is stored and shows the completed icon and tip. Null shows the
        // not-helpful icon and tip but keeps the previously stored feedbackInfo.
        responseResultBean?.let {
            feedbackInfo = it
            binding?.includeAiAnalysis?.ivFeedbackIco?.setImageResource(R.drawable.ic_green_circle_completed)
            binding?.includeAiAnalysis?.tvFeedbackTip?.text =
                ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
        } ?: kotlin.run {
            binding?.includeAiAnalysis?.ivFeedbackIco?.setImageResource(R.drawable.ico_expression_cry_quickly)
            binding?.includeAiAnalysis?.tvFeedbackTip?.text =
                ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
        }
    }

    // 根据试用次数更新试用标识内容
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        binding?.apply {
            // Nulls become -1 so that each case checks a single sentinel value.
            val leftTimes = leftTrialTimes ?: -1
            val totalTimes = trialTimes ?: -1

            // Worked cases: (null, null) hides the description and shows the subscribe label.
            // (null, 5) shows the view label with tip_3 formatted with "5". (0, any) shows the
            // subscribe label with tip_0. Both (2, 5) and (2, null) show the view label with tip_2
            // formatted with "2".
            if (leftTimes == -1 && totalTimes == -1) {
                // 如果都不存在，则隐藏试用说明并显示订阅PLUS按钮
                includeAiAnalysis.tvUseDesc.isGone = true
                includeAiAnalysis.btnSubscribe.text =
                    ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                includeAiAnalysis.tvUseDesc.isVisible = true

                if (leftTimes == -1 && totalTimes != -1) {
                    includeAiAnalysis.btnSubscribe.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    includeAiAnalysis.tvUseDesc.text = ResourceStrings.formatString(
                        R.string.practice_question_view_analysis_remaining_tip_3,
                        totalTimes.toString()
                    )
                } else {
                    if (leftTimes == 0) {
                        includeAiAnalysis.btnSubscribe.text =
                            ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                        includeAiAnalysis.tvUseDesc.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)
                    } else {
                        includeAiAnalysis.btnSubscribe.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                        includeAiAnalysis.tvUseDesc.text = ResourceStrings.formatString(
                            R.string.practice_question_view_analysis_remaining_tip_2,
                            leftTimes.toString()
                        )
                    }
                }
            }
        }
    }

    // 设置询问老师浮层点击链接
    fun setAskTeachersLinkUrl(socialMediaName: String?, socialMediaLink: String?) {
        askSocialMediaName = socialMediaName
        askTeachersLinkUrl = socialMediaLink
    }

    // 处理订阅PLUS逻辑后显隐逻辑
    fun handleAiAnalysisTrialResult(
        isEnterpriseStudent: Boolean,
        isVipStudent: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?,
        aiAnalysisTrailInfoBean: AiAnalysisTrialBean?
    ) {
        binding?.apply {
            // Undoes the loading state set by the view-analysis click: the button is re-enabled,
            // the spinner hidden and the view label restored.
            includeAiAnalysis.btnSubscribe.isEnabled = true
            includeAiAnalysis.pbAiAnalysisLoad.isGone = true
            includeAiAnalysis.btnSubscribe.text =
                ResourceStrings.getString(R.string.practice_question_view_analysis_tip)

            aiAnalysisTrailInfoBean?.apply {
                // Only a successful trial result that comes with analysis info updates the mask.
                // setVipOperateDisplay may show the mask and refresh the trial tips for other
                // students. setVipMaskHide runs right after, so this branch always ends with the
                // mask and subscribe row hidden and the feedback row shown.
                if (isSuccess && aiAnalysisInfoBean != null) {
                    setVipOperateDisplay(isEnterpriseStudent, isVipStudent, aiAnalysisInfoBean)
                    setVipMaskHide()
                }
            }
        }
    }

    // 设置权益浮层是否显示
    fun setVipOperateDisplay(
        isEnterpriseStudent: Boolean,
        isVipStudent: Boolean,
        aiAnalysisInfoBean: AiAnalysisInfoBean?
    ) {
        binding?.apply {
            // Enterprise and member students get the mask hidden. Other students get the mask, the
            // subscribe row and the trial tips, with the feedback row made invisible so it keeps
            // its space.
            if (isEnterpriseStudent || isVipStudent) {
                setVipMaskHide()
            } else {
                includeAiAnalysis.flMask.isVisible = true
                includeAiAnalysis.llSubscribe.isVisible = true
                includeAiAnalysis.llFeedback?.isInvisible = true
                updateAiAnalysisTrialTips(
                    aiAnalysisInfoBean?.leftTrialTimes,
                    aiAnalysisInfoBean?.trialTimes
                )
            }
        }
    }

    // 隐藏权益浮层使用
    fun setVipMaskHide() {
        // Hides the mask and subscribe row as gone, so they take no space, and shows the feedback
        // row.
        binding?.apply {
            includeAiAnalysis.flMask.isGone = true
            includeAiAnalysis.llSubscribe.isGone = true
            includeAiAnalysis.llFeedback?.isVisible = true
        }
    }
}
