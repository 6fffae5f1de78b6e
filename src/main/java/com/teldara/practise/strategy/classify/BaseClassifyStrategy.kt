/*
 * Builds and drives a classify-style practice question screen. When a view config arrives, it is
 * restored and, only for the common-questions type, each region of the shared layout is filled: a
 * layout resource from an overridable getter is inflated into the region, and the view is handed
 * to a setter that builds a view holder. Three of those holders are kept in fields so later events
 * can reach them: option taps, payment and AI-analysis trial results, feedback and destroy.
 * setDisplayPractiseView must run first, because every later callback uses null-safe calls and
 * does nothing while its holder is still null.
 */
package com.teldara.practise.strategy.classify

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.SizeUtils
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.databinding.IncludeClassifyFootAnswerDisplayBinding
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseStrategyHelper
import com.teldara.practise.inter.HanziClassifyOptionClickListener
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.classify.ClassifyFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.classify.ClassifyOptionFlowTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.util.ViewChildHeightHelper

/**
 * Implements the option click listener so the options holder can send taps back to this strategy,
 * which then updates that same holder's selection.
 */
open class BaseClassifyStrategy : SimpleChoiceIPracticeStrategy(),
    HanziClassifyOptionClickListener {
    /**
     * Assigned inside setOptionsViewHolder. It stays null if the options region is never built,
     * for example when the question type is not the common type.
     */
    var optionFlowTextViewHolder: ClassifyOptionFlowTextViewHolder? = null
    /**
     * Set only when mConfigBean exists while the draggable panel is built. The payment, feedback
     * and AI-trial callbacks all reach the panel through this field.
     */
    var footAnswerDisplayViewHolder: ClassifyFootAnswerDisplayViewHolder? = null
    /**
     * Stays null for read-only original-question practice because handleFootLayout hides the foot
     * and returns early. In that case setSubmitBtnEnabled does nothing.
     */
    var footButtonViewHolder: CommonFootButtonViewHolder? = null
    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        // The start time is taken before any inflation, so the practice timing includes building
        // the layout. A null bean still resets the time and clears viewConfigBean.
        startPracticeTime = System.currentTimeMillis()
        this.viewConfigBean = bean
        bean?.let {
            it.restore()
            // A missing type falls back to TYPE_UNKNOWN's value before the common-questions check.
            handlePracticeQuestionType(it, it.type ?: PracticeQuestionType.TYPE_UNKNOWN.type)
        }
    }

    override fun setOptionsViewHolder(view: View) {
        // The listeners are attached before crateView, so the holder already has both callbacks
        // when it creates its view.
        ClassifyOptionFlowTextViewHolder(mPractiseBean).apply {
            optionFlowTextViewHolder = this
            hanziClassifyOptionClickListener = this@BaseClassifyStrategy
            setOptionsCompleteListener(this@BaseClassifyStrategy)
            crateView(view)
        }
    }

    override fun setFootDraggablePanelViewHolder(view: View) {
        // Without mConfigBean no answer panel holder is built and viewAnswers is not called.
        mConfigBean?.let {
            ClassifyFootAnswerDisplayViewHolder(mPractiseBean, it.mYourAnswerInfo, it.feedbackInfo).apply {
                footAnswerDisplayViewHolder = this
                crateView(view)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                // The VIP section's first state depends on the purchase flag, hasParsed and the AI
                // info. handlePayResult later repeats this call with the purchase flag forced to
                // true.
                setVipOperateDisplay(
                    practiceDataCollection.getUserIsBuy(), it.hasParsed, it.mAiAnalysisInfoBean
                )
                setAskTeachersLinkUrl(
                    it.mAiAnalysisInfoBean?.askSocialMediaName, it.mAiAnalysisInfoBean?.askTeachersLinkUrl
                )
            }
            viewAnswers()
        }
    }

    override fun setFootViewHolder(view: View) {
        CommonFootButtonViewHolder(mPractiseBean, mConfigBean?.businessType).apply {
            footButtonViewHolder = this
            crateView(view)
            setFootClickListener(mFootClickListener)
        }
    }

    override fun viewAnswers() {
        mPractiseBean
    }

    /**
     * 有作答内容时交给 optionHandle 处理
     */
    fun handleViewAnswers(optionHandle: (String) -> Unit) {
        // The callback runs only when a config exists and its answer content is neither null nor
        // empty. Otherwise nothing happens.
        mConfigBean?.let {
            val answerContent = it.mYourAnswerInfo?.answerContent
            if (!answerContent.isNullOrEmpty()) {
                optionHandle(answerContent)
            }
        }
    }

    override fun handlePayResult(orderId: String?, code: Int?, msg: String?) {
        // Only code 1 is a successful payment.
        if (code != 1) return
        // After a successful payment the panel is redrawn as bought, without asking getUserIsBuy
        // again.
        mConfigBean?.let {
            footAnswerDisplayViewHolder?.setVipOperateDisplay(true, it.hasParsed, it.mAiAnalysisInfoBean)
        }
    }

    override fun setSubmitBtnEnabled(canClick: Boolean) {
        footButtonViewHolder?.setBtnSubmitEnabled(canClick)
    }

    override fun helpFeedbackResult(result: FeedbackBean?) {
        // The base class handles the result first, and then the answer panel shows the same
        // feedback.
        super.helpFeedbackResult(result)
        footAnswerDisplayViewHolder?.setFeedbackInfo(result)
    }

    override fun updateAiAnalysisTrialTips(canTimeBuy: Int?, freeAiParseNum: Int?) {
        footAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(canTimeBuy, freeAiParseNum)
    }

    override fun destroy() {
        // The base cleanup runs before the holders are destroyed. The fields keep their references
        // afterwards.
        super.destroy()
        optionFlowTextViewHolder?.destroy()
        footAnswerDisplayViewHolder?.destroy()
        footButtonViewHolder?.destroy()
    }

    override fun aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean)
        mConfigBean?.let {
            footAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(
                practiceDataCollection.getUserIsBuy(), it.hasParsed, it.mAiAnalysisInfoBean, aiAnalysisTrialBean
            )
        }
    }

    private fun handlePracticeQuestionType(bean: PracticeViewConfigBean, type: Int?) {
        val typeCategories = PracticeQuestionType.TYPE_COMMON_QUESTIONS
        // Any other type leaves every region untouched. The regions are built in this order: tips,
        // stem, options, pk, foot, draggable panel, result and cover.
        if (type != null && type == typeCategories.type) {
            bean.mCommonPracticeConfigBean?.let {
                // The outer container is made visible before its child regions are filled.
                it.mostOuterView?.visibility = View.VISIBLE
                it.answeringTipsRegion?.let { fl ->
                    handleAnsweringTipsLayout(fl)
                }
                it.stemRegionView?.let { fl ->
                    handleStemLayout(fl)
                }
                it.optionsRegion?.let { fl ->
                    handleOptionsLayout(fl)
                }
                it.pkRegion?.let { fl ->
                    handlePkLayout(fl)
                }
                it.footRegion?.let { fl ->
                    handleFootLayout(fl)
                }
                it.draggablePanelParam?.let { param ->
                    handleFootDraggablePanelLayout(param)
                }
                it.footResultRegion?.let { fl ->
                    handleFootResultLayout(fl)
                }
                // Always hidden, because getFootViewAnswerResId returns 0 for this strategy.
                it.footViewAnswerRegion?.visibility = View.GONE
                it.coverTipStemOptions?.let { fl ->
                    handleCoverTipStemOptionsLayout(fl)
                }
            }
        }
    }

    private fun handleAnsweringTipsLayout(layout: FrameLayout) {
        PractiseStrategyHelper.handleBaseLayout(layout, answeringTipsLayoutResId) {
            setAnsweringTipViewHolder(it)
        }
    }

    private fun handleStemLayout(view: NestedScrollView) {
        PractiseStrategyHelper.handleBaseLayout(view, stemLayoutResId) {
            setStemViewHolder(it)
        }
    }

    private fun handleCoverTipStemOptionsLayout(layout: FrameLayout) {
        // The cover is hidden even when its content is replaced, so inflating it does not make it
        // visible.
        layout.visibility = View.GONE
        coverTipStemOptionsLayoutResId.let {
            // A zero id means there is no cover layout, and the region's existing children are
            // kept.
            if (it != 0) {
                val stemView = LayoutInflater.from(layout.context)
                    .inflate(it, layout, false)
                // Clearing the region first keeps repeated calls from stacking duplicate views.
                layout.removeAllViews()
                layout.addView(stemView)
                setCoverTipStemOptionsViewHolder(stemView)
            }
        }

    }

    private fun handleOptionsLayout(layout: FrameLayout) {
        PractiseStrategyHelper.handleBaseLayout(layout, optionsLayoutResId) {
            setOptionsViewHolder(it)
        }
    }

    private fun handlePkLayout(layout: FrameLayout) {
        PractiseStrategyHelper.handleBaseLayout(layout, pkLayoutResId) {
            setPkViewHolder(it)
        }
    }

    private fun handleFootLayout(layout: FrameLayout) {
        mConfigBean?.let {
            val businessType: PractiseBusinessType = it.businessType
            val footLayoutId = footLayoutResId
            // For read-only original-question practice the foot is hidden and no button holder is
            // created. If mConfigBean is null, the region is left as it is.
            if (businessType === PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                //原题只读练习，底部布局不显示
                layout.visibility = View.GONE
                return
            }
            PractiseStrategyHelper.handleBaseLayout(layout, footLayoutId) {
                setFootViewHolder(it)
            }
        }
    }

    private fun handleFootDraggablePanelLayout(param: DraggableBottomPanelParam) {
        //允许下滑的整个控件
        val mRootSlidingUpAndDownResizable = param.mFullScreenGreySlidingLinearLayout
        val footDraggablePanelResId = footDraggablePanelResId
        //底部内容高度
        val footHeight = SizeUtils.dp2px(820f)
        // The panel parameters are stored even when the panel ends up hidden.
        mDraggablePanelParam = param
        mConfigBean?.let {
            val lookAnswer = isLookAnswer(it.businessType)
            // The panel is shown only when a layout id exists and the business type allows looking
            // at answers. With the default id, the answer check alone decides. If mConfigBean is
            // null, neither branch runs and the panel's visibility does not change.
            if (footDraggablePanelResId != 0 && lookAnswer) {
                mRootSlidingUpAndDownResizable?.apply {
                    setMaxHeight(footHeight)
                    visibility = View.VISIBLE
                }
                param.mFullScreenGreyContentFrameLayout?.let {
                    val stemView =
                        LayoutInflater.from(it.context).inflate(footDraggablePanelResId, it, false)
                    it.removeAllViews()
                    it.addView(stemView)
                    // The holder is set up before the height handling, which binds the same
                    // inflated view again.
                    setFootDraggablePanelViewHolder(stemView)
                    handleIncludeSortFootAnswerDisplay(stemView)
                }
            } else {
                mRootSlidingUpAndDownResizable?.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * 处理需要动态计算高度的
     */
    private fun handleIncludeSortFootAnswerDisplay(stemView: View) {
        // bind attaches to the view that is already inflated. An overriding panel layout must
        // therefore contain these binding ids, or bind throws.
        val binding = IncludeClassifyFootAnswerDisplayBinding.bind(stemView)
        val llNestedScrollView = binding.nestedScrollView
        val llAiAnalysisLayout = binding.includeAiAnalysis.llFeedback
        val llAiAnalysisSubscribeLayout = binding.includeAiAnalysis.llSubscribe
        val llAiAnalysisMoreLayout = binding.includeAiAnalysis.llAnalysis2
        val llAnswerDisplayRichText = binding.includeAnswerDisplayRichText.llTextAnswer
        // The scroll container and the four content sections go to the helper, which handles the
        // height of the answer panel.
        ViewChildHeightHelper.handleAnswerPanelHeight(
            llNestedScrollView,
            llAiAnalysisLayout,
            llAiAnalysisSubscribeLayout,
            llAiAnalysisMoreLayout,
            llAnswerDisplayRichText
        )
    }


    /**
     * This layout is used by handleFootDraggablePanelLayout. Being non-zero, it lets the panel
     * show whenever answers may be viewed.
     */
    override fun getFootDraggablePanelResId(): Int =
            R.layout.include_classify_foot_answer_display

    private fun handleFootResultLayout(layout: FrameLayout) {
        PractiseStrategyHelper.handleBaseLayout(layout, footResultLayoutResId) {
            setFootMaskQuestionResultViewHolder(it)
        }
    }

    /**
     * Inflated into the options region. The resulting view goes to setOptionsViewHolder.
     */
    override fun getOptionsLayoutResId(): Int =
            R.layout.include_option_flowlayout_text_bottom_spacing_24

    /**
     * Inflated into the foot region unless the practice is read-only.
     */
    override fun getFootLayoutResId(): Int =
            R.layout.include_basics_question_foot_button

    /**
     * Zero means this strategy has no separate view-answer layout, which matches the region being
     * hidden above.
     */
    override fun getFootViewAnswerResId(): Int =
            0

    private fun isLookAnswer(businessType: PractiseBusinessType): Boolean {
        return PractiseStrategyHelper.isLookAnswer(businessType)
    }

    /**
     * The tapped item goes back to the options holder so it can change its selection. Nothing
     * happens if that holder was never built.
     */
    override fun onHanziClassifyOption(itemBean: HanziClassifyChildBean) {
        optionFlowTextViewHolder?.updateSelected(itemBean)
    }
}
