/*
 * Builds the answer screen for a reading-fill question that holds child questions, and answers
 * only the first child question. initStrategy must run before anything else: it stores the config,
 * picks that child and may force hasParsed to true. setDisplayPractiseView then fills each region
 * of the parent layout, and only the parent-questions type gets any views. The draggable panel
 * receives an essay-reading answer area with slots for a child stem, child options and, in the
 * answer-viewing business types, a child answer display. Later feedback, AI-trial, payment,
 * submit-state and destroy calls are forwarded to the child holders created during that build, and
 * each forward is skipped for a holder that was never created.
 */
package com.teldara.practise.strategy.readingfill.base

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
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

/**
 * Extends the simple-choice strategy and replaces its single foot answer area with child-question
 * holders placed in the draggable panel.
 */
open class BaseReadingFillPracticeStrategy : SimpleChoiceIPracticeStrategy() {
    //大题发的，孩子下边栏按钮
    var mChildFootButtonViewHolder: ChildFootButtonViewHolder? = null
    /**
     * Returning 0 makes setDisplayPractiseView skip the child stem slot completely, so
     * setChildStemViewHolder is never called. A subclass supplies a layout here and receives the
     * inflated view in setChildStemViewHolder.
     */
    open fun getChildStemLayoutResId(): Int {
        return 0
    }

    /**
     * Works the same way as the stem hook: a result of 0 leaves flChildOptionsRegion untouched and
     * setChildOptionsViewHolder is not called.
     */
    open fun getChildOptionsLayoutResId(): Int {
        return 0
    }

    /**
     * The view from this layout is bound with IncludeChildFootAnswerDisplayBinding, so an override
     * must return a layout that matches that binding. It is inflated only in the two look-practise
     * business types.
     */
    open fun getChildFootViewAnswerResId(): Int {
        return R.layout.include_child_foot_answer_display
    }

    /**
     * Default hooks that ignore the inflated child view; subclasses that return a child layout id
     * override them to attach their own holders.
     */
    open fun setChildStemViewHolder(view: View) {}
    open fun setChildOptionsViewHolder(view: View) {}

    //大题发的，孩子下边栏结果展示页
    var mChildFootAnswerDisplayViewHolder: ChildFootAnswerDisplayViewHolder? = null
    /**
     * A result of 0 keeps footViewAnswerRegion hidden in every business type, so by default
     * setFootAnswerDisplayViewHolder is never reached from setDisplayPractiseView.
     */
    override fun getFootViewAnswerResId(): Int {
        return 0
    }

    /**
     * The inflated view is bound with IncludeEssayreadingAnswerAreaBinding, so any replacement
     * layout must provide the flChildStemRegion, flChildOptionsRegion, flChildAnswerRegion and
     * nsvAnswer views that setDisplayPractiseView uses.
     */
    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_essayreading_answer_area
    }

    /**
     * A new button holder is created on every call and replaces the previous one. It is built from
     * the parent bean, the business type and the child bean chosen in initStrategy.
     */
    override fun setFootViewHolder(view: View) {
        mChildFootButtonViewHolder = ChildFootButtonViewHolder(
            mPractiseBean,
            mConfigBean?.businessType,
            mChildPractiseBean
        )
        mChildFootButtonViewHolder?.apply {
            crateView(view)
            setFootClickListener(mFootClickListener)
        }
        // The current option starts as the child's stored selection, so it is null when
        // initStrategy found no child question.
        currentPractiseOption = mChildPractiseBean?.selectedPractiseOption
    }

    /**
     * Left empty because the child answer display is built by setChildFootAnswerDisplayViewHolder
     * inside the draggable panel.
     */
    override fun setFootAnswerDisplayViewHolder(view: View) {
    }

    /**
     * The parent handling runs first; then the same feedback goes to the child answer display, if
     * one was built.
     */
    override fun helpFeedbackResult(bean: FeedbackBean?) {
        super.helpFeedbackResult(bean)
        mChildFootAnswerDisplayViewHolder?.setFeedbackInfo(bean)
    }

    /**
     * Forwarded only when a config exists. The holder receives the purchase flag from
     * practiceDataCollection, the config's hasParsed and stored AI analysis info, and the new
     * trial result.
     */
    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(bean)
        mConfigBean?.apply {
            mChildFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(
                practiceDataCollection.getUserIsBuy(),
                this.hasParsed,
                this.mAiAnalysisInfoBean,
                bean
            )
        }
    }

    /**
     * Does not call super, so only the child answer display shows the remaining and total trial
     * counts.
     */
    override fun updateAiAnalysisTrialTips(remainingTimes: Int?, totalTimes: Int?) {
        mChildFootAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(remainingTimes, totalTimes)
    }

    /**
     * Parent cleanup runs first; then both child holders are destroyed, and either one may be
     * null.
     */
    override fun destroy() {
        super.destroy()
        mChildFootAnswerDisplayViewHolder?.destroy()
        mChildFootButtonViewHolder?.destroy()
    }

    /**
     * The first child question, set in initStrategy. It stays null when the parent has no child
     * list or the list is empty.
     */
    var mChildPractiseBean: PractiseBean? = null
    override fun initStrategy(mConfigBean: PractiseStrategyConfigBean) {
        // With free AI parsing on, hasParsed is forced to true before the config is stored, so
        // every later call that reads hasParsed from this config sees true.
        if (PracticeDataCollectionUtil.instance.isUseFreeAIParse()) {
            mConfigBean.hasParsed = true
        }
        this.mConfigBean = mConfigBean
        mPractiseBean = mConfigBean.mPractiseBean
        mPractiseBean?.apply {
            childQuestions?.apply {
                if (this.isNotEmpty()) {
                    // Only index 0 is used: a passage with three child questions is answered
                    // through its first child alone.
                    mChildPractiseBean = childQuestions!!.get(0)
                }
            }
        }

    }

    /**
     * Routed to the child foot button, so it does nothing until setFootViewHolder has run, and
     * nothing in the read-only business type where that holder is never built.
     */
    override fun setSubmitBtnEnabled(enabled: Boolean) {
        mChildFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }

    /**
     * Layout for the child-question foot buttons, which setFootViewHolder wires up.
     */
    override fun getFootLayoutResId(): Int {
        return R.layout.include_child_question_foot_button
    }

    /**
     * The start time and the view config are recorded even when the bean is null or of another
     * type. Only the parent-questions key leads to any layout work.
     */
    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        startPracticeTime = System.currentTimeMillis()

        viewConfigBean = bean
        bean?.apply {
            restore()
            // A null type falls back to TYPE_UNKNOWN, which does not match the parent-questions
            // branch, so such a bean leaves the regions as they are.
            when (this.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_PARENT_QUESTIONS.getKey() -> {
                    val mFatherChildPracticeConfigBean = mFatherChildPracticeConfigBean
                    mFatherChildPracticeConfigBean?.apply {
                        mostOuterView?.visibility = View.VISIBLE
                        //作答提示内容
                        answeringTipsRegion?.apply {
                            //作答提示布局
                            val answeringTipsLayoutResId = getAnsweringTipsLayoutResId()
                            if (answeringTipsLayoutResId != 0) {
                                //有作答提示才显示
                                visibility = View.VISIBLE
                                // Each region follows the same pattern. The view is inflated with
                                // the region as parent but not attached, so it gets the region's
                                // layout params. The region is then cleared before adding, so
                                // calling this method again replaces the content instead of
                                // stacking it.
                                val associatedView = LayoutInflater.from(context).inflate(
                                    answeringTipsLayoutResId,
                                    this,
                                    false
                                )
                                removeAllViews()
                                addView(associatedView)
                                setAnsweringTipViewHolder(associatedView)
                            } else {
                                //没有作答提示布局不显示
                                visibility = View.GONE
                            }
                        }
                        //题干内容
                        stemRegion?.apply {
                            //题干布局
                            val stemLayoutResId = getStemLayoutResId()
                            if (stemLayoutResId != 0) {
                                //有题干布局才显示
                                visibility = View.VISIBLE
                                val associatedView = LayoutInflater.from(context).inflate(
                                    stemLayoutResId,
                                    this,
                                    false
                                )
                                removeAllViews()
                                addView(associatedView)
                                setStemViewHolder(associatedView)
                            } else {
                                //没有题干布局不显示
                                visibility = View.GONE
                            }
                        }

                        //下边栏按钮
                        footRegion?.apply {
                            // Without a config, the foot region keeps whatever visibility and
                            // content it had before.
                            mConfigBean?.apply {
                                //底部浮动布局
                                val footLayoutResId = getFootLayoutResId()
                                // The read-only real-question type hides the foot even when a
                                // layout exists. In that case setFootViewHolder is skipped and
                                // mChildFootButtonViewHolder stays null.
                                if (footLayoutResId != 0 && mConfigBean?.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                                    //有正确答案按钮才显示
                                    visibility = View.VISIBLE
                                    val associatedView = LayoutInflater.from(context).inflate(
                                        footLayoutResId,
                                        footRegion,
                                        false
                                    )
                                    removeAllViews()
                                    addView(associatedView)
                                    setFootViewHolder(associatedView)
                                } else {
                                    //没有正确答案按钮不显示
                                    visibility = View.GONE
                                }

                            }
                        }
                        // 结果页
                        footResultRegion?.apply {
                            //结果页布局
                            val footResultLayoutResId = getFootResultLayoutResId()
                            // The base class decides this layout; a result of 0 hides the result
                            // region.
                            if (footResultLayoutResId != 0) {
                                //有结果页布局才显示
                                visibility = View.VISIBLE
                                val associatedView = LayoutInflater.from(context).inflate(
                                    footResultLayoutResId,
                                    this,
                                    false
                                )
                                removeAllViews()
                                addView(associatedView)
                                setFootMaskQuestionResultViewHolder(associatedView)
                            } else {
                                //没有结果页布局不显示
                                visibility = View.GONE
                            }
                        }
                        //胖的那种拖拽布局
                        draggablePanelParam?.apply panelParam@{
                            // The panel param is stored in the config before the layout id is
                            // checked, so it is kept even when the panel is hidden.
                            mConfigBean?.apply configBean@{
                                mDraggablePanelParam = this@panelParam
                                mDraggablePanelParam?.apply {
                                    //父亲答案布局
                                    val footDraggablePanelResId =
                                        getFootDraggablePanelResId()
                                    if (footDraggablePanelResId != 0) {
                                        mDraggablePanelParam?.apply {
                                            // The height cap is applied before the panel is made
                                            // visible.
                                            this.mGreySlidingLinearLayout?.setMaxHeight(
                                                draggablePanelMaxHeight
                                            )
                                        }
                                        //有父亲作答答案选择布局才显示
                                        mGreySlidingLinearLayout?.visibility = View.VISIBLE

                                        // When the grey content frame is null, the panel is shown
                                        // but receives no answer area.
                                        val greyFrameLayout: FrameLayout? =
                                            mGreyContentFrameLayout
                                        greyFrameLayout?.apply {
                                            //拿父亲答案布局
                                            val associatedView = LayoutInflater.from(context).inflate(
                                                footDraggablePanelResId,
                                                this,
                                                false
                                            )
                                            // Binding the freshly inflated answer area gives
                                            // direct access to the child stem, options and answer
                                            // slots inside it.
                                            val mIncludeEssayreadingAnswerAreaBinding =
                                                IncludeEssayreadingAnswerAreaBinding.bind(
                                                    associatedView
                                                )
                                            //作答的孩子题干布局
                                            val childStemLayoutResId = getChildStemLayoutResId()
                                            if (childStemLayoutResId != 0) {
                                                // Inflated against the grey frame for its layout
                                                // params, but placed into the child stem slot of the
                                                // answer area.
                                                val childStemView = LayoutInflater.from(context).inflate(
                                                    childStemLayoutResId,
                                                    this,
                                                    false
                                                )
                                                mIncludeEssayreadingAnswerAreaBinding.flChildStemRegion.apply {
                                                    removeAllViews()
                                                    addView(childStemView)
                                                }
                                                setChildStemViewHolder(childStemView)
                                            }
                                            //作答的孩子孩子选项布局
                                            val childOptionsLayoutResId =
                                                getChildOptionsLayoutResId()
                                            if (childOptionsLayoutResId != 0) {
                                                // Handled like the child stem: inflated against the
                                                // grey frame, then placed into the options slot and
                                                // handed to its hook.
                                                val childOptionsView = LayoutInflater.from(context).inflate(
                                                    childOptionsLayoutResId,
                                                    this,
                                                    false
                                                )
                                                mIncludeEssayreadingAnswerAreaBinding.flChildOptionsRegion.apply {
                                                    removeAllViews()
                                                    addView(childOptionsView)
                                                }
                                                setChildOptionsViewHolder(childOptionsView)
                                            }
                                            //作答的孩子题干在有查看作答按钮的时候
                                            //作答的孩子答案展示布局
                                            val childFootViewAnswerResId =
                                                getChildFootViewAnswerResId()
                                            // The child answer display exists only in the two
                                            // look-practise types. In every other type
                                            // mChildFootAnswerDisplayViewHolder is not created
                                            // here, so feedback, AI-trial and payment updates skip
                                            // it.
                                            if (childFootViewAnswerResId != 0 && (this@configBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || this@configBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                                                val associatedViewAnswer =
                                                    LayoutInflater.from(context).inflate(
                                                        childFootViewAnswerResId,
                                                        this,
                                                        false
                                                    )
                                                val mIncludeChildFootAnswerDisplayBinding =
                                                    IncludeChildFootAnswerDisplayBinding.bind(
                                                        associatedViewAnswer
                                                    )
                                                mIncludeEssayreadingAnswerAreaBinding.flChildAnswerRegion.apply {
                                                    removeAllViews()
                                                    addView(associatedViewAnswer)
                                                }
                                                setChildFootAnswerDisplayViewHolder(
                                                    associatedViewAnswer
                                                )


                                                // Called only after the answer view sits in
                                                // flChildAnswerRegion and its holder is set up. It
                                                // receives the answer scroll view and the feedback,
                                                // subscribe, second-analysis and text-answer
                                                // sections.
                                                ViewChildHeightHelper.handleAnswerPanelHeight(
                                                    mIncludeEssayreadingAnswerAreaBinding.nsvAnswer,
                                                    mIncludeChildFootAnswerDisplayBinding.includeAiAnalysis.llFeedback,
                                                    mIncludeChildFootAnswerDisplayBinding.includeAiAnalysis.llSubscribe,
                                                    mIncludeChildFootAnswerDisplayBinding.includeAiAnalysis.llAnalysis2,
                                                    mIncludeChildFootAnswerDisplayBinding.includeAnswerDisplayRichText.llTextAnswer
                                                )
                                            }
                                            // The answer area is attached last, after all its
                                            // slots are filled. binding.root is the same view as
                                            // associatedView, which also goes to
                                            // setFootDraggablePanelViewHolder.
                                            removeAllViews()
                                            addView(mIncludeEssayreadingAnswerAreaBinding.root)
                                            setFootDraggablePanelViewHolder(associatedView)
                                        }
                                    } else {
                                        // Without a panel layout the whole sliding panel is
                                        // hidden, and no child stem, options or answer views are
                                        // built.
                                        mGreySlidingLinearLayout?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        //展示孩子答案页
                        footViewAnswerRegion?.apply {
                            mConfigBean?.apply {
                                //底部确认取消按钮布局
                                val footViewAnswerResId = getFootViewAnswerResId()
                                // With the default getFootViewAnswerResId of 0, this condition is
                                // always false and the region is hidden.
                                if (footViewAnswerResId != 0 && (this.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || this.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                                    //有底部确认取消按钮才显示
                                    visibility = View.VISIBLE
                                    val associatedView = LayoutInflater.from(context).inflate(
                                        footViewAnswerResId,
                                        footViewAnswerRegion,
                                        false
                                    )
                                    removeAllViews()
                                    addView(associatedView)
                                    setFootAnswerDisplayViewHolder(associatedView)
                                } else {
                                    //没有底部确认取消按钮不显示
                                    visibility = View.GONE
                                }

                            }
                        }
                    }


                }

            }
        }
    }

    /**
     * Needs a config, otherwise no holder is built. The holder receives the parent and child
     * beans, mYourAnswerInfo and the config's feedback info. viewAnswers on the strategy runs
     * last, after the holder has been assigned and wired.
     */
    open fun setChildFootAnswerDisplayViewHolder(associatedViewAnswer: View) {
        mConfigBean?.apply configBean@{
            mChildFootAnswerDisplayViewHolder = ChildFootAnswerDisplayViewHolder(
                this@BaseReadingFillPracticeStrategy.mPractiseBean,
                mChildPractiseBean,
                mYourAnswerInfo,
                this.feedbackInfo
            )
            mChildFootAnswerDisplayViewHolder?.apply {
                crateView(associatedViewAnswer)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                //刷新vip操作UI
                setVipOperateDisplay(
                    practiceDataCollection.getUserIsBuy(),
                    this@configBean.hasParsed,
                    this@configBean.mAiAnalysisInfoBean
                )
                // Both values come from the AI analysis info, so both are null when that info is
                // missing.
                setAskTeachersLinkUrl(
                    this@configBean.mAiAnalysisInfoBean?.askSocialMediaName,
                    this@configBean.mAiAnalysisInfoBean?.askTeachersLinkUrl
                )
                this@BaseReadingFillPracticeStrategy.viewAnswers()
            }
        }
    }

    /**
     * Only a payStatus of exactly 1 refreshes the display; null or any other status is ignored.
     * The purchase flag is passed as true instead of being read from practiceDataCollection, and
     * super is not called.
     */
    override fun handlePayResult(orderNo: String?, payStatus: Int?, payMessage: String?) {
        if (payStatus != null && payStatus == 1){
            mConfigBean?.apply {
                //刷新vip操作UI
                mChildFootAnswerDisplayViewHolder?.setVipOperateDisplay(true,
                    hasParsed,
                    mAiAnalysisInfoBean)
            }
        }
    }

}
