/*
 * Shows a vertically paged list of videos with a portrait mode and a landscape fullscreen mode. It
 * also has overlays for the playlist, settings, translation, sharing and VIP trial. Route extras
 * are injected into the fields first. loadInitialData then sends one init effect to the view
 * model, followed by Finish. Every click or player callback becomes a VideoDetailEffect passed to
 * viewModel.process. State slices are observed and rendered by the render/update helpers, and
 * one-shot VideoDetailAction values go through renderViewEffect for navigation, toasts and
 * dialogs. The lateinit sub-bindings must be bound in onPostInflateViewBinding before onCreate
 * wires their listeners. pagerControlsVisible is shared between the fullscreen observer and the
 * pager's layout manager.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutPlaylistBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutSettingsBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutVipBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutVipFullscreenBinding
import com.cyvarix.taoliapp.databinding.VideoDetailPortraitActivityPagerBinding
import com.cyvarix.taoliapp.databinding.VideoDetailPortraitLayoutGuideBinding
import com.cyvarix.taoliapp.databinding.VideoDetailPortraitLayoutTitleBarBinding
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.PortraitPlayerControllerView
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.ext.PlayerRecyclerFinder
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.decodeBase64Value
import com.cyvarix.taoliapp.fx.common.util.disableItemAnimations
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.findFirstCompletelyVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.isLandscape
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setPortraitOrientation
import com.cyvarix.taoliapp.fx.common.util.setSystemBarsVisible
import com.cyvarix.taoliapp.fx.common.util.setViewsVisible
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.CommonEvent
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.mvi.subscribeMapped1
import com.cyvarix.taoliapp.fx.mvi.subscribeMapped2
import com.cyvarix.taoliapp.fx.mvi.subscribeMapped3
import com.cyvarix.taoliapp.fx.widget.rv.CenterLayoutManager
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.detail.VideoDetailAction
import com.cyvarix.taoliapp.study.video.detail.VideoDetailEffect
import com.cyvarix.taoliapp.study.video.detail.VideoDetailViewModel
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateLanguageAdapter
import app.common2.Formatter
import ui.PinyinToggleIcons
import app.course2.applyImmersiveMode
import course.createVideoDetailDialog
import app.course2.decodePinyinCourse
import app.route.AppRoutes
import app.route.RouterExt
import app.track.TrackSourceFilter
import app.track.VideoDetailState
import playernode.VideoUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视频详情：竖屏模式/全屏模式
 */
@Route(path = "/app/study/video/detail", extras = 1)
class VideoDetailPortraitActivity : MviActivity2<
        VideoDetailPortraitActivityPagerBinding,
        VideoDetailState,
        VideoDetailAction,
        VideoDetailEffect,
        VideoDetailViewModel
        >() {

    // Source tag from the route. isPinyinCourse compares it to "pinyin-course", and
    // TrackSourceFilter uses it to decide whether the share and collect callbacks exist. Any
    // non-empty value hides dubGroup. It is also forwarded to the view model and to nested video
    // detail routes.
    @JvmField
    @Autowired(name = "from")
    var from: String = ""

    // Tag passed to logDebug by renderPagerState.
    private val logTag = "VideoDetailPortraitActivity"

    // 是否为子播放列表
    @JvmField
    @Autowired(name = "is_sub_playlist")
    var isSubPlaylist: Boolean = false

    // split start 初始化参数

    // 默认显示指定课程下的视频的index
    @JvmField
    @Autowired(name = "index")
    var initialPagerIndex: Int = 0

    // Always put into the scene map under "course_id", even when empty.
    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    // Always put into the scene map under "lesson_id", even when empty.
    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    // Passed through decodePinyinCourse. The "pinyin_course" entry is added only when that returns
    // non-null.
    @Autowired(name = "pinyin_course")
    @JvmField
    var pinyinCourse: String = ""

    // A non-empty value selects the single-video init path, and it wins over listJson when both
    // are set.
    @JvmField
    @Autowired(name = "video_id")
    var videoId: String = ""

    // Sent after decodeBase64IfEncoded.
    @JvmField
    @Autowired(name = "video_url")
    var videoUrl: String = ""

    // Sent after decodeBase64Value.
    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    // Sent unchanged as describe.
    @JvmField
    @Autowired(name = "describe")
    var description: String = ""

    // Cover image URL forwarded unchanged with the single-video init.
    @Autowired(name = "video_cover_url")
    @JvmField
    var videoCoverUrl: String = ""

    // JSON array of VideoEntity. Used only when videoId is empty.
    @JvmField
    @Autowired(name = "list_json")
    var listJson: String = ""

    // Forwarded with InitPager. Defaults to 1 when the route gives none.
    @JvmField
    @Autowired(name = "page_index")
    var pageIndex: Int = 1

    // split end 初始化参数

    override val viewModel: VideoDetailViewModel by viewModels()

    // 播放器
    private val playerFinder: PlayerRecyclerFinder by lazy {
        // Lazy, so it is built on first use. By then binding.pager must exist. It locates player
        // views inside pager items by the shared container id.
        PlayerRecyclerFinder(
            lifecycle = lifecycle,
            recyclerView = binding.pager,
            playerViewId = PlayerIds.INSTANCE.containerId,
        )
    }

    // 非全屏时允许上下滑动切换视频
    private var pagerControlsVisible: Boolean = true

    // Inflater handed to the MVI base class, which creates the root binding that every sub-binding
    // below is bound from.
    override val bindingInflater: (LayoutInflater) -> VideoDetailPortraitActivityPagerBinding
        get() = VideoDetailPortraitActivityPagerBinding::inflate

    // Keeps the screen on for as long as this window is shown, so playback is not interrupted by
    // the display timing out.
    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()

        // 防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Binds included layouts from the same root view. Each lateinit binding must be set here
    // before onCreate touches it, or access throws UninitializedPropertyAccessException.
    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()

        titleBarBinding = VideoDetailPortraitLayoutTitleBarBinding.bind(binding.root)
        playlistBinding = VideoDetailLayoutPlaylistBinding.bind(binding.root)
        settingsBinding = VideoDetailLayoutSettingsBinding.bind(binding.root)
        guideBinding = VideoDetailPortraitLayoutGuideBinding.bind(binding.root)
        bindVipViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Autowired fields from the intent. It runs before loadInitialData reads them,
        // and before the lazy pagerAdapter is first created in setupPager, so its from checks see
        // the injected value.
        RouterExt.injectActivity(this)
        // split start 绑定UI组件

        applyImmersiveMode()
        // Shows the back button, which sends Completed when clicked (wired in
        // bindTitleBarListeners).
        titleBarBinding.back.showView()
        hideTitleBar()
        // Init effects are queued before the pager, playlist and buttons are wired.
        loadInitialData()
        bindTitleBarListeners()
        setupPager()
        setupPlaylist()
        // The bottom action button sends Loading.
        binding.action.setDebouncingClick { onActionClick() }
        bindVipButtons()

        // Both system bars are painted black to match the video background.
        BarUtils.setNavBarColor(window, Color.BLACK)
        BarUtils.setStatusBarColor(this, Color.BLACK)

        // split end 绑定UI组件

    }

    // Sends exactly one init effect and then Finish. For example, videoId "" with a non-empty
    // listJson sends InitPager at initialPagerIndex, then Finish. If both are empty, only Finish
    // is sent.
    private fun loadInitialData() {
        // Scene map attached to whichever init effect is sent.
        val sensorKwargs = arrayMapOf<String, Any>(
            "course_id" to courseId,
            "lesson_id" to lessonId,
        ).apply { decodePinyinCourse(pinyinCourse)?.let { put("pinyin_course", it) } }
        when {
            // Single-video path with autoPlay on. The URL and title go through their decode
            // helpers first.
            videoId.isNotEmpty() -> {
                viewModel.process(
                    VideoDetailEffect.InitIndexVideo(
                        autoPlay = true,
                        videoId = videoId,
                        videoUrl = videoUrl.decodeBase64IfEncoded(),
                        title = title.decodeBase64Value(),
                        describe = description,
                        videoCoverUrl = videoCoverUrl,
                        from = from,
                        sceneMap = sensorKwargs,
                    ),
                )
            }

            // List path. The TypeToken keeps the generic List<VideoEntity> type so the JSON helper
            // can build the right element type.
            listJson.isNotEmpty() -> {
                viewModel.process(
                    VideoDetailEffect.InitPager(
                        autoPlayPager = true,
                        index = initialPagerIndex,
                        videos = Formatter.jsonHelper.decodeType(
                            listJson,
                            object : TypeToken<List<VideoEntity>>() {}.type,
                        ),
                        pageIndex = pageIndex,
                        isSubPlaylist = isSubPlaylist,
                        from = from,
                        sceneMap = sensorKwargs,
                    ),
                )

                // 布局完成后滚动到初始位置
                binding.pager.post { binding.pager.scrollToPosition(initialPagerIndex) }
            }

            else -> Unit
        }
        // Sent in every case, after the init effect if there was one.
        viewModel.process(VideoDetailEffect.Finish)
    }

    // Builds a one-video-per-page vertical pager: a vertical LinearLayoutManager, a snap helper
    // and an idle-scroll listener that reports the settled page.
    private fun setupPager() {
        val pagerView = binding.pager
        // First access of the lazy pagerAdapter, after route injection.
        pagerView.adapter = pagerAdapter
        // canScrollVertically reads pagerControlsVisible on every call. Fullscreen can therefore
        // block swiping without replacing the layout manager.
        pagerView.layoutManager = object : LinearLayoutManager(pagerView.context) {
            override fun canScrollVertically(): Boolean = pagerControlsVisible
        }
        // Snaps a fling or drag to exactly one item, so each settled position is a whole video.
        PagerSnapHelper().attachToRecyclerView(pagerView)
        // Item animations are off, which keeps setData rebinding from animating.
        pagerView.disableItemAnimations()
        // Reports the settled page to the view model once scrolling stops.
        pagerView.addOnScrollListener(PagerScrollListener(pagerView, this))
    }

    // Sets up the playlist entry button and the horizontal playlist panel. Both use the same
    // title.
    private fun setupPlaylist() {
        // 播放列表
        val defaultPlaylistTitle = if (isPinyinCourse()) {
            // Lesson-style title used only when from is "pinyin-course".
            getFormattedString(R.string.video_detail_playlist_lesson_name)
        } else {
            getFormattedString(R.string.video_detail_playlist)
        }
        binding.playlistEntry.apply {
            // The entry button shows the same title as the panel.
            text = defaultPlaylistTitle
            setDebouncingClick {
                // Clicking the playlist entry sends Mute.
                viewModel.process(VideoDetailEffect.Mute)
            }
        }
        playlistBinding.apply {
            playlistTitle.text = defaultPlaylistTitle
            // 拦截点击，不穿透到下层
            playlistMask.setDebouncingClick { }
            // Closing the panel sends FastForward.
            playlistClose.setDebouncingClick {
                viewModel.process(VideoDetailEffect.FastForward)
            }
            // Kept in a field so updatePlaylistVisibility can smooth-scroll to the selected item.
            // It stays null until this runs.
            centerLayoutManager = CenterLayoutManager(
                playlist.context,
                RecyclerView.HORIZONTAL,
            )
            playlist.layoutManager = centerLayoutManager
            // playlistAdapter is created lazily here, with its click handler.
            playlist.adapter = playlistAdapter
        }
    }

    // Wires the title bar and the settings panel.
    private fun bindTitleBarListeners() {
        titleBarBinding.back.setDebouncingClick {
            viewModel.process(VideoDetailEffect.Completed)
        }
        titleBarBinding.share.apply {
            // Invisible, not gone, when TrackSourceFilter.isNotPinyinCourse(from) is false, so the
            // other icons keep their positions.
            isInvisible = !TrackSourceFilter.isNotPinyinCourse(from)
            setDebouncingClick {
                viewModel.process(VideoDetailEffect.Like)
            }
        }
        // The "more" button sends Share.
        titleBarBinding.more.setDebouncingClick {
            viewModel.process(VideoDetailEffect.Share)
        }

        // The settings panel has the same click-swallowing mask, a close button and two setting
        // rows.
        settingsBinding.apply {
            // 拦截点击，不穿透到下层
            settingsMask.setDebouncingClick { }

            settingsClose.setDebouncingClick {
                // The settings close button sends Report.
                viewModel.process(VideoDetailEffect.Report)
            }
            showPinyinToggle.setDebouncingClick {
                // The pinyin toggle sends ShowSettings.
                viewModel.process(VideoDetailEffect.ShowSettings)
            }
            translateLanguage.apply {
                setDebouncingClick {
                    // The translate language row sends Pause.
                    viewModel.process(VideoDetailEffect.Pause)
                }
            }

            languageList.apply {
                // Fixed size lets the list skip re-measuring itself when only item contents
                // change.
                setHasFixedSize(true)
                adapter = languageAdapter
            }
        }

    }

    // Binds both VIP overlays, the portrait one and the fullscreen one, from the root.
    private fun bindVipViews() {
        vipBinding = VideoDetailLayoutVipBinding.bind(binding.root)
        vipFullscreenBinding = VideoDetailLayoutVipFullscreenBinding.bind(binding.root)
    }

    // Gives both VIP overlays the same effects: share mask sends Close, open sends Skip, login
    // sends Replay and back sends Previous. Whichever overlay updateVipVisibility shows behaves
    // the same.
    private fun bindVipButtons() {
        vipBinding.apply {
            // 拦截点击，不穿透到下层
            vipMask.setDebouncingClick { }
            vipShareMask.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Close)
            }
            vipOpenMask.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Skip)
            }
            vipLogin.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Replay)
            }
            vipBack.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Previous)
            }
        }

        // Fullscreen copy of the overlay, with the same mapping.
        vipFullscreenBinding.apply {
            // 拦截点击，不穿透到下层
            vipMaskFullscreen.setDebouncingClick { }
            vipShareMaskFullscreen.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Close)
            }
            vipOpenMaskFullscreen.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Skip)
            }
            vipLoginFullscreen.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Replay)
            }
            vipBackFullscreen.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Previous)
            }
        }
    }

    // Base-class hook where all state subscriptions are registered.
    override fun observeViewStateCustom() {
        observeCommonState()
    }

    // Handles one-shot actions from the view model. Despite the parameter name, these are
    // VideoDetailAction values.
    override fun renderViewEffect(effect: VideoDetailAction) {
        when (effect) {
            is VideoDetailAction.SetLiked -> {
                // The guide translate group is visible only when liked is true.
                guideBinding.guideTranslateGroup.isInvisible = !effect.liked
            }

            is VideoDetailAction.SeekTo -> {
                // Runs in lifecycleScope, so the hide after the delay is cancelled when the
                // activity is destroyed. The minutes shown use integer division, so a position of
                // 125 displays "2".
                this@VideoDetailPortraitActivity.lifecycleScope.launch {
                    binding.addVisibleDurationToast.text = getFormattedString(
                        R.string.video_detail_add_visible_duration,
                        """${effect.position / 60}""",
                    )
                    binding.addVisibleDurationToast.isInvisible = false
                    // The toast stays visible for 2000 ms.
                    delay(2000)
                    binding.addVisibleDurationToast.isInvisible = true
                }
            }

            is VideoDetailAction.SetFavorited -> {
                // The guide switch is visible only when favorited is true.
                guideBinding.guideSwitch.isInvisible = !effect.favorited
            }

            is VideoDetailAction.Back -> {
                // The guide dialog's switch click goes to onGuideClick, which sends Empty.
                createVideoDetailDialog(
                    guideType = "video_detail",
                    onGuideSwitchClick = { onGuideClick() },
                ).show(this)
            }

            // Refresh navigates to the login route.
            VideoDetailAction.Refresh -> AppRoutes.UserRoutes.LoginRoutes.navigate()

            is VideoDetailAction.ShowMessage -> {
                // On error, every activity above HomeActivity is finished and HomeActivity itself
                // is kept. Otherwise only this screen closes.
                if (effect.isError) {
                    ActivityUtils.finishToActivity(HomeActivity::class.java, false)
                } else {
                    finish()
                }
            }

            is VideoDetailAction.OpenLesson -> {
                // Opens the pinyin course lesson for the given course, lesson and video.
                AppRoutes.PracticeRoutes.PracticeLessonRoutes.PinyinCourseRoutes.openPinyinCourse(
                    courseId = effect.courseId,
                    lessonId = effect.lessonId,
                    videoId = effect.videoId,
                )
                // This screen is closed so it does not stay under the lesson.
                finish()
            }

            is VideoDetailAction.ShowVideoList -> {
                // Opens another instance of this same route as a sub-playlist, carrying the list
                // as JSON and the same from. This screen stays below it.
                AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.openVideoDetail(
                    index = effect.index,
                    listJson = Formatter.jsonHelper.encode(effect.list),
                    isSubPlaylist = true,
                    from = this@VideoDetailPortraitActivity.from,
                )
            }

            // Retry opens the VIP intro route, tagged "video-detail".
            VideoDetailAction.Retry -> {
                AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateMerge(
                    from = "video-detail",
                )
            }

            is VideoDetailAction.PlayVideo -> {
                // Opens the dubbing route with the video's id and its JSON.
                AppRoutes.StudyRoutes.VideoRoutes.DubberRoutes.DubRoute.openDub(
                    from = "video-detail",
                    videoId = effect.video.getIdCompat(),
                    videoJson = Formatter.jsonHelper.encode(effect.video),
                )
            }
        }
    }

    // Reports the new orientation as ToggleFullscreen. The from/fullscreen observer then skips
    // re-requesting an orientation that already matches.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        viewModel.process(VideoDetailEffect.ToggleFullscreen(isLandscape()))
    }

    // System back sends Completed, the same effect as the title bar back button.
    override fun onNormalBackPressed() {
        viewModel.process(VideoDetailEffect.Completed)
    }

    // Runs only when returning from the stopped state, not on first start, hence isReVisible =
    // true.
    override fun onRestart() {
        super.onRestart()
        viewModel.processCommon(CommonEvent.Active(isReVisible = true))
    }

    // Registers every state subscription, grouped by panel.
    private fun observeCommonState() {
        // split start 观察UI组件变化
        observeSettingsState()
        observeShareState()
        observePlaylistSync()
        observeStates()
        observeVipState()
        // split end 观察UI组件变化
    }

    // 视频详情元数据变更流
    private fun observeStates() {
        // split start 增加subscription
        observePagerState()
        // Registers the orientation and bar visibility observer and the title bar alpha observer.
        observeFromState()
        // Keeps the horizontal playlist and its entry button in step with the current video.
        observePlaylistState()
        // Shows or hides the translation panel for the current sentence.
        observeSentenceState()
        // split end 增加subscription
    }

    // 视频详情基础状态变更流
    private fun observeFromState() {
        // split start 增加subscription
        viewModel.viewState.observeMapped2(
            lifecycleOwner = this,
            propA = VideoDetailState::from,
            propB = VideoDetailState::shouldFullscreen,
            action = { from, shouldFullscreen ->
                val isCurrentlyFullscreen = isLandscape()
                if (isCurrentlyFullscreen != shouldFullscreen) {
                    // Only called on a mismatch. A rotation fires onConfigurationChanged, then
                    // ToggleFullscreen, then this observer. Because the orientation already
                    // matches, no second request is made.
                    setPortraitOrientation(shouldFullscreen)
                }

                setSystemBarsVisible(!shouldFullscreen)
                setViewsVisible(arrayOf(binding.pager), isVisible = !shouldFullscreen)
                pagerControlsVisible = !shouldFullscreen
                binding.playlistEntry.visibility = if (shouldFullscreen) View.GONE else View.VISIBLE
                binding.action.visibility = if (shouldFullscreen) View.GONE else View.VISIBLE
                binding.dubGroup.visibility =
                    if (shouldFullscreen || from != "") View.GONE else View.VISIBLE
                // 退出全屏后将字幕滚动到当前位置
                val currentItemView = playerFinder.setFullscreen(shouldFullscreen)
                if (currentItemView != null && !shouldFullscreen) {
                    // Caption realignment is only done when leaving fullscreen and the finder
                    // returned the current item view.
                    scrollCaptionToCurrent(currentItemView)
                }
            }
        )

        // The title bar alpha depends on both the fullscreen flag and the alpha value.
        viewModel.viewState.observeMapped2(
            lifecycleOwner = this,
            propA = VideoDetailState::shouldFullscreen,
            propB = VideoDetailState::titleViewAlpha,
            action = { shouldFullscreen, titleViewAlpha ->
                applyTitleBarAlpha(shouldFullscreen, titleViewAlpha)
            },
        )
        // split end 增加subscription
    }

    // 视频详情视频流变更流
    private fun observePagerState() {
        // split start 增加subscription
        viewModel.viewState.observeMapped3(
            lifecycleOwner = this,
            propA = VideoDetailState::index,
            propB = VideoDetailState::pager,
            propC = VideoDetailState::scrollState,
            action = { index, pager, scrollState ->
                renderPagerState(
                    index = index,
                    pager = pager,
                    scrollState = scrollState,
                )
            },
        )
        // split end 增加subscription
    }

    // 视频详情播放列表变更流
    private fun observePlaylistState() {
        // split start 增加subscription
        viewModel.viewState.subscribeMapped3(
            lifecycleOwner = this,
            mapper1 = VideoDetailState::index,
            mapper2 = VideoDetailState::pager,
            mapper3 = VideoDetailState::isSubPlaylist,
            skipIfSame = false,
            action = { index, pager, isSubPlaylist ->
                renderPlaylist(
                    index = index,
                    pager = pager,
                    isSubPlaylist = isSubPlaylist,
                )
            },
        )

        // Opens or closes the playlist panel.
        viewModel.viewState.observeMapped1(
            lifecycleOwner = this,
            prop = VideoDetailState::isPlaylistOpening,
            action = { isPlaylistOpening -> updatePlaylistVisibility(isPlaylistOpening) },
        )
        // split end 增加subscription
    }

    // 视频详情设置变更流
    private fun observeSettingsState() {
        // split start 增加subscription
        viewModel.viewState.observeMapped3(
            lifecycleOwner = this,
            propA = VideoDetailState::isSettingsOpening,
            propB = VideoDetailState::isLanguageSettingOpening,
            propC = VideoDetailState::shouldFullscreen,
            action = { isSettingsOpening, isLanguageSettingOpening, shouldFullscreen ->
                updateSettingsPanel(
                    isSettingsOpening = isSettingsOpening,
                    isLanguageSettingOpening = isLanguageSettingOpening,
                    shouldFullscreen = shouldFullscreen,
                )
            },
        )

        // The icon depends on the current video's caption type. Index and pager are observed so
        // the icon updates when paging, even if isShowPinyin is unchanged.
        viewModel.viewState.observeMapped4(
            lifecycleOwner = this,
            propA = VideoDetailState::isShowPinyin,
            propB = VideoDetailState::index,
            propC = VideoDetailState::pager,
            propD = VideoDetailState::scrollState,
            action = { isShowPinyin, index, pager, scrollState ->
                updateShowPinyinIcon(
                    isShowPinyin = isShowPinyin,
                    index = index,
                    pager = pager,
                    scrollState = scrollState,
                )
            },
        )

        // Shows the selected language name in the settings row.
        viewModel.viewState.observeMapped1(
            lifecycleOwner = this,
            prop = VideoDetailState::translateLanguage,
            action = { translateLanguage -> showTranslateLanguage(translateLanguage) },
        )

        // skipIfSame = false resubmits the list even when it equals the previous one.
        viewModel.viewState.subscribeMapped1(
            lifecycleOwner = this,
            mapper = VideoDetailState::translatableLanguages,
            skipIfSame = false,
            action = { translatableLanguages -> submitLanguages(translatableLanguages) },
        )
        // split end 增加subscription
    }

    // 视频点赞、收藏、分享数同步
    private fun observePlaylistSync() {
        // split start 增加subscription
        viewModel.viewState.subscribeMapped2(
            lifecycleOwner = this,
            mapper1 = VideoDetailState::index,
            mapper2 = VideoDetailState::pager,
            skipIfSame = false,
            action = { index, pager -> updateLikeCounts(index, pager) },
        )
        // split end 增加subscription
    }

    // 视频详情翻译句变更流
    private fun observeSentenceState() {
        // split start 增加subscription
        viewModel.viewState.observeMapped3(
            lifecycleOwner = this,
            propA = VideoDetailState::isTranslating,
            propB = VideoDetailState::translatingIndex,
            propC = VideoDetailState::translatingSentence,
            action = { isTranslating, index, sentence -> renderTranslatePanel(isTranslating, index, sentence) },
        )
        // split end 增加subscription
    }

    // 视频详情试看变更流
    private fun observeVipState() {
        // split start 增加subscription
        viewModel.viewState.observeMapped2(
            lifecycleOwner = this,
            propA = VideoDetailState::visibleSecond,
            propB = VideoDetailState::shouldFullscreen,
            action = { visibleSecond, shouldFullscreen ->
                updateVipVisibility(shouldFullscreen, visibleSecond)
            },
        )

        viewModel.viewState.observeMapped1(
            lifecycleOwner = this,
            prop = VideoDetailState::visibleSecondAddByShare,
            action = { visibleSecondAddByShare -> updateVipShareText(visibleSecondAddByShare) },
        )
        // split end 增加subscription
    }

    // 视频详情分享框变更流
    private fun observeShareState() {
        // split start 增加subscription
        viewModel.viewState.observeMapped1(
            lifecycleOwner = this,
            prop = VideoDetailState::isSharing,
            action = { isSharing -> handleShareDialog(isSharing) },
        )
        // split end 增加subscription
    }


    // split start UI函数
    private fun applyTitleBarAlpha(shouldFullscreen: Boolean, titleViewAlpha: Float) {
        // In fullscreen, alpha follows state and the bar is GONE at alpha 0. For example, 0 hides
        // it and 0.5 shows it half transparent. In portrait the bar is always fully shown.
        val titleBar = titleBarBinding.titleBar
        if (shouldFullscreen) {
            titleBar.alpha = titleViewAlpha
            titleBar.visibility = if (titleViewAlpha > 0) View.VISIBLE else View.GONE
        } else {
            titleBar.alpha = 1f
            titleBar.visibility = View.VISIBLE
        }
    }

    // 渲染视频流
    private fun renderPagerState(
        index: Int,
        pager: List<VideoUiState>,
        scrollState: Int,
    ) {
        // 动态更新播放控制器
        "renderPagerState: $index in ${pager.size}".logDebug(logTag)
        // Null when index is outside the pager, for example index 5 in a 3-item list.
        val state = pager.getOrNull(index)
        if (state != null) {
            // Tells the finder whether the current video may play.
            playerFinder.playable = state.playable
            if (!state.playable) {
                // A video that is not playable has its visible player paused.
                val playerView = playerFinder.findVisiblePlayerView()
                val player = playerView?.player
                player?.pause()
            }
            // Looked up again so the controller comes from whatever player view is visible now.
            val currentPlayerView = playerFinder.findVisiblePlayerView()
            val controller = currentPlayerView?.controller
            if (controller != null) {
                // The controller updates its UI for whether the video has multiple caption types.
                controller.postUiTask(state.video.isMultiCaptionType)
            } else {
                "renderPagerState: play controller is null!".logDebug(logTag)
            }
        }
        // Falls back to true when there is no state at index.
        playerFinder.playable = pager.getOrNull(index)?.playable ?: true

        // 渲染RecyclerView视频流
        if (pagerAdapter.data.isEmpty()) {
            // The first render loads the whole list.
            pagerAdapter.setList(pager)
        } else {
            // 更新ViewHolder
            if (pagerAdapter.data.size == pager.size) {
                // With equal sizes, only the current item is rebound. For example, 10 items at
                // index 3 rebinds item 3 alone.
                pager.getOrNull(index)?.let { pagerAdapter.setData(index, it) }
            } else {
                // When the sizes differ, a held item that changed is replaced in place and the
                // items past the held ones are appended. For example, with 3 items shown and a
                // 5-item pager whose first 3 match, only items 3 and 4 are added.
                pager.forEachIndexed { index, video ->
                    if (index < pagerAdapter.data.size && pagerAdapter.data[index] != video) pagerAdapter.setData(index, video)
                }
                // Appends the items past the old adapter size, as described above. The filter
                // reads the size before addData changes it.
                pagerAdapter.addData(
                    pager.filterIndexed { index, _ ->
                        index >= pagerAdapter.data.size
                    },
                )
            }
        }

        // 确保滚动到当前视频
        val scrollIndex = binding.pager.findFirstVisibleItemPosition()
        // Null means no item is visible yet. In that case, or on a mismatch, the pager jumps
        // without animation to the state index.
        if (scrollIndex == null || scrollIndex != index) {
            binding.pager.scrollToPosition(index)
        }
    }

    // 渲染视频列表
    private fun renderPlaylist(
        index: Int,
        pager: List<VideoUiState>,
        isSubPlaylist: Boolean,
    ) {
        // The video at index, or null when the index is out of range.
        val state = pager.getOrNull(index)?.video
        // Nothing is changed when there is no current video.
        if (state == null) return

        // A sub-playlist uses the whole pager as its playlist. The list is filled once, while the
        // selection follows index on every call.
        if (isSubPlaylist) {
            playlistAdapter.selectPosition = index
            if (playlistAdapter.data.isEmpty()) {
                setPlaylistEntryStyle(true)
                updatePlaylistCount(pager.size)
                playlistAdapter.setList(pager.map { state -> state.video })
            }

            binding.playlistEntry.visibility = View.VISIBLE
        } else {
            // An empty playlist is treated the same as a missing one.
            val playlist = state.playlist?.takeIf(List<VideoEntity>::isNotEmpty)
            if (playlist != null) {
                // indexOf relies on VideoEntity equality and gives -1 when the video is absent.
                playlistAdapter.selectPosition = playlist.indexOf(state)
                // The list is rebuilt only when the current video id changes. Paging from video A
                // to video B in the same playlist still rebuilds it.
                if (playlistAdapter.lastPlayedId != state.getIdCompat()) { // 更新播放列表
                    playlistAdapter.lastPlayedId = state.getIdCompat()
                    playlistAdapter.selectPosition = playlist.indexOf(state)
                    setPlaylistEntryStyle(true)
                    updatePlaylistCount(playlist.size)
                    playlistAdapter.setList(playlist)
                } else {
                    // Same video but an empty adapter, for example after the UI was recreated, so
                    // the list is refilled.
                    if (playlistAdapter.data.isEmpty()) { // ui刷新列表
                        playlistAdapter.setList(playlist)
                    }
                }
                // The entry button is shown whenever the current video has a playlist.
                binding.playlistEntry.visibility = View.VISIBLE
            } else { // 移除当前播放列表
                // The tag holds the last index without a playlist. The style is reset only when
                // that index changes.
                if (binding.playlistEntry.tag != index) {
                    setPlaylistEntryStyle(false)
                }
                binding.playlistEntry.tag = index
                playlistAdapter.setList(emptyList())
                // INVISIBLE keeps the button's layout space, so nearby views do not shift.
                binding.playlistEntry.visibility = View.INVISIBLE
            }
        }
    }

    // The panel is INVISIBLE rather than GONE when closed.
    private fun updatePlaylistVisibility(isPlaylistOpening: Boolean) {
        playlistBinding.playlistGroup.visibility =
            if (isPlaylistOpening) View.VISIBLE else View.INVISIBLE
        // Scrolling is skipped for -1, the value used when no item is selected.
        if (isPlaylistOpening && playlistAdapter.selectPosition != -1) {
            centerLayoutManager?.smoothScrollToPosition(
                playlistBinding.playlist,
                RecyclerView.State(),
                playlistAdapter.selectPosition,
            )
        }
    }

    // Shapes and shows the settings panel. The lambda is run once with shouldFullscreen.
    private fun updateSettingsPanel(
        isSettingsOpening: Boolean,
        isLanguageSettingOpening: Boolean,
        shouldFullscreen: Boolean,
    ) {
        // visible here carries the fullscreen flag, not panel visibility.
        val updateLayoutBy: (Boolean) -> Unit = { visible: Boolean ->
            val layoutParams = settingsBinding.settingsTitle.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.apply {
                    if (visible) {
                        // Fullscreen gives a 368dp wide, full-height panel.
                        width = 368.dpToPx()
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    } else {
                        // Portrait gives a full-width, 256dp tall panel.
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        height = 256.dpToPx()
                    }
                }
                // The params are reassigned so the view re-lays out with the new size.
                settingsBinding.settingsTitle.layoutParams = layoutParams
            }

            settingsBinding.settingsGroup.visibility =
                if (isSettingsOpening) View.VISIBLE else View.INVISIBLE
            settingsBinding.languageList.visibility =
                if (isSettingsOpening && isLanguageSettingOpening) View.VISIBLE else View.INVISIBLE
            if (isSettingsOpening) {
                // The language list is shown only while both flags are set, and the title switches
                // to match.
                settingsBinding.settingsTitle.text = if (isLanguageSettingOpening) {
                    R.string.video_detail_translate_language.getStringResource()
                } else {
                    R.string.video_detail_settings.getStringResource()
                }
            }
        }

        updateLayoutBy(shouldFullscreen)
    }

    // Picks the toggle icon from the caption type and the pinyin flag. A missing video counts as
    // not multi-caption.
    private fun updateShowPinyinIcon(
        isShowPinyin: Boolean,
        index: Int,
        pager: List<VideoUiState>,
        scrollState: Int,
    ) {
        settingsBinding.showPinyinToggle.setImageResource(
            PinyinToggleIcons.iconFor(
                pager.getOrNull(index)?.video?.isMultiCaptionType == true,
                isShowPinyin,
            ),
        )
    }

    // Shows the selected language's name on the settings row.
    private fun showTranslateLanguage(translateLanguage: LanguageEntity) {
        settingsBinding.translateLanguage.text = translateLanguage.name
    }

    // Replaces the whole language list.
    private fun submitLanguages(translatableLanguages: List<LanguageEntity>) {
        languageAdapter.setList(translatableLanguages)
    }

    // Copies share, like and collect counts into the visible portrait controller. It does nothing
    // when there is no video or no such controller.
    private fun updateLikeCounts(index: Int, pager: List<VideoUiState>) {
        val video = pager.getOrNull(index)?.video ?: return
        getPortraitController()?.also {
            it.shareCount = video.getShareCount()
            it.updateLikeState(video.isLiked(), video.getLikeCount())
            it.updateCollectState(video.isCollected(), video.collectCount)
        }
    }

    // Hiding only changes container visibility. A new fragment is built each time translation is
    // on and a sentence is present.
    private fun renderTranslatePanel(isTranslating: Boolean, index: Int, sentence: SentenceCapEntity?) {
        binding.translateContainer.visibility =
            if (isTranslating) View.VISIBLE else View.INVISIBLE
        if (isTranslating && sentence != null) {
            // The sentence travels to the fragment route as JSON.
            val sentenceJson = Formatter.jsonHelper.encode(sentence)
            val translateFragment = AppRoutes.StudyRoutes.VideoRoutes.TranslateRoutes
                .createFragment(index, sentenceJson) as TranslateFragment
            // Dismissing the fragment sends CloseTranslate.
            translateFragment.dismissCallback = {
                viewModel.process(VideoDetailEffect.CloseTranslate)
            }
            // State loss is allowed because this runs from a state observer that can fire after
            // the activity state has been saved, where a normal commit would throw. Replacing
            // keeps one panel when a recreated screen has restored the earlier one.
            supportFragmentManager.commit(allowStateLoss = true) {
                // The new fragment replaces the previous one in the container.
                replace(R.id.translateContainer, translateFragment)
            }
        }
    }

    // A VIP overlay appears once the trial seconds reach 0 or below, with only the overlay
    // matching the current mode shown. For example, 0 seconds in portrait shows vipGroup and hides
    // the fullscreen copy.
    private fun updateVipVisibility(shouldFullscreen: Boolean, visibleSecond: Int) {
        vipBinding.vipGroup.visibility =
            if (!shouldFullscreen && visibleSecond <= 0) View.VISIBLE else View.INVISIBLE
        vipFullscreenBinding.vipGroupFullscreen.visibility =
            if (shouldFullscreen && visibleSecond <= 0) View.VISIBLE else View.INVISIBLE
    }

    // Whole minutes by integer division, so 90 seconds shows "1". Both overlays get the same text.
    private fun updateVipShareText(visibleSecondAddByShare: Int) {
        val visibleDurationText = getFormattedString(
            R.string.video_detail_vip_share_obtain,
            """${visibleSecondAddByShare / 60}""",
        )
        vipBinding.vipShareDesc.text = visibleDurationText
        vipFullscreenBinding.vipShareDescFullscreen.text = visibleDurationText
    }

    // true builds and shows a new dialog. false dismisses the last one shown.
    private fun handleShareDialog(isSharing: Boolean) {
        if (isSharing) {
            // Platform selection sends SelectTab with the chosen index, and dismissal sends
            // Collect.
            val dialog = ShareDialogFragment().apply {
                onPlatformSelected = { index ->
                    viewModel.process(VideoDetailEffect.SelectTab(index))
                }
                onDisappear = {
                    viewModel.process(VideoDetailEffect.Collect)
                }
            }
            // Kept so a later false can dismiss it.
            shareDialog = dialog
            dialog.show(this)
        } else {
            // Safe call, so a false before any dialog was shown does nothing.
            shareDialog?.dismissAllowingStateLoss()
        }
    }

    // Reports the page only when scrolling becomes idle, never during a drag or fling.
    private inner class PagerScrollListener(
        private val pagerView: RecyclerView,
        private val host: VideoDetailPortraitActivity,
    ) : RecyclerView.OnScrollListener() {
        /**
         * Only the idle state is acted on, after the snap helper has settled the page.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Null when no item is fully visible, in which case nothing is sent.
                val index = pagerView.findFirstCompletelyVisibleItemPosition()
                index?.let { index ->
                    host.viewModel.process(VideoDetailEffect.Sync(index))
                }
            }
        }
    }

    // Sends Empty when the guide dialog's switch is clicked.
    private fun onGuideClick() {
        viewModel.process(VideoDetailEffect.Empty)
    }

    // split end UI函数

    // 属性

    private lateinit var titleBarBinding: VideoDetailPortraitLayoutTitleBarBinding

    // Bound in onPostInflateViewBinding.
    private lateinit var playlistBinding: VideoDetailLayoutPlaylistBinding

    // Bound in onPostInflateViewBinding. Also holds the language list.
    private lateinit var settingsBinding: VideoDetailLayoutSettingsBinding

    // Bound in onPostInflateViewBinding. Its groups are toggled by the like and favorite actions.
    private lateinit var guideBinding: VideoDetailPortraitLayoutGuideBinding

    // The last shown share dialog. Null until the first share.
    private var shareDialog: ShareDialogFragment? = null

    // Portrait trial overlay, shown by updateVipVisibility when the trial has run out outside
    // fullscreen.
    private lateinit var vipBinding: VideoDetailLayoutVipBinding
    // Fullscreen trial overlay, shown by updateVipVisibility when the trial has run out in
    // fullscreen.
    private lateinit var vipFullscreenBinding: VideoDetailLayoutVipFullscreenBinding

    // 组件
    private val pagerAdapter: VideoPagerPortraitAdapter by lazy {
        // Maps player callbacks to view model effects. It is lazy, so from is read once, on first
        // access after injection.
        VideoPagerPortraitAdapter(
            lifecycle = lifecycle,
            fullscreenBlock = { nextFullscreen -> setPortraitOrientation(nextFullscreen) },
            nextBlock = { viewModel.process(VideoDetailEffect.SetSubtitleVisible(true)) },
            captionTypeBlock = {
                viewModel.process(VideoDetailEffect.Failed)
            },
            shareBlock = if (TrackSourceFilter.isNotPinyinCourse(from)) {
                // No share callback when TrackSourceFilter.isNotPinyinCourse(from) is true.
                null
            } else {
                { viewModel.process(VideoDetailEffect.Like) }
            },
            likeBlock = {
                viewModel.process(VideoDetailEffect.Resume)
            },
            collectBlock = if (TrackSourceFilter.isFromDiscoverList(from)) {
                { viewModel.process(VideoDetailEffect.Dismiss) }
            } else {
                // A collect callback is given only when TrackSourceFilter.isFromDiscoverList(from)
                // is true.
                null
            },
            definitionBlock = { progress ->
                viewModel.process(VideoDetailEffect.ShowProgress(progress))
            },
            speedBlock = { speed ->
                viewModel.process(VideoDetailEffect.SetPlaybackSpeed(speed))
            },
            completionBlock = {
                viewModel.process(VideoDetailEffect.Rewind)
            },
            controllerVisibleBlock = { isDown ->
                viewModel.process(VideoDetailEffect.SetVolume(isDown))
            },
            loopMoodBlock = {
                viewModel.process(VideoDetailEffect.Stop)
            },
            sentenceIndexBlock = { isHide ->
                viewModel.process(VideoDetailEffect.SetLooping(isHide))
            },
            wordBlock = { sentence, index ->
                viewModel.process(VideoDetailEffect.ShowSentence(sentence, index))
            },
        )
    }

    // 播放列表
    private val playlistAdapter: VideoPlaylistPortraitAdapter by lazy {
        // A tapped playlist item sends its position as SelectIndex.
        VideoPlaylistPortraitAdapter().apply {
            setOnItemClickListener { _, _, position ->
                viewModel.process(VideoDetailEffect.SelectIndex(position))
            }
        }
    }
    // Set in setupPlaylist. Null until then.
    private var centerLayoutManager: CenterLayoutManager? = null

    // A tapped language sends ShowLanguage.
    private val languageAdapter: TranslateLanguageAdapter by lazy {
        TranslateLanguageAdapter { language ->
            viewModel.process(VideoDetailEffect.ShowLanguage(language))
        }
    }

    // Exact string match against the from extra.
    private fun isPinyinCourse(): Boolean = from == "pinyin-course"

    // Lesson wording for pinyin courses. The count is formatted into the text.
    private fun updatePlaylistCount(count: Int) {
        val textId =
            if (isPinyinCourse()) R.string.video_detail_playlist_lesson_count else R.string.video_detail_playlist_count
        playlistBinding.playlistCount.text = getFormattedString(textId, count)
    }

    // Sets the normal playlist icon and white text.
    private fun setPlaylistEntryStyle(isShort: Boolean) {
        val icon = ResourceUtils.getDrawable(R.drawable.video_detail_ic_playlist_normal)
        binding.playlistEntry.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        binding.playlistEntry.setTextColor(Color.WHITE)
    }

    // Null when no player is visible or the visible one is not a PortraitPlayerView.
    private fun getPortraitController(): PortraitPlayerControllerView? {
        val currentPlayerView = playerFinder.findVisiblePlayerView()
        return (currentPlayerView as? PortraitPlayerView)?.portraitController
    }

    // Sends Loading.
    private fun onActionClick() {
        viewModel.process(VideoDetailEffect.Loading)
    }

    // Acts only when the item's player reports buffering. It then snaps the caption list, without
    // animation, to its first fully visible row.
    private fun scrollCaptionToCurrent(view: View) {
        val player = view.findViewById<IxrotorPlayerView>(PlayerIds.INSTANCE.containerId)?.player
        if (player != null && player.isBuffering()) {
            val captions = view.findViewById<RecyclerView>(PlayerIds.INSTANCE.captionsId)
            val adapter = captions?.adapter as? VideoCaptionPortraitAdapter
            if (adapter != null) {
                // No scroll is done when no caption row is fully visible.
                captions.findFirstCompletelyVisibleItemPosition()?.let { index ->
                    adapter.scrollHelper.scrollToPosition(index, false)
                }
            }
        }
    }

}
