/*
 * Lays out an oral-question practice screen and keeps its foot answer panel in step with later
 * results. setDisplayPractiseView records a start time. For common-question configs it then
 * inflates each configured region, and for look-and-answer business types it also fills a
 * draggable answer panel whose holder is built in setFootAnswerDisplayViewHolder. That holder is
 * the state shared by the feedback, payment, AI-analysis and destroy callbacks, which do nothing
 * while it is null, so the display step must run first. oralResultHandle closes the timing and
 * stores the result on the practice bean.
 */
package com.teldara.practise.strategy.oral

import android.view.LayoutInflater
import android.view.View

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.strategy.inter.IPracticeOralStrategy
import com.teldara.practise.ui.viewholder.OralFootAnswerDisplayViewHolder

/**
 * Open base for subclasses; viewAnswers is empty here so a subclass can act once the panel holder
 * is ready.
 */
open class BaseOralPracticeStrategy : SimpleChoiceIPracticeStrategy(), IPracticeOralStrategy {

    /**
     * Null until the draggable panel is inflated; each run of setFootAnswerDisplayViewHolder
     * replaces it with a new holder.
     */
    var mFootAnswerDisplayViewHolder: OralFootAnswerDisplayViewHolder? = null

    override fun getFootDraggablePanelResId(): Int {
        // Layout inflated into the grey sliding panel in setDisplayPractiseView.
        return R.layout.include_oral_foot_answer_display
    }

    override fun getFootViewAnswerResId(): Int {
        // Zero means no answer-view layout, and footViewAnswerRegion is hidden in the display step
        // anyway.
        return 0
    }

    /**
     * 语音系列题型提交结果
     */
    override fun oralResultHandle(result: QuestionResultBean) {
        // Duration is the gap since startPracticeTime was set in setDisplayPractiseView, e.g.
        // start 10000 and end 25500 give 15500 ms; if the view was never displayed, the start is
        // whatever value the field held before.
        endPracticeTime = System.currentTimeMillis()
        result.duration = endPracticeTime-startPracticeTime
        // With no practice bean the result is not stored, though its duration has still been set.
        mPractiseBean?.questionResultBean = result
    }

    /**
     * 语音系列题型提交结果时发生错误
     */
    override fun oralResultFail(result: QuestionResultBean) {

    }

    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        // Every display call restarts the timer, so redisplaying resets the measured duration.
        startPracticeTime = System.currentTimeMillis()
        viewConfigBean = bean
        bean?.restore()
        // Regions are configured only when the type matches the common-questions key; for any
        // other type nothing below runs and the regions keep their previous state.
        if ((bean?.type ?: PracticeQuestionType.TYPE_UNKNOWN) == PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey()) {
            //选择题配置
            bean?.mCommonPracticeConfigBean?.apply {
                mostOuterView?.visibility = View.VISIBLE

                answeringTipsRegion?.apply {
                    // Every region follows one pattern. A zero layout id hides it. Otherwise the
                    // layout is inflated without attaching, old children are cleared and the new
                    // view is added, so repeated display calls replace content rather than stack
                    // it, and the matching holder is bound to the new view.
                    if (answeringTipsLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(answeringTipsLayoutResId, this, false)//直接布局没有父类
                        removeAllViews()
                        addView(view)
                        setAnsweringTipViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                stemRegionView?.apply {
                    if (stemLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(stemLayoutResId, this, false)//直接布局没有父类
                        removeAllViews()
                        addView(view)
                        setStemViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                optionsRegion?.apply {
                    if (optionsLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(optionsLayoutResId, this, false)//直接布局没有父类
                        removeAllViews()
                        addView(view)
                        setOptionsViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                pkRegion?.apply {
                    if (pkLayoutResId != 0){
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(pkLayoutResId, this, false)//直接布局没有父类
                        removeAllViews()
                        addView(view)
                        setPkViewHolder(view)
                    }else{
                        visibility = View.GONE
                    }
                }

                footRegion?.apply {
                    // Without a config bean the foot region is left as it is, neither shown nor
                    // hidden; read-only real-question practice hides this grid even when a layout
                    // id is set.
                    val configBean = mConfigBean?:return@apply
                    //只读模式宫格不显示
                    if (footLayoutResId != 0 && configBean.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(footLayoutResId, this, false)//直接布局没有父类
                        removeAllViews()
                        addView(view)
                        setFootViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                footResultRegion?.apply {
                    if (footResultLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(footResultLayoutResId, this, false)//直接布局没有父类
                        removeAllViews()
                        addView(view)
                        setFootMaskQuestionResultViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                val panelParam = draggablePanelParam
                // The panel parameters are stored on the strategy before use. The sliding panel
                // appears only for the two look-and-answer business types with a non-zero panel
                // layout, with its height capped at draggablePanelMaxHeight, and it is hidden in
                // every other case; with no config bean it is neither shown nor hidden.
                mConfigBean?.let { configBean ->
                    mDraggablePanelParam = panelParam
                    mDraggablePanelParam?.apply {
                        if (footDraggablePanelResId != 0 && (configBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || configBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                            mDraggablePanelParam?.mFullScreenGreySlidingLinearLayout?.setMaxHeight(draggablePanelMaxHeight)
                            mFullScreenGreySlidingLinearLayout?.visibility = View.VISIBLE
                            mFullScreenGreyContentFrameLayout?.apply {
                                val view = LayoutInflater.from(this.context)
                                    .inflate(footDraggablePanelResId, this, false)//直接布局没有父类
                                removeAllViews()
                                addView(view)
                                setFootAnswerDisplayViewHolder(view)
                            }
                        } else {
                            mFullScreenGreySlidingLinearLayout?.visibility = View.GONE
                        }
                    }
                }


                // Always hidden on this path, matching the zero answer-view layout id.
                footViewAnswerRegion?.visibility = View.GONE
            }
        }


    }


    override fun setFootAnswerDisplayViewHolder(view: View) {
        // No holder is created without a config bean, which leaves the later callbacks as no-ops.
        val bean = mConfigBean?:return
        mFootAnswerDisplayViewHolder = OralFootAnswerDisplayViewHolder(mPractiseBean, bean.mYourAnswerInfo, bean.feedbackInfo)
        mFootAnswerDisplayViewHolder?.apply {
            crateView(view)
            setFootResultClickListener(mFootResultClickListener)
            setAiAnalysisClickListener(mAiAnalysisClickListener)
            // The buy state from practiceDataCollection, whether parsing exists and the AI
            // analysis info together decide which paid options the panel shows.
            setVipOperateDisplay(practiceDataCollection.getUserIsBuy(), bean.hasParsed, bean.mAiAnalysisInfoBean)
            setAskTeachersLinkUrl(bean.mAiAnalysisInfoBean?.askSocialMediaName, bean.mAiAnalysisInfoBean?.askTeachersLinkUrl)
            // The qualified call runs the strategy's own viewAnswers, not a same-named member of
            // the holder; it is empty in this class.
            this@BaseOralPracticeStrategy.viewAnswers()
        }
    }




    override fun helpFeedbackResult(bean: FeedbackBean?) {
        // Parent handling runs first, then the panel shows the same feedback bean, which may be
        // null.
        super.helpFeedbackResult(bean)
        mFootAnswerDisplayViewHolder?.apply {
            setFeedbackInfo(bean)
        }
    }

    override fun handlePayResult(payOrderId: String?, payResult: Int?, payMessage: String?) {
        // Only a result of 1 updates the panel, and it forces the bought state to true instead of
        // rereading it; any other or null result changes nothing.
        if (payResult == 1){
            val configBean = mConfigBean?:return
            mFootAnswerDisplayViewHolder?.setVipOperateDisplay(true, configBean.hasParsed, configBean.mAiAnalysisInfoBean)
        }
    }

    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        // Parent handling runs first, then the panel recomputes its display from the current buy
        // state and the trial result.
        super.aiAnalysisTrialResultResultHandle(bean)
        val configBean = mConfigBean?:return
        mFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(practiceDataCollection.getUserIsBuy(), configBean.hasParsed, configBean.mAiAnalysisInfoBean, bean)
    }

    override fun updateAiAnalysisTrialTips(tipCount: Int?, tipStatus: Int?) {
        mFootAnswerDisplayViewHolder?.apply {
            updateAiAnalysisTrialTips(tipCount, tipStatus)
        }
    }

    override fun viewAnswers() {}

    override fun destroy() {
        // Parent cleanup runs before the panel holder's; the field still holds its reference
        // afterwards.
        super.destroy()
        mFootAnswerDisplayViewHolder?.destroy()
    }

}
