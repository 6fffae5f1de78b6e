/*
 * Runs one word follow-along page: it shows the word's picture and pinyin, plays the example
 * audio, records the learner, hands the recording to the view model for evaluation and shows the
 * score. A host must call update before the view is built, because initViews and initDatas read
 * the episode, position and flags that only update stores. The record button, the recorder
 * callbacks and the LiveData observers move an integer evaluateStatus between 0 and 4, and each
 * change is redrawn by updateAudioUI. One shared audio player serves the example, the user's
 * recording and a result sound, and currentAudioUrl tells handleIsPlaying which icon to animate.
 * The next button posts ChinesePinYinMixNextEvent on EventBus.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.event.ChinesePinYinMixNextEvent
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.WordFollowAlongViewModel
import com.cyvarix.taoliapp.databinding.FragmentWordFollowAlongBinding
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.cyvarix.taoliapp.fx.common.util.ViewUtils
import com.cyvarix.taoliapp.fx.common.util.clickNoRepeat
import com.cyvarix.taoliapp.roadmap.station.channel.evaluate.EvaluateMapper
import com.cyvarix.taoliapp.roadmap.station.channel.evaluate.EvaluateState
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateStatus
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinItem
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import eb.e
import app.ui.ext.h
import gb.a_2
import ig.f_2
import com.github.florent37.viewanimator.ViewAnimator
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import yd.g
import java.io.File

class WordFollowAlongFragment : BaseFragment<WordFollowAlongViewModel, FragmentWordFollowAlongBinding>() {

    /**
     * Position of this page among totalSize pages, set only by update; initDatas compares it with
     * totalSize to decide whether this is the last page.
     */
    private var currentPosition = 0
    private var index = 0
    private var totalSize = 0
    private var mergeType = 2
    private var _episode: RxChannelEpisodeEntity? = null
    /**
     * Lets onResume play the example audio only on the first resume, so coming back to the page
     * later doesn't replay it.
     */
    private var isFirstLoad = true;

    /**
     * Main-thread handler that runs RecordCountdownTask; stopRecord, onRecordError and
     * onDestroyView all remove the task from it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val recordCountdownTask = RecordCountdownTask()
    /**
     * Seconds left on the recording countdown: e.h() divided by 1000 and truncated, so 15500 gives
     * 15. startRecord resets it and updateRecordText shows it.
     */
    private var recordCountDown = (e.h() / 1000).toInt()

    private val audioPlayerManager: AudioPlayerManagers by lazy {
        a_2.a.a()
    }

    private var recordUrl = ""      //录音的声音的链接
    private var audioUrl = ""       //课程的声音的链接
    private var currentAudioUrl = ""         //当前正在播放的声音的链接
    private var animatorScoreResult: ViewAnimator? = null
    private var evaluateState: EvaluateState? = null
    /**
     * Integer read by updateAudioUI. The code sets 1 while recording, 2 while the view model
     * loads, 3 once a state arrives, 4 on an evaluation exception or a record error other than -2,
     * and 0 after error -2.
     */
    private var evaluateStatus = 0
    private var hasPractiseBook = false
    private var isLastElement = false;  //是否为最后一个element
    private var loadObjectAnimator: ObjectAnimator? = null
    private var currentMediaItem: MediaItem? = null

    /**
     * True when totalSize == currentPosition + 1; it picks the button text and marks the posted
     * next event as finishing.
     */
    private var isFinish = false
    private var isShowFinishBtn = false

    /**
     * Audio recorder; its callbacks update the evaluate status.
     */
    private val audioRecorder: h by lazy {
        h(DensityUtil.getAppContext(), object : eb.d() {
            override fun onSilenceChecked(
                activeCount: Int,
                maximumBufferSize: Int,
                minimumVolume: Double, sampleRate: Int
            ) {
                super.onSilenceChecked(activeCount, maximumBufferSize, minimumVolume, sampleRate)
                // Silence reported by the recorder ends the recording; autoStopRecord does nothing
                // unless the recorder's s() returns true.
                autoStopRecord()
            }

            override fun onMicState(a: Double, vol: Double, state: Int, debug: Boolean, ac: Int) {
                super.onMicState(a, vol, state, debug, ac)
                evaluateStatus = 1
                // This callback can arrive after the view is gone, so the binding is checked
                // before the wave view is touched.
                if (isInnerBindingEmpty()) return
                binding.rvSoundWave.setMaxAmplitude(a.toFloat())
            }

            override fun onRecording(a: Double, b: Double, c: Int) {
                super.onRecording(a, b, c)
                this@WordFollowAlongFragment.evaluateStatus = 1
                updateAudioUI()
            }

            override fun onRecordError(errCode: Int, errInfo: String) {
                super.onRecordError(errCode, errInfo)
                // Stops the countdown so the tips text doesn't keep ticking after a failed
                // recording.
                mainHandler.removeCallbacks(recordCountdownTask)
                if (errCode == -2) {
                    ToastUtils2.show(R.string.record_fail_case_short)
                } else {
                    ToastUtils2.show(R.string.record_fail)
                }
                // Error -2 goes back to status 0 with the short-record toast; any other code
                // becomes status 4. updateAudioUI then redraws from that value.
                evaluateStatus =
                    if (errCode == -2) 0 else 4
                updateAudioUI()
            }

            override fun onRecordStart(file: File) {
                super.onRecordStart(file)
                this@WordFollowAlongFragment.evaluateStatus = 1
                updateAudioUI()
            }

            override fun onRecordComplete(file: File, duration: Long) {
                // The file goes to the view model; the outcome comes back through the loading,
                // exception and state observers in processEvents.
                mViewModel.evaluateAudio(file)
            }
        })
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Reads _episode, so update must already have been called.
        mViewModel.initialized(_episode)
        ViewUtils.fitStatusBar(binding.ivClose)
    }

    override fun initDatas() {
        super.initDatas()
        val explainPicUrl = getExplainPicUrl()
        if (explainPicUrl.isNullOrEmpty()) {
            binding.sivPic.isVisible = false
        } else {
            binding.sivPic.isVisible = true
            Glide.with(this).load(explainPicUrl).into(binding.sivPic)
        }

        // The pinyin row is drawn only for a non-empty mapped list; with a null episode or an
        // empty list the flexbox is left as it is.
        val list = _episode?.run { EvaluateMapper.toPinyinItems(this) }
        list?.takeUnless { it.isEmpty() }?.run {
            updatePinyinText(this)
        }

        isFinish = totalSize == currentPosition + 1

        // Example: totalSize 5 and currentPosition 4 give isFinish. Then, if this is the last
        // element, the button reads finish without a practice book and start practice with one;
        // otherwise it reads word next. Every earlier page reads next step.
        val btnText = when {
            isFinish && isLastElement && !hasPractiseBook -> StringUtils.getString(R.string.action_finish)
            isFinish && isLastElement && hasPractiseBook -> StringUtils.getString(R.string.action_practice_start)
            isFinish -> StringUtils.getString(R.string.word_next)
            else -> StringUtils.getString(R.string.action_next_step)
        }
        binding.start.text = btnText
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            handleExampleAudioPlay()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaves both play icons stopped on their last frame when the page is no longer visible.
        resetAudioAnimation()
    }

    override fun initEvents() {
        super.initEvents()
        binding.start.clickNoRepeat {
            handleNextPage()
        }
        binding.ivClose.clickNoRepeat {
            mActivity.finish()
        }
        binding.record.clickNoRepeat {
            recordStartClicked()
        }
        // The example icon and its background both replay the word audio, the score icon and its
        // background replay the user's recording, and tapping the sound wave ends recording early.
        binding.lavAudio.clickNoRepeat {
            handleExampleAudioPlay()
        }
        binding.ivVoiceBg.clickNoRepeat{
            handleExampleAudioPlay()
        }
        binding.lavScore.clickNoRepeat{
            userAudioClicked()
        }
        binding.ivScoreBg.clickNoRepeat() {
            userAudioClicked()
        }
        binding.rvSoundWave.clickNoRepeat{
            stopRecord()
        }
    }

    override fun processEvents() {
        super.processEvents()
        // isPlaying changes drive the icon animations in handleIsPlaying.
        audioPlayerManager.isPlayingLiveData().observe(this) { isPlaying: Boolean ->
            handleIsPlaying(isPlaying = isPlaying)
        }

        audioPlayerManager.playbackStateLiveData().observe(this) { playbackState: Int ->
            handlePlaybackState(playbackState = playbackState)

        }
        mViewModel.getExceptionLiveData().observe(this) {
            evaluateStatus = 4
            updateAudioUI()
        }
        // Loading true sets status 2 and spins the loader. Loading false only hides the loader and
        // keeps the status, so the state or exception observer supplies the next value.
        mViewModel.isLoadingLiveData().observe(this) {
            if (it) {
                evaluateStatus = 2
                showSubmitLoading()
            } else {
                cancelSubmitLoading()
            }
            updateAudioUI()
        }

        // A null state is ignored. For a result, the pinyin row is redrawn with each syllable's
        // status, status becomes 3 and the result sound plays. currentAudioUrl is set to the raw
        // resource id as text, which matches neither audioUrl nor recordUrl, so handleIsPlaying
        // resets both icons while that sound plays.
        mViewModel.getStateLiveData().observe(this) {
            if (it != null) {
                updatePinyinText(it.pinyinItems)
                evaluateStatus = 3
                evaluateState = it
                currentAudioUrl = R.raw.audio_wordbook_evalute.toString()
                audioPlayerManager.playRaw(R.raw.audio_wordbook_evalute)
                updateAudioUI()
                showAudioArea(evaluateStatus == 3)
                showUserAudioArea(evaluateStatus == 3)
            }
        }
    }


    /**
     * Replaces every syllable view on each call. Lists longer than four get smaller text: 5 items
     * use size 14 and line height 20, while 4 or fewer use 18 and 36.
     */
    private fun updatePinyinText(list: List<PinyinItem>) {
        val flexbox = binding.flexbox
        flexbox.removeAllViews()

        val isMore = list.size > 4
        for (pinyinItem in list) {
            with(flexbox) {
                addView(
                    f_2.f(
                        context,
                        pinyin = pinyinItem.pinyin.trim(),
                        tone = pinyinItem.tone.trim(),
                        status = pinyinItem.status,
                        textSize = if (isMore) 14f else 18f,
                        lineHeight = if (isMore) 20f else 36f
                    )
                )
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Pauses only when something is playing; nothing here resumes it on return.
        if (audioPlayerManager.isPlaying()) {
            audioPlayerManager.pause()
        }
    }

    /**
     * Stores the page's position and content for initViews and initDatas, so it must run before
     * the view is created. isShowFinishBtn becomes true only when the word's studyState is 1.
     */
    fun update(
        currentPosition: Int,
        totalSize: Int,
        mergeType: Int,
        episode: RxChannelEpisodeEntity?,
        isLastElement: Boolean,
        hasPractiseBook: Boolean
    ) {
        this.currentPosition = currentPosition
        this.index = currentPosition
        this.totalSize = totalSize
        this.mergeType = mergeType
        this._episode = episode
        this.isLastElement = isLastElement
        this.hasPractiseBook = hasPractiseBook
        isShowFinishBtn = (_episode?.word?.studyState == 1)
    }

    override fun onDestroyView() {
        // The recorder, the countdown task and both animators are released before
        // super.onDestroyView, so none of them keeps working against this view.
        audioRecorder.F()
        resetAudioAnimation()
        if (!audioPlayerManager.isPlaying()) {
            audioPlayerManager.stop()
        }
        mainHandler.removeCallbacks(recordCountdownTask)
        loadObjectAnimator?.cancel()
        animatorScoreResult?.cancel()
        super.onDestroyView()
    }

    private fun handleNextPage() {
        val event = ChinesePinYinMixNextEvent()
        // Receivers get this page's position; isFinish is set only on the last page and otherwise
        // keeps the event's default.
        event.setIndex(currentPosition)
        if (isFinish) {
            event.isFinish = true
        }
        EventBus.getDefault().post(event)
    }

    private fun handleExampleAudioPlay() {
        // Nothing happens when the episode has no word audio URL. The score icon is stopped first
        // so only the example icon animates, and currentAudioUrl is set before play so
        // handleIsPlaying recognises this URL.
        _episode?.word?.audioUrl?.also {
            audioUrl = it
            binding.lavScore.cancelAnimation()
            binding.lavScore.progress = 1f
            binding.lavAudio.playAnimation()

            binding.lavAudio.isVisible = true

            currentAudioUrl = audioUrl
            audioPlayerManager.play(
                url = audioUrl,
                replaceAudio = true,
                autoPlay = true
            )
        }
    }

    private fun handleIsPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            // The icon depends on which URL was started last: the example audio drives lavAudio,
            // the user's recording drives lavScore, and anything else resets both.
            currentMediaItem = audioPlayerManager.currentMediaItem()
            if(currentAudioUrl == audioUrl){
                binding.lavAudio.playAnimation()
            }else if(currentAudioUrl == recordUrl) {
                binding.lavScore.playAnimation()
            }else {
                resetAudioAnimation()
            }
        } else {
            if(currentAudioUrl == audioUrl){
                binding.lavAudio.cancelAnimation()
                binding.lavAudio.progress = 1f
            } else if(currentAudioUrl == recordUrl) {
                binding.lavScore.cancelAnimation()
                binding.lavScore.progress = 1f
            } else{
                resetAudioAnimation()
            }
        }
    }

    private fun handlePlaybackState(playbackState: Int) {
    }

    private fun showSubmitLoading() {
        binding.loadImage.setVisibility(View.VISIBLE)
        // Created once and reused: one full turn every 1500 ms, repeating until cancelled.
        // Cancelling before start restarts it from 0 degrees when it is already running.
        if (loadObjectAnimator == null) {
            loadObjectAnimator = ObjectAnimator.ofFloat(binding.loadImage, "rotation", 0f, 360f)
            loadObjectAnimator!!.setRepeatCount(ValueAnimator.INFINITE)
            loadObjectAnimator!!.setInterpolator(LinearInterpolator())
            loadObjectAnimator!!.setDuration(1500)
        }
        loadObjectAnimator!!.cancel()
        loadObjectAnimator!!.start()
    }

    private fun cancelSubmitLoading() {
        loadObjectAnimator?.cancel()
        binding.loadImage.setVisibility(View.GONE)
    }


    //录音逻辑
    fun userAudioClicked() {

        // Needs an evaluation state with a recording URL, so before the first evaluation this does
        // nothing. Storing recordUrl lets handleIsPlaying match this playback to lavScore.
        val evaluateState = evaluateState ?: return
        val audioUrl = evaluateState.audioUrl ?: return

        recordUrl = audioUrl

        binding.lavAudio.cancelAnimation()
        binding.lavAudio.progress = 1f
        binding.lavScore.playAnimation()

        binding.lavScore.isVisible = true
        currentAudioUrl = recordUrl
        audioPlayerManager.play(
            url = audioUrl,
            replaceAudio = true,
            autoPlay = true
        )
    }

    fun recordStartClicked() {
        // Taps while recording or evaluating start nothing, so a new recording never begins on top
        // of one in progress or under evaluation.
        if (EvaluateStatus.isRecording(evaluateStatus) || EvaluateStatus.isEvaluating(evaluateStatus)) return
        record()
    }

    private fun record() {
        g.c({ ToastUtils2.show(R.string.record_fail) }) {
            startRecord()
        }
    }

    private fun startRecord() {
        // Playback is stopped and the icons reset so no audio overlaps the recording, and
        // autoStopRecord ends any recording still running before E starts a new one with e.h() and
        // e.i().
        stopAudio()
        resetAudioAnimation()
        autoStopRecord()

        audioRecorder.E(e.h(), e.i())
        recordCountDown = (e.h() / 1000).toInt()
        // Removing before posting keeps a single countdown chain; two chains would each subtract a
        // second, so the count would drop twice per second.
        mainHandler.removeCallbacks(recordCountdownTask)
        mainHandler.post(recordCountdownTask)
    }

    fun stopRecord() {
        mainHandler.removeCallbacks(recordCountdownTask)
        audioRecorder.F()
    }
    fun autoStopRecord() {
        if (audioRecorder.s()) {
            stopRecord()
        }
    }

    private fun stopAudio() {
        audioPlayerManager.stop()
    }

    inner class RecordCountdownTask : Runnable {
        override fun run() {
            // Returning once the view is gone also ends the chain. Each run subtracts one second
            // and reposts itself 1000 ms later until the count reaches 0. The first post from
            // startRecord runs at once, so a count of 15 shows 14 straight away.
            if (isInnerBindingEmpty()) return
            if (recordCountDown > 0) {
                recordCountDown--
                updateRecordText()
                mainHandler.removeCallbacks(this)
                mainHandler.postDelayed(this, 1000)
            }
        }
    }

    private fun updateRecordText() {
        // While recording, the text is the tips, a space and the seconds: tipsColor spans 0 up to
        // the tips length including the space, and a time such as "14s" takes the next 3
        // characters in the countdown colour. Otherwise only the plain tips are set.
        val isRecording: Boolean = EvaluateStatus.isRecording(evaluateStatus)
        var tipsSpannable: CharSequence = DensityUtil.getString(R.string.practice_record_submit_tips)
        val tipsColor: Int = Color.parseColor("#FF91A0B6")
        val timeColor = getCountdownTextColor(recordCountDown)
        val tipsText = DensityUtil.getString(R.string.practice_record_submit_tips) + " "
        val timeText: String = (recordCountDown.toString()) + "s"
        if (isRecording) {
            val spannable = SpannableStringBuilder(tipsText + timeText)
            spannable.setSpan(
                ForegroundColorSpan(tipsColor),
                0,
                tipsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(timeColor),
                tipsText.length,
                tipsText.length + timeText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tipsSpannable = spannable
        }
        binding.audioSubmitTips.setText(tipsSpannable)
    }

    private fun getCountdownTextColor(second: Int): Int {
        // Counts of 10 or fewer use the first colour and higher counts use tipsColor, so the
        // colour changes when 11 becomes 10.
        return if (second <= 10) Color.parseColor("#FFFFB433") else Color.parseColor("#FF91A0B6")
    }

    private fun getExplainPicUrl(): String? {
        // The first explanation's URL wins when it is non-empty; an empty or missing one falls
        // back to the word's imgUrl. A null result hides the picture in initDatas.
        val explainUrl =
            _episode?.explanations?.let { it.firstOrNull() }?.explanationUrl.takeUnless {
                it.isNullOrEmpty()
            } ?: _episode?.word?.imgUrl
        return explainUrl
    }

    private fun resetAudioAnimation() {
        // Both icons are cancelled and set to progress 1, their last frame.
        binding.lavAudio.cancelAnimation()
        binding.lavAudio.progress = 1f
        binding.lavScore.cancelAnimation()
        binding.lavScore.progress = 1f
    }

    private fun showAudioArea(show: Boolean) {
        binding.lavAudio.isInvisible = !show
        binding.ivVoiceBg.isInvisible = !show
    }

    private fun showUserAudioArea(show: Boolean) {
        binding.lavScore.isInvisible = !show
        binding.ivScoreBg.isInvisible = !show
    }

    internal fun updateAudioUI() {
        if (isInnerBindingEmpty()) return
        // Every view's visibility comes from evaluateStatus and from whether an evaluation state
        // exists. record and start are assigned twice, and the later isInvisible lines decide:
        // both are hidden while recording or evaluating, and start also stays hidden until a state
        // exists.
        val isRecording: Boolean = EvaluateStatus.isRecording(evaluateStatus)
        val isEvaluating: Boolean = EvaluateStatus.isEvaluating(evaluateStatus)
        binding.audioClickTips?.isInvisible = isRecording || isEvaluating
        binding.record?.isInvisible = isRecording

        showAudioArea(!isRecording && !isEvaluating)
        showUserAudioArea(!isRecording && !isEvaluating && evaluateState != null)

        binding.llSoundWave.isVisible = isRecording && !isEvaluating
        binding.layoutResult.root.isVisible = evaluateState != null && evaluateStatus == 3
        binding.start.isVisible =
            binding.start.isVisible || this.evaluateStatus == 3 && evaluateState != null
        val picUrl = getExplainPicUrl()
        // At status 3 the result layout takes the picture's place.
        binding.sivPic.isVisible = !picUrl.isNullOrEmpty() && evaluateStatus != 3
        binding.audioSubmitTips.isVisible = isRecording

        updateRecordText()
        updateSubmitLoading(isEvaluating)
        binding.record.isInvisible = isRecording || isEvaluating
        binding.start.isInvisible = isRecording || isEvaluating || evaluateState == null

        //评测结果展示
        updateScoreResult()
    }

    private fun updateSubmitLoading(isEvaluating: Boolean) {
        if (isEvaluating)
            showSubmitLoading()
        else
            cancelSubmitLoading()
    }

    @SuppressLint("SetTextI18n")
    private fun updateScoreResult() {

        // Fills the result card from the state's result and spins the shimmer background, one turn
        // per 5000 ms, repeating. The previous animator is cancelled first so only one runs, and
        // any status other than evaluated stops it.
        if (EvaluateStatus.isEvaluated(evaluateStatus)) {
            val result = evaluateState?.result
            result?.also {
                binding.layoutResult?.tvExceed?.text = DensityUtil.formatString(
                    R.string.wordbook_higher_learners,
                    result.exceed
                )
                binding.layoutResult?.tvLevel?.text = result.level
                binding.layoutResult?.tvScore?.text = result.score.toString()
                val fluencyPrefix = DensityUtil.getString(R.string.wordbook_fluency)
                val accuracyPrefix = DensityUtil.getString(R.string.wordbook_accuracy)
                val completedPrefix = DensityUtil.getString(R.string.wordbook_completion)
                binding.layoutResult?.tvFluency?.text = "${it.fluency}\n" + fluencyPrefix
                binding.layoutResult?.tvAccuracy?.text = "${it.accuracy}\n" + accuracyPrefix
                binding.layoutResult?.tvCompleted?.text = "${it.completion}\n" + completedPrefix

                animatorScoreResult?.cancel()
                animatorScoreResult = ViewAnimator.animate(binding.layoutResult.ivBgShimmer)
                    .duration(5000)
                    .rotation(359.9f)
                    .interpolator(LinearInterpolator())
                    .repeatCount(ValueAnimator.INFINITE)
                    .start()
            }
        } else {
            animatorScoreResult?.cancel()
        }
    }

    companion object {
        const val TAG = "WordFollowAlongFragment"
        private const val DELAY_MILLIS: Long = 1000L
        /**
         * Returns an empty fragment; update must supply its data before the view is created.
         */
        fun newInstance(): WordFollowAlongFragment {
            return WordFollowAlongFragment()
        }
    }

}
