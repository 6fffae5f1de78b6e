/*
 * Runs a three-step listening lesson (blind listening, full-text listening, read-follow) whose
 * pages come from ListenerAndReadPageAdapter in a ViewPager2, and drives one shared audio player
 * for all of them. initDatas builds a listenerKey from the lesson parameters and asks the view
 * model for the article. The observed article then picks the starting page from the step saved in
 * ListenerAndReadConfig and any saved read-follow draft. Player state and isPlaying LiveData pass
 * through an audioId filter to handlers that update the control bar and forward state to the
 * current page, while a main-thread Handler runs three Runnables. Child pages call back through
 * ListenerAndReadCallBack to play, seek, advance steps and finish, which reports study status and
 * closes the activity.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.media3.common.Player
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.ListenerAndReadConfig
import com.cyvarix.taoliapp.course.thailandspecial.activity.ReadFollowReportActivity
import com.cyvarix.taoliapp.course.thailandspecial.adapter.ListenerAndReadPageAdapter
import com.cyvarix.taoliapp.course.thailandspecial.dialog.SentenceExplainDialog
import com.cyvarix.taoliapp.course.thailandspecial.extension.beanToMap
import com.cyvarix.taoliapp.course.thailandspecial.extension.jsonToMap
import com.cyvarix.taoliapp.course.thailandspecial.listener.ListenerAndReadCallBack
import com.cyvarix.taoliapp.course.thailandspecial.manager.ReadFollowDraftManager
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ListenerAndReadViewModel
import com.cyvarix.taoliapp.databinding.FragmentListenerAndReadBinding
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.AudioVolumeController
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import ui.view.ext.hide
import ui.view.ext.show
import com.teldara.practise.ui.fragment.BasePractiseFragment

import app.player2.AudioPlayerHolder
import config.FeatureFlags
import event.EventBus
import event.EventMessage
import network.NetworkStatus
import router.LessonRouter

/**
 * Acts as the ListenerAndReadCallBack for every page the adapter builds, so pages reach the audio
 * player and step changes only through this fragment.
 */
class ListenerAndReadFragment : BaseFragment<ListenerAndReadViewModel, FragmentListenerAndReadBinding>(),
    ListenerAndReadCallBack {

    /**
     * The order matches BLIND_LISTENING_INDEX, LISTEN_FULL_TEXT_INDEX and READ_FOLLOW_INDEX, and
     * its size of 3 bounds the step advance in next().
     */
    private val dataList: List<String> by lazy {
        listOf(BLIND_LISTENING, LISTEN_FULL_TEXT, READ_FOLLOW)
    }

    private var articleContent: ArticleContent? = null

    /**
     * The URL or id last given to the player by this fragment. Player LiveData and the progress
     * task ignore updates while the player's current audio id differs from it, so sounds loaded
     * elsewhere do not move this UI.
     */
    private var audioId: String? = null

    /**
     * Playback position in ms, captured when the word dialog opens. The play button and the
     * dialog's close handler use it once to reload at that point and then reset it to 0.
     */
    private var currentPosition = 0L

    /**
     * Set by the host before initDatas runs, which copies them into the adapter. Changes made
     * after initDatas do not reach pages that are already built.
     */
    var name: String? = null
    var lessonInfoParam: LessonInfoParam? = null
    var isLearnFinish = false
    var hasPractiseBook = false
    var isPreview = false
    var practiseBookParamJson: String? = ""

    /**
     * Tracks whether the media control area is visible. Only hideMediaControlArea and
     * showMediaControlArea change it.
     */
    var isRightShow = false

    private var exitConfirmDialog: ConfirmDialog? = null
    /**
     * True from the moment the exit dialog is shown until its onDismiss callback runs. Pages read
     * it through isShowExitConfirmDialog().
     */
    private var isShowExitConfirmDialog = false

    /**
     * Built by createListenerKey. It keys the saved step, and joined with the article id as
     * "id-listenerKey" it also keys read-follow records and durations.
     */
    private var listenerKey = ""

    private val listenerAndReadPageAdapter: ListenerAndReadPageAdapter by lazy {
        ListenerAndReadPageAdapter(childFragmentManager, lifecycle)
    }

    /**
     * The player manager is shared through AudioPlayerHolder and is fetched on first access
     * without lazy locking.
     */
    private val audioPlayerManager: AudioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerHolder.getAudioPlayerManager()
    }

    // 1 空闲，2 缓冲中，3 就绪，4 播放结束
    private var currentPlaybackState = Player.STATE_IDLE

    /**
     * Set by jumpToRealFollowReport. handleStatusBean then opens the read-follow report instead of
     * the practise book once the finish status arrives.
     */
    private var isJumpToRealFollowReport = false

    /**
     * The kind of source loaded last. seekTo uses it to choose between the record and the article
     * audio, and showWordDialog does not pause RAW clips.
     */
    private var currentPlayType = PLAY_TYPE_AUDIO

    companion object {
        const val TAG = "ListenerAndReadFragment"
        const val BLIND_LISTENING = "BlindListening"
        const val LISTEN_FULL_TEXT = "ListenFullText"
        const val READ_FOLLOW = "ReadFollow"

        /**
         * These indices match the dataList order and the ViewPager2 page positions.
         */
        const val BLIND_LISTENING_INDEX = 0
        const val LISTEN_FULL_TEXT_INDEX = 1
        const val READ_FOLLOW_INDEX = 2

        /**
         * Times in ms: the control-area fade-in, the play-button click debounce, the progress
         * polling interval and the delay before the buffering spinner appears.
         */
        private const val DEFAULT_ANIMATE_DURATION = 200L
        private const val DEFAULT_CLICK_DURATION = 300L
        private const val DEFAULT_UPDATE_TIME = 500L
        private const val STATE_BUFFERING_DELAY_MILLIS = 350L

        const val PLAY_TYPE_AUDIO = "AUDIO"
        const val PLAY_TYPE_RAW = "RAW"

        const val PLAY_TYPE_RECORD = "RECORD"
        /**
         * It sits in the companion object, so it is shared by every instance in the process and
         * the low-volume toast appears at most once until the process ends.
         */
        private var isVolumeLowPrompt = false

        fun newInstance(): ListenerAndReadFragment {
            return ListenerAndReadFragment()
        }
    }

    /**
     * Text visibility toggles sent to the current page through setTextShowStatus. The original
     * text starts on and the explanation starts off.
     */
    private var isOriginalTextShow = true
    private var isExplainTextShow = false

    /**
     * The list order is the tap cycle: 1 → 1.5 → 0.5 → 0.75 → back to 1.
     */
    private val playbackSpeeds = listOf(1f, 1.5f, 0.5f, 0.75f)
    private var currentSpeedIndex = 0

    /**
     * All three Runnables are posted here. Each post is preceded by removeCallbacks, which keeps
     * at most one pending copy of each task.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val updateProgressTask = UpdateProgressTask()

    /**
     * Reset in initViews. next(READ_FOLLOW) reports the time elapsed since this value as the study
     * duration.
     */
    private var currentTime = System.currentTimeMillis()

    // 2 学习中，3 学习完成
    private var state = 2

    private val stateBufferingTask = StateBufferingTask()

    /**
     * Set when the audio reaches its end and never cleared in this class. Once set,
     * StateBufferingTask no longer shows the spinner.
     */
    private var isFirstPlayEnd = false

    /**
     * True only when showWordDialog itself paused playing audio, so closing the dialog resumes
     * only in that case.
     */
    private var isShowDialog = false

    private var sentenceExplainDialog: SentenceExplainDialog? = null

    /**
     * When true, the play icon updates at once. The previous and next buttons set it false, which
     * delays the icon update by 350 ms so that a quick run of isPlaying changes shows only the
     * last one.
     */
    private var isSkipIsPlayingTask = true

    private val isPlayingTask = IsPlayingTask()

    /**
     * Set at the first STATE_READY and never cleared here. The previous and next sentence buttons
     * do nothing until it is set.
     */
    private var isAudioReady = false

    /**
     * Latest value from the player's isPlaying LiveData, taken only while the player holds this
     * fragment's audioId.
     */
    private var isPlaying = false

    /**
     * Enabled from the start and registered in initViews against the fragment lifecycle. The
     * toolbar's navigation click is routed here too. With no saved read-follow records the
     * activity finishes; otherwise the exit dialog asks about keeping the draft.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 用户按下返回键时的处理
            val id = articleContent?.id ?: ""
            // Before the article loads, the id is empty, so the key becomes "-" followed by
            // listenerKey.
            val listenerAndReadFragmentId = id + "-" + listenerKey
            ReadFollowDraftManager.getReadFollowRecordList(listenerAndReadFragmentId) { list ->
                if (list.isNullOrEmpty()) {
                    mActivity.finish()
                } else {
                    showExitConfirmDialog()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun changePlaybackSpeed() {
        // Example: at index 3 (0.75) the index becomes (3 + 1) % 4 = 0, so speed 1.0 is applied
        // and the label reads "1.0X".
        currentSpeedIndex = (currentSpeedIndex + 1) % playbackSpeeds.size
        val speed = playbackSpeeds[currentSpeedIndex]
        audioPlayerManager.setSpeed(speed)
        binding.listenerControlInclude.audioMultipleTv.text = "${speed}X"
    }

    /**
     * Passes the player position in ms, together with the current page index, so the adapter
     * updates the subtitle on that page.
     */
    private fun computeSubtitle(it: Long) {
        val currentItem = binding.viewPage2.currentItem
        listenerAndReadPageAdapter.computeSubtitle(it, currentItem)
    }

    /**
     * Missing map entries become "", and the values are joined with no separator. For example,
     * courseId 12, lessonId 3, unitId 45 and no productId give "listenerKey12345".
     */
    private fun createListenerKey(parameter: Map<String, Any?>) {
        val courseId = parameter["courseId"] ?: ""
        val lessonId = parameter["lessonId"] ?: ""
        val unitId = parameter["unitId"] ?: ""
        val productId = parameter["productId"] ?: ""
        listenerKey = "listenerKey$courseId$lessonId$unitId$productId"
    }

    /**
     * Flips the explanation toggle, swaps its icon and applies both toggles to the current page
     * only.
     */
    private fun handleExplainLl() {
        isExplainTextShow = !isExplainTextShow
        if (isExplainTextShow) {
            binding.listenerControlInclude.explainImageIv.setImageResource(R.mipmap.read_explain_text_select_icon)
        } else {
            binding.listenerControlInclude.explainImageIv.setImageResource(R.mipmap.read_explain_text_unselect_icon)
        }
        listenerAndReadPageAdapter.setTextShowStatus(isOriginalTextShow, isExplainTextShow, binding.viewPage2.currentItem)
    }

    /**
     * Updates the play icon either at once or after a 350 ms debounce, then informs the page. The
     * progress loop is restarted while audio plays and cancelled otherwise.
     */
    private fun handleIsPlaying(isPlaying: Boolean) {
        if (isSkipIsPlayingTask) {
            isPlayingTask.run()
        } else {
            mainHandler.removeCallbacks(isPlayingTask)
            mainHandler.postDelayed(isPlayingTask, 350)
        }

        listenerAndReadPageAdapter.handleIsPlaying(isPlaying, binding.viewPage2.currentItem)

        if (isPlaying) {
            mainHandler.removeCallbacks(updateProgressTask)
            mainHandler.post(updateProgressTask)
        } else {
            mainHandler.removeCallbacks(updateProgressTask)
        }

    }

    /**
     * Does nothing when offline. handleSwitchPage runs before the guard, so the current page's
     * tasks stop even when the guard then returns.
     */
    private fun handleListeningByBlindLl(isFromUpdateData: Boolean = false) {
        if (NetworkStatus.isDisconnected()) return

        handleSwitchPage(BLIND_LISTENING_INDEX)
        val currentItem = binding.viewPage2.currentItem

        // A tap on the page already shown is ignored. The blind page also stays closed while the
        // saved step is 1 or less, unless the lesson is finished; calls from updateArticleContent
        // skip only the first check.
        if ((currentItem == 0 && !isFromUpdateData) || (ListenerAndReadConfig.getListenerAndReadStep(listenerKey) <= 1 && !isLearnFinish)) {
            return
        }

        binding.listenAndReadIndicator.listeningByBlindTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listenAndReadIndicator.listeningByBlindProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))

        binding.rightRl.hide()
        hideMediaControlArea()
        isExplainTextShow = false
        binding.viewPage2.setCurrentItem(BLIND_LISTENING_INDEX, false)
        // Posted so that the adapter update runs after ViewPager2 has applied setCurrentItem. It
        // is skipped if the view binding is gone.
        binding.viewPage2.post {
            if (isInnerBindingEmpty()) return@post
            listenerAndReadPageAdapter.updateArticleContent(articleContent, BLIND_LISTENING_INDEX, listenerKey)
        }
        playAudio()
        updateTopLineView()
        restartPlaybackSpeed()
    }

    private fun handleListeningFullTextLl(isFromUpdateData: Boolean = false) {
        if (NetworkStatus.isDisconnected()) return

        handleSwitchPage(LISTEN_FULL_TEXT_INDEX)
        val currentItem = binding.viewPage2.currentItem

        // The full-text page needs a saved step of at least 2, which next() stores after blind
        // listening, unless the lesson is finished.
        if ((currentItem == 1 && !isFromUpdateData) || (ListenerAndReadConfig.getListenerAndReadStep(listenerKey) < 2 && !isLearnFinish)) {
            return
        }

        // Stops the blind page's countdown if it is the page being left, then reloads the article
        // audio from the start.
        if (articleContent != null) {
            val currentFragment = listenerAndReadPageAdapter.getCurrentFragment(currentItem)
            if (currentFragment is BlindListeningFragment) {
                currentFragment.closeCountDown()
            }
            playAudio()
        }

        binding.listenAndReadIndicator.listeningBySentenceTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listenAndReadIndicator.listeningBySentenceProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))

        binding.rightRl.show()
        hideMediaControlArea()
        binding.viewPage2.setCurrentItem(LISTEN_FULL_TEXT_INDEX, false)
        // The text toggles, progress loop and speed are reset after the page change takes effect.
        // The topline and loop run even if the binding is already gone.
        binding.viewPage2.post {
            if (!isInnerBindingEmpty()) {
                listenerAndReadPageAdapter.updateArticleContent(articleContent, LISTEN_FULL_TEXT_INDEX, listenerKey)
                resetOriginalAndExplain()
            }
            updateTopLineView()
            mainHandler.removeCallbacks(updateProgressTask)
            mainHandler.post(updateProgressTask)
            restartPlaybackSpeed()
        }
    }

    private fun handleListeningReadFollowLl(isFromUpdateData: Boolean = false) {
        if (NetworkStatus.isDisconnected()) return

        handleSwitchPage(READ_FOLLOW_INDEX)
        val currentItem = binding.viewPage2.currentItem

        // The read-follow page needs a saved step of at least 3, unless the lesson is finished.
        if ((currentItem == 2 && !isFromUpdateData) || (ListenerAndReadConfig.getListenerAndReadStep(listenerKey) < 3 && !isLearnFinish)) {
            return
        }
        if (articleContent != null) {
            val currentFragment = listenerAndReadPageAdapter.getCurrentFragment(currentItem)
            if (currentFragment is BlindListeningFragment) {
                currentFragment.closeCountDown()
            }
            playAudio()
        }

        binding.listenAndReadIndicator.listeningByFulltextTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))

        binding.rightRl.hide()
        hideMediaControlArea()
        binding.viewPage2.setCurrentItem(READ_FOLLOW_INDEX, false)
        binding.viewPage2.post {
            if (isInnerBindingEmpty()) return@post
            listenerAndReadPageAdapter.updateArticleContent(articleContent, READ_FOLLOW_INDEX, listenerKey)
        }
        updateTopLineView()
        restartPlaybackSpeed()
        // Subtitle polling stops on this page.
        mainHandler.removeCallbacks(updateProgressTask)
    }

    private fun handleOriginalLl() {
        isOriginalTextShow = !isOriginalTextShow
        if (isOriginalTextShow) {
            binding.listenerControlInclude.originalImageIv.setImageResource(R.mipmap.read_original_text_select_icon)
        } else {
            binding.listenerControlInclude.originalImageIv.setImageResource(R.mipmap.read_original_text_unselect_icon)
        }
        listenerAndReadPageAdapter.setTextShowStatus(isOriginalTextShow, isExplainTextShow, binding.viewPage2.currentItem)
    }

    /**
     * Buffering shows the spinner only after 350 ms, so short stalls do not flash it. ENDED resets
     * the speed and toggle icons and shows the replay icon, and READY marks the audio usable.
     * Every state is also forwarded to the current page.
     */
    private fun handlePlaybackState(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                mainHandler.removeCallbacks(stateBufferingTask)
                mainHandler.postDelayed(stateBufferingTask, STATE_BUFFERING_DELAY_MILLIS)
            }

            Player.STATE_ENDED -> {
                onAudioPlaybackCompleted()
                handlePlaybackStateEnd()
                binding.listenerControlInclude.playIv.show()
                binding.listenerControlInclude.playProgressBar.hide()
            }

            Player.STATE_READY -> {
                binding.listenerControlInclude.playIv.show()
                binding.listenerControlInclude.playProgressBar.hide()
                isAudioReady = true
            }

            else -> {// 其他状态（如空闲）
                binding.listenerControlInclude.playIv.show()
                binding.listenerControlInclude.playProgressBar.hide()
            }
        }
        listenerAndReadPageAdapter.handlePlaybackState(playbackState, binding.viewPage2.currentItem)
    }

    /**
     * Marks the first play-through as ended, which stops the buffering spinner from showing again,
     * and swaps the play icon to the replay image.
     */
    private fun handlePlaybackStateEnd() {
        isFirstPlayEnd = true
        binding.listenerControlInclude.playIv.setImageResource(R.drawable.ic_read_reset_icon)
    }

    private fun handleRightMediaBtn() {
        if (isRightShow) {
            hideMediaControlArea()
        } else {
            showMediaControlArea()
        }
    }

    /**
     * Only Boolean results are acted on, and only after the finish state 3 has been reported, so
     * the reply to the initial "learning" report (state 2) does nothing. The report takes
     * precedence over the practise book. In every state-3 case the "isStudyFinished" event is
     * posted and the activity closes.
     */
    private fun handleStatusBean(statusBean: Any) {
        statusBean.toString()
        if (statusBean !is Boolean) return
        if (state == 3) {
            if (isJumpToRealFollowReport) {
                launchReadFollowReport()
            } else if (hasPractiseBook) {
                // The practise book opens only when its JSON is not null. The saved read-follow
                // duration is cleared after it is launched.
                practiseBookParamJson?.let { practiseBookParamJson->
                    LessonRouter.Practise.launch(
                        context = mActivity,
                        paramsJsonStr = practiseBookParamJson,
                        isPreview = isPreview,
                        requestKey = "LessonListFragment",
                    )

                    val id = articleContent?.id ?: ""
                    val listenerAndReadFragmentId = id + "-" + listenerKey
                    ReadFollowDraftManager.clearReadFollowDuration(listenerAndReadFragmentId)
                }
            }
            EventBus.get().with<Boolean>("isStudyFinished")
                .setValue(EventMessage(true))
            mActivity.finish()
        }
    }

    /**
     * Stops the running tasks of the page being left, depending on the target. Going to blind
     * listening stops any of the three page types, going to full text stops only read-follow, and
     * going to read-follow stops full-text or conversation pages.
     */
    private fun handleSwitchPage(index: Int) {
        val currentItem = binding.viewPage2.currentItem
        val currentFragment = listenerAndReadPageAdapter.getCurrentFragment(currentItem)
        when (index) {
            BLIND_LISTENING_INDEX -> {
                when (currentFragment) {
                    is ReadFollowFragment -> {
                        currentFragment.stopTaskAll()
                    }

                    is ListenFullTextFragment -> {
                        currentFragment.stopTaskAll()
                    }

                    is ListenConversationFragment -> {
                        currentFragment.stopTaskAll()
                    }
                }
            }

            LISTEN_FULL_TEXT_INDEX -> {
                when (currentFragment) {
                    is ReadFollowFragment -> {
                        currentFragment.stopTaskAll()
                    }
                }
            }

            READ_FOLLOW_INDEX -> {
                when (currentFragment) {
                    is ListenFullTextFragment -> {
                        currentFragment.stopTaskAll()
                    }

                    is ListenConversationFragment -> {
                        currentFragment.stopTaskAll()
                    }
                }
            }
        }
    }

    /**
     * Called by UpdateProgressTask every 500 ms while audio is ready. It reads the player position
     * and drives subtitle tracking.
     */
    private fun handleUpdateProgress() {
        val audioCurrentPosition = audioPlayerManager.getCurrentPosition()
        computeSubtitle(audioCurrentPosition)
    }

    private fun hideMediaControlArea() {
        binding.rightIv.setImageResource(R.drawable.read_collapse_icon)
        val listenerControlLl = binding.listenerControlInclude.root
        listenerControlLl.hide()
        isRightShow = false
    }

    /**
     * Starts volume listening, which is paired with stopListening in onDestroyView. A volume of 1
     * or below triggers the toast once, either from the current level or from a later change seen
     * by the lifecycle-bound observer.
     */
    private fun initAudioVolume() {
        // 监听音量变化
        AudioVolumeController.startListening()
        val phoneVolume = AudioVolumeController.getVolumeLiveData()
        phoneVolume.observe(this) { volume ->
            if (volume != null && volume <= 1 && !isVolumeLowPrompt) {
                ToastUtils2.showShort(DensityUtil.getString(com.teldara.practise.R.string.practice_question_phone_volume_low))
                isVolumeLowPrompt = true
            }
        }

        // 检查当前音量
        if (AudioVolumeController.getCurrentVolume() <= 1 && !isVolumeLowPrompt) {
            ToastUtils2.showShort(DensityUtil.getString(com.teldara.practise.R.string.practice_question_phone_volume_low))
            isVolumeLowPrompt = true
        }
    }

    /**
     * moduleType comes from the practise JSON when that value is an Int, otherwise from
     * lessonInfoParam, otherwise 0. Example duration: read-follow started at 10,000 ms, now is
     * 70,000 ms, and 5,000 is saved as a draft, giving 65,000. The draft is cleared only after the
     * launch.
     */
    private fun launchReadFollowReport() {
        var practiseBookParam: MutableMap<String, Any?> = mutableMapOf()
        practiseBookParamJson?.let { practiseBookParamJsonTemp ->
            if (practiseBookParamJsonTemp.isNotEmpty()) {
                val practiseBookParamTemp = practiseBookParamJsonTemp.jsonToMap().toMutableMap()
                practiseBookParam = practiseBookParamTemp
            }
        }
        val courseId: String = lessonInfoParam?.courseId ?: ""
        val unitId: String = lessonInfoParam?.unitId ?: ""
        val lessonId: String = lessonInfoParam?.lessonId ?: ""
        val articleId: String = articleContent?.id ?: ""
        val moduleType: Int = practiseBookParam["moduleType"] as? Int ?: (lessonInfoParam?.moduleType ?: 0)
        val id = articleContent?.id ?: ""
        val listenerAndReadFragmentId = id + "-" + listenerKey
        val readFollowDuration = ReadFollowDraftManager.getReadFollowDuration(listenerAndReadFragmentId)
        val readFollowStartTime: Long = listenerAndReadPageAdapter.getReadFollowStartTime()
        ReadFollowReportActivity.launch(
            context = mActivity,
            courseId = courseId,
            unitId = unitId,
            lessonId = lessonId,
            articleId = articleId,
            moduleType = moduleType,
            duration = System.currentTimeMillis() - readFollowStartTime + readFollowDuration,
            tag = "TYPE_GENERATE",
        )
        // 清除已保存的研学时长草稿
        ReadFollowDraftManager.clearReadFollowDuration(listenerAndReadFragmentId)
    }

    /**
     * In preview mode no request is made and the result is handled at once. Otherwise the view
     * model posts the result to getStatusBean, which processEvents observes and passes back into
     * handleStatusBean.
     */
    private fun lessonStudyStatus(
        practiseBookParamJson: String?,
        duration: Long,
        state: Int,
    ) {
        if (isPreview) {
            // 预览模式不调用接口，直接调用回调
            handleStatusBean(true)
        } else {
            val ret = LessonStudyStatusParamsUtil.lessonStudyStatus(practiseBookParamJson, duration, state)
            mViewModel.lessonProgressUpdate(ret)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onAudioPlaybackCompleted() {
        // Restores the default toggle icons and speed 1.0 on the player and label. It also
        // collapses the media control area and hides its toggle button.
        binding.listenerControlInclude.originalImageIv.setImageResource(R.mipmap.read_original_text_select_icon)
        binding.listenerControlInclude.explainImageIv.setImageResource(R.mipmap.read_explain_text_unselect_icon)
        currentSpeedIndex = 0
        binding.listenerControlInclude.audioMultipleTv.text = "1.0X"
        // 恢复默认倍速
        audioPlayerManager.setSpeed(1f)

        binding.rightRl.hide()
        hideMediaControlArea()
    }

    /**
     * The adapter finds the subtitle after the current position on the current page. With no
     * article, the list is empty.
     */
    private fun playNextSentence() {
        val audioCurrentPosition = audioPlayerManager.getCurrentPosition()
        val subtitleList = articleContent?.subtitleList ?: mutableListOf()
        val currentItem = binding.viewPage2.currentItem
        listenerAndReadPageAdapter.computeNextSubtitle(audioCurrentPosition, subtitleList, currentItem)
    }

    /**
     * After the audio has ended, this restarts the article from the beginning instead of stepping
     * back one sentence.
     */
    private fun playPreviousSentence() {
        val isPlayEnd = audioPlayerManager.isPlayEnd()
        if (isPlayEnd) {
            restartPlay()
        } else {
            val audioCurrentPosition = audioPlayerManager.getCurrentPosition()
            val subtitleList = articleContent?.subtitleList ?: mutableListOf()
            val currentItem = binding.viewPage2.currentItem
            listenerAndReadPageAdapter.computePreviousSubtitle(audioCurrentPosition, subtitleList, currentItem)
        }
    }

    /**
     * Forces the original text on and the explanation off, syncs both icons and applies the pair
     * to the current page.
     */
    private fun resetOriginalAndExplain() {
        isOriginalTextShow = true
        isExplainTextShow = false
        val currentItem = binding.viewPage2.currentItem

        // 更新UI
        if (isExplainTextShow) {
            binding.listenerControlInclude.explainImageIv.setImageResource(R.mipmap.read_explain_text_select_icon)
        } else {
            binding.listenerControlInclude.explainImageIv.setImageResource(R.mipmap.read_explain_text_unselect_icon)
        }

        if (isOriginalTextShow) {
            binding.listenerControlInclude.originalImageIv.setImageResource(R.mipmap.read_original_text_select_icon)
        } else {
            binding.listenerControlInclude.originalImageIv.setImageResource(R.mipmap.read_original_text_unselect_icon)
        }
        listenerAndReadPageAdapter.setTextShowStatus(isOriginalTextShow, isExplainTextShow, currentItem)
    }

    /**
     * Reloads the article audio from 0 only when nothing is playing. Calling it during playback
     * does nothing.
     */
    private fun restartPlay() {
        if (!audioPlayerManager.isPlaying()) {
            playAudio()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun restartPlaybackSpeed() {
        currentSpeedIndex = 0
        val speed = playbackSpeeds[currentSpeedIndex]
        audioPlayerManager.setSpeed(speed)
        binding.listenerControlInclude.audioMultipleTv.text = "${speed}X"
    }

    /**
     * audioId is recorded before the player gets the source, so the LiveData filters recognise
     * updates from the new source. position is the start offset in ms.
     */
    private fun setAudioSource(
        url: String?,
        position: Long = 0,
        autoRelease: Boolean = false,
        autoPlay: Boolean = false,
    ) {
        audioId = url
        audioPlayerManager.setAudioSource(url, position, autoRelease, autoPlay)
    }

    /**
     * Any earlier dialog still attached is dismissed first, so dialogs do not stack. Confirming
     * clears the saved records and continuing later saves the elapsed read-follow time; in both
     * cases the activity finishes only in the manager's completion callback.
     */
    private fun showExitConfirmDialog() {
        val id = articleContent?.id ?: ""
        val listenerAndReadFragmentId = id + "-" + listenerKey
        exitConfirmDialog?.let {
            if (it.isAdded && !it.parentFragmentManager.isDestroyed) {
                it.dismissAllowingStateLoss()
            }
        }
        exitConfirmDialog = ReadFollowDraftManager.createExitConfirmDialog(
            fragmentTag = "ListenerAndReadFragment-showExitConfirmDialog",
            onConfirmExit = {
                // 清除研学上传草稿
                ReadFollowDraftManager.clearReadFollowRecordList(listenerAndReadFragmentId) {
                    mActivity.finish()
                }
            },
            onContinueLater = {
                // 保存研学学习时间
                val readFollowStartTime: Long = listenerAndReadPageAdapter.getReadFollowStartTime()
                ReadFollowDraftManager.saveReadFollowDuration(listenerAndReadFragmentId, readFollowStartTime) {
                    mActivity.finish()
                }
            },
            onDismiss = {
                isShowExitConfirmDialog = false
            }
        )
        exitConfirmDialog?.show(mActivity)
        isShowExitConfirmDialog = true
    }

    /**
     * Starts at alpha 0 and fades to 1 over 200 ms. cancel() drops any fade still running from an
     * earlier tap.
     */
    private fun showMediaControlArea() {
        binding.rightIv.setImageResource(R.drawable.read_expand_icon)
        val listenerControlLl = binding.listenerControlInclude.root
        listenerControlLl.alpha = 0f
        listenerControlLl.show()
        listenerControlLl.animate().apply {
            cancel()
            duration = DEFAULT_ANIMATE_DURATION
            alpha(1f)
        }.start()
        isRightShow = true
    }

    /**
     * Picks the page to open when the article arrives. Saved read-follow records lead to
     * read-follow, a finished lesson to blind listening, step 2 to full text, and step 3 or more
     * to read-follow; otherwise the current page just gets the content. Passing true skips the
     * "already on this page" guard.
     */
    private fun updateArticleContent(articleContent: ArticleContent?) {
        listenerAndReadPageAdapter.setArticleContent(articleContent)
        val currentItem = binding.viewPage2.currentItem

        // 根据步骤显示分别显示对应位置的fragment
        val listenerAndReadStep = ListenerAndReadConfig.getListenerAndReadStep(listenerKey)

        val id = articleContent?.id ?: ""
        val listenerAndReadFragmentId = id + "-" + listenerKey
        ReadFollowDraftManager.getReadFollowRecordList(listenerAndReadFragmentId) { list ->
            if (list.isNullOrEmpty()) {
                if (isLearnFinish) {
                    handleListeningByBlindLl(true)
                } else {
                    when {
                        listenerAndReadStep == 2 -> {
                            handleListeningFullTextLl(true)
                        }

                        listenerAndReadStep >= 3 -> {
                            handleListeningReadFollowLl(true)
                            updateTopTitleColor()
                        }

                        else -> {
                            listenerAndReadPageAdapter.updateArticleContent(articleContent, currentItem, listenerKey)
                            updateTopLineView()
                        }
                    }
                }

            } else {
                handleListeningReadFollowLl(true)
                updateTopTitleColor()
            }
        }
    }

    /**
     * Hides all three underlines, then shows the one for the current page, falling back to the
     * blind-listening line.
     */
    private fun updateTopLineView() {
        binding.listenAndReadIndicator.listeningByBlindLine.hide()
        binding.listenAndReadIndicator.listeningBySentenceLine.hide()
        binding.listenAndReadIndicator.listeningByFulltextLine.hide()

        when (binding.viewPage2.currentItem) {
            BLIND_LISTENING_INDEX -> {
                binding.listenAndReadIndicator.listeningByBlindLine.show()
            }

            LISTEN_FULL_TEXT_INDEX -> {
                binding.listenAndReadIndicator.listeningBySentenceLine.show()
            }

            READ_FOLLOW_INDEX -> {
                binding.listenAndReadIndicator.listeningByFulltextLine.show()
            }

            else -> {
                binding.listenAndReadIndicator.listeningByBlindLine.show()
            }
        }
    }

    /**
     * Applies the active text colour to every step title, as when all steps are unlocked.
     */
    private fun updateTopTitleColor() {
        binding.listenAndReadIndicator.listeningByBlindTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listenAndReadIndicator.listeningByBlindProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listenAndReadIndicator.listeningBySentenceTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listenAndReadIndicator.listeningBySentenceProgressTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.listenAndReadIndicator.listeningByFulltextTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
    }

    override fun getAudioCurrentPosition(): Long {
        return audioPlayerManager.getCurrentPosition()
    }

    override fun getFirstSubtitle(): Subtitle? {
        val subtitleList = articleContent?.subtitleList ?: mutableListOf()
        return subtitleList.firstOrNull()
    }

    override fun getLastSubtitle(): Subtitle? {
        val subtitleList = articleContent?.subtitleList ?: mutableListOf()
        return subtitleList.lastOrNull()
    }

    override fun getPlayType(): String {
        return currentPlayType
    }

    /**
     * Same UI reset as STATE_ENDED, but the state is not forwarded to the page.
     */
    override fun handleLastNext() {
        onAudioPlaybackCompleted()
        handlePlaybackStateEnd()
        binding.listenerControlInclude.playIv.show()
        binding.listenerControlInclude.playProgressBar.hide()
    }

    override fun hasAudioReady(): Boolean = isAudioReady

    /**
     * The order matters: the adapter receives its parameters and the listenerKey before update()
     * builds pages, and the key exists before any step lookup. The "learning" state 2 is reported
     * unless previewing. The mock entry appears only with the feature flag on and a saved step
     * below 2.
     */
    override fun initDatas() {
        super.initDatas()

        binding.materialToolbar.title = name
        listenerAndReadPageAdapter.setLessonInfoParam(lessonInfoParam)
        listenerAndReadPageAdapter.setPractiseBookParamJson(practiseBookParamJson)
        listenerAndReadPageAdapter.setHasPractiseBook(hasPractiseBook)
        listenerAndReadPageAdapter.setLearnFinish(isLearnFinish)
        listenerAndReadPageAdapter.setPreview(isPreview)

        val parameter = lessonInfoParam?.beanToMap() ?: mutableMapOf()
        parameter.toString()
        createListenerKey(parameter)
        listenerAndReadPageAdapter.update(dataList, listenerKey, this)
        mViewModel.getArticleContent(parameter)

        state = 2
        if (!isPreview) {
            // 先上报“正在学习中”状态
            lessonStudyStatus(practiseBookParamJson, 0L, state)
        }

        if (isLearnFinish) {
            updateTopTitleColor()
        }
        updateTopLineView()

        // 初始化音量控制器
        initAudioVolume()

        val listenerAndReadStep = ListenerAndReadConfig.getListenerAndReadStep(listenerKey)

        binding.mockEntry.visibility = if (FeatureFlags.isMockEnabled() && listenerAndReadStep < 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun initEvents() {
        super.initEvents()
        // The mock shortcut completes blind listening through next(), which advances the saved
        // step and opens full text.
        binding.mockEntry.onClick {
            binding.mockEntry.visibility = View.GONE
            next(BLIND_LISTENING)
        }

        // 滑动状态监听
        binding.viewPage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.onBackPressedDispatcher.onBackPressed()
        }

        binding.rightRl.onClick {
            handleRightMediaBtn()
        }

        // Click intervals in ms debounce repeated taps on each control.
        binding.listenerControlInclude.audioMultipleLl.onClick(interval = 200L) {
            changePlaybackSpeed()
        }

        // If the player still holds this fragment's source, the tap toggles play and pause.
        // Otherwise the source is reloaded at the saved dialog position, or at 0, and the progress
        // loop restarts; the saved position is used only once.
        binding.listenerControlInclude.playIv.onClick(interval = DEFAULT_CLICK_DURATION) {
            isSkipIsPlayingTask = true
            if (!audioId.isNullOrEmpty() && audioId == audioPlayerManager.getCurrentAudioId()) {
                audioPlayerManager.togglePlay()
            } else {
                if (currentPosition > 0) {
                    seekTo(currentPosition)
                    currentPosition = 0
                } else {
                    seekTo(0L)
                }
                mainHandler.removeCallbacks(updateProgressTask)
                mainHandler.post(updateProgressTask)
            }
        }

        // Sentence jumps wait for the first READY state and use the debounced icon update.
        binding.listenerControlInclude.controlPreLl.onClick(interval = 600L) {
            if (!isAudioReady) return@onClick
            isSkipIsPlayingTask = false
            playPreviousSentence()
        }

        binding.listenerControlInclude.controlNextLl.onClick(interval = 600L) {
            if (!isAudioReady) return@onClick
            isSkipIsPlayingTask = false
            playNextSentence()
        }

        binding.listenerControlInclude.originalLl.onClick(interval = 200L) {
            handleOriginalLl()
        }

        binding.listenerControlInclude.explainLl.onClick(interval = 200L) {
            handleExplainLl()
        }

        binding.listenAndReadIndicator.listeningByBlindLl.onClick {
            handleListeningByBlindLl()
        }

        binding.listenAndReadIndicator.listeningBySentenceLl.onClick {
            handleListeningFullTextLl()
        }

        binding.listenAndReadIndicator.listeningByFulltextLl.onClick {
            handleListeningReadFollowLl()
        }
    }

    /**
     * Swiping is disabled, so pages change only through the step tabs and next(). The back
     * callback is bound to this fragment's lifecycle.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        currentTime = System.currentTimeMillis()

        binding.viewPage2.isUserInputEnabled = false
        binding.viewPage2.adapter = listenerAndReadPageAdapter

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun isPlaying(): Boolean {
        return isPlaying
    }

    override fun isShowExitConfirmDialog(): Boolean {
        return isShowExitConfirmDialog
    }

    /**
     * The duration argument is treated as a start timestamp: elapsed time is now minus that value,
     * clamped at 0, plus the saved draft. For example, a value 30,000 ms before now with draft 0
     * gives 30,000. The flag makes the status reply open the report; in preview mode the activity
     * simply closes.
     */
    override fun jumpToRealFollowReport(duration: Long) {
        isJumpToRealFollowReport = true
        val id = articleContent?.id ?: ""
        val listenerAndReadFragmentId = id + "-" + listenerKey
        // 累加草稿中已保存的研学时长
        val draft = ReadFollowDraftManager.getReadFollowDuration(listenerAndReadFragmentId)
        val totalSeconds = maxOf(0L, System.currentTimeMillis() - duration) + draft
        state = 3
        if (!isPreview) {
            // 上报“研学完成”状态
            lessonStudyStatus(practiseBookParamJson, totalSeconds, state)
        } else {
            // 预览模式不调用接口，直接关闭页面
            mActivity.finish()
        }
    }

    /**
     * Stores the step as currentItem + 2. Finishing on page 0 stores 2 and opens full text, and
     * finishing on page 1 stores 3 and opens read-follow. On page 2 the next index 3 equals the
     * list size, so nothing is stored.
     */
    override fun next(itemType: String) {
        val currentItem = binding.viewPage2.currentItem
        val nextIndex = currentItem + 1
        if (nextIndex < dataList.size) {
            // Saved before the page handlers run, because their step guards would otherwise return
            // without switching pages.
            ListenerAndReadConfig.setListenerAndReadStep(listenerKey, currentItem + 2)
            when (nextIndex) {
                1 -> {
                    handleListeningFullTextLl()
                }

                2 -> {
                    handleListeningReadFollowLl()
                }
            }
        }

        // Completing read-follow reports state 3 with the time since initViews plus the saved
        // draft. The status reply then routes through handleStatusBean.
        if (itemType == READ_FOLLOW) {
            binding.listenAndReadIndicator.listeningByFulltextTv.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
            val id = articleContent?.id ?: ""
            val listenerAndReadFragmentId = id + "-" + listenerKey
            // 累加草稿中已保存的研学时长
            val draft = ReadFollowDraftManager.getReadFollowDuration(listenerAndReadFragmentId)
            val totalSeconds = System.currentTimeMillis() - currentTime + draft
            state = 3
            if (!isPreview) {
                // 上报“研学完成”状态
                lessonStudyStatus(practiseBookParamJson, totalSeconds, state)
            } else {
                // 预览模式不调用接口，直接调用回调
                handleStatusBean(true)
            }
        }
    }

    /**
     * Because the player is shared, speed is restored to 1 and playback is stopped. Pending
     * Handler tasks are removed before super so that none touch the binding after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        audioPlayerManager.setSpeed(1f)
        listenerAndReadPageAdapter.release()
        AudioVolumeController.stopListening()
        audioPlayerManager.setInBackground(false)
        audioPlayerManager.stop()

        // 移除所有回调
        mainHandler.removeCallbacks(isPlayingTask)
        mainHandler.removeCallbacks(stateBufferingTask)
        mainHandler.removeCallbacks(updateProgressTask)
        super.onDestroyView()
    }

    /**
     * The background flag goes on when the fragment pauses and off again in onResume and
     * onDestroyView.
     */
    override fun onPause() {
        audioPlayerManager.setInBackground(true)
        super.onPause()
    }

    override fun onResume() {
        audioPlayerManager.setInBackground(false)
        super.onResume()
    }

    override fun pauseAudio() {
        audioPlayerManager.pause()
    }

    /**
     * Does nothing until the article is loaded. Otherwise it loads the article audio from 0 with
     * autoplay.
     */
    override fun playAudio() {
        articleContent?.let {
            currentPlayType = PLAY_TYPE_AUDIO
            setAudioSource(articleContent?.audioUrl, autoRelease = true, autoPlay = true)
        }
    }

    /**
     * audioId becomes the resource id as a string. State updates are handled only while the
     * player's current id equals it.
     */
    override fun playRaw(rawResourceId: Int) {
        currentPlayType = PLAY_TYPE_RAW
        audioId = rawResourceId.toString()
        audioPlayerManager.playRaw(rawResourceId)
    }

    /**
     * Empty or null URLs are ignored. Otherwise the recording plays from 0 with autoplay.
     */
    override fun playRecord(url: String?) {
        if (url.isNullOrEmpty()) return
        currentPlayType = PLAY_TYPE_RECORD
        setAudioSource(url, autoRelease = true, autoPlay = true)
    }

    /**
     * Both player streams apply only while the player holds this fragment's audioId. Reflection
     * builds a default instance through the no-argument constructor, and values equal to it are
     * skipped before they are stored or handled.
     */
    override fun processEvents() {
        super.processEvents()
        audioPlayerManager.getPlaybackStateLiveData().observe(this) {
            if (!audioId.isNullOrEmpty() && audioId == audioPlayerManager.getCurrentAudioId()) {
                currentPlaybackState = it
                handlePlaybackState(it)
            }
        }
        audioPlayerManager.getIsPlayingLiveData().observe(this) {
            if (!audioId.isNullOrEmpty() && audioId == audioPlayerManager.getCurrentAudioId()) {
                isPlaying = it
                handleIsPlaying(it)
            }
        }
        // 忽略与默认实例相等的值
        mViewModel.getArticleContent().observe(this) {
            if (it != ArticleContent::class.java.getDeclaredConstructor().newInstance()) {
                articleContent = it
                updateArticleContent(it)
            }
        }
        mViewModel.getStatusBean().observe(this) {
            if (it != Any::class.java.getDeclaredConstructor().newInstance()) {
                handleStatusBean(it)
            }
        }
    }

    /**
     * On any page other than blind listening, the toggle button is shown with the control area
     * collapsed. The article audio then restarts from 0.
     */
    override fun restartBtn() {
        if (binding.viewPage2.currentItem != 0) {
            binding.rightRl.show()
            hideMediaControlArea()
        }
        playAudio()
    }

    /**
     * Seeking reloads the source at the given ms offset, either the current page's recording or
     * the article audio.
     */
    override fun seekTo(position: Long) {
        if (currentPlayType == PLAY_TYPE_RECORD) {
            seekToRecordAudio(position)
        } else {
            seekToAudio(position)
        }
    }

    override fun seekToAudio(position: Long) {
        articleContent?.let {
            currentPlayType = PLAY_TYPE_AUDIO
            setAudioSource(articleContent?.audioUrl, position, autoRelease = true, autoPlay = true)
        }
    }

    /**
     * The recording URL comes from the adapter's current page. Nothing happens when there is none.
     */
    override fun seekToRecordAudio(position: Long) {
        val audioUrl = listenerAndReadPageAdapter.getCurrentRecordUrl()
        if (audioUrl.isNullOrEmpty()) return
        currentPlayType = PLAY_TYPE_RECORD
        setAudioSource(audioUrl, position, autoRelease = true, autoPlay = true)
    }

    /**
     * Saves the position and pauses only playing, non-RAW audio. Only one dialog can be open at a
     * time because of the null check. On close, if this method paused playback, the source is
     * reloaded at the saved position and polling resumes after 500 ms.
     */
    override fun showWordDialog(url: String?) {
        currentPosition = audioPlayerManager.getCurrentPosition()
        if (audioPlayerManager.isPlaying() && currentPlayType != PLAY_TYPE_RAW) {
            isShowDialog = true
            audioPlayerManager.pause()
        }
        if (sentenceExplainDialog == null) {
            sentenceExplainDialog = SentenceExplainDialog(url) {
                sentenceExplainDialog = null
                if (isShowDialog) {
                    isShowDialog = false
                    val seekPosition = maxOf(0L, currentPosition)
                    seekTo(seekPosition)
                    mainHandler.removeCallbacks(updateProgressTask)
                    mainHandler.postDelayed(updateProgressTask, DEFAULT_UPDATE_TIME)
                    currentPosition = 0
                }
            }
            sentenceExplainDialog?.show(childFragmentManager, "ListenerAndReadFragment SentenceExplainDialog")
        }
    }

    override fun stopAudio() {
        audioPlayerManager.stop()
    }

    // 使用内部类处理播放状态任务
    inner class StateBufferingTask : Runnable {
        /**
         * Rechecks the state when it runs, so buffering that ends within 350 ms never shows the
         * spinner.
         */
        override fun run() {
            if (currentPlaybackState == Player.STATE_BUFFERING && !isInnerBindingEmpty() && !isFirstPlayEnd) {
                binding.listenerControlInclude.playIv.hide()
                binding.listenerControlInclude.playProgressBar.show()
            }
        }
    }

    // 使用内部类处理播放状态任务
    inner class IsPlayingTask : Runnable {
        /**
         * Reads isPlaying when it runs, so a delayed run shows the latest value rather than the
         * value at posting time.
         */
        override fun run() {
            if (isInnerBindingEmpty()) return
            binding.listenerControlInclude.playIv.setImageResource(
                if (isPlaying) R.drawable.ic_read_pause_icon else R.drawable.ic_read_play_icon
            )
        }
    }

    // 使用内部类处理进度更新任务
    inner class UpdateProgressTask : Runnable {
        /**
         * Reposts itself every 500 ms only while the audio is READY and still playing. For
         * example, 2 s of playback gives about 4 subtitle updates. ENDED shows the replay icon,
         * and any other state or a stop ends the loop.
         */
        override fun run() {
            if (audioId.isNullOrEmpty() || audioId != audioPlayerManager.getCurrentAudioId()) return
            when (currentPlaybackState) {
                Player.STATE_READY -> {
                    handleUpdateProgress()
                    mainHandler.removeCallbacks(updateProgressTask)
                    mainHandler.postDelayed(updateProgressTask, DEFAULT_UPDATE_TIME)
                }

                Player.STATE_ENDED -> {
                    handlePlaybackStateEnd()
                    mainHandler.removeCallbacks(updateProgressTask)
                }

                else -> {
                    mainHandler.removeCallbacks(updateProgressTask)
                }
            }
            if (!isPlaying) {
                mainHandler.removeCallbacks(updateProgressTask)
            }
        }
    }
}
