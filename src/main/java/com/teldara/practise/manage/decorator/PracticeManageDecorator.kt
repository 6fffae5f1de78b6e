/*
 * Wraps another IPracticeManage and forwards every interface call to it unchanged, so callers can
 * hold one object while the wrapped manager is supplied or swapped through setIPracticeManage.
 * None of the overrides adds logic of its own. Arguments, including null listeners and beans, pass
 * straight through, and each return value comes back from the wrapped manager as is. The wrapped
 * manager must be set before any other method runs, because the field holding it is lateinit.
 */
package com.teldara.practise.manage.decorator

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.OralEvaluateResultBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.ResponseResultsBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.enums.PracticeStrategyType
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IFootClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.inter.IPracticeAudioPlayListener
import com.teldara.practise.inter.IPracticeManage
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.manage.BasePracticeManage
import com.teldara.practise.strategy.inter.IPracticeStrategy

class PracticeManageDecorator : IPracticeManage {

    /**
     * Target of all forwarding. Reading it before setIPracticeManage or a direct assignment throws
     * UninitializedPropertyAccessException. Being a public var, it can also be replaced from
     * outside the class.
     */
    lateinit var decoratedPracticeStrategyManage: IPracticeManage

    /**
     * Sets or swaps the target. Calls made after a swap reach the new manager; nothing held by the
     * old one is carried over by this method.
     */
    fun setIPracticeManage(mIPracticeManage: IPracticeManage) {
        this.decoratedPracticeStrategyManage = mIPracticeManage
    }

    override fun displayQuestion(currentPractiseBean: PractiseBean) {
        decoratedPracticeStrategyManage.displayQuestion(currentPractiseBean)
    }

    /**
     * Index-based overload, kept apart from the audioUrl overload below. A call such as
     * playAudio(null, listener) resolves to the String? version, because index is a non-null Int.
     */
    override fun playAudio(index: Int, listener: IPracticeAudioPlayListener?) {
        decoratedPracticeStrategyManage.playAudio(index, listener)
    }

    override fun playAudio(audioUrl: String?, listener: IPracticeAudioPlayListener?) {
        decoratedPracticeStrategyManage.playAudio(audioUrl, listener)
    }

    override fun stopAudio(isAll: Boolean) {
        decoratedPracticeStrategyManage.stopAudio(isAll)
    }

    /**
     * The returned BasePracticeManage comes from the target, not from this decorator, so calls
     * made on the result do not pass through the wrapper.
     */
    override fun initPractise(): BasePracticeManage {
        return decoratedPracticeStrategyManage.initPractise()
    }

    override fun setCurrentStrategy() {
        decoratedPracticeStrategyManage.setCurrentStrategy()
    }

    override fun getCurrentStrategy(): IPracticeStrategy? {
        return decoratedPracticeStrategyManage.getCurrentStrategy()
    }

    override fun getCurrentPracticeStrategyType(): PracticeStrategyType {
        return decoratedPracticeStrategyManage.getCurrentPracticeStrategyType()
    }

    override fun firstDisplayStrategy() {
        decoratedPracticeStrategyManage.firstDisplayStrategy()
    }

    override fun helpFeedbackResult(bean: FeedbackBean?) {
        decoratedPracticeStrategyManage.helpFeedbackResult(bean)
    }

    override fun getPractisePageProgressText(): String {
        return decoratedPracticeStrategyManage.getPractisePageProgressText()
    }

    override fun getCurrentPractiseBean(): PractiseBean? {
        return decoratedPracticeStrategyManage.getCurrentPractiseBean()
    }

    override fun practiseAnswerDisplay(yourAnswerInfo: YourAnswerInfo?, feedbackBean: FeedbackBean?, isError: Boolean) {
        decoratedPracticeStrategyManage.practiseAnswerDisplay(yourAnswerInfo, feedbackBean, isError)
    }

    override fun aiAnalysisTrialResultResultHandle(aiAnalysisTrialResultResultBean: AiAnalysisTrialBean?) {
        decoratedPracticeStrategyManage.aiAnalysisTrialResultResultHandle(aiAnalysisTrialResultResultBean)
    }

    override fun updateAiAnalysisTrialTips(freeTimes: Int?, paidTimes: Int?) {
        decoratedPracticeStrategyManage.updateAiAnalysisTrialTips(freeTimes, paidTimes)
    }

    override fun aiEvaluationResultResultHandle(aiEvaluationResultBean: AiEvaluationResultBean?) {
        decoratedPracticeStrategyManage.aiEvaluationResultResultHandle(aiEvaluationResultBean)
    }

    /**
     * As with every setter here that returns BasePracticeManage, the result is the target's return
     * value. A chain like setOralClickListener(a).setFootClickListener(b) sends the second call to
     * that returned object directly.
     */
    override fun setOralClickListener(listener: IOralClickListener?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setOralClickListener(listener)
    }

    override fun setFootResultClickListener(listener: IFootResultClickListener?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setFootResultClickListener(listener)
    }

    override fun setFootClickListener(listener: IFootClickListener?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setFootClickListener(listener)
    }

    override fun setOptionsClickListener(listener: IOptionsClickListener?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setOptionsClickListener(listener)
    }

    override fun setStemClickListener(listener: IStemClickListener?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setStemClickListener(listener)
    }

    override fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setAiAnalysisClickListener(listener)
    }

    override fun setAiAnalysisInfo(aiAnalysisInfoBean: AiAnalysisInfoBean?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setAiAnalysisInfo(aiAnalysisInfoBean)
    }

    override fun setDisplayPractiseView(practiseViewConfigBean: PracticeViewConfigBean?): BasePracticeManage {
        return decoratedPracticeStrategyManage.setDisplayPractiseView(practiseViewConfigBean)
    }

    override fun clearDisplayPractiseViews() {
        decoratedPracticeStrategyManage.clearDisplayPractiseViews()
    }

    override fun isRecording(): Boolean {
        return decoratedPracticeStrategyManage.isRecording()
    }

    override fun isStartRecorder(): Boolean {
        return decoratedPracticeStrategyManage.isStartRecorder()
    }

    /**
     * Both durations are handed over untouched. This wrapper does no check of durationMs against
     * minDurationMs; any such check happens in the target.
     */
    override fun startRecorder(durationMs: Long, minDurationMs: Long) {
        decoratedPracticeStrategyManage.startRecorder(durationMs, minDurationMs)
    }

    /**
     * The no-argument overload is forwarded separately, so whatever defaults apply come from the
     * target, not from here.
     */
    override fun startRecorder() {
        decoratedPracticeStrategyManage.startRecorder()
    }

    override fun stopRecorder() {
        decoratedPracticeStrategyManage.stopRecorder()
    }

    override fun remoteOralResultHandle(result: ResponseResultsBean<OralEvaluateResultBean?>) {
        decoratedPracticeStrategyManage.remoteOralResultHandle(result)
    }

    override fun checkSelectResult() {
        decoratedPracticeStrategyManage.checkSelectResult()
    }

    override fun setCurrentOption(option: PractiseOption?) {
        decoratedPracticeStrategyManage.setCurrentOption(option)
    }

    /**
     * A null result from the target reaches the caller unchanged. The same holds for
     * doNotUnderstand below.
     */
    override fun checkResult(): QuestionResultBean? {
        return decoratedPracticeStrategyManage.checkResult()
    }

    override fun doNotUnderstand(): QuestionResultBean? {
        return decoratedPracticeStrategyManage.doNotUnderstand()
    }

    override fun displayNextQuestion() {
        decoratedPracticeStrategyManage.displayNextQuestion()
    }

    override fun onSkipNext() {
        decoratedPracticeStrategyManage.onSkipNext()
    }

    /**
     * All three payment values are nullable and forwarded without inspection, so a null resultCode
     * still reaches the target.
     */
    override fun handlePayResult(payOrderId: String?, resultCode: Int?, resultMessage: String?) {
        decoratedPracticeStrategyManage.handlePayResult(payOrderId, resultCode, resultMessage)
    }

    /**
     * Only forwarded: the reference to the target is not cleared here, so any call after onDestroy
     * still goes to the same manager.
     */
    override fun onDestroy() {
        decoratedPracticeStrategyManage.onDestroy()
    }

    override fun onPause() {
        decoratedPracticeStrategyManage.onPause()
    }
}
