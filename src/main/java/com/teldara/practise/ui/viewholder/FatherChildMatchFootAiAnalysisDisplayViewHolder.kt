package com.teldara.practise.ui.viewholder

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeFatherchildMatchFootAiAnalysisDisplayBinding
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.ui.adapter.FatherChildMatchFootAiAnalysisTextAdapter
import app.strings.ResourceStrings

/**
 * 亲子搭配题解析
 */
class FatherChildMatchFootAiAnalysisDisplayViewHolder(
    private val practiseBean: PractiseBean?,
    private val yourAnswerInfo: YourAnswerInfo?,
    private var feedbackInfo: FeedbackBean?,
) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null

    //问老师的地址
    private var askTeachersLinkUrl: String? = null

    //问老师的社交媒体名称
    private var askSocialMediaName: String? = null

    private var binding: IncludeFatherchildMatchFootAiAnalysisDisplayBinding? =
        null

    private val mAiAnalysisTextAdapter by lazy {
        FatherChildMatchFootAiAnalysisTextAdapter()
    }

    override fun crateView(view: View) {
        binding = IncludeFatherchildMatchFootAiAnalysisDisplayBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun initListener() {
        binding?.let { viewBinding ->

            viewBinding.btnSubscribe.setOnSingleClickListener {
                // The button label doubles as state: updateAiAnalysisTrialTips sets it to the
                // subscribe text when no trials remain or trial counts are unknown, so comparing
                // the label decides between subscribing and spending a trial.
                if (viewBinding.btnSubscribe.text == ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)) {
                    mAiAnalysisClickListener?.onAiAnalysisSubscribePlus(practiseBean)
                } else {
                    //显示loading
                    viewBinding.pbAiAnalysisLoad.isVisible = true
                    // Clearing the label leaves room for the progress bar;
                    // handleAiAnalysisTrialResult restores the text, re-enables the button and
                    // hides the loader whatever the result.
                    viewBinding.btnSubscribe.text = ""
                    //防止多次点击
                    viewBinding.btnSubscribe.isEnabled = false
                    mAiAnalysisClickListener?.onAiAnalysisViewCompleteAnalysis(practiseBean)
                }
            }


            viewBinding.llHelplessFeedback.setOnSingleClickListener {
                mAiAnalysisClickListener?.onAiAnalysisFeedback(
                    practiseBean,
                    feedbackInfo
                )
            }

            viewBinding.llAskTeacher.setOnSingleClickListener {
                mAiAnalysisClickListener?.onAiAnalysisAskTeacher(
                    practiseBean,
                    askSocialMediaName,
                    askTeachersLinkUrl
                )
            }
        }
    }

    override fun bindingView() {
        binding?.apply {
            practiseBean?.let { b ->
                val sb = StringBuilder()
                //如果child_questions 为空，直接隐藏ai解析
                b.childQuestions?.forEachIndexed { index, childBean ->
                    val pronunciation = if (!childBean.questionAudios.isNullOrEmpty()) {
                        childBean.questionAudios[0].audioText
                    } else {
                        ""
                    }
                    val answerExplanation = childBean.analysisText
                    if (  pronunciation!= null && pronunciation.isNotBlank()){
                        sb.append(pronunciation)
                    }

                    if ( answerExplanation!= null && answerExplanation.isNotBlank()){
                        sb.append(answerExplanation)
                    }
                }

                // The text is built only to test whether any child question has non-blank audio
                // text or analysis; when all are blank, or childQuestions is null, the analysis
                // block is hidden and the adapter is never filled.
                if (sb.isBlank()) {
                    llAnalysis.isVisible = false
                } else {
                    llAnalysis.isVisible = true
                    // bindingView can run more than once, so old decorations are removed first;
                    // otherwise each call would stack another 16dp gap between items.
                    rvAnalysis.removeAllItemDecorations()
                    val edgeSpacing = dpToPx(0)
                    val itemSpacing = dpToPx(16)
                    rvAnalysis.addItemDecoration(LinearSpacingItemDecoration(edgeSpacing, itemSpacing, edgeSpacing))
                    rvAnalysis.setupRecyclerView(
                        LinearLayoutManager(rvAnalysis.context),
                        mAiAnalysisTextAdapter
                    )
                    // The adapter gets the full childQuestions list, including children whose text
                    // was blank.
                    mAiAnalysisTextAdapter.setList(b.childQuestions)
                }
            }

            // Reapplies the stored feedback so the icon and tip match it once the views are bound.
            setFeedbackInfo(this@FatherChildMatchFootAiAnalysisDisplayViewHolder.feedbackInfo)
        }
    }

    override fun destroy() {
        binding = null
    }

    fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = listener
    }


    /***
     * 设置问老师的地址
     */
    fun setAskTeachersLinkUrl(socialMediaName: String?, url: String?) {
        askTeachersLinkUrl = url
        askSocialMediaName = socialMediaName
    }

    fun setFeedbackInfo(feedbackBean: FeedbackBean?) {
        binding?.apply {
            // A null argument resets the icon and tip to the not-helpful prompt but keeps the
            // previously stored feedbackInfo.
            if (feedbackBean != null) {
                feedbackInfo = feedbackBean
                //反馈内容
                ivFeedbackIco.setImageResource(R.drawable.ic_green_circle_completed)
                tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_complete_feedback_tip)
            } else {
                ivFeedbackIco.setImageResource(R.drawable.ico_expression_cry_quickly)
                tvFeedbackTip.text =
                    ResourceStrings.getString(R.string.practice_question_explanation_not_helpful_tip)
            }

        }
    }


    /**
     * 处理是否试用结果
     * hasVipAuth 是否是会员
     *  tempActivateVipState 是否临时试用了会员
     *  aiAnalysisInfo
     *  aiAnalysisTrialBean
     */
    fun handleAiAnalysisTrialResult(
        hasVipAuth: Boolean,
        tempActivateVipState: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?,
        aiAnalysisTrialBean: AiAnalysisTrialBean?
    ) {
        binding?.let {
            it.btnSubscribe.isEnabled = true
            it.pbAiAnalysisLoad.isVisible = false
            it.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
            aiAnalysisTrialBean?.apply {
                // The loading state is cleared before this check, so a failed or null trial result
                // only restores the button and leaves the mask as it was.
                if (isSuccess) {
                    aiAnalysisInfo?.let { ai ->
                        setVipOperateDisplay(hasVipAuth, tempActivateVipState, ai)
                        setVipMaskHide()
                    }
                }
            }
        }
    }

    /**
     * 设置VIP遮罩隐藏
     */
    fun setVipMaskHide() {
        binding?.apply {
            flMask.isVisible = false
            llSubscribe.isVisible = false
            llFeedback.isVisible = true
        }
    }


    /**
     * 设置VIP遮罩显示
     */
    fun setVipOperateDisplay(
        hasVipAuth: Boolean,
        tempActivateVipState: Boolean,
        aiAnalysisInfo: AiAnalysisInfoBean?
    ) {
        binding?.apply {
            // Either a real membership or a temporary trial membership removes the mask; only the
            // non-member path updates the trial tips.
            if (hasVipAuth || tempActivateVipState) {
                flMask.isVisible = false
                llSubscribe.isVisible = false
                llFeedback.isVisible = true
            } else {
                flMask.isVisible = true
                llSubscribe.isVisible = true
                // makeInvisible on the feedback row, unlike isVisible = false on the mask, likely
                // keeps its space in the layout.
                llFeedback.isInvisible = true
                updateAiAnalysisTrialTips(
                    aiAnalysisInfo?.leftTrialTimes,
                    aiAnalysisInfo?.trialTimes
                )
            }
        }
    }


    /***
     *  设置解析试用相关提示文字
     */
    fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {

        binding?.let { b ->
            var leftTrialTimes = leftTrialTimes ?: -1
            var trialTimes = trialTimes ?: -1
            // With both counts unknown, only subscribing is offered and the usage hint is hidden.
            if (leftTrialTimes == -1 && trialTimes == -1) {
                b.tvUseDesc.isVisible = false
                b.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
            } else {
                b.tvUseDesc.isVisible = true
                // Only the total trial count is known, so the hint shows that total and the button
                // still offers viewing.
                if (leftTrialTimes == -1 && trialTimes != -1) {
                    b.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_view_analysis_tip)
                    b.tvUseDesc.text =
                        ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_3, "$trialTimes")
                } else {
                    // Zero left switches the button to subscribe, which the click handler then
                    // routes to onAiAnalysisSubscribePlus. Example: leftTrialTimes 2 shows the
                    // remaining-2 hint with the view button; 0 shows the remaining-0 hint with the
                    // subscribe button.
                    if (leftTrialTimes == 0) {
                        b.btnSubscribe.text = ResourceStrings.getString(R.string.practice_question_subscribe_plus_tip)
                        b.tvUseDesc.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_remaining_tip_0)

                    } else {
                        b.btnSubscribe.text =
                            ResourceStrings.getString(R.string.practice_question_view_analysis_tip)

                        b.tvUseDesc.text =
                            ResourceStrings.getString(
                                R.string.practice_question_view_analysis_remaining_tip_2,
                                "$leftTrialTimes"
                            )
                    }
                }
            }


        }

    }

}
