/*
 * Drives a portrait video player from view-model state. Each observe method maps one or more
 * VideoPlayerState fields onto the player view, caption list, share dialog, translation container
 * or completion overlay, and user actions go back as PlayerEvent values through viewModel.process.
 * With from "from-unit-course-video-study", videoId holds a comma-separated list of ids.
 * progressIndex walks that list, while progressBeans records each video's progress and feeds a top
 * progress bar whose markers are built after the first layout pass. When the list is finished, the
 * study status goes to SpecialExerciseViewModel, and its reply routes on to the next exercise and
 * closes the screen.
 */
package com.cyvarix.taoliapp.study.video.player

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import holder.DataHolder
import holder.EventBusHolder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.extension.jsonToMap
import com.cyvarix.taoliapp.course.thailandspecial.extension.mapToJson
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutSettingsBinding
import com.cyvarix.taoliapp.databinding.VideoPlayerActivity1Binding
import com.cyvarix.taoliapp.databinding.VideoPlayerLayoutPlayCompletedBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.PortraitPlayerControllerView
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.ScrollableLinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.disableItemAnimations
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import ui.view.ext.setVisible
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.detail.portrait.VideoCaptionPortraitAdapter
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import app.common2.Formatter
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnLikeListener
import com.cyvarix.taoliapp.feat.player.OnLoopNumberChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnSeekBarChangedListener
import com.cyvarix.taoliapp.feat.player.OnShareListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import com.cyvarix.taoliapp.fx.common.util.LogHelper as Logger
import progress.VideoProgressStore
import app.route.AppRoutes
import app.route.injectActivity
import ui.PinyinToggleIcons
import app.course2.applyImmersiveMode
import playernode.VideoUiState
import com.cyvarix.taoliapp.feat.player.R as PlayerR

@Route(path = "/app/study/video/video-player2")
class VideoPlayerActivity1 :
    MviActivity2<
        VideoPlayerActivity1Binding, VideoPlayerState, PlaybackState, PlayerEvent, VideoPlayerViewModel
    >() {
    // Prefix for the LogUtils lines written by the observers and the caption page callback.
    private val TAG: String = "VideoPlayerActivity"

    /***
     * VideoPlayerActivity--from: word-studys
     */
    @Autowired(name = "from")
    @JvmField
    var _from: String = ""

    // May arrive Base64-encoded. Every place it is sent to the view model passes it through
    // decodeBase64IfEncoded, and in unit-course mode the same URL goes out with every id.
    @Autowired(name = "video_url")
    @JvmField
    var videoUrl: String = ""

    // Either one id or, in unit-course mode, a comma-separated list that initVideo splits into
    // videoIds. If both this and videoUrl are blank, the screen finishes at once.
    @Autowired(name = "video_id")
    @JvmField
    var videoId: String = ""

    @Autowired(name = "video_cover_url")
    @JvmField
    var videoCoverUrl: String = ""

    @Autowired(name = "video_share_count")
    @JvmField
    var videoShareCount: Int = 0

    @Autowired(name = "video_is_liked")
    @JvmField
    var videoIsLiked: Boolean = false

    @Autowired(name = "video_like_count")
    @JvmField
    var videoLikeCount: Int = 0

    // Only forwarded to the writing-list route when nextPartType is 2.
    @Autowired(name = "haspratisebook")
    @JvmField
    var hasPractiseBook: Boolean = false

    // When true, getProgressBeans marks every video COMPLETED whatever VideoProgressStore holds
    // for it.
    @Autowired(name = "IS_LEARN_FINISH")
    @JvmField
    var isLearnFinish: Boolean = false

    // When true, lessonStudyStatus skips the request and calls handleStatusBean(true) directly. It
    // is also passed on to both follow-up routes.
    @Autowired(name = "isPreview")
    @JvmField
    var isPreview: Boolean = false

    // Picks the close button's text and where handleStatusBean goes after finishing: 1 opens the
    // countdown route, 2 opens the writing list, and any other value navigates nowhere.
    @Autowired(name = "nextPartType")
    @JvmField
    var nextPartType: Int = -1

    // courseId and lessonId are read only when building the writing-list route.
    @Autowired(name = "courseId")
    @JvmField
    var courseId: String? = ""

    @Autowired(name = "lessonId")
    @JvmField
    var lessonId: String? = ""

    // JSON string. It goes unchanged to the status params util and the countdown route; for the
    // writing list it is parsed to a map and execPartSort is raised by one.
    @Autowired(name = "practiseBookParamJson")
    @JvmField
    var practiseBookParam: String? = ""

    @Autowired(name = "moduleType")
    @JvmField
    var moduleType: Int = 0

    // Sends lesson progress updates. registerEvent observes its statusBean, and that reply drives
    // handleStatusBean.
    val specialViewModel: SpecialExerciseViewModel by viewModels()

    override val viewModel: VideoPlayerViewModel by viewModels()

    // Rebuilt from each emitted video in observeCaptions. switchLoopMode does nothing while it is
    // still null.
    private var state: VideoUiState? = null

    // 字幕绘制
    private val captionRender: PlayerCaptionRender by lazy {
        // Lazy, so it is built on first use, after binding exists. By then onCaptionIndexChanged,
        // declared below, is already set. If this property were eager, it would get an
        // uninitialised callback.
        val render =
            PlayerCaptionRender(
                binding.video,
                binding.captionList,
                onPositionChanged = onCaptionIndexChanged,
            )
        render.seekDelay = 50L
        render
    }

    // Records the sentence in view so that switchLoopMode can restart looping from it.
    private val onCaptionIndexChanged: (Int) -> Unit =
        { index ->
            captionPosition = index
        }
    // Can fall outside the adapter's range, so switchLoopMode clamps it before use.
    private var captionPosition: Int = 0
    // Created once, on the first caption emission that carries a video. Later emissions only
    // replace its list.
    private var captionAdapter: VideoCaptionPortraitAdapter? = null

    // Lazy so the ViewStub is inflated exactly once; a second inflate call on the stub would fail.
    // configureForFrom touches this property in onCreate, so the overlay exists from the start.
    val completedBinding: VideoPlayerLayoutPlayCompletedBinding by lazy {
        val vb = VideoPlayerLayoutPlayCompletedBinding.bind(binding.vsPlayCompletedView.inflate())
        // Replay hides the overlay, brings back the top back button and sends Ended.
        vb.cvAgain.setDebouncingClick {
            binding.videoBack.setVisible()
            vb.root.visibility = View.GONE
            viewModel.process(PlayerEvent.Ended)
        }
        // In unit-course mode this reports the lesson finished with the time spent on the screen,
        // and the reply later navigates and finishes. In other modes it sends IdleEvent.
        vb.tvClose.setDebouncingClick {
            if (_from == "from-unit-course-video-study") {
                // Measured from the stamp set in configureForFrom. For example, a stamp of 10_000
                // and a current time of 70_000 give 60_000 ms.
                val currentStudyTime = (System.currentTimeMillis() - currentTime)
                // Must be set before the request goes out, because handleStatusBean acts only when
                // studyStatus is 3.
                studyStatus = 3
                lessonStudyStatus(practiseBookParam, currentStudyTime, 3)
            } else {
                viewModel.process(PlayerEvent.IdleEvent)
            }
        }
        vb
    }

    // Stays empty outside unit-course mode. That hides the top progress bar and makes
    // updateCurrentProgress skip every update.
    private var videoIds: List<String> = emptyList()

    // Wall-clock time at which study began, not a playback position.
    var currentTime: Long = 0L

    // 2 while the lesson is being studied, 3 once it is finished
    private var studyStatus: Int = 2

    // Index into both videoIds and progressBeans. After the last video it can equal their size,
    // and currentProgressBean is then null.
    private var progressIndex = 0

    // Stays empty until the first layout pass runs rebuildProgressBar, so earlier seek updates
    // change nothing here.
    private val progressBeans = arrayListOf<VideoProgressBean>()

    private var shareDialog: ShareDialogFragment? = null

    // Bound in onPostInflateViewBinding. That must happen before initViews, which wires its click
    // listeners.
    private lateinit var settingsBinding: VideoDetailLayoutSettingsBinding

    // Reads the bean at progressIndex, which is null once the index has moved past the last video.
    val currentProgressBean: VideoProgressBean?
        get() = if (progressBeans.isNotEmpty()) progressBeans.getOrNull(progressIndex) else null

    // Holds the point ImageViews keyed by marker index, including the extra marker at index size.
    // Cleared in onDestroy.
    private val progressPointViews = SparseArray<ImageView>()

    // These three lambdas are handed to every caption adapter that createCaptionAdapter builds.
    private val onLoopModeBlock: () -> Unit = { switchLoopMode() }

    private val onSentenceIndexBlock: (Boolean) -> Unit = { isPrev -> handleSentenceIndexBlock(isPrev) }

    private val onSentenceClick: (SentenceCapEntity, Int) -> Unit =
        { sentence, index ->
            showSentenceTranslate(sentence, index)
        }

    // Builds the caption adapter with a scroll helper over renderView and this screen's loop,
    // sentence-index and sentence-click callbacks.
    fun createCaptionAdapter(
        videoState: VideoUiState,
        renderView: RecyclerView,
    ): VideoCaptionPortraitAdapter =
        VideoCaptionPortraitAdapter(
            videoState,
            RecyclerViewScrollHelper(renderView, 0),
            onLoopModeBlock,
            onSentenceIndexBlock,
            onSentenceClick,
        )

    // Builds the translation fragment used by observeSentence. Dismissing it sends Retry.
    fun createTranslateFragment(
        position: Int,
        jsonTranslateItems: String,
    ): TranslateFragment =
        (AppRoutes.StudyRoutes.VideoRoutes.TranslateRoute.newFragment(position, jsonTranslateItems) as TranslateFragment)
            .apply {
                dismissCallback = { this@VideoPlayerActivity1.viewModel.process(PlayerEvent.Retry) }
            }

    // Registers every state observer. Each one reacts only to the fields it maps, so their order
    // here does not chain them.
    override fun observeViewStateCustom() {
        observeLoopState()
        observeVideoUrl()
        observePlayerState()
        observePortraitSettings()
        observeLoopNum()
        observeShare()
        observeCaptions()
        observeSentence()
        observeVideoCompleted()
        observeSettings()
    }

    // Rebuilds the caption UI whenever captions, captionsHandler or video change. captionsHandler
    // is observed only to trigger the update and is otherwise unused.
    fun observeCaptions() {
        viewModel.viewState.observeMapped3(
            this,
            VideoPlayerState::captions,
            VideoPlayerState::captionsHandler,
            VideoPlayerState::video,
        ) { capSentences, _, video ->
            if (video != null) {
                // A fresh VideoUiState replaces state on each emission that carries a video. The
                // adapter keeps the one it was created with.
                val uiState = VideoUiState(video)
                if (captionAdapter == null) {
                    val adapter =
                        createCaptionAdapter(
                            uiState,
                            binding.captionList,
                        )
                    // Paging moves one sentence, clamped to the list, and seeks the player to that
                    // sentence's start. For example, prev at 0 stays at 0, and next at 4 of 5
                    // items stays at 4.
                    adapter.pageChangeBlock = { isPrev, position ->
                        LogUtils.i("$TAG sentenceIndexBlock2 isPrev:$isPrev, position:$position")
                        if (isPrev) {
                            val prev = 0.coerceAtLeast(position - 1)
                            adapter.scrollHelper.scrollToClampedPosition(prev)
                            val item = adapter.getItem(prev)
                            binding.video.player.seekToAccurate(item.startTimestamp)
                        } else {
                            val next = (adapter.itemCount - 1).coerceAtMost(position + 1)
                            adapter.scrollHelper.scrollToClampedPosition(next)
                            val item = adapter.getItem(next)
                            binding.video.player.seekToAccurate(item.startTimestamp)
                        }
                    }
                    captionAdapter = adapter
                    setupCaptionList()
                }
                state = uiState
            }
            // Runs even when video is null. The loop count is reset so that a new sentence list
            // does not inherit the old one.
            captionAdapter?.setList(capSentences)
            captionRender.loopCount = 0
            captionRender.sentences = capSentences
        }
    }

    // The view's tag holds the last URL loaded. Blank URLs, and URLs equal to the tag, are
    // ignored, so repeated emissions do not reload the video.
    fun observeVideoUrl() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::videoUrl) { url ->
            val oldUrl = binding.video.getStringTag()
            LogUtils.i("$TAG VideoPlayerState::videoUrl oldUrl:$oldUrl, url:$url")
            if (!url.isBlank() && url != oldUrl) {
                // The tag is set before loading. observePlayerState clears it to "" so that the
                // same URL can load again.
                binding.video.setTag(url)
                binding.video.player.loadUrl(url)
            }
        }
    }

    // In unit-course mode only true values matter. The current bean is marked fully watched, its
    // duration is stored, and the next id plays. The overlay appears only after the last one.
    fun observeVideoCompleted() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isShowPlayCompleted) { show ->
            if (_from == "from-unit-course-video-study") {
                if (show && progressBeans.isNotEmpty()) {
                    // Clamped because progressIndex may already equal the list size. For example,
                    // with 3 beans and index 3, bean 2 is used.
                    val item: VideoProgressBean = progressBeans[(progressBeans.size - 1).coerceAtMost(progressIndex)]
                    item.currentState = VideoProgressState.COMPLETED
                    item.finalState = VideoProgressState.COMPLETED
                    item.currentTime = item.duration
                    // A stored value above 0 makes getProgressBeans treat this video as COMPLETED
                    // next time. A duration of 0 leaves it UNSTARTED.
                    VideoProgressStore.save(item.videoId, item.duration)
                    // For example, with 3 ids and index 2, the index becomes 3. Since 3 < 3 is
                    // false, the completion view shows.
                    progressIndex++
                    if (progressIndex < videoIds.size) {
                        playCurrentVideo()
                    } else {
                        showCompletionView(true)
                    }
                }
            } else {
                showCompletionView(show)
            }
        }
    }

    // Mirrors speed, caption type and pinyin onto the portrait controller. A second observer
    // mirrors the share count and like state.
    fun observePortraitSettings() {
        viewModel.viewState.observeMapped3(
            this,
            VideoPlayerState::speed,
            VideoPlayerState::playerCaptionType,
            VideoPlayerState::isShowPinyin,
        ) { speed, captionType, showPinyin ->
            val portraitController: PortraitPlayerControllerView = binding.video.portraitController
            portraitController.speed = speed
            portraitController.captionType = captionType
            portraitController.setShowPinyin(showPinyin)
        }

        viewModel.viewState.observeMapped3(
            this,
            VideoPlayerState::videoShareCount,
            VideoPlayerState::isVideoLiked,
            VideoPlayerState::videoLikeCount,
        ) { shareCount, liked, likeCount ->
            val portraitController: PortraitPlayerControllerView = binding.video.portraitController
            portraitController.shareCount = shareCount
            portraitController.updateLikeState(liked, likeCount)
        }
    }

    // The same loop number goes to the controller's menu and to the caption render.
    fun observeLoopNum() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::loopNum) { loopNum ->
            binding.video.portraitController.loopNum = loopNum
            captionRender.loopCount = loopNum
        }
    }

    // Each true emission creates and shows a new dialog. A false emission dismisses only the most
    // recent one.
    private fun observeShare() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isSharing) { dis ->
            if (dis) {
                val dialog = ShareDialogFragment()
                // Choosing a platform sends SkipTo with the choice. The dialog closing sends
                // Released.
                dialog.onPlatformSelected = {
                    viewModel.process(PlayerEvent.SkipTo(it))
                }
                dialog.onDisappear = {
                    viewModel.process(PlayerEvent.Released)
                }
                shareDialog = dialog
                dialog.show(this)
            } else {
                shareDialog?.dismissAllowingStateLoss()
            }
        }
    }

    // Applies the requested state only when it differs from the player's own state.
    private fun observePlayerState() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::playerState) { playerState ->
            val player: IxrotorPlayer = binding.video.player
            if (player.state == playerState) {
                return@observeMapped1
            }
            if (PlayerState.isPaused(playerState)) {
                player.pause()
            }
            if (PlayerState.isStarted(playerState)) {
                // When isReadyToStart is true, playback restarts instead of resuming. A
                // unit-course list with more than one id goes back to the resume index and reloads
                // that video.
                if (player.isReadyToStart()) {
                    LogUtils.i("$TAG VideoPlayerState::playerState isCompleted")
                    if (_from == "from-unit-course-video-study") {
                        if (videoIds.isNotEmpty() && videoIds.size > 1) {
                            // Clearing the tag lets observeVideoUrl load the URL again even if it
                            // is unchanged.
                            binding.video.setTag("")
                            // findResumeIndex also resets the bean it picks, so playback counts
                            // from zero again.
                            progressIndex = findResumeIndex()
                            playCurrentVideo()
                        } else {
                            player.restartPlayback()
                        }
                    } else {
                        player.restartPlayback()
                    }
                } else {
                    player.start()
                }
            }
        }
    }

    // Shows or hides the settings group, and always hides the language list. The title is set only
    // when the panel opens.
    private fun observeSettings() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isSettingsOpening) { settings ->
            settingsBinding.settingsGroup?.setVisible(settings)
            settingsBinding.languageList?.setVisible(false)
            if (settings) {
                settingsBinding.settingsTitle.text = R.string.video_detail_settings.getStringResource()
            }
        }
        // The pinyin icon depends on both the video's multi-caption flag, which counts as false
        // with no video, and the pinyin setting.
        viewModel.viewState.observeMapped2(this, VideoPlayerState::isShowPinyin, VideoPlayerState::video) { showPinyin, video ->
            settingsBinding.showPinyinToggle.setImageResource(
                PinyinToggleIcons.iconFor(video?.isMultiCaptionType ?: false, showPinyin),
            )
        }
    }

    // The side arrows call the list navigation below. updateSideMenus decides whether each arrow
    // is enabled.
    fun setupPortraitMenus() {
        binding.video.portraitController.onPreviousMenuClickListener = {
            goToPreviousVideo()
        }
        binding.video.portraitController.onNextMenuClickListener = {
            advanceToNextVideo()
        }
    }

    // The overlay and the caption list are never visible together. The top back button is hidden
    // while the overlay shows.
    fun showCompletionView(show: Boolean) {
        completedBinding.root.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.captionList.setVisibility(if (!show) View.VISIBLE else View.GONE)
        if (show) binding.videoBack.setGone() else binding.videoBack.setVisible()
        if (show) {
            binding.video.portraitController.updatePanel("biz", false, true, false)
        }
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        // Keeps the display on for as long as this window is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // The settings views are part of the activity layout, so they are bound on the same root.
        settingsBinding = VideoDetailLayoutSettingsBinding.bind(binding.root)
    }

    override val bindingInflater: (LayoutInflater) -> VideoPlayerActivity1Binding
        get() = VideoPlayerActivity1Binding::inflate

    // The order matters. Injection fills the fields that the other steps read, and
    // configureForFrom inflates the overlay and may send the first status report. The status
    // observer is registered last.
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        initViews()
        setupPlayer()
        initVideo()
        configureForFrom()
        setupPortraitMenus()
        registerEvent()
    }

    // The layout listener removes itself on its first call, so the progress bar is built once,
    // after its container has the measured width that the marker offsets depend on.
    fun initViews() {
        applyImmersiveMode()
        binding.videoBack.showView()
        hideTitleBar()
        binding.videoBack.setDebouncingClick { viewModel.process(PlayerEvent.IdleEvent) }
        binding.videoShare.setVisible(isLiveReplay())
        binding.videoShare.setDebouncingClick { viewModel.process(PlayerEvent.Replay) }
        binding.videoMore.setDebouncingClick { viewModel.process(PlayerEvent.Error) }
        // An empty listener makes the mask clickable, so taps on it are consumed rather than
        // passed to views beneath.
        settingsBinding.settingsMask.setDebouncingClick {}
        settingsBinding.settingsClose.setDebouncingClick { viewModel.process(PlayerEvent.Stopped) }
        settingsBinding.showPinyinToggle.setDebouncingClick { viewModel.process(PlayerEvent.Loading) }
        binding.videoListProgressTopBar.videoListProgressBarFl.viewTreeObserver
            .addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.videoListProgressTopBar.videoListProgressBarFl.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        rebuildProgressBar()
                        updateSideMenus()
                    }
                },
            )
    }

    // Wires the portrait controller: every option change goes out as a PlayerEvent, and seek
    // progress refreshes the list progress.
    private fun setupPlayer() {
        val player: PortraitPlayerControllerView = binding.video.portraitController

        // 初始化数据
        binding.video.observeLifecycle(lifecycle)
        binding.video.player.source = "roadmap"
        // Every player state change is forwarded as a Volume event carrying the new state.
        binding.video.player.addOnStateChangedListener { newState -> viewModel.process(PlayerEvent.Volume(newState)) }
        // The options are offered with the player's current speed selected.
        player.setSpeedOptions(
            listOf(
                0.5f,
                0.75f,
                1.0f,
                1.25f,
                1.5f,
            ),
            binding.video.player.speed,
        )
        // Caption options 2 and 1 with 1 selected, and loop options 1, 3 and Int.MAX_VALUE with 1
        // selected.
        player.setCaptionOptions(listOf(2, 1), 1)
        player.setLoopOptions(listOf(1, 3, Int.MAX_VALUE), 1)
        player.setShowPinyin(true)
        player.onPinyinStateChangListener = (
            object : OnPinyinStateChangeListener {
                override fun onPinyinStateChange(showPinyin: Boolean) {
                    viewModel.process(PlayerEvent.FullScreen(showPinyin))
                }
            }
        )
        player.onLoopNumberChangListener = (
            object : OnLoopNumberChangeListener {
                override fun onLoopNumbChange(loopNumber: Int) {
                    viewModel.process(PlayerEvent.Quality(loopNumber))
                }
            }
        )
        player.onSpeedChangeListener = (
            object : OnSpeedChangeListener {
                override fun onChange(speed: Float) {
                    viewModel.process(PlayerEvent.PlaybackSpeed(speed))
                }
            }
        )
        player.onCaptionTypeChangeListener = (
            object : OnCaptionTypeChangeListener {
                override fun onChange(captionType: Int) {
                    viewModel.process(PlayerEvent.Seek(captionType))
                }
            }
        )
        player.onShareListener = (
            object : OnShareListener {
                override fun onShare() {
                    viewModel.process(PlayerEvent.Replay)
                }
            }
        )
        player.onLikeListener = (
            object : OnLikeListener {
                override fun onLike(isLiked: Boolean) {
                    viewModel.process(PlayerEvent.Paused)
                }
            }
        )
        // On each progress tick the current bean is updated, then the top bar and the point icons
        // are redrawn from progressBeans.
        player.addSeekListener(
            object : OnSeekBarChangedListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Long,
                    fromUser: Boolean,
                ) {
                    // Duration counts as 0 when the controller has no player, and
                    // updateCurrentProgress then keeps the bean's old duration.
                    updateCurrentProgress(progress, player.player?.duration ?: 0L)
                    updateTopProgressBar(progressBeans)
                    updateProgressPoints(progressBeans)
                }

                override fun onStartTrackingTouch(
                    seekBar: SeekBar,
                    progress: Long,
                ) {
                }

                override fun onStopTrackingTouch(
                    seekBar: SeekBar,
                    progress: Long,
                ) {
                }
            },
        )
        player.setProgressBarStyle(true)
        player.setCompletionBarEnable(false)
        // 这部分的都是竖屏的菜单栏
        player.definitionMenu.visibility = View.GONE // 清晰度菜单
        player.rightBar.setVisible(true) // 右边的菜单栏
        player.captionTypeMenu.visibility = View.GONE // 字幕类型菜单
        player.pinyinMenu.visibility = View.GONE // 拼音开启或关闭菜单
        player.loopNumMenu.visibility = View.GONE // 重复次数
        player.shareMenu.visibility = View.GONE // 分享
        player.likeMenu.visibility = if (isLiveReplay()) View.VISIBLE else View.GONE // 点赞
        player.collectMenu.setVisibility(View.GONE) // 收藏
    }

    // Either finishes because there is nothing to play, or starts playback. Unit-course mode goes
    // through the id list, and other modes send a single Initialized event.
    private fun initVideo() {
        // 判断 videoId 和 videoUrl 是否同时为空
        if (videoId.isBlank() && videoUrl.isBlank()) {
            "initVm: videoId and videoUrl are both blank".logWarning(TAG)
            "illegal videoInfo".showToastMessageLong()
            finish()
        } else {
            if (_from == "from-unit-course-video-study") {
                // For example, "a,b,c" gives three ids and "a" gives one. progressIndex restarts
                // at the first.
                videoIds = videoId.split(",")
                progressIndex = 0
                playCurrentVideo()
            } else {
                viewModel.process(
                    PlayerEvent.Initialized(
                        _from,
                        videoId,
                        videoUrl.decodeBase64IfEncoded(),
                        videoCoverUrl,
                        videoShareCount,
                        videoIsLiked,
                        videoLikeCount,
                    ),
                )
            }
        }
    }

    // Refreshes the arrows, then sends the id at progressIndex together with the shared URL, cover
    // and counts. Past the end it shows the completion view.
    fun playCurrentVideo() {
        if (progressIndex < videoIds.size) {
            updateSideMenus()
            val currentVideoId = videoIds[progressIndex]
            viewModel.process(
                PlayerEvent.Initialized(
                    _from,
                    currentVideoId,
                    videoUrl.decodeBase64IfEncoded(),
                    videoCoverUrl,
                    videoShareCount,
                    videoIsLiked,
                    videoLikeCount,
                ),
            )
        } else {
            showCompletionView(true)
        }
    }

    // Adds a round point marker at the start of segment i. For example, a 600px bar with 3 beans
    // gives 200px segments and markers at 0, 200, 400 and 600.
    @SuppressLint("InflateParams")
    fun addProgressPoint(i: Int) {
        val progressPointWidth = UxResources.marginSmall10.toInt()
        val videoListProgressBarFl = binding.videoListProgressTopBar.videoListProgressBarFl
        val videoListProgressPointFl = binding.videoListProgressTopBar.videoListProgressPointFl
        // The divisor is at least 1, so an empty list gives the full bar width instead of dividing
        // by zero.
        val progressWidth = 1.0f * videoListProgressBarFl.measuredWidth / 1.coerceAtLeast(progressBeans.size)
        val view =
            LayoutInflater
                .from(videoListProgressPointFl.context)
                .inflate(R.layout.layout_video_top_progress_point, null)
        val layoutParams =
            FrameLayout
                .LayoutParams(
                    progressPointWidth,
                    progressPointWidth,
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    setMargins(progressWidth.toInt() * i, 0, 0, 0)
                }
        val videoPointIv = view.findViewById<ImageView>(R.id.videoPointIv)
        // The marker is stored under its index so that updateProgressPoints can change its icon.
        progressPointViews.put(i, videoPointIv)
        videoListProgressPointFl.addView(view, layoutParams)
    }

    // Adds a thin full-height divider at the same offset as the point marker for this index. It is
    // never updated afterwards.
    @SuppressLint("InflateParams")
    fun addNormalProgressPoint(index: Int) {
        val videoListProgressBarFl = binding.videoListProgressTopBar.videoListProgressBarFl
        val progressWidth = 1.0f * videoListProgressBarFl.measuredWidth / 1.coerceAtLeast(progressBeans.size)
        val progressPointWidth = UxResources.dividerSize.toInt()
        val videoListProgressPointFl = binding.videoListProgressTopBar.videoListProgressPointFl
        val view =
            LayoutInflater
                .from(videoListProgressPointFl.context)
                .inflate(R.layout.layout_video_top_progress_point_normal, null)
        val layoutParams =
            FrameLayout
                .LayoutParams(
                    progressPointWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                ).apply {
                    setMargins(progressWidth.toInt() * index, 0, 0, 0)
                }
        videoListProgressPointFl.addView(view, layoutParams)
    }

    // Clears the bean at progressIndex back to unstarted. Does nothing when the index is past the
    // end.
    fun resetCurrentBean() {
        currentProgressBean?.apply {
            currentState = VideoProgressState.UNSTARTED
            currentTime = 0L
            duration = 0L
        }
    }

    // Picks the last COMPLETED bean, or else the last bean, resets it and returns its index. For
    // example, [COMPLETED, COMPLETED, UNSTARTED] gives 1, and an empty list gives 0.
    fun findResumeIndex(): Int {
        var i = 0
        if (progressBeans.isNotEmpty()) {
            progressBeans.lastOrNull { it.currentState == VideoProgressState.COMPLETED }.let {
                val video = it ?: progressBeans.last()
                video.currentState = VideoProgressState.UNSTARTED
                video.duration = 0L
                video.currentTime = 0L
                i = progressBeans.indexOf(video)
            }
        }
        // indexOf returns -1 when nothing matches, so the result is held at 0 or above.
        return 0.coerceAtLeast(i)
    }

    // Only "word-studys" and unit-course mode change the layout here; other values leave the
    // defaults from initViews and setupPlayer.
    fun configureForFrom() {
        if ("word-studys" == _from) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            binding.video.player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            binding.videoShare.setGone()
            binding.videoMore.setGone()
            val rightBar: View? = binding.video.portraitController.rightBar
            rightBar?.setVisibility(View.INVISIBLE)
            completedBinding.tvClose.text = resources.getString(R.string.action_continue_study)
            completedBinding.videoBack.setGone()
            completedBinding.videoBack.setImageResource(R.mipmap.white_back_icon)
            completedBinding.videoBack.setOnClickListener {
                finish()
            }
        } else if ("from-unit-course-video-study" == _from) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            binding.video.player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            binding.videoShare.setGone()
            binding.videoMore.setGone()
            completedBinding.root.setGone()
            binding.videoBack.setImageResource(R.mipmap.white_back_icon)
            val rightBar: View? = binding.video.portraitController.rightBar
            rightBar?.setVisibility(View.VISIBLE)
            completedBinding.cvAgain.setImageResource(R.mipmap.video_replay_icon)
            completedBinding.tvClose.text = resources.getString(R.string.action_finish)
            completedBinding.videoBack.setImageResource(R.mipmap.white_back_icon)
            completedBinding.videoBack.setOnClickListener {
                finish()
            }
            // Types 1 and 2 both label the close button as starting the exercise, and any other
            // value labels it as finish.
            when (nextPartType) {
                1 -> {
                    completedBinding.tvClose.text = resources.getString(R.string.word_start_exercise)
                }
                2 -> {
                    completedBinding.tvClose.text = resources.getString(R.string.word_start_exercise)
                }
                else -> {
                    completedBinding.tvClose.text = resources.getString(R.string.action_finish)
                }
            }
            // Starts the study clock and reports status 2 with zero elapsed time. The reply to
            // this report is ignored, because studyStatus is 2.
            currentTime = System.currentTimeMillis()
            studyStatus = 2
            lessonStudyStatus(practiseBookParam, 0L, 2)
        }
    }

    // Refills progressBeans in place from the stored progress and returns that same list, not a
    // copy.
    fun getProgressBeans(ids: List<String>): List<VideoProgressBean> {
        progressBeans.clear()
        progressBeans.addAll(ids.map { videoId ->
            VideoProgressBean(
                videoId,
                currentState = if (VideoProgressStore.load(videoId) <= 0L && !isLearnFinish) VideoProgressState.UNSTARTED else VideoProgressState.COMPLETED,
            )
        })
        return progressBeans
    }

    fun isLiveReplay(): Boolean = _from == "live-replay-detail"

    // Records progress only for the bean at progressIndex, and only while it is not COMPLETED.
    // Negative positions and an index past the end are ignored.
    fun updateCurrentProgress(
        position: Long,
        duration: Long,
    ) {
        if (position >= 0L && progressIndex < videoIds.size) {
            if (progressBeans.isNotEmpty()) {
                val progressStatusBean = progressBeans[progressIndex]
                if (progressStatusBean.currentState != VideoProgressState.COMPLETED) {
                    progressStatusBean.currentTime = position
                    progressStatusBean.currentState = VideoProgressState.STARTED
                    // A zero duration is not stored, so the bean's last known duration is kept.
                    if (duration > 0L) {
                        progressStatusBean.duration = duration
                    }
                }
            }
        }
    }

    // Runs only when there are at least as many point views as beans. The extra marker at index
    // size is never changed here.
    fun updateProgressPoints(progressBeans: List<VideoProgressBean>) {
        if (progressBeans.isNotEmpty() && progressBeans.size <= progressPointViews.size()) {
            var index = 0
            progressBeans.forEach { item ->
                val imageView = progressPointViews[index++]
                when (item.currentState) {
                    VideoProgressState.COMPLETED -> {
                        imageView?.setImageResource(R.drawable.ic_media_progress_read_done_small)
                    }

                    VideoProgressState.STARTED -> {
                        imageView?.setImageResource(R.drawable.ic_media_progress_read_small)
                    }

                    else -> {
                        imageView?.setImageDrawable(null)
                    }
                }
            }
        }
    }

    // Clears the old markers, rebuilds the beans from the store, and adds size + 1 markers so that
    // the bar has a marker at both ends.
    fun rebuildProgressBar() {
        updateProgressBarVisibility()
        if (videoIds.isNotEmpty()) {
            val beans = getProgressBeans(videoIds)
            updateTopProgressBar(beans)
            beans.indices.forEach { index ->
                addProgressMarker(index)
            }
            addProgressMarker(beans.size)
            updateProgressPoints(beans)
        }
    }

    // Each video is worth 100 units. For example, [COMPLETED, STARTED at 30s of 60s, UNSTARTED]
    // gives max 300 and progress 150.
    fun updateTopProgressBar(progresses: List<VideoProgressBean>) {
        if (progresses.isNotEmpty()) {
            var totalProgress = 0
            val maxProgress = progresses.size * 100
            binding.videoListProgressTopBar.videoTopProgressBar.setMax(maxProgress)
            for (item in progresses) {
                when (item.currentState) {
                    VideoProgressState.COMPLETED -> {
                        totalProgress += 100
                    }

                    VideoProgressState.UNSTARTED -> {
                    }

                    VideoProgressState.STARTED -> {
                        val duration = item.duration
                        val position = item.currentTime
                        // A STARTED bean with no known duration or position adds nothing.
                        if (duration > 0L && position > 0L) {
                            totalProgress += (1.0f * position / duration * 100).toInt()
                        }
                    }
                }
            }
            binding.videoListProgressTopBar.videoTopProgressBar.setProgress(totalProgress)
        }
    }

    // Both arrows stay visible. Previous is enabled for any index above 0, and next only when the
    // current video has been fully watched and is not the last. A single video, or an index past
    // the end, disables both.
    fun updateSideMenus() {
        if (progressBeans.isNotEmpty()) {
            val index = progressIndex
            val size = progressBeans.size
            val nextEnable = currentProgressBean?.finalState == VideoProgressState.COMPLETED
            val video = binding.video
            if (size > 1 && index == 0) {
                video.portraitController.previousSideBarMenu.setVisible()
                video.portraitController.nextSideBarMenu.setVisible()
                video.portraitController.setPreviousDrawableEnable(false)
                video.portraitController.setPreviousDrawableRes(PlayerR.drawable.ic_player_menu_previous_default)
                video.portraitController.setNextDrawableEnable(nextEnable)
                video.portraitController.setNextDrawableRes(
                    if (nextEnable) PlayerR.drawable.ic_player_menu_next_enable else PlayerR.drawable.ic_player_menu_next_default,
                )
            } else if (size > 1 && index > 0 && index < size - 1) {
                video.portraitController.previousSideBarMenu.setVisible()
                video.portraitController.nextSideBarMenu.setVisible()
                video.portraitController.setPreviousDrawableEnable(true)
                video.portraitController.setPreviousDrawableRes(PlayerR.drawable.ic_player_menu_previous_enable)
                video.portraitController.setNextDrawableEnable(nextEnable)
                video.portraitController.setNextDrawableRes(
                    if (nextEnable) PlayerR.drawable.ic_player_menu_next_enable else PlayerR.drawable.ic_player_menu_next_default,
                )
            } else if (size > 1 && index == size - 1) {
                video.portraitController.previousSideBarMenu.setVisible()
                video.portraitController.nextSideBarMenu.setVisible()
                video.portraitController.setPreviousDrawableEnable(true)
                video.portraitController.setPreviousDrawableRes(PlayerR.drawable.ic_player_menu_previous_enable)
                video.portraitController.setNextDrawableEnable(false)
                video.portraitController.setNextDrawableRes(PlayerR.drawable.ic_player_menu_next_default)
            } else {
                video.portraitController.previousSideBarMenu.setVisible()
                video.portraitController.nextSideBarMenu.setVisible()
                video.portraitController.setPreviousDrawableEnable(false)
                video.portraitController.setNextDrawableEnable(false)
                video.portraitController.setPreviousDrawableRes(PlayerR.drawable.ic_player_menu_previous_default)
                video.portraitController.setNextDrawableRes(PlayerR.drawable.ic_player_menu_next_default)
            }
        }
    }

    // Moves forward only when this is not the last video and the current one has been fully
    // watched. It is marked complete before the next video plays.
    fun advanceToNextVideo() {
        if (progressIndex < videoIds.size - 1) {
            val bean = currentProgressBean
            if (bean != null && bean.finalState == VideoProgressState.COMPLETED) {
                bean.currentState = VideoProgressState.COMPLETED
                bean.currentTime = bean.duration
                progressIndex++
                playCurrentVideo()
            }
        }
    }

    // Resets both the video being left and the one being returned to, so the earlier video
    // restarts from zero.
    fun goToPreviousVideo() {
        if (progressIndex > 0) {
            resetCurrentBean()
            progressIndex--
            resetCurrentBean()
            playCurrentVideo()
        }
    }

    // Cycles loopMode 0, 1, 2, then back to 0, shows the matching toast, then redraws the captions
    // and restarts the caption loop at the sentence in view.
    @SuppressLint("NotifyDataSetChanged")
    fun switchLoopMode() {
        val videoState = state ?: return
        var mode = videoState.loopMode + 1
        if (mode > 2) {
            mode = 0
        }
        videoState.loopMode = mode
        (
            when (mode) {
                1 -> R.string.video_detail_loop_model_repeat_1
                2 -> R.string.video_detail_loop_model_repeat_3
                else -> R.string.video_detail_loop_model_normal
            }.getStringResource()
        ).showToastMessageLong()
        val adapter = captionAdapter ?: return
        adapter.notifyDataSetChanged()
        // Clamps the recorded position to the adapter. For example, 7 with 5 items gives 4.
        val position =
            if (captionPosition < 0) {
                0
            } else if (captionPosition >= adapter.itemCount) {
                adapter.itemCount - 1
            } else {
                captionPosition
            }
        // Mode 1 loops without end, mode 2 passes 2, and mode 0 passes 0.
        val loopNum =
            when (mode) {
                1 -> Int.MAX_VALUE
                2 -> 2
                else -> 0
            }
        captionRender.startCaption(position, position, loopNum)
    }

    // Only logs the direction.
    fun handleSentenceIndexBlock(isPrev: Boolean) {
        Logger.log("handleSentenceIndexBlock isPrev:$isPrev")
    }

    // Shows the translation container and adds a new translation fragment only if the segment at
    // position has non-blank hanzi. Dismissing the fragment hides the container.
    fun showSentenceTranslate(
        sentence: SentenceCapEntity,
        position: Int,
    ) {
        binding.translateContainer.setVisible()
        val china =
            sentence.segments
                .getOrNull(position)
                ?.hanzi ?: ""
        if (china.isNotBlank()) {
            val jsonTranslateItems: String = Formatter.getInstance().encode(sentence)
            val fragment: Fragment =
                AppRoutes.StudyRoutes.VideoRoutes.TranslateRoute.newFragment(
                    position,
                    jsonTranslateItems,
                )
            (fragment as TranslateFragment).apply {
                dismissCallback = {
                    this@VideoPlayerActivity1.binding.translateContainer.setGone()
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            // add, not replace, so each call stacks another fragment in the container.
            transaction.add(R.id.translateContainer, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    // The container is made invisible rather than gone when hidden. Each true emission with a
    // sentence adds a new fragment.
    fun observeSentence() {
        viewModel.viewState.observeMapped3(
            this,
            VideoPlayerState::isShowTranslating,
            VideoPlayerState::translatingIndex,
            VideoPlayerState::translatingSentence,
        ) { showTranslating, currentPosition, sentenceCapEntity ->
            binding.translateContainer.setVisibility(if (showTranslating) View.VISIBLE else View.INVISIBLE)
            if (showTranslating) {
                sentenceCapEntity?.run {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(R.id.translateContainer, createTranslateFragment(currentPosition, Formatter.getInstance().encode(this)))
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    // Idle finishes the screen and Buffering opens the login route. Other effects are ignored.
    override fun renderViewEffect(effect: PlaybackState) {
        when (effect) {
            is PlaybackState.Idle -> finish()

            is PlaybackState.Buffering -> {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }
        }
    }

    // Shows the caption guide only while the state says it is showing.
    fun observeLoopState() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isCaptionGuideShowing) { showing ->
            binding.captionGuide.visibility = if (!showing) View.INVISIBLE else View.VISIBLE
        }
    }

    // Clears the loop count and the cached point views before the base teardown.
    override fun onDestroy() {
        captionRender.loopCount = 0
        progressPointViews.clear()
        super.onDestroy()
    }

    // Back goes through IdleEvent rather than the default handling, and the resulting Idle effect
    // finishes the screen.
    override fun onNormalBackPressed() {
        viewModel.process(PlayerEvent.IdleEvent)
    }

    // Removing every marker first keeps a rebuild from stacking new markers over old ones.
    fun updateProgressBarVisibility() {
        val isVisible = videoIds.isNotEmpty()
        binding.videoListProgressTopBar.videoListProgressFl.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        binding.videoListProgressTopBar.videoListProgressPointFl.removeAllViews()
    }

    fun addProgressMarker(index: Int) {
        addNormalProgressPoint(index)
        addProgressPoint(index)
    }

    // A horizontal list with a PagerSnapHelper, so it settles on one sentence per page. Item
    // animations are off.
    private fun setupCaptionList() {
        val captionList = binding.captionList
        captionList.layoutManager =
            ScrollableLinearLayoutManager(
                captionList.context,
                RecyclerView.HORIZONTAL,
                false,
            )
        captionList.adapter = captionAdapter
        PagerSnapHelper().attachToRecyclerView(captionList)
        captionList.disableItemAnimations()
    }

    // Acts only on Boolean results, and only once studyStatus is 3. It opens the follow-up route
    // for nextPartType, announces the finish on the "isStudyFinished" channel, then finishes.
    fun handleStatusBean(result: Any?) {
        when (result) {
            is Boolean -> {
                if (studyStatus == 3) {
                    when (nextPartType) {
                        1 -> {
                            practiseBookParam?.let {
                                AppRoutes.PractiseRoutes.navigateToCountdown(entityToJson = it, isPreview = isPreview)
                            }
                        }
                        2 -> {
                            practiseBookParam?.let { param ->
                                val newMap = param.jsonToMap().toMutableMap()
                                // execPartSort is raised only when it parses as an Int. For
                                // example, 2 becomes 3, and any other type is passed on unchanged.
                                val execPartSort = newMap["execPartSort"]
                                if (execPartSort is Int) {
                                    newMap["execPartSort"] = execPartSort + 1
                                }
                                AppRoutes.CourseRoutes.LessonRoutes.UnitRoutes.ChineseWritingListRoutes.navigateChineseWritingList(
                                    courseId = courseId,
                                    lessonId = lessonId,
                                    moduleType = moduleType,
                                    practiseBookParamJson = newMap.mapToJson(),
                                    hasPractiseBook = hasPractiseBook,
                                    isPreview = isPreview,
                                )
                            }
                        }
                        else -> {}
                    }
                    EventBusHolder.get().channel("isStudyFinished").value = DataHolder(true)
                    finish()
                }
            }
        }
    }

    // In preview mode the result is handled at once as true. Otherwise the params are built and
    // sent, and the reply arrives later through statusBean.
    fun lessonStudyStatus(
        paramJson: String?,
        studyTime: Long,
        status: Int,
    ) {
        if (isPreview) {
            handleStatusBean(true)
        } else {
            val paramsMap =
                LessonStudyStatusParamsUtil.lessonStudyStatus(
                    paramJson,
                    studyTime,
                    status,
                )
            specialViewModel.lessonProgressUpdate(paramsMap)
        }
    }

    // Forwards every status reply to handleStatusBean for as long as this activity is alive.
    fun registerEvent() {
        specialViewModel.statusBean.observe(this) { result ->
            handleStatusBean(result)
        }
    }
}
