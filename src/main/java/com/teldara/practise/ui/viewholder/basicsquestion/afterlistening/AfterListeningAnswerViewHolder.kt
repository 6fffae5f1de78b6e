/*
 * Shows the result panel for a listen-then-answer or retell question. The panel holds the
 * learner's recognised answer and recording, the score, comment feedback, a revised answer and a
 * reference answer, and an AI-analysis section gated by VIP or trial status. crateView binds the
 * layout, then runs bindingView and initListener. destroy clears the binding, and every
 * view-touching method first checks it, so later calls do nothing. updateExamScoreBean fills each
 * area and wires three audio buttons that record their URL as an id when tapped.
 * onPlaybackStateChanged then matches the player's audio id against those ids to choose which icon
 * spins or animates.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.afterlistening

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setThrottledClickListener
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.ExamScoreBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.LayoutAfterListeningAnswerBinding
import com.teldara.practise.helper.PracticeHolderHelper
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IAudioPlayerClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.ViewChildHeightHelper
import app.strings.StringResources

/**
 * 听后根据听力内容回答  和  听后转述ViewHolder
 */
class AfterListeningAnswerViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    companion object {
        private val TAG: String = AfterListeningAnswerViewHolder::class.java.simpleName
    }

    /**
     * Set in crateView and nulled in destroy. Public update methods copy it into a local or return
     * early, so work requested after destroy is dropped rather than failing.
     */
    private var binding: LayoutAfterListeningAnswerBinding? = null

    /**
     * 评分结果
     */
    private var examScoreBean: ExamScoreBean? = null

    /**
     * Each id holds the URL of the last tapped button in its area and stays empty until that tap.
     * The handlers return before matching an empty id. If two areas share a URL, e.g. your and
     * answer both "u", a state for "u" matches only the first branch (your), because `when` stops
     * at the first equal id.
     */
    private var yourAudioId: String = ""
    private var reviseAudioId: String = ""
    private var answerAudioId: String = ""

    /**
     * 音频播放点击
     */
    private var audioPlayerClickListener: IAudioPlayerClickListener? = null

    /**
     * AI 解析相关点击对象
     */
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    /**
     * 展开，我没做，举报点击对象
     */
    private var mClickListener: IFootResultClickListener? = null

    /**
     * Kept only so the ask-teacher click can pass them on. Both are null until
     * setAskTeachersLinkUrl runs, and they are read at click time, so they may be set after
     * crateView.
     */
    private var askSocialMediaName: String? = null
    private var askTeachersLinkUrl: String? = null

    /**
     * 绑定数据
     */
    override fun bindingView() {
        // Only the feedback icon and tip are drawn here, from the constructor value; score content
        // arrives later through updateExamScoreBean.
        if (binding == null || practiseBean == null) return
        setFeedbackInfo(feedbackInfo)
    }

    override fun crateView(view: View) {
        // The binding must exist before bindingView and initListener run, because both return
        // immediately when it is null.
        binding = LayoutAfterListeningAnswerBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    // === AI 分析试用处理 ===

    fun handleAiAnalysisTrialResult(
        isVip: Boolean,
        hasFreeTrial: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?,
        trialBean: AiAnalysisTrialBean?
    ) {
        // Undoes what the subscribe click did (progress shown, text cleared, button disabled), so
        // the button is usable again whatever the result. Only a successful trial with non-null
        // info changes the mask: setVipOperateDisplay may show the mask and set trial tips and
        // label, and setVipMaskHide then hides the mask and subscribe row.
        val binding = binding ?: return

        binding.includeAiAnalysis.btnSubscribe.isEnabled = true
        binding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.GONE
        binding.includeAiAnalysis.btnSubscribe.text =
            StringResources.getString(R.string.practice_question_view_analysis_tip)

        if (trialBean?.isSuccess == true && aiAnalysisInfo != null) {
            setVipOperateDisplay(isVip, hasFreeTrial, aiAnalysisInfo)
            setVipMaskHide()
        }
    }

    override fun initListener() {
        val binding = binding ?: return

        // The button's current label doubles as its mode. If it equals the subscribe-plus text set
        // by updateAiAnalysisTrialTips, the tap asks to subscribe. Otherwise it shows progress,
        // blanks and disables the button, and requests analysis; handleAiAnalysisTrialResult is
        // what restores it.
        binding.includeAiAnalysis.btnSubscribe.setThrottledClickListener {
            if (binding.includeAiAnalysis.btnSubscribe.text ==
                StringResources.getString(R.string.practice_question_subscribe_plus_tip)
            ) {
                mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
            } else {
                binding.includeAiAnalysis.pbAiAnalysisLoad.visibility = View.VISIBLE
                binding.includeAiAnalysis.btnSubscribe.text = ""
                binding.includeAiAnalysis.btnSubscribe.isEnabled = false
                mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
            }
        }

        binding.includeAiAnalysis.llHelplessFeedback.setThrottledClickListener {
            // Sends the most recently stored feedbackInfo, from the constructor or a non-null
            // setFeedbackInfo call.
            mAiAnalysisClickListener?.onAiAnalysisFeedback(practiseBean, feedbackInfo)
        }
        binding.includeAiAnalysis.llAskTeacher.setThrottledClickListener {
            mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                practiseBean,
                askSocialMediaName,
                askTeachersLinkUrl
            )
        }
        // Runs once at creation against the empty panels; updateExamScoreBean later calls
        // handleAnswerPanelHeight after content is filled.
        ViewChildHeightHelper.handleAnswerPanelNoScrollHeight(
            binding.root,
            binding.includeAiAnalysis.llFeedback,
            binding.includeAiAnalysis.llSubscribe,
            binding.answerDisplayCommentLl
        )

        // 音频加载动画：比较复杂，需要控制多个动画和做移除，直接监听状态变化去处理，刚开始 未播放不加载，加载时，原始按钮播放动画，然后加载动画开始，原始按钮动画取消。 播放按钮如果没动画那就播放动画，加载完成原始按钮动画开始，加载动画清除，
        // 根据playWhenReady状态改变，为true加载动画，false加载没动画，然后暂停动画，STATE_BUFFERING（状态2）只代表正在加载数据，加载完成后为3，同时isPlaying为true
        // 也就是说 STATE_READY状态只用于预加载数据的时候，分两种，一种是 playWhenReady为true的预加载，一种是为false的预加载，
    }


    /**
     * Returns all three audio areas to idle. Each play icon is shown, paused and set to progress
     * 1f, and each spinner is hidden with its rotation cleared. Both state handlers call it first,
     * so switching audio leaves at most one area animating.
     */
    private fun clearAudioAll() {
        binding?.run {
            val aiAnalysisLayout = includeAiAnalysis

            yourLavAudio.visibility = View.VISIBLE
            yourAudioLoadingIv.visibility = View.GONE
            yourLavAudio.pauseAnimation()
            yourLavAudio.progress = 1f
            yourAudioLoadingIv.clearAnimation()
            aiAnalysisLayout.reviseLavAudio.visibility = View.VISIBLE
            aiAnalysisLayout.reviseAudioLoadingIv.visibility = View.GONE
            aiAnalysisLayout.reviseLavAudio.pauseAnimation()
            aiAnalysisLayout.reviseLavAudio.progress = 1f
            aiAnalysisLayout.reviseAudioLoadingIv.clearAnimation()
            aiAnalysisLayout.answerLavAudio.visibility = View.VISIBLE
            aiAnalysisLayout.answerAudioLoadingIv.visibility = View.GONE
            aiAnalysisLayout.answerLavAudio.pauseAnimation()
            aiAnalysisLayout.answerLavAudio.progress = 1f
            aiAnalysisLayout.answerAudioLoadingIv.clearAnimation()
        }
    }

    /**
     * Builds a fresh animation on each call. It is one full 0→360° turn about the view's centre
     * (0.5 of its own width and height), lasting 1000 ms, at linear speed, repeating until
     * clearAnimation is called.
     */
    private fun createRotateAnimation(): RotateAnimation {
        return RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }
    }

    /**
     * 加载缓冲中，暂停动画 转圈动画
     * @param audioId String
     */
    private fun handleAudioBuffering(audioId: String) {
        // Clearing before the empty-id check means a buffering report with no id still leaves
        // every area idle.
        clearAudioAll()
        if (audioId.isEmpty()) return
        binding?.run {
            val aiAnalysisLayout = includeAiAnalysis
            // An id matching none of the three leaves everything in the cleared state from
            // clearAudioAll.
            when (audioId) {
                yourAudioId -> {
                    yourLavAudio.visibility = View.GONE
                    yourAudioLoadingIv.visibility = View.VISIBLE
                    yourLavAudio.pauseAnimation()
                    yourLavAudio.progress = 1f
                    yourAudioLoadingIv.clearAnimation()
                    // The spinner's old animation is cleared just before, so the new rotation
                    // starts from 0° instead of stacking.
                    yourAudioLoadingIv.startAnimation(createRotateAnimation())
                }

                reviseAudioId -> {
                    aiAnalysisLayout.reviseLavAudio.visibility = View.GONE
                    aiAnalysisLayout.reviseAudioLoadingIv.visibility = View.VISIBLE
                    aiAnalysisLayout.reviseLavAudio.pauseAnimation()
                    aiAnalysisLayout.reviseLavAudio.progress = 1f
                    aiAnalysisLayout.reviseAudioLoadingIv.clearAnimation()
                    aiAnalysisLayout.reviseAudioLoadingIv.startAnimation(createRotateAnimation())
                }

                answerAudioId -> {
                    aiAnalysisLayout.answerLavAudio.visibility = View.GONE
                    aiAnalysisLayout.answerAudioLoadingIv.visibility = View.VISIBLE
                    aiAnalysisLayout.answerLavAudio.pauseAnimation()
                    aiAnalysisLayout.answerLavAudio.progress = 1f
                    aiAnalysisLayout.answerAudioLoadingIv.clearAnimation()
                    aiAnalysisLayout.answerAudioLoadingIv.startAnimation(createRotateAnimation())
                }
            }
        }
    }

    private fun handleAudioReady(audioId: String, playWhenReady: Boolean) {
        clearAudioAll()
        // A ready state with playWhenReady false is a paused preload, so all icons stay idle. Only
        // true starts the matching area's play animation.
        if (!playWhenReady || audioId.isEmpty()) return
        binding?.run {
            val aiAnalysisLayout = includeAiAnalysis
            when (audioId) {
                yourAudioId -> {
                    yourLavAudio.visibility = View.VISIBLE
                    yourAudioLoadingIv.visibility = View.GONE
                    yourLavAudio.playAnimation()
                    yourAudioLoadingIv.clearAnimation()
                }

                reviseAudioId -> {
                    aiAnalysisLayout.reviseLavAudio.visibility = View.VISIBLE
                    aiAnalysisLayout.reviseAudioLoadingIv.visibility = View.GONE
                    aiAnalysisLayout.reviseLavAudio.playAnimation()
                    aiAnalysisLayout.reviseAudioLoadingIv.clearAnimation()

                }

                answerAudioId -> {
                    aiAnalysisLayout.answerLavAudio.visibility = View.VISIBLE
                    aiAnalysisLayout.answerAudioLoadingIv.visibility = View.GONE
                    aiAnalysisLayout.answerLavAudio.playAnimation()
                    aiAnalysisLayout.answerAudioLoadingIv.clearAnimation()

                }
            }
        }
    }

    /**
     * These player callbacks change nothing; the per-area icon state is driven only through
     * onPlaybackStateChanged.
     */
    override fun onComplete() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onBuffering() {
        // With a live binding the block handed to delayShowAudioLoad is empty, so the visible
        // loading spinner comes from handleAudioBuffering instead.
        if (binding == null) return
        PracticeCommonUtil.delayShowAudioLoad {
        }
    }

    override fun onPlay() {
    }

    override fun onPause() {
    }

    fun onPlaybackStateChanged(audioId: String, playbackState: Int, playWhenReady: Boolean) {
        // Trace: tapping your audio sets yourAudioId = url. A report of (url, 2, true) spins your
        // icon, (url, 3, true) plays your animation, and (url, 3, false) or any other state number
        // leaves all areas idle.
        if (binding == null) return
        // 2：缓冲中，3：准备就绪，其余状态清除动画
        when (playbackState) {
            2 -> handleAudioBuffering(audioId)
            3 -> {
                // 加载完毕时
                handleAudioReady(audioId, playWhenReady)
            }
            else -> {
                clearAudioAll()
            }
        }
    }

    /*** 结果处理 **/

    fun setFootResultClickListener(mClickListener: IFootResultClickListener?) {
        // Stored only; no code here reads it back.
        this.mClickListener = mClickListener
    }

    fun setAudioPlayerClickListener(audioPlayerClickListener: IAudioPlayerClickListener?) {
        // Every audio button forwards its URL as both arguments of setAudioSource. Taps made
        // before this is set only update the id.
        this.audioPlayerClickListener = audioPlayerClickListener
    }

    fun setAskTeachersLinkUrl(askSocialMediaName: String?, askTeachersLinkUrl: String?) {
        this.askSocialMediaName = askSocialMediaName
        this.askTeachersLinkUrl = askTeachersLinkUrl
    }

    fun setFeedbackInfo(feedbackInfo: FeedbackBean?) {
        // A non-null value replaces the stored one and shows the completed icon and tip. Null
        // shows the not-helpful prompt but keeps any previously stored value, which the feedback
        // click still sends.
        val binding = binding ?: return
        if (feedbackInfo != null) {
            this.feedbackInfo = feedbackInfo
            // 如果已经反馈过了
            binding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
            binding.includeAiAnalysis.tvFeedbackTip.text =
                StringResources.getString(R.string.practice_question_complete_feedback_tip)
        } else {
            binding.includeAiAnalysis.ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
            binding.includeAiAnalysis.tvFeedbackTip.text =
                StringResources.getString(R.string.practice_question_explanation_not_helpful_tip)
        }
    }

    /*** VIP 蒙层处理 **/

    /**
     * 试用机会处理
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        // Null counts become -1. Cases: both null hides the description and sets the
        // subscribe-plus label (tap then subscribes). left null and total 5 sets the view label
        // with tip_3 and "5". left 0 sets subscribe-plus and tip_0. Otherwise, e.g. left 2, sets
        // the view label with tip_2 and "2". left 0 with total null reaches the left-0 branch
        // because the first test needs both to be -1.
        val binding = binding ?: return
        val leftTimes = leftTrialTimes ?: -1
        val totalTimes = trialTimes ?: -1

        if (leftTimes == -1 && totalTimes == -1) {
            binding.includeAiAnalysis.tvUseDesc.visibility = View.GONE
            binding.includeAiAnalysis.btnSubscribe.text =
                StringResources.getString(R.string.practice_question_subscribe_plus_tip)
            return
        }
        binding.includeAiAnalysis.tvUseDesc.visibility = View.VISIBLE

        if (leftTimes == -1 && totalTimes != -1) {
            binding.includeAiAnalysis.btnSubscribe.text =
                StringResources.getString(R.string.practice_question_view_analysis_tip)
            binding.includeAiAnalysis.tvUseDesc.text = StringResources.formatString(
                R.string.practice_question_view_analysis_remaining_tip_3,
                totalTimes.toString()
            )
        } else if (leftTimes == 0) {
            binding.includeAiAnalysis.btnSubscribe.text =
                StringResources.getString(R.string.practice_question_subscribe_plus_tip)
            binding.includeAiAnalysis.tvUseDesc.text =
                StringResources.getString(R.string.practice_question_view_analysis_remaining_tip_0)
        } else {
            binding.includeAiAnalysis.btnSubscribe.text =
                StringResources.getString(R.string.practice_question_view_analysis_tip)
            binding.includeAiAnalysis.tvUseDesc.text =
                StringResources.formatString(
                    R.string.practice_question_view_analysis_remaining_tip_2,
                    leftTimes.toString()
                )
        }
    }

    /**
     * 设置VIP 遮罩展示，如果这里处理时使用VIP或试用次数大于0，隐藏全部
     */
    fun setVipMaskHide() {
        // Unconditional, unlike setVipOperateDisplay. llFeedback is reached through a safe call,
        // so when it is absent only the mask and subscribe row change.
        val binding = binding ?: return
        binding.includeAiAnalysis.run {
            flMask.visibility = View.GONE
            llSubscribe.visibility = View.GONE
            llFeedback?.visibility = View.VISIBLE
        }
    }

    fun setVipOperateDisplay(
        isVip: Boolean, hasFreeTrial: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        val binding = binding ?: return
        // VIP or a free trial shows the analysis directly. Otherwise the mask and subscribe row
        // appear and feedback goes INVISIBLE, keeping its space. Trial tips then come from the
        // info; null info gives both counts as -1 and so the subscribe-plus label.
        if (isVip || hasFreeTrial) {
            binding.includeAiAnalysis.run {
                flMask.visibility = View.GONE
                llSubscribe.visibility = View.GONE
                llFeedback?.visibility = View.VISIBLE
            }
        } else {
            binding.includeAiAnalysis.run {
                flMask.visibility = View.VISIBLE
                llSubscribe.visibility = View.VISIBLE
                llFeedback?.visibility = View.INVISIBLE
            }
            updateAiAnalysisTrialTips(
                aiAnalysisInfo?.leftTrialTimes,
                aiAnalysisInfo?.trialTimes
            )
        }
    }


    /**
     * 口语评测结果
     * @param result QuestionResultBean
     */
    fun oralResultHandle(result: QuestionResultBean) {
        // Only the score bean is used from the result.
        updateExamScoreBean(result.examScoreBean)
    }

    /**
     * 更新评分信息
     * @param examScoreBean ExamScoreBean?
     */
    fun updateExamScoreBean(examScoreBean: ExamScoreBean?) {
        val binding = binding ?: return
        // Stored only when a binding exists. A null bean is stored but leaves all views as they
        // were, including the height pass.
        this.examScoreBean = examScoreBean
        examScoreBean?.let {
            updateYourRecordArea(binding, it)
            updateYourScoreArea(binding, it)
            updateCommentArea(binding, it)
            updateAdjustAnswerArea(binding, it)
            updateReferenceAnswerArea(binding, it)
            // Runs after every area is filled, so the helper sees the final visibility and text of
            // the panels it receives.
            ViewChildHeightHelper.handleAnswerPanelHeight(
                binding.llDisplayAnswer,
                binding.includeAiAnalysis.llFeedback,
                binding.includeAiAnalysis.llSubscribe,
                binding.includeAiAnalysis.llAnalysis2,
                binding.includeAiAnalysis.tvModelEssay,
            )
        }
    }

    /**
     * 你的录音
     */
    private fun updateYourRecordArea(
        binding: LayoutAfterListeningAnswerBinding,
        bean: ExamScoreBean
    ) {
        val text = bean.answerText
        // A null or empty answer hides both the record block and the comment row, though tvComment
        // still receives the text.
        val isGone = text.isNullOrEmpty()
        binding.yourRecordCl.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.answerDisplayCommentLl.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.tvComment.text = text
        // Posting defers until tvComment has a layout, so lineCount is known. this.binding is
        // rechecked because destroy may run before the post. Text over 3 lines is collapsed to 3
        // with expand and contract labels in the given colour.
        binding.tvComment.post {
            if (this.binding == null) return@post
            if (binding.tvComment.layout != null) {
                // 如果行数大于最大行，否则截取
                if (binding.tvComment.layout.lineCount > 3) {
                    PracticeCommonUtil.setTextEndDisplayExpand(
                        text ?: "",
                        binding.tvComment,
                        3,
                        StringResources.getString(R.string.practice_question_ellipsis_expand_tip),
                        StringResources.getString(R.string.practice_question_space_contract_tip),
                        ColorUtils.getColor(R.color.color_2369FA),
                        false
                    )
                }
            }
        }
        // 自己的音频
        val pronunciationUrl = bean.pronunciationUrl ?: ""
        // True means a URL exists and the button is shown.
        val hasAudio = pronunciationUrl.isNotEmpty()
        binding.yourAudioFl.visibility = if (hasAudio) View.VISIBLE else View.GONE
        // The listener is set even when the button is hidden. The id is saved before the player is
        // told, so the state callbacks that follow for this URL match the your branch.
        binding.yourAudioFl.setThrottledClickListener {
            this.yourAudioId = pronunciationUrl
            audioPlayerClickListener?.setAudioSource(pronunciationUrl, pronunciationUrl)
        }
    }

    /**
     * 你的得分
     */
    private fun updateYourScoreArea(
        binding: LayoutAfterListeningAnswerBinding,
        bean: ExamScoreBean
    ) {
        // 分数信息
        var fullScore = bean.fullScore ?: 0.0
        var passingScore = bean.passScore ?: 0.0
        var score = bean.score ?: 0.0
        val needScore = ExamScoreBean.formatDouble(score)
        val fullScoreFormat = ExamScoreBean.formatDouble(fullScore)
        val isShowScore = fullScore > 0 && passingScore > 0
        binding.includeAiAnalysis.tvScoreTip.visibility = if (!isShowScore) View.GONE else View.VISIBLE
        var scoreTip = "${StringResources.getString(R.string.practice_question_fraction_colon_tip)}$needScore${
            StringResources.formatString(R.string.practice_question_fullscore_with_parentheses_tip, fullScore.toString())
        }"
        binding.includeAiAnalysis.tvScoreTip.text = scoreTip
        if (score == -1.0 || fullScore == -1.0) {
            binding.includeAiAnalysis.tvScoreTip.visibility = View.GONE
        } else {
            binding.includeAiAnalysis.tvScoreTip.visibility = View.VISIBLE
            val start = StringResources.formatString(
                R.string.practice_question_evaluation_score_tip,
                needScore
            )
            val end = StringResources.formatString(
                R.string.practice_question_fullscore_with_parentheses_tip,
                fullScoreFormat
            )
            PracticeHolderHelper.setScoreTip(start, end, binding.includeAiAnalysis.tvScoreTip)
        }
    }

    /**
     * 修改后的回答
     */
    private fun updateAdjustAnswerArea(
        binding: LayoutAfterListeningAnswerBinding,
        bean: ExamScoreBean
    ) {
        val text = bean.adjustAnswerText
        // Follows the same pattern as the record area, but the tap stores the refined audio URL in
        // reviseAudioId, so playback states animate the revise icon.
        val isGone = text.isNullOrEmpty()
        binding.includeAiAnalysis.afterModificationCl.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.includeAiAnalysis.afterModificationTv.text = text
        val audioUrl = bean.refinedResultAudioFile ?: ""
        val hasAudio = audioUrl.isNotEmpty()
        binding.includeAiAnalysis.reviseAudioFl.visibility = if (hasAudio) View.VISIBLE else View.GONE
        binding.includeAiAnalysis.reviseAudioFl.setThrottledClickListener {
            reviseAudioId = audioUrl
            audioPlayerClickListener?.setAudioSource(audioUrl, audioUrl)
        }
    }

    /**
     * 点评反馈
     */
    private fun updateCommentArea(
        binding: LayoutAfterListeningAnswerBinding,
        bean: ExamScoreBean
    ) {
        val text = bean.comments
        // Hidden when the comments are null or empty. When shown, the text is prefixed with the
        // feedback label and a full-width colon.
        val isGone = text.isNullOrEmpty()
        binding.includeAiAnalysis.tvModelEssay.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.includeAiAnalysis.tvModelEssay.text =
            "${StringResources.getString(R.string.practice_comment_feedback)}：$text"
    }

    /**
     * 参考答案，多了一个音频
     */
    private fun updateReferenceAnswerArea(
        binding: LayoutAfterListeningAnswerBinding,
        bean: ExamScoreBean
    ) {
        val text = bean.referenceAnswer
        // Same pattern again, with sampleAudioFile becoming answerAudioId on tap, so the reference
        // area's icon follows playback.
        val isGone = text.isNullOrEmpty()
        binding.includeAiAnalysis.referAnswerCl.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.includeAiAnalysis.referAnswerTv.text = text
        val audioUrl = bean.sampleAudioFile ?: ""
        val hasAudio = audioUrl.isNotEmpty()
        binding.includeAiAnalysis.answerAudioFl.visibility = if (hasAudio) View.VISIBLE else View.GONE
        binding.includeAiAnalysis.answerAudioFl.setThrottledClickListener {
            answerAudioId = audioUrl
            audioPlayerClickListener?.setAudioSource(audioUrl, audioUrl)
        }
    }

    /**
     * AI分析
     */
    fun setAiAnalysisClickListener(mAiAnalysisClickListener: IAiAnalysisClickListener?) {
        // Read when the AI-analysis controls are clicked; taps before this is set do nothing
        // beyond the button's own state changes.
        this.mAiAnalysisClickListener = mAiAnalysisClickListener
    }
}
