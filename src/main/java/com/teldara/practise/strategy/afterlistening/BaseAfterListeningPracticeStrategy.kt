/*
 * Drives a listen-then-answer practice question: it fills the screen's region containers with
 * inflated layouts, creates one AfterListeningAnswerViewHolder for the answer panel, and turns the
 * scored result into an answer record. setDisplayPractiseView records the start time and builds
 * the regions, and while doing so it calls setAnswerLayoutViewHolder, which stores the holder in
 * answerViewHolder. examScoreResultHandle then stamps the elapsed time onto the result, and
 * createProcessAnswerRecord converts such a result into a PracticeProcessAnswerRecordBean. Pay,
 * feedback, playback and AI-trial events are forwarded to answerViewHolder through safe calls, so
 * they have no effect until the panel has been built. setDisplayPractiseView has to run before
 * examScoreResultHandle, because that is where startPracticeTime is set.
 */
package com.teldara.practise.strategy.afterlistening

import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.ExamScoreBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.LayoutAfterListeningAnswerDisplayBinding
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IPlaybackStateCallback
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.strategy.inter.IAfterListeningStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.afterlistening.AfterListeningAnswerViewHolder

/**
 * 听后回答题
 */
open class BaseAfterListeningPracticeStrategy : SimpleChoiceIPracticeStrategy(), IAfterListeningStrategy,
    IPlaybackStateCallback {

    /**
     * Set only by setAnswerLayoutViewHolder. The answer branch and the view-answer branch in
     * setDisplayPractiseView test opposite business-type conditions, so at most one of them
     * creates the holder during a single build.
     */
    var answerViewHolder: AfterListeningAnswerViewHolder? = null

    /**
     * The base handling runs first. The holder then gets the purchase state, the config's
     * hasParsed flag and its AI analysis info with the trial result, but only when mConfigBean is
     * non-null.
     */
    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(bean)
        mConfigBean?.let {
            answerViewHolder?.handleAiAnalysisTrialResult(
                practiceDataCollection.getUserIsBuy(),
                it.hasParsed,
                it.mAiAnalysisInfoBean,
                bean
            )
        }
    }


    /**
     * The exam score bean is serialized to JSON and stored both as extraAnswer and as
     * answerContent, or an empty string is stored when there is no score. The answer counts as
     * correct only when the score is positive and at least the pass score. For example, 60 against
     * a pass of 60 is correct, 0 against a pass of 0 is wrong, and a missing score bean gives 0
     * and 0, which is wrong. toInt truncates, so 59.9 is recorded as 59.
     */
    fun createProcessAnswerRecord(
        practiseBean: PractiseBean,
        questionResultBean: QuestionResultBean
    ): PracticeProcessAnswerRecordBean {
        val answerJson = questionResultBean.examScoreBean?.let {
            GsonUtils.toJson(it)
        } ?: ""
        val pass = questionResultBean.examScoreBean?.passScore ?: 0.0
        val score = questionResultBean.examScoreBean?.score ?: 0.0
        val answerResult = if (score > 0 && score >= pass) {
            AnswerRecordType.TYPE_CORRECT
        } else {
            AnswerRecordType.TYPE_WRONG
        }.type
        val practiceAnswerRecordBean = PracticeProcessAnswerRecordBean(
            answer = answerResult,
            id = practiseBean.id,
            score = score.toInt(),
            skipNext = "NO",
            extraAnswer = answerJson,
            answerContent = answerJson,
            duration = questionResultBean.duration
        )
        return practiceAnswerRecordBean
    }

    /**
     * The base cleanup runs first, then the holder's own destroy, if a holder was created.
     */
    override fun destroy() {
        super.destroy()
        answerViewHolder?.destroy()
    }

    /**
     * The duration is in milliseconds, measured from the start time set in setDisplayPractiseView.
     * A null bean still overwrites questionResultBean, which clears any earlier result. Nothing is
     * stored when mPractiseBean is null.
     */
    override fun examScoreResultHandle(bean: QuestionResultBean?) {
        endPracticeTime = System.currentTimeMillis()
        bean?.duration = endPracticeTime - startPracticeTime
        mPractiseBean?.questionResultBean = bean
    }

    /**
     * Open hook for the layout placed in the draggable panel's answer area. Returning 0 makes
     * setDisplayPractiseView skip that area.
     */
    open fun getAnswerLayoutResId(): Int = R.layout.layout_after_listening_answer

    /**
     * This layout is bound with LayoutAfterListeningAnswerDisplayBinding, so it must contain the
     * flAnswerRegion and flViewAnswerRegion containers. A non-zero value is what lets the
     * draggable panel content be built.
     */
    override fun getFootDraggablePanelResId(): Int = R.layout.layout_after_listening_answer_display

    /**
     * Returning 0 keeps footViewAnswerRegion hidden for every business type unless a subclass
     * overrides this.
     */
    override fun getFootViewAnswerResId(): Int = 0

    /**
     * Open hook for the layout used in the view-answer area for look-and-answer business types. A
     * 0 skips that area.
     */
    open fun getViewAnswerLayoutResId(): Int = R.layout.layout_after_listening_answer

    override fun handlePayResult(
        payStr: String?,
        payCode: Int?,
        payMsg: String?
    ) {
        // Only payCode 1 is handled. It switches the holder to the VIP display while keeping the
        // trial flag and the AI info from the config. Any other code changes nothing.
        if (payCode == 1) {
            mConfigBean?.let {
                answerViewHolder?.setVipOperateDisplay(
                    isVip = true,
                    hasFreeTrial = it.hasParsed,
                    aiAnalysisInfo = it.mAiAnalysisInfoBean
                )
            }
        }
    }

    /**
     * The stored answerContent is parsed back into an ExamScoreBean. optionHandle is always
     * invoked, and it receives null when the config, the answer info or the content is missing, or
     * when the content is empty.
     */
    fun handleViewAnswers(optionHandle: ((scoreBean: ExamScoreBean?) -> Unit)) {
        val scoreBean = mConfigBean?.mYourAnswerInfo?.answerContent?.let {
            if (it.isNotEmpty()) {
                GsonUtils.fromJson(it, ExamScoreBean::class.java)
            } else {
                null
            }
        }
        optionHandle.invoke(scoreBean)
    }

    /**
     * The base handling runs before the holder shows the feedback info.
     */
    override fun helpFeedbackResult(bean: FeedbackBean?) {
        super.helpFeedbackResult(bean)
        answerViewHolder?.setFeedbackInfo(bean)
    }

    /**
     * Playback changes are passed straight to the holder, so it can update its audio controls for
     * the matching audioId.
     */
    override fun onPlaybackStateChanged(
        audioId: String,
        state: Int,
        isPlaying: Boolean
    ) {
        answerViewHolder?.onPlaybackStateChanged(audioId, state, isPlaying)
    }

    /**
     * A new holder is built on every call and replaces the reference in answerViewHolder. The
     * steps run in order: the completion listener is set, crateView binds the view, the click
     * listeners and the VIP and ask-teacher displays follow, and viewAnswers runs last when
     * showAnswers is true. When mConfigBean is null nothing happens and answerViewHolder keeps its
     * previous value.
     */
    open fun setAnswerLayoutViewHolder(
        view: View,
        showAnswers: Boolean = false
    ) {
        mConfigBean?.let {
            val holder = AfterListeningAnswerViewHolder(
                practiseBean = mPractiseBean,
                yourAnswerInfo = it.mYourAnswerInfo,
                feedbackInfo = it.feedbackInfo
            )
            answerViewHolder = holder
            holder.apply {
                setOptionsCompleteListener(this@BaseAfterListeningPracticeStrategy)
                crateView(view)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                setAudioPlayerClickListener(mAudioPlayerClickListener)
                setVipOperateDisplay(
                    isVip = practiceDataCollection.getUserIsBuy(),
                    hasFreeTrial = it.hasParsed,
                    aiAnalysisInfo = it.mAiAnalysisInfoBean
                )
                setAskTeachersLinkUrl(
                    it.mAiAnalysisInfoBean?.askSocialMediaName,
                    it.mAiAnalysisInfoBean?.askTeachersLinkUrl
                )
                if (showAnswers) {
                    this@BaseAfterListeningPracticeStrategy.viewAnswers()
                }
            }
        }
    }

    /**
     * Every region follows the same pattern. A non-zero layout id makes the region visible, the
     * layout is inflated against the region without being attached so it gets its layout params,
     * existing children are removed, the new view is added and passed to the matching holder
     * setter. A 0 id hides the region. Config types other than common questions are left untouched
     * after restore().
     */
    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        startPracticeTime = System.currentTimeMillis()
        viewConfigBean = bean
        bean?.let {
            it.restore()
            // A null type falls back to TYPE_UNKNOWN, so it never matches the common-questions
            // key.
            when (it.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    // 通用题（常见题）
                    val mCommonPracticeConfigBean = it.mCommonPracticeConfigBean
                    mCommonPracticeConfigBean?.let {
                        it.mostOuterView?.visibility = View.VISIBLE
                        // 作答提示控件区域
                        it.answeringTipsRegion?.let {
                            if (getAnsweringTipsLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val view = LayoutInflater.from(it.context)
                                    .inflate(getAnsweringTipsLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(view)
                                setAnsweringTipViewHolder(view)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        // 题干控件区域
                        it.stemRegionView?.let {
                            if (getStemLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val view = LayoutInflater.from(it.context)
                                    .inflate(getStemLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(view)
                                setStemViewHolder(view)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        // 选项控件区域
                        it.optionsRegion?.let {
                            if (getOptionsLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val view = LayoutInflater.from(it.context)
                                    .inflate(getOptionsLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(view)
                                setOptionsViewHolder(view)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        // PK控件区域
                        it.pkRegion?.let {
                            if (getPkLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val view = LayoutInflater.from(it.context)
                                    .inflate(getPkLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(view)
                                setPkViewHolder(view)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        // 底部控件区域
                        it.footRegion?.let {
                            // The foot region is hidden for the read-only real-question business
                            // type even when a layout id exists. If mConfigBean is null, the
                            // region's visibility is left as it was.
                            mConfigBean?.let { confingBean ->
                                val businessType = confingBean.businessType
                                it.visibility =
                                    if (getFootLayoutResId() != 0
                                        && businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                                    ) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                // Inflation depends on the visibility that was just computed, so a
                                // hidden foot region never gets a view holder.
                                if (it.visibility == View.VISIBLE) {
                                    val view = LayoutInflater.from(it.context)
                                        .inflate(getFootLayoutResId(), it, false)
                                    it.removeAllViews()
                                    it.addView(view)
                                    setFootViewHolder(view)
                                }
                            }
                        }
                        // 结果底部控件区域
                        it.footResultRegion?.let {
                            if (getFootResultLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val view = LayoutInflater.from(it.context)
                                    .inflate(getFootResultLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(view)
                                setFootMaskQuestionResultViewHolder(view)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        // 显示可拖动面板参数
                        val draggablePanelParam = it.draggablePanelParam
                        // The draggable panel parameters are stored only when a config exists. The
                        // sliding layout is capped at draggablePanelMaxHeight and starts hidden,
                        // and its content is rebuilt each time.
                        mConfigBean?.let { confingBean ->
                            mDraggablePanelParam = draggablePanelParam
                            mDraggablePanelParam?.let { param ->
                                // 能够展示底部层级控件区域
                                if (getFootDraggablePanelResId() != 0) {
                                    param.mGreySlidingLinearLayout?.setMaxHeight(draggablePanelMaxHeight)
                                    param.mGreySlidingLinearLayout?.visibility = View.GONE
                                    param.mGreyContentFrameLayout?.let {
                                        val view = LayoutInflater.from(it.context)
                                            .inflate(getFootDraggablePanelResId(), it, false)
                                        val viewBinding =
                                            LayoutAfterListeningAnswerDisplayBinding.bind(view)
                                        val businessType = confingBean.businessType
                                        // For example, with TYPE_LOOK_PRACTISE_AND_ANSWER this
                                        // branch is skipped and the next one fills
                                        // flViewAnswerRegion with showAnswers set to true. Any
                                        // other business type fills flAnswerRegion and sets the
                                        // default panel height.
                                        if (getAnswerLayoutResId() != 0
                                            && businessType != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                                            && businessType != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                                        ) {
                                            // 底部层级回答控件区域
                                            param.mGreySlidingLinearLayout
                                                ?.setDefaultDisplayHeight(draggablePanelDefaultHeight)
                                            val answerView =
                                                LayoutInflater.from(it.context)
                                                    .inflate(getAnswerLayoutResId(), it, false)
                                            viewBinding.flAnswerRegion.removeAllViews()
                                            viewBinding.flAnswerRegion.addView(answerView)
                                            setAnswerLayoutViewHolder(answerView)
                                        }

                                        // The holder created here also triggers viewAnswers,
                                        // because showAnswers is true.
                                        if (getViewAnswerLayoutResId() != 0 && ((businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER)
                                                    || (businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER))
                                        ) {
                                            // 底部层级查看答案控件区域
                                            val viewAnswerView =
                                                LayoutInflater.from(it.context)
                                                    .inflate(getViewAnswerLayoutResId(), it, false)
                                            viewBinding.flViewAnswerRegion.removeAllViews()
                                            viewBinding.flViewAnswerRegion.addView(viewAnswerView)
                                            setAnswerLayoutViewHolder(viewAnswerView, true)
                                        }
                                        // The container is replaced only after both inner regions
                                        // are filled, so the panel shows the fully assembled
                                        // binding root.
                                        it.removeAllViews()
                                        it.addView(viewBinding.root)
                                        setFootDraggablePanelViewHolder(view)
                                    }
                                } else {
                                    // With no draggable panel layout, the sliding layout stays
                                    // hidden.
                                    param.mGreySlidingLinearLayout?.visibility = View.GONE
                                }
                            }
                        }
                        it.footResultRegion?.let {
                            if (getFootResultLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val view = LayoutInflater.from(it.context)
                                    .inflate(getFootResultLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(view)
                                setFootMaskQuestionResultViewHolder(view)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        // Shown only for the two look-and-answer business types with a non-zero
                        // layout id. Every other type hides it, and an absent config leaves it
                        // unchanged.
                        it.footViewAnswerRegion?.let {
                            mConfigBean?.let { confingBean ->
                                val businessType = confingBean.businessType
                                if (getFootViewAnswerResId() != 0 &&
                                    ((businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER) ||
                                            (businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER))
                                ) {
                                    it.visibility = View.VISIBLE
                                    val view = LayoutInflater.from(it.context)
                                        .inflate(getFootViewAnswerResId(), it, false)
                                    it.removeAllViews()
                                    it.addView(view)
                                    setFootAnswerDisplayViewHolder(view)
                                } else {
                                    it.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Trial tip counts and status are only passed to the holder, if there is one.
     */
    override fun updateAiAnalysisTrialTips(tipsCount: Int?, tipsStatus: Int?) {
        answerViewHolder?.updateAiAnalysisTrialTips(tipsCount, tipsStatus)
    }

    /**
     * Empty here. setAnswerLayoutViewHolder calls it when showAnswers is true, so subclasses
     * override it to reveal answers.
     */
    override fun viewAnswers() {}
}
