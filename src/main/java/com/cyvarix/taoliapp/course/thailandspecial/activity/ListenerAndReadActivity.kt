/*
 * Runs a three-step listening lesson. Step 1 plays the article audio while a seconds countdown
 * runs, step 2 shows the sentence under the playhead in one panel, and step 3 shows every subtitle
 * in a list that follows playback. The view model loads the article and answers subtitle lookups
 * through LiveData. The player's state and playing flags drive a main-thread polling task that
 * updates the seek bar, time labels and current sentence every 500 ms. The reached step is saved
 * per lesson key to unlock step tabs, and study status is reported on opening and on finishing,
 * which closes the screen.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.populateWordExplains
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.ListenerAndReadConfig
import com.cyvarix.taoliapp.course.thailandspecial.adapter.FullTextListenerAdapter
import com.cyvarix.taoliapp.course.thailandspecial.dialog.SentenceExplainDialog
import com.cyvarix.taoliapp.course.thailandspecial.extension.beanToMap
import com.cyvarix.taoliapp.course.thailandspecial.util.CenterLayoutManager
import com.cyvarix.taoliapp.course.thailandspecial.util.DateUtil
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityListenerAndReadBinding
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.AudioVolumeController
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.R as PractiseR
import holder.DataHolder
import holder.EventBusHolder
import com.cyvarix.taoliapp.fx.common.util.LogHelper as Logger
import app.prefs.UserCenter
import app.strings.StringResources.text
import app.route.AppRoutes
import app.route.injectActivity

@SuppressLint("UnsafeOptInUsageError")
@Route(path = "/app/listener_and_read")
class ListenerAndReadActivity :
    BaseActivity<SpecialExerciseViewModel, ActivityListenerAndReadBinding>() {

    /**
     * Timing constants are in milliseconds. isVolumeLowPrompt lives in the companion, so once the
     * low-volume toast has shown it stays suppressed for every later instance of this screen in
     * the same process.
     */
    companion object {
        private const val TAG = "ListenerAndReadActivity"
        private const val DEFAULT_CLICK_DURATION = 300L
        private const val DEFAULT_ANIMATE_DURATION = 200L
        private const val DEFAULT_UPDATE_TIME = 500L
        private const val RESET_SUBTITLE_DURATION = 2000L
        private var isVolumeLowPrompt = false
    }

    @Autowired(name = "listener_and_read_params")
    @JvmField
    var lessonInfoParam: LessonInfoParam? = null

    @Autowired(name = "name")
    @JvmField
    var name: String? = null

    /**
     * Chooses the label of the main button after step 3 and whether finishing opens the practice
     * countdown.
     */
    @Autowired(name = "haspratisebook")
    @JvmField
    var haspractiseBook = false

    @Autowired(name = "IS_LEARN_FINISH")
    @JvmField
    var isLearnFinish = false

    /**
     * When true, lessonStudyStatus sends no request and treats every report as successful.
     */
    @Autowired(name = "isPreview")
    @JvmField
    var isPreview = false

    @Autowired(name = "practiseBookParamJson")
    @JvmField
    var practiseBookParamJson: String? = ""

    /**
     * Current step, 1 to 3 while on screen. The listenTv handler increments it after each press,
     * so it reaches 4 after the finishing press of step 3, which no when-branch handles.
     */
    var step = 1
    private var layoutManager: CenterLayoutManager? = null
    var articleContent: ArticleContent? = null
    var isRightShow = false
    private var isOriginalTextShow = true
    private var isExplainTextShow = false
    /**
     * Taps go 1.0, 1.5, 0.5, 0.75 and wrap back to 1.0; index 0 is the speed restored after each
     * playback end.
     */
    private val playbackSpeeds = listOf(1.0f, 1.5f, 0.5f, 0.75f)
    private lateinit var audioPlayerManager: AudioPlayerManagers
    private var currentSpeedIndex = 0
    /**
     * Remaining whole seconds shown by CountDownTask; zero means no countdown is running.
     */
    private var currentCountdown = 0
    /**
     * True while the user drags the seek bar, so polling does not overwrite the thumb or time
     * label under the finger.
     */
    private var seekBarStartTouch = false
    /**
     * Set on any list scroll state change and cleared by resetSubtitleTask two seconds later;
     * while set, playback neither moves the list nor changes the highlighted row.
     */
    private var isFreezeSubtitle = false
    /**
     * Once the audio has ended a first time, buffering no longer swaps the play button for the
     * progress bar.
     */
    private var isFirstPlayEnd = false
    /**
     * Copy of the player's last reported state, read by UpdateProgressTask to decide whether to
     * keep polling.
     */
    private var currentPlaybackState = Player.STATE_IDLE
    /**
     * Status code of the last report sent: 2 when the lesson is opened, 3 when finished.
     * handleStatusBean only leaves the screen when it is 3.
     */
    private var state = 2
    /**
     * Wall-clock start time, subtracted at finish to report how long the lesson took.
     */
    private var currentTime = 0L
    /**
     * Key for the saved step, built by createListenerKey before anything reads or writes the saved
     * step.
     */
    private var listenerKey = ""
    /**
     * While a word dialog is open the polling task pauses the player instead of rescheduling
     * itself.
     */
    private var isShowWordDialog = false

    /**
     * Each Runnable removes its own pending copy before being posted again, so at most one of each
     * is queued on this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val updateProgressTask = UpdateProgressTask()
    private val resetSubtitleTask = ResetSubtitleTask()
    private val countDownTask = CountDownTask()

    /**
     * During a drag only the elapsed-time label follows the thumb; the player moves once, on
     * release, through handleSeekToPlay. Progress is in milliseconds because the bar's max is set
     * to the duration.
     */
    private val onSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            Logger.log("$TAG audioSeekbar onProgressChanged progress:$progress, fromUser:$fromUser")
            if (seekBarStartTouch) {
                binding.listenerControlInclude.firstTimeTv.text =
                    DateUtil.formatTime(progress.toLong().coerceAtLeast(0L))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            Logger.log("$TAG audioSeekbar onStartTrackingTouch")
            seekBarStartTouch = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            Logger.log("$TAG audioSeekbar onStopTrackingTouch")
            seekBarStartTouch = false
            handleSeekToPlay(seekBar?.progress ?: 0)
        }
    }


    /**
     * Must run before processEvents, because registerEvent observes audioPlayerManager, created
     * here. It builds the step key, requests the article, creates the player and list adapter,
     * then reports that study has started.
     */
    override fun initDatas() {
        injectActivity()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()


        Log.d(TAG, "userId= ${UserCenter.userIdOrEmpty}")
        Log.d(TAG, "lessonInfoParam= $lessonInfoParam name= $name  haspractiseBook= $haspractiseBook  practiseBookParamJson=$practiseBookParamJson")
        binding.titleInclude.titleTv.text = name
        binding.titleInclude.rightGroup.visibility = View.GONE
        binding.countdownTv.text = "0s..."
        // The same map is the article request and the source of the ids in the step key.
        val param = lessonInfoParam.beanToMap()
        Log.d(TAG, "param= $param")
        createListenerKey(param)
        mViewModel.getArticleContent(param)
        audioPlayerManager = AudioPlayerManagers()
        layoutManager = CenterLayoutManager(this)
        binding.recycleview.layoutManager = layoutManager
        // The adapter starts with articleContent's list as it stands now; processModels hands it
        // the loaded subtitles through updateData once the article arrives.
        fullTextListenerAdapter = FullTextListenerAdapter(
            this,
            articleContent?.subtitleList,
            isOriginalTextShow,
            isExplainTextShow
        )
        binding.recycleview.adapter = fullTextListenerAdapter
        // Word taps in the list open the same dialog as taps in the sentence panel, pausing the
        // audio.
        fullTextListenerAdapter?.onWordClick = {
            showWordDialog(it)
        }
        binding.recycleview.addItemDecoration(object : RecyclerView.ItemDecoration() {
        })
        // Starts timing for the completion report; status 2 with zero duration marks the lesson as
        // in progress, and in preview mode no request is made.
        currentTime = System.currentTimeMillis()
        state = 2
        lessonStudyStatus(practiseBookParamJson, 0, 2)

        // An already finished lesson shows every step title in color_1A1A32 from the start.
        if (isLearnFinish) {
            updateTopTitleColor()
        }
        updateTopLineView()

        // The receiver feeds volumeLiveData and is unregistered in onDestroy.
        AudioVolumeController.registerVolumeReceiver()

        // 观察系统音量变化
        AudioVolumeController.volumeLiveData.observe(this) { volume ->
            if (volume != null && volume <= 1 && !isVolumeLowPrompt) {
                PractiseR.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
                isVolumeLowPrompt = true
            }
        }
        // 判断播放音量状态
        val currentVolume = AudioVolumeController.refreshVolume()
        // Same check as the observer, applied to a freshly read level, where 1 or less counts as
        // low; whichever path runs first shows the toast and sets the shared flag, so it appears
        // at most once.
        if (currentVolume <= 1) {
            if (!isVolumeLowPrompt) {
                PractiseR.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
                isVolumeLowPrompt = true
            }
        }
    }


    /**
     * Button meanings depend on step: replayTv repeats the current step, listenTv advances to the
     * next one, and the three tab rows jump to a step already unlocked.
     */
    override fun initEvents() {
        binding.titleInclude.backIv.setDebouncingClick {
            finish()
        }
        binding.replayTv.setDebouncingClick {
            Log.d(TAG, "step= $step")
            when (step) {
                1 -> {
                    //  播放音频重新计时
                    articleContent?.let {
                        // Step 1 replays by reloading the URL with autoplay and restarting the
                        // countdown from the full duration; the buttons stay hidden until the
                        // countdown reaches zero again.
                        restartCountDown()
                        restartPlayAudio()
                        binding.buttonGroup.setGone()
                    }
                }

                2 -> {
                    //  播放原音频
                    articleContent?.let {
                        closeCountDown()
                        audioPlayerManager.seekTo(0)
                        audioPlayerManager.play()
                    }
                    binding.buttonGroup.setGone()
                    binding.rightRl.setVisible()
                }

                // Replaying step 3 also reapplies the text toggles to the list and scrolls back to
                // row 0, unless the list is frozen by a recent scroll.
                3 -> {
                    //  播放原音频重新听
                    articleContent?.let {
                        closeCountDown()
                        audioPlayerManager.seekTo(0)
                        audioPlayerManager.play()
                    }
                    binding.buttonGroup.setGone()
                    binding.rightRl.setVisible()
                    if (step == 3) {
                        fullTextListenerAdapter?.setTextShowStatus(
                            isOriginalTextShow,
                            isExplainTextShow
                        )
                        scrollToPositionWithOffset(0)
                    }
                }
            }
        }
        // Each press finishes the current step: after the branch runs, step is incremented and
        // saved under listenerKey, which unlocks the next tab later. Example: a press during step
        // 1 switches to the sentence panel, sets step to 2 and stores 2.
        binding.listenTv.setDebouncingClick {
            Log.d(TAG, "step= $step")
            when (step) {
                // Leaves the countdown, replays from the start and shows the single sentence panel
                // in place of the list.
                1 -> {
                    //  进入按句听
                    articleContent?.let {
                        closeCountDown()
                        audioPlayerManager.seekTo(0)
                        audioPlayerManager.play()
                    }
                    binding.buttonGroup.setGone()
                    binding.listeningGroup.setGone()
                    binding.listeningBySentenceTv.setTextColor(
                        ContextCompat.getColor(
                            application,
                            R.color.color_1A1A32
                        )
                    )
                    binding.listeningBySentenceProgressTv.setTextColor(
                        ContextCompat.getColor(
                            application,
                            R.color.color_1A1A32
                        )
                    )
                    binding.rightRl.setVisible()
                    binding.sentenceInclude.root.setVisible()
                    binding.recycleview.setGone()
                }

                // Switches from the sentence panel to the full list and replays the audio from
                // zero.
                2 -> {
                    //  进入全文听
                    binding.listeningGroup.setGone()
                    binding.listeningByFulltextTv.setTextColor(
                        ColorUtils.getColor(
                            R.color.color_1A1A32
                        )
                    )
                    binding.buttonGroup.setGone()
                    binding.rightRl.setVisible()
                    binding.recycleview.setVisible()
                    binding.sentenceInclude.root.setGone()
                    articleContent?.let {
                        closeCountDown()
                        audioPlayerManager.seekTo(0)
                        audioPlayerManager.play()
                    }
                }

                // Sends status 3 with the elapsed milliseconds; when a Boolean result comes back,
                // handleStatusBean routes onward and closes the screen. Example: opened at 10 000
                // and pressed at 190 000 gives a duration of 180 000.
                3 -> {
                    //  完成本课
                    binding.buttonGroup.setVisible()
                    binding.listeningByFulltextTv.setTextColor(
                        ColorUtils.getColor(
                            R.color.color_1A1A32
                        )
                    )
                    val durationTime = System.currentTimeMillis() - currentTime
                    state = 3
                    lessonStudyStatus(practiseBookParamJson, durationTime, 3)
                }
            }
            // Runs for step 3 too, so the stored value becomes 4 after finishing; the tabs compare
            // with > or >=, so 4 unlocks all of them.
            step++
            ListenerAndReadConfig.setListenerAndReadStep(listenerKey, step)
            updateTopLineView()
        }
        // Toggles the playback control panel; isRightShow flips after the icon and visibility
        // change, so afterwards it describes the state just entered.
        binding.rightRl.setOnClickListener {
            if (isRightShow) {
                binding.rightIv.setImageResource(R.mipmap.read_collapse_icon)
                binding.listenerControlInclude.root.setGone()
            } else {
                binding.rightIv.setImageResource(R.mipmap.read_expand_icon)
                // Starting from alpha 0 and cancelling any running animation gives a full 200 ms
                // fade-in on each open, even when tapped mid-fade.
                binding.listenerControlInclude.root.alpha = 0f
                binding.listenerControlInclude.root.setVisible()
                binding.listenerControlInclude.root.animate().apply {
                    cancel()
                    duration = DEFAULT_ANIMATE_DURATION
                    alpha(1f)
                    start()
                }
            }
            isRightShow = !isRightShow
        }
        // The two text toggles act directly on the sentence panel in step 2 and are pushed to the
        // list adapter in step 3. In step 1 they only change the icon and flag, which take effect
        // when a later step reads them.
        binding.listenerControlInclude.apply {
            originalLl.setDebouncingClick(intervalTime = DEFAULT_ANIMATE_DURATION) {
                Log.d(TAG, "step=== $step")
                if (isOriginalTextShow) {
                    originalImageIv.setImageResource(R.mipmap.read_original_text_unselect_icon)
                    if (step == 2) {
                        val flexLayout = binding.sentenceInclude.flexLayout
                        flexLayout.setGone()
                        // Hiding the original text keeps the panel only if the translation is
                        // still on; with both off the whole panel is hidden.
                        if (isExplainTextShow) {
                            binding.sentenceInclude.translationTv.setVisible()
                        } else {
                            binding.sentenceInclude.root.setGone()
                        }
                    }
                } else {
                    originalImageIv.setImageResource(R.mipmap.read_original_text_select_icon)
                    if (step == 2) {
                        binding.sentenceInclude.root.setVisible()
                        val flexLayout = binding.sentenceInclude.flexLayout
                        flexLayout.setVisible()
                    }
                }
                isOriginalTextShow = !isOriginalTextShow
                if (step == 3) {
                    fullTextListenerAdapter?.setTextShowStatus(
                        isOriginalTextShow,
                        isExplainTextShow
                    )
                }
            }
            explainLl.setDebouncingClick(intervalTime = DEFAULT_ANIMATE_DURATION) {
                Log.d(TAG, "step=== $step")
                if (isExplainTextShow) {
                    explainImageIv.setImageResource(R.mipmap.read_explain_text_unselect_icon)
                    // Mirror of the original-text toggle: hiding the translation keeps the panel
                    // only while the original text is shown.
                    if (step == 2) {
                        val translationTv = binding.sentenceInclude.translationTv
                        translationTv.setGone()
                        if (isOriginalTextShow) {
                            binding.sentenceInclude.flexLayout.setVisible()
                        } else {
                            binding.sentenceInclude.root.setGone()
                        }
                    }
                } else {
                    explainImageIv.setImageResource(R.mipmap.read_explain_text_select_icon)
                    if (step == 2) {
                        binding.sentenceInclude.root.setVisible()
                        val translationTv = binding.sentenceInclude.translationTv
                        translationTv.setVisible()
                    }
                }
                isExplainTextShow = !isExplainTextShow
                if (step == 3) {
                    fullTextListenerAdapter?.setTextShowStatus(
                        isOriginalTextShow,
                        isExplainTextShow
                    )
                }
            }
            audioMultipleLl.setDebouncingClick(intervalTime = DEFAULT_ANIMATE_DURATION) {
                changePlaybackSpeed()
            }
            playIv.setDebouncingClick(DEFAULT_CLICK_DURATION) {
                // 切换播放/暂停
                audioPlayerManager.togglePlayPause()
            }
            // Both sentence jumps ask the view model, whose answer arrives through the previous or
            // next subtitle LiveData and is applied as a seek; the 600 ms debounce allows one jump
            // per interval.
            controlPreLl.setDebouncingClick(intervalTime = 600L) {
                // 在 subtitleList 中找到比 item 时间更早的相邻 item，并播放
                playPreviousSentence()
            }
            controlNextLl.setDebouncingClick(intervalTime = 600L) {
                playNextSentence()
            }
            audioSeekbar.setOnSeekBarChangeListener(onSeekBarListener)
        }
        // Any scroll state change freezes auto-follow and restarts the two-second timer that lifts
        // the freeze, so the list stays where the user left it.
        binding.recycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.log("$TAG onScrollStateChanged newState:$newState")
                isFreezeSubtitle = true
                mainHandler.removeCallbacks(resetSubtitleTask)
                mainHandler.postDelayed(resetSubtitleTask, RESET_SUBTITLE_DURATION)
            }
        })

        // Tabs switch only when not already on that step and the saved step, or a finished lesson,
        // unlocks it: step 1 needs a saved step above 1, step 2 at least 2, step 3 at least 3. Tab
        // jumps do not change the saved step.
        binding.listeningByBlindLl.setDebouncingClick {
            if (step != 1 && (ListenerAndReadConfig.getListenerAndReadStep(listenerKey) > 1 || isLearnFinish)) {
                articleContent?.let {
                    audioPlayerManager.seekTo(0)
                    audioPlayerManager.play()
                }
                binding.buttonGroup.setGone()
                binding.listeningGroup.setVisible()
                binding.listeningByBlindTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                binding.listeningByBlindProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                binding.recycleview.setGone()
                binding.rightRl.setGone()
                binding.sentenceInclude.root.setGone()
                binding.listenerControlInclude.root.setGone()
                binding.rightIv.setImageResource(R.mipmap.read_collapse_icon)
                binding.listenerControlInclude.root.setGone()

                binding.listenerControlInclude.explainImageIv.setImageResource(R.mipmap.read_explain_text_unselect_icon)
                isExplainTextShow = false
                // Returning to step 1 hides every panel, turns the translation toggle off and
                // restarts the countdown from the full duration alongside playback from zero.
                restartCountDown()
                step = 1
                updateTopLineView()
            }
        }

        binding.listeningBySentenceLl.setDebouncingClick {
            if (step != 2 && (ListenerAndReadConfig.getListenerAndReadStep(listenerKey) >= 2 || isLearnFinish)) {
                articleContent?.let {
                    closeCountDown()
                    audioPlayerManager.seekTo(0)
                    audioPlayerManager.play()
                }
                binding.buttonGroup.setGone()
                binding.listeningGroup.setGone()
                binding.listeningBySentenceTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                binding.listeningBySentenceProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                binding.rightRl.setVisible()
                binding.sentenceInclude.root.setVisible()
                binding.recycleview.setGone()
                binding.rightIv.setImageResource(R.mipmap.read_collapse_icon)
                binding.listenerControlInclude.root.setGone()

                step = 2
                updateTopLineView()
            }
        }

        binding.listeningByFulltextLl.setDebouncingClick {
            if (step != 3 && (ListenerAndReadConfig.getListenerAndReadStep(listenerKey) >= 3 || isLearnFinish)) {
                articleContent?.let {
                    closeCountDown()
                    audioPlayerManager.seekTo(0)
                    audioPlayerManager.play()
                }
                binding.listeningByFulltextTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
                binding.buttonGroup.setGone()
                binding.listeningGroup.setGone()
                binding.sentenceInclude.root.setGone()
                binding.rightRl.setVisible()
                binding.recycleview.setVisible()
                binding.rightIv.setImageResource(R.mipmap.read_collapse_icon)
                binding.listenerControlInclude.root.setGone()

                step = 3
                updateTopLineView()
            }
        }
    }

    private fun changePlaybackSpeed() {
        // 切换每次增加1.0f，1.5f，0.5f，0.75f，并设置audioPlayerManager，保存当前倍速，更新audioMultipleTv
        currentSpeedIndex = (currentSpeedIndex + 1) % playbackSpeeds.size
        val newSpeed = playbackSpeeds[currentSpeedIndex]
        audioPlayerManager.setPlaybackSpeed(newSpeed)
        // 确保使用正确的x符号和格式
        binding.listenerControlInclude.audioMultipleTv.text = "${newSpeed}X"
    }

    /**
     * Hides all three underlines and then shows only the one for the current step, so a step
     * outside 1 to 3 shows none.
     */
    private fun updateTopLineView() {
        binding.listeningByBlindLine.setGone()
        binding.listeningBySentenceLine.setGone()
        binding.listeningByFulltextLine.setGone()
        when (step) {
            1 -> {
                binding.listeningByBlindLine.setVisible()
            }

            2 -> {
                binding.listeningBySentenceLine.setVisible()
            }

            3 -> {
                binding.listeningByFulltextLine.setVisible()
            }
        }
    }

    /**
     * Stores the loaded article, feeds the list, preloads the audio and starts the step-1
     * countdown, then restores the saved step. Only a saved 2 on an unfinished lesson switches to
     * the sentence view and stops the countdown; a saved 3 or more only colours the tab titles,
     * and the screen stays on step 1.
     */
    private fun processModels(bean: ArticleContent) {
        Log.d(TAG, "bean= $bean")
        articleContent = bean
        fullTextListenerAdapter?.updateData(bean.subtitleList)
        articleContent?.let {
            // 提前加载音频
            audioPlayerManager.playUrl(it.audioUrl, true, true)
        }
        restartCountDown()
        // 获取本地的步骤进度
        val listenerAndReadStep = ListenerAndReadConfig.getListenerAndReadStep(listenerKey)
        if (listenerAndReadStep == 2 && !isLearnFinish) {
            closeCountDown()
            step = listenerAndReadStep
            updateStepUI()
            updateTopLineView()
        } else if (listenerAndReadStep >= 3) {
            updateTopTitleColor()
        }
    }

    private fun updateTopTitleColor() {
        binding.listeningByBlindTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listeningByBlindProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listeningBySentenceTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listeningBySentenceProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listeningByFulltextTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
    }

    /**
     * Only step 2 has a layout to restore here; it mirrors the step-1 branch of the listenTv
     * handler without touching playback.
     */
    private fun updateStepUI() {
        if (step == 2) {
            binding.buttonGroup.setGone()
            binding.listeningGroup.setGone()
            binding.listeningBySentenceTv.setTextColor(
                ContextCompat.getColor(
                    application,
                    R.color.color_1A1A32
                )
            )
            binding.listeningBySentenceProgressTv.setTextColor(
                ContextCompat.getColor(
                    application,
                    R.color.color_1A1A32
                )
            )
            binding.rightRl.setVisible()
            binding.sentenceInclude.root.setVisible()
            binding.recycleview.setGone()
        }
    }

    /**
     * Polling loop started by handleIsPlaying. It reschedules itself every 500 ms only while the
     * player is READY and no word dialog is open; any other state drops the pending run and stops.
     */
    inner class UpdateProgressTask : Runnable {
        override fun run() {
            when (currentPlaybackState) {
                // handlePlaybackState also runs the end handling, so the final labels are right
                // whichever of the two fires first.
                Player.STATE_ENDED -> {
                    // 音频播放完成
                    handlePlaybackStateEnd()
                    mainHandler.removeCallbacks(updateProgressTask)
                }

                Player.STATE_READY -> {
                    // updateSubtitle matters only in step 2, where the sentence panel is shown;
                    // the list in step 3 follows through computeSubtitle below.
                    if (step == 2) {
                        // 根据当前播放进度，找到对应的时间段的内容，展示出来
                        updateSubtitle(audioPlayerManager.getCurrentPosition())
                    }
                    // 获取并更新当前进度
                    handleUpdateProgress()
                    mainHandler.removeCallbacks(updateProgressTask)
                    // If the player resumed while a dialog is open, this pauses it again and ends
                    // the loop; the dialog's dismiss callback restarts it.
                    if (isShowWordDialog) {
                        audioPlayerManager.pause()
                    } else {
                        // 递归调用自身
                        mainHandler.postDelayed(updateProgressTask, DEFAULT_UPDATE_TIME)
                    }
                }

                else -> {
                    mainHandler.removeCallbacks(updateProgressTask)
                }
            }
        }

        /**
         * Position and duration are in milliseconds, clamped at zero for the labels; the seek bar
         * gets the same values truncated to Int.
         */
        private fun handleUpdateProgress() {
            val currentPosition = audioPlayerManager.getCurrentPosition()
            val duration = audioPlayerManager.getDuration()
            if (!seekBarStartTouch) {
                binding.listenerControlInclude.firstTimeTv.text =
                    DateUtil.formatTime(currentPosition.coerceAtLeast(0L))
                binding.listenerControlInclude.endTimeTv.text =
                    DateUtil.formatTime(duration.coerceAtLeast(0L))
                binding.listenerControlInclude.audioSeekbar.max = duration.toInt()
                binding.listenerControlInclude.audioSeekbar.progress = currentPosition.toInt()
            }
            // 用户未滚动列表时才同步当前字幕
            if (!isFreezeSubtitle) {
                // The view model answers through subtitlePairLiveData, which handleSubtitlePair
                // turns into a highlight and scroll.
                mViewModel.computeSubtitle(currentPosition, articleContent?.subtitleList ?: mutableListOf())
            }
        }
    }

    /**
     * Earlier pending copies are removed on each scroll event, so the freeze lifts two seconds
     * after the last one.
     */
    inner class ResetSubtitleTask : Runnable {
        override fun run() {
            isFreezeSubtitle = false
        }
    }

    /**
     * Seeks to the given millisecond, clamped at zero, and resumes if paused, so releasing the
     * seek bar or jumping to the start always ends up playing.
     */
    private fun handleSeekToPlay(progress: Int) {
        audioPlayerManager.seekTo(progress.toLong().coerceAtLeast(0L))
        if (!audioPlayerManager.isPlaying()) {
            audioPlayerManager.play()
        }
    }

    /**
     * Called from processEvents; it needs audioPlayerManager, which initDatas creates.
     */
    private fun registerEvent() {
        mViewModel.articleContent.observe(this) {
            // 忽略默认的空实体
            if (it != ArticleContent::class.java.getDeclaredConstructor().newInstance()) {
                it.toString()
                processModels(it)
            }
        }
        // Result of the status report, forwarded to handleStatusBean, which acts only on Boolean
        // values.
        mViewModel.statusBean.observe(this) {
            if (it != Any::class.java.getDeclaredConstructor().newInstance()) {
                handleStatusBean(it)
            }
        }
        mViewModel.subtitlePairLiveData.observe(this) {
            handleSubtitlePair(it)
        }
        mViewModel.previousSubtitlePairLiveData.observe(this) {
            handlePreviousSubtitlePair(it)
        }
        mViewModel.nextSubtitlePairLiveData.observe(this) {
            handleNextSubtitlePair(it)
        }
        // The state is stored before handling, so UpdateProgressTask reads the same value on its
        // next run.
        audioPlayerManager.playbackState.observe(this) {
            currentPlaybackState = it
            handlePlaybackState(it)
        }
        audioPlayerManager.isPlayingLiveData.observe(this) {
            handleIsPlaying(it)
        }
    }

    /**
     * A negative index or null subtitle means there is no next sentence and the player stays where
     * it is; a null start time seeks to 0.
     */
    private fun handleNextSubtitlePair(first: Pair<Int, Subtitle?>) {
        val (index, nextSubtitle) = first
        if (index >= 0 && nextSubtitle != null) {
            audioPlayerManager.seekTo(nextSubtitle.startTimeLong ?: 0L)
        }
    }

    private fun playNextSentence() {
        val currentPosition = audioPlayerManager.getCurrentPosition()
        mViewModel.computeNextSubtitle(
            currentPosition,
            articleContent?.subtitleList ?: mutableListOf()
        )
    }

    /**
     * At or before position 0 there is no earlier sentence to look up, so it restarts from the
     * beginning and plays.
     */
    private fun playPreviousSentence() {
        if (audioPlayerManager.getCurrentPosition() <= 0L) {
            handleSeekToPlay(0)
        } else {
            val currentPosition = audioPlayerManager.getCurrentPosition()
            mViewModel.computePreviousSubtitle(
                currentPosition,
                articleContent?.subtitleList ?: mutableListOf()
            )
        }
    }

    /**
     * Same rule as the next-sentence handler: a negative index or null subtitle leaves playback
     * unchanged.
     */
    private fun handlePreviousSubtitlePair(first: Pair<Int, Subtitle?>) {
        val (index, previousSubtitle) = first
        if (index >= 0 && previousSubtitle != null) {
            audioPlayerManager.seekTo(previousSubtitle.startTimeLong ?: 0L)
        }
    }

    /**
     * Every play or pause flip updates the icon and runs the polling task at once, which keeps
     * looping only in READY.
     */
    private fun handleIsPlaying(isPlaying: Boolean) {
        binding.listenerControlInclude.playIv.setImageResource(if (isPlaying) R.mipmap.read_pause_icon else R.mipmap.read_play_icon)

        mainHandler.removeCallbacks(updateProgressTask)
        mainHandler.post(updateProgressTask)
    }

    /**
     * Only buffering before the first completion shows the spinner; ending shows the replay
     * controls, and every other state restores the play button.
     */
    private fun handlePlaybackState(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                if (!isFirstPlayEnd) {
                    binding.listenerControlInclude.playIv.setGone()
                    binding.listenerControlInclude.playProgressBar.setVisible()
                }
            }

            Player.STATE_ENDED -> {
                onAudioPlaybackCompleted()
                handlePlaybackStateEnd()
                binding.listenerControlInclude.playIv.setVisible()
                binding.listenerControlInclude.playProgressBar.setGone()
            }

            else -> {
                binding.listenerControlInclude.playIv.setVisible()
                binding.listenerControlInclude.playProgressBar.setGone()
            }
        }
    }

    /**
     * Also runs from the polling loop, so it is written to be repeatable. If the player stops
     * short of the reported duration, the end label and bar max shrink to the stopped position.
     * Example: stopping at 59 800 against a duration of 60 000 sets both to 59 800 so the bar
     * reads full.
     */
    private fun handlePlaybackStateEnd() {
        isFirstPlayEnd = true
        val currentPosition = audioPlayerManager.getCurrentPosition()
        val duration = audioPlayerManager.getDuration()
        binding.listenerControlInclude.firstTimeTv.text =
            DateUtil.formatTime(currentPosition.coerceAtLeast(0L))
        binding.listenerControlInclude.audioSeekbar.progress = currentPosition.toInt()
        if (currentPosition > 0L && currentPosition != duration) {
            binding.listenerControlInclude.endTimeTv.text =
                DateUtil.formatTime(currentPosition.coerceAtLeast(0L))
            binding.listenerControlInclude.audioSeekbar.max = currentPosition.toInt()
        }
        binding.listenerControlInclude.playIv.setImageResource(R.mipmap.read_reset_icon)
    }

    /**
     * Stores the sentence index and moves the list to it; a negative index or null subtitle is
     * ignored.
     */
    private fun handleSubtitlePair(first: Pair<Int, Subtitle?>) {
        val (index, subtitle) = first
        if (index >= 0 && subtitle != null) {
            this.currentSubtitleIndex = index
            scrollToPositionWithOffset(index)
        }
    }

    private var fullTextListenerAdapter: FullTextListenerAdapter? = null
    private var currentSubtitleIndex: Int = 0

    /**
     * Highlights the row and places it at the top of the list, but only with a LinearLayoutManager
     * and only while the user has not just scrolled.
     */
    private fun scrollToPositionWithOffset(index: Int) {
        val layoutManager = binding.recycleview.layoutManager
        if (layoutManager is LinearLayoutManager && !isFreezeSubtitle) {
            fullTextListenerAdapter?.updatePlayingPosition(index)
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * Resets per-pass settings after each playback end: panels closed, original text on,
     * translation off, speed back to 1.0 at index 0, and the main button relabelled for what it
     * does next.
     */
    private fun onAudioPlaybackCompleted() {
        binding.buttonGroup.setVisible()
        binding.rightRl.setGone()
        binding.rightIv.setImageResource(R.mipmap.read_collapse_icon)
        isRightShow = false
        binding.listenerControlInclude.root.setGone()
        binding.sentenceInclude.root.setGone()
        binding.sentenceInclude.translationTv.setGone()

        binding.listenerControlInclude.originalImageIv.setImageResource(R.mipmap.read_original_text_select_icon)
        isOriginalTextShow = true
        binding.listenerControlInclude.explainImageIv.setImageResource(R.mipmap.read_explain_text_unselect_icon)
        isExplainTextShow = false

        currentSpeedIndex = 0
        binding.listenerControlInclude.audioMultipleTv.text = "1.0X"
        audioPlayerManager.setPlaybackSpeed(1.0f)

        // Default label, kept for step 2; step 1 relabels it, and step 3 picks the practice or
        // finish text by haspractiseBook.
        binding.listenTv.text = text(R.string.listener_full)
        when (step) {
            1 -> {
                binding.listenTv.text = resources.getString(R.string.listener_sentence)
            }

            2 -> {
            }

            3 -> {
                when (haspractiseBook) {
                    true -> {
                        binding.listenTv.text = text(R.string.word_start_exercise)
                    }

                    else -> {
                        binding.listenTv.text = text(R.string.action_finish)
                    }
                }
            }

        }
        Log.d(TAG, "onAudioPlaybackCompleted")
    }

    /**
     * In preview mode nothing is sent and success is simulated by calling handleStatusBean(true)
     * directly, so finishing a preview still routes onward and closes.
     */
    private fun lessonStudyStatus(json: String?, time: Long, status: Int = 1) {
        if (isPreview) {
            handleStatusBean(true)
            return
        }
        val param = LessonStudyStatusParamsUtil.lessonStudyStatus(json, time, status)
        mViewModel.lessonProgressUpdate(param)
    }

    /**
     * Only a Boolean result counts as success. After a status 3 report it opens the practice
     * countdown when there is a practice book and a JSON argument, posts true on the
     * isStudyFinished channel and closes the screen; after the opening report it only logs.
     */
    private fun handleStatusBean(result: Any) {
        Log.d(TAG, "result= $result")
        if (result is Boolean) {
            if (state == 3) {
                when (haspractiseBook) {
                    true -> {
                        practiseBookParamJson?.let {
                            AppRoutes.PractiseRoutes.navigateToCountdown(
                                this@ListenerAndReadActivity,
                                it,
                                isPreview = isPreview
                            )
                        }
                    }

                    else -> {

                    }
                }
                EventBusHolder.get()
                    .channel("isStudyFinished")
                    .setValue(DataHolder(true))
                finish()
            }
            Log.d(TAG, "听读训练上报成功$result")
        }
    }


    /**
     * Releases the volume receiver and player and drops pending progress and countdown runs so
     * they do not touch views after destruction.
     */
    override fun onDestroy() {
        AudioVolumeController.unregisterVolumeReceiver()
        audioPlayerManager.release()
        mainHandler.removeCallbacks(updateProgressTask)
        mainHandler.removeCallbacks(countDownTask)
        super.onDestroy()
    }

    /**
     * Linear scan for the first subtitle whose inclusive start..end range holds the position; with
     * no match the panel is left as it was. Example: at 5 200 ms a subtitle from 5 000 to 8 000
     * matches, fills the panel and ends the scan.
     */
    fun updateSubtitle(currentPosition: Long) {
        // 遍历subtitleList，找到currentPosition所在时间段的第一个item，只展示该item的数据
        // 如果没有找到，就不处理
        articleContent?.subtitleList?.forEach { subtitle ->
            val startTime = DateUtil.parseTimeToMillis(subtitle.startTime)
            val endTime = DateUtil.parseTimeToMillis(subtitle.endTime)
            if (currentPosition in startTime..endTime) {
                //  当前时间段内，展示该item的数据
                binding.sentenceInclude.translationTv.text = ""
                binding.sentenceInclude.root.setBackgroundColor(
                    ColorUtils.getColor(R.color.color_E8F6EA)
                )
                if (isOriginalTextShow) {
                    binding.sentenceInclude.flexLayout.setVisible()
                } else {
                    binding.sentenceInclude.flexLayout.setGone()
                }
                if (subtitle.speaker?.isNotEmpty() == true) {
                    binding.sentenceInclude.nameTv.setVisible()
                    binding.sentenceInclude.nameTv.text = "${subtitle.speaker}:"
                } else {
                    binding.sentenceInclude.nameTv.setGone()
                }
                if (subtitle.translation.isNotEmpty()) {
                    if (isExplainTextShow) {
                        binding.sentenceInclude.translationTv.setVisible()
                    } else {
                        binding.sentenceInclude.translationTv.setGone()
                    }
                    binding.sentenceInclude.translationTv.text = subtitle.translation
                } else {
                    binding.sentenceInclude.translationTv.setGone()
                }

                // Without word explanations the whole sentence becomes one entry with pinyin " "
                // and any "|" marks removed, passed with false as the third argument; explained
                // sentences pass true only when every entry has a non-empty pinyin.
                if (subtitle.wordExplain.isNullOrEmpty()) {
                    val list = mutableListOf<WordExplain>()
                    list.add(
                        WordExplain(
                            pinyin = " ",
                            word = if (subtitle.content?.contains("|") == true) {
                                subtitle.content?.replace("|", "")
                            } else {
                                subtitle.content
                            }
                        )
                    )
                    populateWordExplains(
                        binding.sentenceInclude.flexLayout,
                        list,
                        false,
                        isCenterText = true,
                        onWordClick = {
                            Log.d(TAG, "word== ${it?.word}")
                            showWordDialog(it?.word)
                        },
                    )
                } else {
                    val wordExplain = subtitle.wordExplain
                    if (wordExplain != null) {
                        populateWordExplains(
                            binding.sentenceInclude.flexLayout,
                            wordExplain,
                            !wordExplain.any { it?.pinyin.isNullOrEmpty() },
                            isCenterText = true,
                            onWordClick = {
                                Log.d(TAG, "word== ${it?.word}")
                                showWordDialog(it?.word)
                            },
                        )
                    }
                }
                // An empty panel, with name, words and translation all hidden, gets a color_white
                // background instead of color_E8F6EA.
                if (binding.sentenceInclude.nameTv.isGone && binding.sentenceInclude.flexLayout.isGone && binding.sentenceInclude.translationTv.isGone) {
                    binding.sentenceInclude.root.setBackgroundColor(
                        ColorUtils.getColor(
                            R.color.color_white
                        )
                    )
                } else {
                    binding.sentenceInclude.root.setBackgroundColor(
                        ColorUtils.getColor(
                            R.color.color_E8F6EA
                        )
                    )
                }
                // With both text toggles off the panel is hidden even though a sentence matched.
                if (!isOriginalTextShow && !isExplainTextShow) {
                    binding.sentenceInclude.root.setGone()
                } else {
                    binding.sentenceInclude.root.setVisible()
                }
                return
            }
        }
    }

    /**
     * Pauses playback while the word dialog is open, and the flag makes the polling loop pause
     * again if the audio restarts meanwhile. On dismiss it resumes and restarts polling after 500
     * ms.
     */
    private fun showWordDialog(word: String?) {
        if (audioPlayerManager.isPlaying()) {
            audioPlayerManager.pause()
        }
        isShowWordDialog = true
        val wordDialog = SentenceExplainDialog(word) {
            isShowWordDialog = false
            if (!audioPlayerManager.isPlaying()) {
                audioPlayerManager.play()
                mainHandler.removeCallbacks(updateProgressTask)
                mainHandler.postDelayed(updateProgressTask, DEFAULT_UPDATE_TIME)
            }
        }
        wordDialog.show(supportFragmentManager, "$TAG SentenceExplainDialog")
    }

    override fun processEvents() {
        registerEvent()
    }

    /**
     * Converts the article duration from milliseconds to whole seconds with Math.rint, which
     * rounds halves to even: 12 500 ms gives 12 and 13 500 ms gives 14. Posting at once shows the
     * first value immediately; before the article loads it does nothing.
     */
    private fun restartCountDown() {
        articleContent?.let {
            //  根据duration换算成秒，设置到倒计时，并开始倒计时
            currentCountdown = Math.rint(it.duration * 1f / 1000.0).toInt()
            Logger.log("restartCountDown currentCountdown:$currentCountdown")
            mainHandler.removeCallbacks(countDownTask)
            mainHandler.post(countDownTask)
        }
    }

    /**
     * Shows the remaining seconds, then decrements, one tick per second. When the decrement
     * reaches 0 it shows "0s..." and reveals the step buttons; the run posted after that finds 0
     * and ends the chain. Example: starting at 3 shows 3, 2, 1, then the zero text.
     */
    inner class CountDownTask : Runnable {
        override fun run() {
            if (currentCountdown > 0) {
                binding.countdownTv.text =
                    String.format(resources.getString(R.string.listening_blind), "$currentCountdown")
                currentCountdown--
                if (currentCountdown == 0) {
                    binding.countdownTv.text = "0s..."
                    binding.buttonGroup.setVisible()
                }
                mainHandler.removeCallbacks(countDownTask)
                mainHandler.postDelayed(countDownTask, 1000L)
            }
        }
    }

    /**
     * Zeroing the count means a run still queued would stop at its first check.
     */
    private fun closeCountDown() {
        currentCountdown = 0
        mainHandler.removeCallbacks(countDownTask)
    }

    /**
     * Unlike the seek-to-zero replays elsewhere, this reloads the URL with autoplay.
     */
    private fun restartPlayAudio() {
        articleContent?.let {
            audioPlayerManager.playUrl(it.audioUrl, autoPlay = true)
        }
    }

    /**
     * Builds the step key by plain concatenation of the four ids, with missing ids as empty text.
     * Example: course 5, lesson 7, unit 2 and product 9 give "listenerKey5729".
     */
    private fun createListenerKey(param: Map<String, Any>) {
        val courseId = param["courseId"] ?: ""
        val lessonId = param["lessonId"] ?: ""
        val unitId = param["unitId"] ?: ""
        val productId = param["productId"] ?: ""
        listenerKey = "listenerKey$courseId$lessonId$unitId$productId"
    }
}
