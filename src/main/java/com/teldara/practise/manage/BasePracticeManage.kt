/*
 * Runs one practice session: it reads the question list and business type from
 * PracticeDataCollectionUtil, picks a strategy for each question from its question code, gives
 * that strategy the stored listeners and view config, and then forwards answers, results and
 * payment or feedback events to it. It also owns audio playback through AudioPlayerManager and
 * oral recording through a lazily built AudioRecorder, whose callbacks drive the oral footer and a
 * 60-step countdown. initPractise must run before any display call, and listeners must be set
 * before a question is built, because they are copied into each strategy only when it is created.
 * Trial-tip updates that arrive with no strategy are queued and replayed 300 ms after the next
 * strategy is built.
 */
package com.teldara.practise.manage

import android.annotation.SuppressLint
import android.media.AudioManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VolumeUtils
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import com.cyvarix.taoliapp.fx.common.util.getMainHandler
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.OralEvaluateResultBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.PractiseStrategyConfigBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.ResponseResultsBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PracticeStrategyType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IAudioPlayerClickListener
import com.teldara.practise.inter.IFootClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.inter.IPracticeAudioPlayListener
import com.teldara.practise.inter.IPracticeManage
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.strategy.inter.IPracticeOralStrategy
import com.teldara.practise.strategy.inter.IPracticeStrategy
import com.teldara.practise.ui.viewholder.StandardOralViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticePermissionsUtils
import java.io.File
import java.util.ArrayList
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.AppCoroutineScope
import com.cyvarix.taoliapp.fx.common.util.getResString
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import app.audio.PlaybackSpeedHelper

/**
 * Every setter returns this so the configuration calls can be chained before firstDisplayStrategy.
 */
@SuppressLint("StaticFieldLeak")
open class BasePracticeManage : IPracticeManage {
    /**
     * Used as the tag passed to the audio permission dialog helper.
     */
    private val TAG = BasePracticeManage::class.java.simpleName
    /**
     * Stays empty until initPractise, so every display method returns early before then. Positions
     * in it are taken from practiceDataCollection.currentPractiseIndex, so both must describe the
     * same list.
     */
    private var mPractiseList: List<PractiseBean> = ArrayList()
    /**
     * Shared collection instance that holds the current index, the totals and the category.
     * onDestroy calls destroy on it.
     */
    private val practiceDataCollection: PracticeDataCollectionUtil by lazy { PracticeDataCollectionUtil.instance }
    /**
     * Null before the first display and between clearIndividualData and the next build. During
     * that gap most forwarding methods do nothing, but updateAiAnalysisTrialTips queues its values
     * instead.
     */
    private var currentStrategy: IPracticeStrategy? = null

    /**
     * The question currently shown. onRecordComplete reads its id with !!, so it must be set while
     * a recording is running.
     */
    private var nowPractiseBean: PractiseBean? = null

    /**
     * Before each question is handed to a strategy, its type field is overwritten with that
     * question's type.
     */
    private var viewConfigBean: PracticeViewConfigBean? = null

    /** 业务类型, 默认为做题 */
    private var businessType: PractiseBusinessType = PractiseBusinessType.TYPE_DO_PRACTISE

    private var mStemClickListener: IStemClickListener? = null //题干部分事件回调
    private var mOptionsClickListener: IOptionsClickListener? = null //选项部分事件回调
    private var mFootClickListener: IFootClickListener? = null //底部部分事件回调
    private var mFootResultClickListener: IFootResultClickListener? = null //结果界面底部部分事件回调
    private var mOralClickListener: IOralClickListener? = null //口语录音回调
    private var mAiAnalysisClickListener: IAiAnalysisClickListener? = null //AI解析页面回调
    private var mAudioPlayerClickListener: IAudioPlayerClickListener? = null //播放音频点击回调
    /**
     * Passed into every PractiseStrategyConfigBean, so a new value only reaches strategies built
     * after setAiAnalysisInfo.
     */
    private var mAiAnalysisInfo: AiAnalysisInfoBean? = null // AI解析 信息
    /**
     * Only UpdateAiAnalysisTrialTipTask entries are acted on; the whole list is cleared after each
     * replay.
     */
    private val practiceStrategyTaskList = ArrayList<PracticeStrategyTask>() // IPracticeStrategy.....Task
    /**
     * Set last in onDestroy; the delayed replay runnable checks it and does nothing once it is
     * true.
     */
    private var isDestroy = false

    // 音频播放器
    private var audioPlayListener: IPracticeAudioPlayListener? = null
    /**
     * One adapter serves every playback. It reads audioPlayListener when each event fires, so
     * assigning a new listener redirects the later events of the shared player.
     */
    private val audioPlayCallback by lazy {
        object : AudioPlayerListener {
            override fun onBuffering() {
                audioPlayListener?.onBuffering()
            }

            override fun onComplete() {
                audioPlayListener?.onComplete()
            }

            override fun onPause() {
                audioPlayListener?.onPause()
            }

            override fun onPlay() {
                audioPlayListener?.onPlay()
            }

            override fun onResume() {
                audioPlayListener?.onResume()
            }

            override fun onStop() {
                audioPlayListener?.onStop()
            }
        }
    }

    /**
     * Stops the current sound first when the player reports playing or playback state 2. The
     * listener is replaced even when i is 0, and in that case the call only logs. Unlike the URL
     * variant, it skips the volume check and plays at the "RAW" speed.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun playAudio(i: Int, audioPlayListener: IPracticeAudioPlayListener?) {
        val instance = AudioPlayerManager
        if (instance.isPlaying() || instance.getPlaybackState() == 2) {
            stopAudio(false)
        }
        this.audioPlayListener = audioPlayListener
        if (i != 0) {
            instance.setSpeed(PlaybackSpeedHelper.getSpeed("RAW"))
            instance.playRawResource(i, audioPlayCallback)
        } else {
            LogHelper.logDebug("播放音频资源失败", "dev===>")
        }
    }

    /**
     * Uses the same stop-first rule as the raw variant. A null or empty URL only logs; any other
     * URL checks the volume and then plays at the "DEFAULT" speed.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun playAudio(url: String?, audioPlayListener: IPracticeAudioPlayListener?) {
        val instance = AudioPlayerManager
        if (instance.isPlaying() || instance.getPlaybackState() == 2) {
            stopAudio(false)
        }
        this.audioPlayListener = audioPlayListener
        if (url.isNullOrEmpty()) {
            LogHelper.logDebug("播放音频失败: $url", "dev===>")
        } else {
            checkVolume()
            instance.setSpeed(PlaybackSpeedHelper.getSpeed("DEFAULT"))
            instance.playUriString(url, audioPlayCallback)
        }
    }

    /**
     * Passing true also releases the player, which only onDestroy does; the other callers pass
     * false so the player can be reused.
     */
    override fun stopAudio(destroy: Boolean) {
        val instance = AudioPlayerManager
        instance.stop()
        if (destroy) instance.release()
    }


    /**
     * An empty or missing question code falls back to the TYPE_UNKNOWN strategy. Otherwise the
     * code maps to a PracticeQuestionCode, which picks a strategy type using the whole bean.
     */
    private fun getPracticeStrategy(practiseBean: PractiseBean): IPracticeStrategy {
        if (practiseBean.questionCode.isNullOrEmpty()) return PracticeStrategyType.TYPE_UNKNOWN.practiceStrategy
        return PracticeQuestionCode.getEnum(practiseBean.questionCode).getPracticeStrategyType(practiseBean).practiceStrategy
    }

    /**
     * Advances the shared index by one and builds the strategy for that question with the given
     * answer, feedback and hasParsed flag. Unlike setCurrentStrategy, it does not skip questions
     * that are already answered.
     */
    override fun practiseAnswerDisplay(yourAnswerInfo: YourAnswerInfo?, feedbackBean: FeedbackBean?, isAnalysis: Boolean) {
        if (mPractiseList.isNullOrEmpty()) return
        practiceDataCollection.autoIncrementCurrentPractiseIndex()
        nowPractiseBean = mPractiseList[practiceDataCollection.currentPractiseIndex]
        val practiceStrategy = getPracticeStrategy(nowPractiseBean!!)
        val practiceViewConfigBean = viewConfigBean
        // A local alias of viewConfigBean, whose type is set here so the strategy sees the current
        // question's type.
        practiceViewConfigBean?.type = nowPractiseBean?.type
        practiceStrategy.initStrategy(
            PractiseStrategyConfigBean(
                businessType = businessType,
                mPractiseBean = nowPractiseBean,
                mYourAnswerInfo = yourAnswerInfo,
                mAiAnalysisInfoBean = this.mAiAnalysisInfo,
                feedbackInfo = feedbackBean,
                hasParsed = isAnalysis
            )
        )
        // Listeners are handed over after initStrategy and before setDisplayPractiseView, in the
        // same order in all three builders.
        practiceStrategy.setStemClickListener(mStemClickListener)
        practiceStrategy.setOptionsClickListener(mOptionsClickListener)
        practiceStrategy.setFootClickListener(mFootClickListener)
        practiceStrategy.setFootResultClickListener(mFootResultClickListener)
        practiceStrategy.setOralClickListener(mOralClickListener)
        practiceStrategy.setAiAnalysisClickListener(mAiAnalysisClickListener)
        practiceStrategy.setAudioPlayerClickListener(mAudioPlayerClickListener)
        practiceStrategy.setDisplayPractiseView(practiceViewConfigBean)
        // The replay is posted for 300 ms later, and currentStrategy is assigned on the next line,
        // so the replay reaches this new strategy.
        handlePracticeStrategyTask()
        currentStrategy = practiceStrategy
    }

    /**
     * Moves the index to the next unanswered question, builds a fresh strategy with no answer or
     * feedback, and makes it current.
     */
    override fun setCurrentStrategy() {
        if (mPractiseList.isNullOrEmpty()) return
        handlePractiseNextIndex()
        // Clamps the index into the list. For example, index -1 becomes 0, and index 5 in a 3-item
        // list becomes 2.
        nowPractiseBean = mPractiseList[max(0, practiceDataCollection.currentPractiseIndex).coerceAtMost(mPractiseList.size - 1)]
        val practiceStrategy = getPracticeStrategy(nowPractiseBean!!)
        viewConfigBean?.type = nowPractiseBean?.type
        practiceStrategy.initStrategy(
            PractiseStrategyConfigBean(
                businessType = businessType,
                mPractiseBean = nowPractiseBean,
                mAiAnalysisInfoBean = this.mAiAnalysisInfo
            )
        )
        practiceStrategy.setStemClickListener(mStemClickListener)
        practiceStrategy.setOptionsClickListener(mOptionsClickListener)
        practiceStrategy.setFootClickListener(mFootClickListener)
        practiceStrategy.setFootResultClickListener(mFootResultClickListener)
        practiceStrategy.setOralClickListener(mOralClickListener)
        practiceStrategy.setAiAnalysisClickListener(mAiAnalysisClickListener)
        practiceStrategy.setAudioPlayerClickListener(mAudioPlayerClickListener)
        practiceStrategy.setDisplayPractiseView(viewConfigBean)
        handlePracticeStrategyTask()
        currentStrategy = practiceStrategy
    }

    /**
     * Runs before every question switch and in onDestroy, so the old strategy is destroyed before
     * a new one exists.
     */
    private fun clearIndividualData() {
        currentStrategy?.destroy()
        currentStrategy = null
    }

    /**
     * Created with the application context the first time any recorder method is used, including
     * isRecording and onPause. Each footer update applies only when the current strategy's footer
     * is a StandardOralViewHolder; otherwise it is skipped.
     */
    private val audioRecorder by lazy {
        AudioRecorder(getApplicationContext2(), object : AudioRecordEvaluator() {
            // Starts the countdown and switches the footer into its recording view.
            override fun onRecordStarted(file: File) {
                startRecorderCountdown()
                (currentStrategy?.footViewHolder as? StandardOralViewHolder)?.showStartRecorderView()
            }

            // Stops the countdown, shows the submit loading state, and passes the question id,
            // category type, file and duration to the oral listener.
            override fun onRecordComplete(file: File, recordTime: Long) {
                stopRecordCountdown()
                (currentStrategy?.footViewHolder as? StandardOralViewHolder)?.showSubmitLoading()
                mOralClickListener?.recorderComplete(
                    nowPractiseBean!!.id!!,
                    practiceDataCollection.category.type,
                    file,
                    recordTime
                )
            }

            // Runs the base handling first, then feeds the current volume to the footer's sound
            // wave.
            override fun onRecording(recordVolume: Double, recordTime: Double, recordState: Int) {
                super.onRecording(recordVolume, recordTime, recordState)
                (currentStrategy?.footViewHolder as? StandardOralViewHolder)?.setSoundWave(recordVolume)
            }

            // Error code -2 gets the short-recording message and every other code gets the general
            // failure message. In both cases the countdown stops and the footer returns to its
            // first state.
            override fun onRecordError(error: Int, message: String) {
                LogHelper.logDebug("onRecordError-->${error}-----message:${message}", "dev===>")
                stopRecordCountdown()
                if (error == -2) {
                    ToastUtils.showLong(getResString(R.string.practice_question_recorder_short_fail))
                } else ToastUtils.showLong(getResString(R.string.practice_question_recorder_fail))
                //重置策略，隐藏提交按钮和取消按钮
                (currentStrategy?.footViewHolder as? StandardOralViewHolder)?.restoreFirstDisplay()
            }

            // After the base handling, ends the recording through stopRecorder, which acts only if
            // the recorder is still running.
            override fun onSilenceChecked(silenceType: Int, silenceTime: Int, maxVolume: Double, minVolume: Int) {
                super.onSilenceChecked(silenceType, silenceTime, maxVolume, minVolume)
                stopRecorder()
            }
        })
    }

    /**
     * Called only from the URL playback path, just before the player starts.
     */
    private fun checkVolume(){
        //检查系统音量
        isLowVolume()
    }

    /**
     * 检查系统音量，返回是否太小
     */
    private fun isLowVolume(): Boolean {
        // With volume 1 of a maximum of 15, percent is about 0.067, which counts as low; 2 of 15
        // is about 0.133, which does not. A maximum of 0 is treated as full volume.
        val systemVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC)
        val percent = if (maxVolume > 0) {
            systemVolume * 1.0f / maxVolume
        } else {
            1.0f
        }
        return percent <= 0.1f
    }

    /**
     * Uses the default maximum and minimum durations from AudioThresholds.
     */
    override fun startRecorder() = startRecorder(AudioThresholds.maxDuration(), AudioThresholds.minDuration())

    /**
     * If permission is refused, a failure toast is shown. If it is granted, playback stops without
     * releasing the player before recording starts, so the two never overlap.
     */
    override fun startRecorder(durationMs: Long, minDurationMs: Long) {
        PracticePermissionsUtils.executeAudioPermissionVerifyByDialog(
            TAG,
            { _, _ ->
                ToastUtils.showLong(getResString(R.string.practice_question_recorder_fail))
            }, {
                stopAudio(destroy = false)
                audioRecorder.startRecord(durationMs, minDurationMs)
            })
    }

    /**
     * The isRecording guard makes calling this while idle a no-op.
     */
    override fun stopRecorder() {
        if (audioRecorder.isRecording()) audioRecorder.stopRecord()
    }

    override fun isRecording(): Boolean {
        return audioRecorder.isRecording()
    }

    /**
     * Returns null while no strategy is current.
     */
    override fun checkResult(): QuestionResultBean? {
        return currentStrategy?.checkResult()
    }

    override fun checkSelectResult() {
        currentStrategy?.checkSelectedResult()
    }

    /**
     * Returns null while no strategy is current.
     */
    override fun doNotUnderstand(): QuestionResultBean? {
        return currentStrategy?.doNotUnderstand()
    }

    /** 录音倒计时 */
    private var recorderCountdownJob: Job? = null

    /**
     * Shows 60 down to 1, one step per second. The footer is looked up on each tick, so if the
     * strategy changes, the remaining numbers go to the new strategy's footer.
     */
    private fun startRecorderCountdown() {
        recorderCountdownJob = AppCoroutineScope.scope.launch {
            for (i in 60 downTo 1) {
                (currentStrategy?.footViewHolder as? StandardOralViewHolder)?.setCountdownNum(i)
                delay(1000)
            }
        }
    }

    /**
     * Does nothing when no countdown has been started.
     */
    private fun stopRecordCountdown() {
        recorderCountdownJob?.cancel()
    }

    /**
     * Has four outcomes. A success with a score sends a pass flag to oral strategies: a score of
     * 60 passes and 59 does not. A success with no score, a success with no data, or a failed
     * response shows a toast, reports a failed result, and resets the oral footer. Nothing happens
     * while no strategy is current.
     */
    override fun remoteOralResultHandle(result: ResponseResultsBean<OralEvaluateResultBean>) {
        currentStrategy?.apply {
            if (result.isSuccess) {
                result.data?.let { data ->
                    if (data.totalScoreValue != null) {
                        if (this is IPracticeOralStrategy) {
                            this.oralResultHandle(QuestionResultBean(data.totalScoreValue!! >= 60, oralResult = data))
                        }
                        // Makes this branch yield Unit rather than null, so the run fallback below
                        // fires only when data is null.
                        Unit
                    } else {
                        ToastUtils.showLong(getResString(R.string.practise_tip_result_obtain_fail_retry))
                        if (this is IPracticeOralStrategy) {
                            this.oralResultFail(QuestionResultBean(false, oralResult = result.data))
                        }
                        //重置策略，隐藏提交按钮和取消按钮
                        this.footViewHolder?.let {
                            (it as? StandardOralViewHolder)?.restoreFirstDisplay()
                            // Keeps this let's value non-null even when the footer is not an oral
                            // one.
                            Unit
                        }
                    }
                } ?: run {
                    ToastUtils.showLong(getResString(R.string.practise_tip_result_obtain_fail_retry))
                    if (this is IPracticeOralStrategy) {
                        this.oralResultFail(QuestionResultBean(false, oralResult = result.data))
                    }
                    //重置策略，隐藏提交按钮和取消按钮
                    (this.footViewHolder as? StandardOralViewHolder)?.restoreFirstDisplay()
                }
            } else {
                // On failure, the response's own error text is shown instead of the retry string
                // resource.
                ToastUtils.showLong(result.errorMsg.toString())
                if (this is IPracticeOralStrategy) {
                    this.oralResultFail(QuestionResultBean(false, oralResult = result.data))
                }
                //重置策略，隐藏提交按钮和取消按钮
                (this.footViewHolder as? StandardOralViewHolder)?.restoreFirstDisplay()
            }
        }
    }

    override fun aiEvaluationResultResultHandle(resultsBean: AiEvaluationResultBean?) {
        currentStrategy?.aiEvaluationResultResultHandle(resultsBean)
    }

    override fun handlePayResult(payResult: String?, resultCode: Int?, message: String?) {
        currentStrategy?.handlePayResult(payResult, resultCode, message)
    }

    /**
     * If no strategy exists yet, the values are stored as a task and replayed 300 ms after the
     * next strategy is built; otherwise they go straight to the current strategy.
     */
    override fun updateAiAnalysisTrialTips(leftTrialTimes: Int?, trialTimes: Int?) {
        if (currentStrategy == null) {
            practiceStrategyTaskList.add(
                UpdateAiAnalysisTrialTipTask().apply {
                    this.leftTrialTimes = leftTrialTimes;this.trialTimes = trialTimes
                }
            )
        } else {
            this.currentStrategy?.updateAiAnalysisTrialTips(leftTrialTimes, trialTimes)
        }
    }

    override fun aiAnalysisTrialResultResultHandle(resultsBean: AiAnalysisTrialBean?) {
        currentStrategy?.aiAnalysisTrialResultResultHandle(resultsBean)
    }

    override fun helpFeedbackResult(feedbackBean: FeedbackBean?) {
        currentStrategy?.helpFeedbackResult(feedbackBean)
    }

    /**
     * Releases the player, destroys the strategy and the view config, cancels the countdown and
     * clears the collection. The destroyed flag is set last, so pending replays are skipped.
     */
    override fun onDestroy() {
        stopAudio(true)
        clearIndividualData()
        clearDisplayPractiseViews()
        stopRecordCountdown()
        practiceDataCollection.destroy()
        isDestroy = true
    }

    override fun clearDisplayPractiseViews() {
        viewConfigBean?.destroy()
    }

    /**
     * The runnable runs on the main handler 300 ms later. It replays each queued trial tip to
     * whichever strategy is current at that time, then clears the queue. If no strategy is
     * current, the queued tasks are dropped.
     */
    fun handlePracticeStrategyTask() {
        getMainHandler().postDelayed({
            if (isDestroy) return@postDelayed
            for (practiceStrategyTask in practiceStrategyTaskList) {
                if (practiceStrategyTask is UpdateAiAnalysisTrialTipTask) {
                    currentStrategy?.updateAiAnalysisTrialTips(
                        practiceStrategyTask.leftTrialTimes,
                        practiceStrategyTask.trialTimes
                    )
                }
            }
            practiceStrategyTaskList.clear()
        }, 300)
    }

    /**
     * Behaves exactly like displayNextQuestion.
     */
    override fun onSkipNext() {
        displayNextQuestion()
    }

    /**
     * Stops an active recording only when the current footer is the oral one.
     */
    override fun onPause() {
        if (audioRecorder.isRecording() && (currentStrategy?.footViewHolder is StandardOralViewHolder)) {
            audioRecorder.stopRecord()
        }
    }

    override fun setCurrentOption(currentOption: PractiseOption?) {
        currentStrategy?.setCurrentOption(currentOption)
    }

    /**
     * 根据题目下标判断是否可以下移题目
     */
    private fun handlePractiseNextIndex(): Boolean {
        // Starts one past the current index, wrapping to 0 at the total, and searches to the end
        // for a question with no result; if none is found, it searches 0 through the start point.
        // Example: total 5, current 2, only question 1 unanswered: positions 3 and 4 fail, then 0
        // through 3 finds 1. If every question is answered, the index is left unchanged.
        var result = false
        val currentIndex = practiceDataCollection.currentPractiseIndex
        val practiseSize = practiceDataCollection.totalPractiseIndex
        var canDoIndex = currentIndex + 1
        if (canDoIndex >= practiseSize) canDoIndex = 0
        for (index in canDoIndex..practiseSize - 1) {
            if (null == mPractiseList[index].questionResultBean) {
                practiceDataCollection.updateCurrentPractiseIndex(index)
                result = true
                break
            }
        }
        if (result == false&&canDoIndex >= 0) {
            for (index in 0..canDoIndex) {
                if (null == mPractiseList[index].questionResultBean) {
                    practiceDataCollection.updateCurrentPractiseIndex(index)
                    result = true
                    break
                }
            }
        }

        return result
    }

    /**
     * Must run before any display call; it loads the business type and the list from the shared
     * collection.
     */
    override fun initPractise(): BasePracticeManage {
        this.businessType = practiceDataCollection.getEnterPractiseBusinessType()
        this.mPractiseList = practiceDataCollection.getPractiseList()
        return this
    }

    /**
     * Stored values only reach strategies built after this call.
     */
    override fun setStemClickListener(mStemClickListener: IStemClickListener?): BasePracticeManage {
        this.mStemClickListener = mStemClickListener
        return this
    }

    override fun setOptionsClickListener(mOptionsClickListener: IOptionsClickListener?): BasePracticeManage {
        this.mOptionsClickListener = mOptionsClickListener
        return this
    }

    override fun setFootClickListener(mFootClickListener: IFootClickListener?): BasePracticeManage {
        this.mFootClickListener = mFootClickListener
        return this
    }

    override fun setOralClickListener(mOralClickListener: IOralClickListener?): BasePracticeManage {
        this.mOralClickListener = mOralClickListener
        return this
    }

    override fun setDisplayPractiseView(viewConfigBean: PracticeViewConfigBean?): BasePracticeManage {
        this.viewConfigBean = viewConfigBean
        return this
    }

    override fun setAiAnalysisClickListener(mAiAnalysisClickListener: IAiAnalysisClickListener?): BasePracticeManage {
        this.mAiAnalysisClickListener = mAiAnalysisClickListener
        return this
    }

    /**
     * Declared without override, so callers need a BasePracticeManage reference to use it.
     */
    fun setAudioPlayerClickListener(mAudioPlayerClickListener: IAudioPlayerClickListener?): BasePracticeManage {
        this.mAudioPlayerClickListener = mAudioPlayerClickListener
        return this
    }

    override fun setAiAnalysisInfo(mAiAnalysisInfo: AiAnalysisInfoBean?): BasePracticeManage {
        this.mAiAnalysisInfo = mAiAnalysisInfo
        return this
    }

    override fun setFootResultClickListener(mFootResultClickListener: IFootResultClickListener?): BasePracticeManage {
        this.mFootResultClickListener = mFootResultClickListener
        return this
    }


    /**
     * Stops playback, destroys the current strategy, then moves to the next unanswered question
     * through setCurrentStrategy.
     */
    override fun displayNextQuestion() {
        stopAudio(destroy = false)
        clearIndividualData()
        if (!mPractiseList.isNullOrEmpty()) setCurrentStrategy()
    }

    override fun isStartRecorder(): Boolean = audioRecorder.isRecording()

    /**
     * Shows one particular question, located with indexOf. The old strategy is destroyed before
     * the lookup, so a bean that is not in the list leaves no strategy current.
     */
    override fun displayQuestion(practiseBean: PractiseBean) {
        stopAudio(destroy = false)
        clearIndividualData()
        if (mPractiseList.isNullOrEmpty()) return
        // apply runs on the Int index, so this is the position and the manager is referred to as
        // this@BasePracticeManage.
        mPractiseList.indexOf(practiseBean).apply {
            if (this >= 0) {
                practiceDataCollection.updateCurrentPractiseIndex(this)
                nowPractiseBean = practiseBean
                val practiceStrategy = getPracticeStrategy(nowPractiseBean!!)
                val practiceViewConfigBean = viewConfigBean
                practiceViewConfigBean?.type = nowPractiseBean?.type
                practiceStrategy.initStrategy(
                    PractiseStrategyConfigBean(
                        businessType = businessType,
                        mPractiseBean = nowPractiseBean,
                        mAiAnalysisInfoBean = this@BasePracticeManage.mAiAnalysisInfo
                    )
                )
                practiceStrategy.setStemClickListener(mStemClickListener)
                practiceStrategy.setOptionsClickListener(mOptionsClickListener)
                practiceStrategy.setFootClickListener(mFootClickListener)
                practiceStrategy.setFootResultClickListener(mFootResultClickListener)
                practiceStrategy.setOralClickListener(mOralClickListener)
                practiceStrategy.setAiAnalysisClickListener(mAiAnalysisClickListener)
                practiceStrategy.setAudioPlayerClickListener(mAudioPlayerClickListener)
                practiceStrategy.setDisplayPractiseView(practiceViewConfigBean)
                handlePracticeStrategyTask()
                currentStrategy = practiceStrategy
            }
        }
    }

    /**
     * Goes through setCurrentStrategy, so even the first display moves past the current index;
     * with a starting index of -1, the search begins at 0.
     */
    override fun firstDisplayStrategy() {
        if (mPractiseList.isNullOrEmpty()) return
        setCurrentStrategy()
    }

    override fun getCurrentPractiseBean(): PractiseBean? {
        return nowPractiseBean
    }

    override fun getCurrentStrategy(): IPracticeStrategy? {
        return currentStrategy
    }

    /**
     * Returns TYPE_UNKNOWN while no strategy is current.
     */
    override fun getCurrentPracticeStrategyType(): PracticeStrategyType {
        return currentStrategy?.getCurrentPracticeStrategyType() ?: PracticeStrategyType.TYPE_UNKNOWN
    }

    /**
     * Without a total list, the count is the current index plus 1, capped at the list size: index
     * 4 in a 3-item list gives "3/3". With a total list, the count is the current bean's
     * localIndex plus 1, and a missing bean gives "1/N".
     */
    override fun getPractisePageProgressText(): String {
        return if (practiceDataCollection.getTotalPractiseList().isNullOrEmpty()) {
            val count = practiceDataCollection.currentPractiseIndex + 1
            val totalCount = practiceDataCollection.getPractiseList().size
            count.coerceAtMost(totalCount).toString() + "/" + totalCount
        } else {
            val count = (getCurrentPractiseBean()?.localIndex ?: 0) + 1
            val totalCount = practiceDataCollection.getTotalPractiseList().size
            count.coerceAtMost(totalCount).toString() + "/" + totalCount
        }
    }

}
