/*
 * Lays out a parent essay-reading question so that its first child question appears inside a
 * draggable answer panel. initStrategy stores the config and picks the first child question, then
 * setDisplayPractiseView fills each screen region with an inflated layout when that region's
 * layout id is non-zero and hides the region otherwise. The draggable panel nests the child stem,
 * the child options and, in the two look-at-answer business types, a child answer card inside one
 * answer-area binding. The two child view holders made during display then receive the later
 * callbacks for submit state, AI trial results, feedback and payment, and destroy releases them.
 */
package com.teldara.practise.strategy.essayreading.base

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseStrategyConfigBean
import com.teldara.practise.databinding.IncludeChildFootAnswerDisplayBinding
import com.teldara.practise.databinding.IncludeEssayreadingAnswerAreaBinding
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.childquestion.ChildFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildFootButtonViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.ViewChildHeightHelper

open class BaseEssayReadingPracticeStrategy : SimpleChoiceIPracticeStrategy() {

    /**
     * Set to the first child question in initStrategy and passed to both child view holders; it
     * stays null when the parent question has no children.
     */
    var mChildPractiseBean: PractiseBean? = null

    /**
     * Created only when the child answer card is shown in a look-at-answer business type; while it
     * is null, the AI trial, feedback and payment callbacks below change nothing.
     */
    var mChildFootAnswerDisplayViewHolder: ChildFootAnswerDisplayViewHolder? = null
    /**
     * Created in setFootViewHolder when the foot region is shown; in read-only practice it stays
     * null, so setSubmitBtnEnabled has no effect.
     */
    var mChildFootButtonViewHolder: ChildFootButtonViewHolder? = null

    /**
     * A return value of 0 means no child stem view is inflated into the draggable panel; a
     * subclass supplies a layout here and handles the view in setChildStemViewHolder.
     */
    open fun getChildStemLayoutResId(): Int {
        return 0
    }

    /**
     * Works like getChildStemLayoutResId, but for the child options sub-region of the draggable
     * panel.
     */
    open fun getChildOptionsLayoutResId(): Int {
        return 0
    }

    /**
     * Called only when getChildStemLayoutResId is non-zero, with the view before the panel is
     * attached to flContent.
     */
    open fun setChildStemViewHolder(view: View) {}

    open fun setChildOptionsViewHolder(view: View) {}

    /**
     * The foot region holds the child question's buttons, which setFootViewHolder wires up.
     */
    override fun getFootLayoutResId(): Int {
        return R.layout.include_child_question_foot_button
    }

    /**
     * Returning 0 keeps the parent-level footViewAnswerRegion hidden, because the answer card is
     * shown per child inside the draggable panel instead.
     */
    override fun getFootViewAnswerResId(): Int = 0

    open fun getChildFootViewAnswerResId(): Int = R.layout.include_child_foot_answer_display

    /**
     * setDisplayPractiseView binds this layout with IncludeEssayreadingAnswerAreaBinding, so an
     * override must provide a layout with the same child stem, options, answer and nsvAnswer
     * views.
     */
    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_essayreading_answer_area
    }

    /**
     * Left empty because the answer display for this strategy is built in
     * setChildFootAnswerDisplayViewHolder.
     */
    override fun setFootAnswerDisplayViewHolder(view: View) {

    }

    // 初始化策略
    override fun initStrategy(configBean: PractiseStrategyConfigBean) {
        // 获取答题数据上报配置
        if (PracticeDataCollectionUtil.instance.isUseFreeAIParse()) {
            // When free AI parsing is in use, the question counts as parsed from the start, and
            // this hasParsed value is later passed to setVipOperateDisplay and
            // handleAiAnalysisTrialResult.
            configBean.hasParsed = true
        }
        this.mConfigBean = configBean
        this.mPractiseBean = configBean.mPractiseBean

        val children = mPractiseBean?.childQuestions
        // With a null or empty list, mChildPractiseBean keeps its earlier value, which is null on
        // the first call.
        if (children.isNullOrEmpty()) {
            return
        }
        mChildPractiseBean = children?.get(0)
    }

    override fun setDisplayPractiseView(viewConfigBean: PracticeViewConfigBean?) {
        // Records the start time and restores the view config before the type check, so these two
        // steps happen even when the method returns early.
        startPracticeTime = System.currentTimeMillis()
        this.viewConfigBean = viewConfigBean
        viewConfigBean?.restore()
        // A null config falls back to TYPE_UNKNOWN and returns here, as does any type other than
        // the parent-question key.
        if ((viewConfigBean?.type ?: PracticeQuestionType.TYPE_UNKNOWN) !=
            PracticeQuestionType.TYPE_PARENT_QUESTIONS.getKey()) return
        val fatherChildPracticeConfigBean = viewConfigBean?.mFatherChildPracticeConfigBean ?: return

        // 开始显示视图
        val mostOuterView = fatherChildPracticeConfigBean.mostOuterView
        mostOuterView?.isVisible = true

        // 答题提示区域
        val answeringTipsRegion = fatherChildPracticeConfigBean.answeringTipsRegion
        if (answeringTipsRegion != null) {
            if (getAnsweringTipsLayoutResId() != 0) {
                answeringTipsRegion.isVisible = true
                // Every region inflates with attachToRoot false and then calls removeAllViews
                // before addView, so a repeat call replaces the old view and does not stack a
                // second one.
                val answeringTipView = LayoutInflater.from(answeringTipsRegion.context).inflate(
                    getAnsweringTipsLayoutResId(),
                    answeringTipsRegion, false
                )
                answeringTipsRegion.removeAllViews()
                answeringTipsRegion.addView(answeringTipView)
                setAnsweringTipViewHolder(answeringTipView)
            } else {
                answeringTipsRegion.isGone = true
            }
        }


        // 题干区域
        val stemRegion = fatherChildPracticeConfigBean.stemRegion
        if (stemRegion != null) {
            if (getStemLayoutResId() != 0) {
                stemRegion.isVisible = true
                val stemView = LayoutInflater.from(stemRegion.context).inflate(
                    getStemLayoutResId(),
                    stemRegion, false
                )
                stemRegion.removeAllViews()
                stemRegion.addView(stemView)
                setStemViewHolder(stemView)
            } else {
                stemRegion.isGone = true
            }
        }

        // 底部区域
        val footRegion = fatherChildPracticeConfigBean.footRegion
        if (footRegion != null && mConfigBean != null) {
            // Read-only real-question practice hides the foot, so mChildFootButtonViewHolder is
            // never created in that mode.
            if (getFootLayoutResId() != 0 &&
                mConfigBean?.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
            ) {
                footRegion.isVisible = true
                val footView = LayoutInflater.from(footRegion.context).inflate(
                    getFootLayoutResId(),
                    footRegion, false
                )
                footRegion.removeAllViews()
                footRegion.addView(footView)
                setFootViewHolder(footView)
            } else {
                footRegion.isGone = true
            }
        }

        // 底部结果区域
        val footMaskQuestionResultRegion = fatherChildPracticeConfigBean.footResultRegion
        if (footMaskQuestionResultRegion != null) {
            if (getFootResultLayoutResId() != 0) {
                footMaskQuestionResultRegion.isVisible = true
                val footMaskQuestionResultView = LayoutInflater.from(footMaskQuestionResultRegion.context).inflate(
                    getFootResultLayoutResId(),
                    footMaskQuestionResultRegion, false
                )
                footMaskQuestionResultRegion.removeAllViews()
                footMaskQuestionResultRegion.addView(footMaskQuestionResultView)
                setFootMaskQuestionResultViewHolder(footMaskQuestionResultView)
            } else {
                footMaskQuestionResultRegion.isGone = true
            }
        }

        // 拖拽面板参数
        val draggablePanelParam = fatherChildPracticeConfigBean.draggablePanelParam
        if (draggablePanelParam != null && mConfigBean != null) {
            this.mDraggablePanelParam = draggablePanelParam
            mDraggablePanelParam?.let { dpp ->
                if (getFootDraggablePanelResId() != 0) {
                    // The sliding layout's height is capped at draggablePanelMaxHeight before it
                    // is made visible.
                    mDraggablePanelParam?.mGreySlidingLinearLayout?.setMaxHeight(draggablePanelMaxHeight)
                    dpp.mGreySlidingLinearLayout?.isVisible = true
                    dpp.mGreyContentFrameLayout?.let { flContent ->
                        val footPracticeDraggablePanelView = LayoutInflater.from(flContent.context).inflate(
                            getFootDraggablePanelResId(),
                            flContent, false
                        )

                        // The child sub-regions are filled through this binding before its root is
                        // placed into flContent at the end.
                        val binding = IncludeEssayreadingAnswerAreaBinding.bind(footPracticeDraggablePanelView)
                        // 题干区域
                        if (getChildStemLayoutResId() != 0) {
                            val childStemView = LayoutInflater.from(flContent.context).inflate(
                                getChildStemLayoutResId(),
                                flContent, false
                            )
                            binding.flChildStemRegion.removeAllViews()
                            binding.flChildStemRegion.addView(childStemView)
                            setChildStemViewHolder(childStemView)
                        }

                        // 选项区域
                        if (getChildOptionsLayoutResId() != 0){
                            val childOptionsView = LayoutInflater.from(flContent.context).inflate(
                                getChildOptionsLayoutResId(),
                                flContent, false
                            )
                            binding.flChildOptionsRegion.removeAllViews()
                            binding.flChildOptionsRegion.addView(childOptionsView)
                            setChildOptionsViewHolder(childOptionsView)
                        }

                        // 显示查看作答的子题答题卡面板
                        if (getChildFootViewAnswerResId() != 0 &&
                            (mConfigBean?.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER ||
                                    mConfigBean?.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
                        ) {
                            val childFootAnswerView = LayoutInflater.from(flContent.context).inflate(
                                getChildFootViewAnswerResId(), flContent, false
                            )
                            val childFootAnswerBinding = IncludeChildFootAnswerDisplayBinding.bind(childFootAnswerView)

                            binding.flChildAnswerRegion.removeAllViews()
                            binding.flChildAnswerRegion.addView(childFootAnswerView)
                            // Building the holder here also calls viewAnswers, and all of this
                            // happens before setFootDraggablePanelViewHolder runs.
                            setChildFootAnswerDisplayViewHolder(childFootAnswerView)

                            val llAiFeedback = childFootAnswerBinding.includeAiAnalysis.llFeedback
                            val llAiSubscribe = childFootAnswerBinding.includeAiAnalysis.llSubscribe
                            val llAiAnalysis2 = childFootAnswerBinding.includeAiAnalysis.llAnalysis2
                            val flOrdinaryAnswerView = childFootAnswerBinding.includeAnswerDisplayRichText.llTextAnswer

                            val nsvAnswer = binding.nsvAnswer
                            // The scroll view and the AI feedback, subscribe, analysis and plain
                            // answer views are all passed to the helper so it can size the answer
                            // panel.
                            ViewChildHeightHelper.handleAnswerPanelHeight(
                                nsvAnswer, llAiFeedback, llAiSubscribe,
                                llAiAnalysis2, flOrdinaryAnswerView
                            )
                        }

                        // binding.root is the same view as footPracticeDraggablePanelView, so the
                        // panel holder receives the view that now holds the child sub-views.
                        flContent.removeAllViews()
                        flContent.addView(binding.root)
                        setFootDraggablePanelViewHolder(footPracticeDraggablePanelView)
                    }
                } else {
                    mDraggablePanelParam?.mGreySlidingLinearLayout?.isGone = true
                }
            }
        }

        // 显示查看作答的作答区域
        val footViewAnswerRegion = fatherChildPracticeConfigBean.footViewAnswerRegion
        if (footViewAnswerRegion != null && mConfigBean != null) {
            // With the default getFootViewAnswerResId of 0, this condition is false and the region
            // is always hidden unless a subclass overrides that id.
            if (getFootViewAnswerResId() != 0 &&
                (mConfigBean?.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER ||
                        mConfigBean?.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
            ) {
                footViewAnswerRegion.isVisible = true
                val footViewAnswerView = LayoutInflater.from(footViewAnswerRegion.context).inflate(
                    getFootViewAnswerResId(),
                    footViewAnswerRegion, false
                )
                footViewAnswerRegion.removeAllViews()
                footViewAnswerRegion.addView(footViewAnswerView)
                setFootAnswerDisplayViewHolder(footViewAnswerView)
            } else {
                footViewAnswerRegion.isGone = true
            }
        }

    }

    /**
     * With a null mConfigBean this returns before any holder exists. Otherwise the holder is built
     * from the parent and child questions, the user's answer info and feedback info, and then gets
     * the AI click listener, the VIP display based on purchase state and hasParsed, and the
     * ask-teacher link before viewAnswers runs.
     */
    open fun setChildFootAnswerDisplayViewHolder(view: View) {
        if (mConfigBean == null) return
        this.mChildFootAnswerDisplayViewHolder = ChildFootAnswerDisplayViewHolder(
            mPractiseBean, mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo, mConfigBean?.feedbackInfo
        )

        mChildFootAnswerDisplayViewHolder?.let { holder ->
            holder.crateView(view)
            holder.setAiAnalysisClickListener(mAiAnalysisClickListener)
            holder.setVipOperateDisplay(
                practiceDataCollection.getUserIsBuy(),
                mConfigBean!!.hasParsed,
                mConfigBean!!.mAiAnalysisInfoBean
            )
            holder.setAskTeachersLinkUrl(
                mConfigBean?.mAiAnalysisInfoBean?.askSocialMediaName,
                mConfigBean?.mAiAnalysisInfoBean?.askTeachersLinkUrl
            )
            viewAnswers()
        }
    }

    override fun setFootViewHolder(view: View) {
        // A new holder is created each time the foot view is inflated, and it takes the business
        // type so it can match its buttons to the current mode.
        this.mChildFootButtonViewHolder = ChildFootButtonViewHolder(
            mPractiseBean, mConfigBean?.businessType, mChildPractiseBean
        )

        mChildFootButtonViewHolder?.let { holder ->
            holder.crateView(view)
            holder.setFootClickListener(mFootClickListener)
        }
    }

    /**
     * Has no effect while the foot holder is null, for example in read-only practice.
     */
    override fun setSubmitBtnEnabled(isEnabled: Boolean) {
        // 设置提交按钮是否可点击
        mChildFootButtonViewHolder?.setBtnSubmitEnabled(isEnabled)
    }

    /**
     * Sends the total and remaining free-trial counts to the child answer card, if that card
     * exists.
     */
    override fun updateAiAnalysisTrialTips(totalFreeTrialNum: Int?, remainingFreeTrialNum: Int?) {
        mChildFootAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(totalFreeTrialNum, remainingFreeTrialNum)
    }

    override fun aiAnalysisTrialResultResultHandle(result: AiAnalysisTrialBean?) {
        // The parent handling in super runs first; the child answer card is then updated only when
        // a config is present.
        super.aiAnalysisTrialResultResultHandle(result)
        if (mConfigBean == null) return
        mChildFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(
            practiceDataCollection.getUserIsBuy(), mConfigBean!!.hasParsed,
            mConfigBean!!.mAiAnalysisInfoBean, result
        )
    }

    override fun helpFeedbackResult(result: FeedbackBean?) {
        super.helpFeedbackResult(result)
        // The child answer card shows the feedback result after the parent handling in super has
        // run.
        mChildFootAnswerDisplayViewHolder?.setFeedbackInfo(result)
    }

    override fun handlePayResult(what: String?, arg1: Int?, function: String?) {
        // Only arg1 == 1 changes the display: the VIP view is redrawn with the bought flag forced
        // to true, and any other value leaves it as it was.
        if (arg1 == 1) {
            if (mConfigBean == null) return
            mChildFootAnswerDisplayViewHolder?.setVipOperateDisplay(
                true, mConfigBean!!.hasParsed,
                mConfigBean!!.mAiAnalysisInfoBean
            )
        }
    }

    override fun destroy() {
        // Parent cleanup runs first, then both child holders are destroyed; a holder that was
        // never created is skipped by the null-safe call.
        super.destroy()
        mChildFootAnswerDisplayViewHolder?.destroy()
        mChildFootButtonViewHolder?.destroy()
    }
}
