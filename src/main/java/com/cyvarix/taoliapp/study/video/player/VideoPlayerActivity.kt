/*
 * Runs a full-screen video player screen on top of an MVI view model. ARouter arguments are
 * injected and checked, then sent as one initialization event. Each observer then applies a slice
 * of VideoPlayerState to the player, its portrait controller, the caption list, the share dialog,
 * the translation panel or the settings overlay. User actions travel the other way as PlayerEvent
 * values passed to viewModel.process, and one-shot PlaybackState effects arrive in
 * renderViewEffect. settingsBinding must be bound before setupClickListeners or observeSettings
 * touch it, and argument injection must come before any setup that reads the injected fields.
 */
package com.cyvarix.taoliapp.study.video.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutSettingsBinding
import com.cyvarix.taoliapp.databinding.VideoPlayerActivityBinding
import com.cyvarix.taoliapp.databinding.VideoPlayerLayoutPlayCompletedBinding
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.ScrollableLinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.debouncingClick
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnLikeListener
import com.cyvarix.taoliapp.feat.player.OnLoopNumberChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnShareListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import app.route.AppRoutes
import app.route.injectActivity
import app.common2.Formatter
import app.course2.applyImmersiveMode
import ui.PinyinToggleIcons

@Route(
    path = "/app/study/video/video-player",
)
class VideoPlayerActivity :
    MviActivity2<VideoPlayerActivityBinding, VideoPlayerState, PlaybackState, PlayerEvent, VideoPlayerViewModel>() {

    override val bindingInflater: (LayoutInflater) -> VideoPlayerActivityBinding get() = VideoPlayerActivityBinding::inflate
    override val viewModel by viewModels<VideoPlayerViewModel>()

    private val logTag = "VideoPlayerActivity"

    /**
     * 播放完毕布局
     */
    private val playCompletedBinding by lazy {
        // The ViewStub is inflated on the first read of this property, and a ViewStub can be
        // inflated only once, so lazy keeps it to a single call. observePlayCompleted reads the
        // property even when the flag is false, so the stub is inflated on the first emission
        // whatever its value.
        VideoPlayerLayoutPlayCompletedBinding.bind(binding.vsPlayCompletedView.inflate()).apply {
            cvAgain.debouncingClick {
                viewModel.process(PlayerEvent.Ended)
            }
            tvClose.debouncingClick {
                viewModel.process(PlayerEvent.IdleEvent)
            }
        }
    }

    /**
     * 同步字幕显示控件
     */
    private val captionAdapter by lazy {
        // Each tap on a caption item reports that item's split-char text and its position to the
        // view model as a Progress event.
        VideoPlayerCaptionAdapter { textOfSplitChar, index ->
            viewModel.process(PlayerEvent.Progress(textOfSplitChar, index))
        }
    }

    /**
     * 字幕渲染器
     */
    private val captionRender by lazy {
        // The renderer is given both the video view and the caption list. seekDelay is fixed at
        // 1000 ms here, while loopCount and sentences are filled in later by observeLoopNum and
        // observeCaptions.
        PlayerCaptionRender(
            binding.video,
            binding.captionList
        ).apply {
            seekDelay = 1000L
        }
    }

    /**
     * 分享弹窗
     */
    var shareDialog: ShareDialogFragment? = null

    /**
     * ARouter获取 “视频详情页面来源”
     */
    @JvmField
    @Autowired(name = "from")
    var sourceFrom: String = ""

    /**
     * ARouter获取 “视频播放地址”
     */
    @JvmField
    @Autowired(name = "video_url")
    var videoUrl: String = ""

    /**
     * ARouter获取 “视频id”
     */
    @JvmField
    @Autowired(name = "video_id")
    var videoId: String = ""

    /**
     * ARouter获取 “视频首帧图地址”
     */
    @JvmField
    @Autowired(name = "video_cover_url")
    var coverUrl: String = ""

    /**
     * ARouter获取 “视频分享次数”
     */
    @JvmField
    @Autowired(name = "video_share_count")
    var shareCount: Int = 0

    /**
     * ARouter获取 “视频是否已点赞”
     */
    @JvmField
    @Autowired(name = "video_is_liked")
    var isLiked: Boolean = false

    /**
     * ARouter获取 “视频点赞次数”
     */
    @JvmField
    @Autowired(name = "video_like_count")
    var likeCount: Int = 0

    /**
     * 设置弹窗 视图绑定
     */
    lateinit var settingsBinding: VideoDetailLayoutSettingsBinding

    /**
     * 是否直播回顾
     */
    private val isLiveReplayDetail: Boolean
        get() = sourceFrom == "live-replay-detail"

    override fun renderViewEffect(effect: PlaybackState) {
        // The when is used as a statement, so effect types other than these two are ignored. Idle
        // is the only path in this class that closes the screen after startup.
        when (effect) {
            is PlaybackState.Idle -> {
                finish()
            }

            is PlaybackState.Buffering -> {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }
        }
    }

    override fun observeViewStateCustom() {
        observeCaptionGuide()
        observeVideoUrl()
        observePlayerState()
        observeSpeedAndCaptionType()
        observeLoopNum()
        observeShare()
        observeCaptions()
        observeTranslate()
        observePlayCompleted()
        observeSettings()
    }

    private fun observePlayCompleted() {
        // Completion and the caption list are shown as opposites, so the two never appear
        // together.
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isShowPlayCompleted) { isCompleted ->
            playCompletedBinding.root.isVisible = isCompleted
            binding.captionList.isGone = isCompleted

            if (isCompleted) {
                binding.video.portraitController.updatePanel("biz", false, true, false)
            }
        }
    }

    private fun observeCaptionGuide() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isCaptionGuideShowing) { isShowing ->
            binding.captionGuide.isInvisible = !isShowing
        }
    }

    private fun observePlayerState() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::playerState) { state ->
            val player = binding.video.player
            // Returns early when the player already has the requested state, so repeated emissions
            // of the same value neither re-pause nor restart playback.
            if (player.state == state) return@observeMapped1

            // A state that counts as neither paused nor started leaves the player untouched.
            if (PlayerState.isPaused(state))
                player.pause()
            if (PlayerState.isStarted(state))
                when {
                    // When the player reports it is ready to start, restartPlayback is used;
                    // otherwise plain start is called.
                    player.isReadyToStart() -> player.restartPlayback()
                    else -> player.start()
                }
        }
    }

    private fun observeSpeedAndCaptionType() {
        // Speed, caption type and the pinyin flag are pushed to the controller together whenever
        // this observer fires.
        viewModel.viewState.observeMapped3(this, VideoPlayerState::speed, VideoPlayerState::playerCaptionType, VideoPlayerState::isShowPinyin) { speed, type, showPinyin ->
            binding.video.portraitController.apply {
                this.speed = speed
                captionType = type
                setShowPinyin(showPinyin)
            }
        }
        viewModel.viewState.observeMapped3(this, VideoPlayerState::videoShareCount, VideoPlayerState::isVideoLiked, VideoPlayerState::videoLikeCount) { count, isLiked, likeCount ->
            binding.video.portraitController.apply {
                shareCount = count
                updateLikeState(isLiked, likeCount)
            }
        }
    }

    private fun observeLoopNum() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::loopNum) { loopNum ->
            binding.video.portraitController.loopNum = loopNum
            // The same loop count goes to both the controller and the caption renderer, so the
            // menu and the caption looping agree.
            captionRender.loopCount = loopNum
        }
    }

    private fun observeShare() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isSharing) { isSharing ->
            if (isSharing) {
                //region 分享弹窗
                shareDialog = ShareDialogFragment().apply {
                    onPlatformSelected = {
                        viewModel.process(PlayerEvent.SkipTo(it))
                    }
                    // However the dialog closes, Released is reported to the view model.
                    onDisappear = {
                        viewModel.process(PlayerEvent.Released)
                    }
                }
                // Uses dismissAllowingStateLoss so the dismissal does not fail if it comes after
                // the activity state is saved.
                shareDialog?.show(this@VideoPlayerActivity)
                //endregion
            } else {
                shareDialog?.dismissAllowingStateLoss()
            }
        }
    }

    private fun observeCaptions() {
        // The adapter and the renderer receive the same list, so caption positions line up between
        // the visible items and the renderer.
        viewModel.viewState.observeMapped2(this, VideoPlayerState::captions, VideoPlayerState::captionsHandler) { captions, handler ->
            captionAdapter.setList(captions)
            captionRender.sentences = captions
        }
    }

    private fun observeTranslate() {
        viewModel.viewState.observeMapped3(this, VideoPlayerState::isShowTranslating, VideoPlayerState::translatingIndex, VideoPlayerState::translatingSentence) { isShowing, index, sentence ->
            binding.translateContainer.isInvisible = !isShowing
            // A fragment is only committed when the panel is showing and a sentence exists. Hiding
            // the panel just makes the container invisible and leaves the last fragment in place.
            if (isShowing && sentence != null) {
                // allowStateLoss lets the commit run even after state is saved, since this
                // observer can fire late in the lifecycle. Each commit replaces the fragment in
                // translateContainer, so one restored with a recreated screen does not stay
                // under the new one.
                supportFragmentManager.commit(allowStateLoss = true) {
                    val fragment = createTranslateFragment(
                        index,
                        Formatter.getInstance().encode(sentence),
                    )
                    replace(R.id.translateContainer, fragment)
                }
            }
        }
    }

    private fun observeVideoUrl() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::videoUrl) { url ->
            val lastUrl = binding.video.getStringTag()
            if (url.isNotBlank() && url != lastUrl) {
                binding.video.setTag(url)
                binding.video.player.loadUrl(url)
            }
        }
    }

    private fun observeSettings() {
        viewModel.viewState.observeMapped1(this, VideoPlayerState::isSettingsOpening) { isSettingsOpening ->
            settingsBinding.settingsGroup?.isInvisible = !isSettingsOpening
            settingsBinding.languageList?.isInvisible = true
            if (isSettingsOpening)
                settingsBinding.settingsTitle.text = R.string.video_detail_settings.getStringResource()
        }
        // The icon depends on both the pinyin flag and whether the video is a multi-caption type.
        // A null video counts as not multi-caption.
        viewModel.viewState.observeMapped2(this, VideoPlayerState::isShowPinyin, VideoPlayerState::video) { isShowPinyin, video ->
            settingsBinding.showPinyinToggle.setImageResource(
                PinyinToggleIcons.iconFor(video?.isMultiCaptionType ?: false, isShowPinyin)
            )
        }
    }

    private fun setupClickListeners() {
        // Immersive mode and hiding the title bar happen here, before any state arrives, so the
        // player starts full-screen.
        applyImmersiveMode()
        binding.videoBack.also { v ->
            v.showView()
            hideTitleBar()
            v.debouncingClick {
                // Back does not finish the screen directly. It sends an event, and the screen
                // closes when an Idle effect reaches renderViewEffect.
                viewModel.process(PlayerEvent.IdleEvent)
            }
        }

        // The share button is visible only when sourceFrom equals "live-replay-detail".
        binding.videoShare?.isInvisible = !isLiveReplayDetail
        binding.videoShare.debouncingClick {
            viewModel.process(PlayerEvent.Replay)
        }

        binding.videoMore.debouncingClick {
            viewModel.process(PlayerEvent.Error)
        }

        settingsBinding.apply {
            // Gives the mask a click handler that does nothing, so taps on it are taken by the
            // mask rather than reaching the views beneath.
            settingsMask.debouncingClick { }
            settingsClose.debouncingClick {
                viewModel.process(PlayerEvent.Stopped)
            }
            showPinyinToggle.debouncingClick {
                viewModel.process(PlayerEvent.Loading)
            }
        }
    }

    private fun initViewModelFromArgs() {
        // Only one of videoId and videoUrl needs to be non-blank. When both are blank, the screen
        // warns, shows a toast and finishes without sending Initialized.
        if (videoId.isBlank() && videoUrl.isBlank()) {
            logWarning("initVm: videoId and videoUrl are both blank", logTag)
            "illegal videoInfo".showToastMessageLong()
            finish()
            return
        }

        viewModel.process(
            PlayerEvent.Initialized(
                from = sourceFrom,
                videoId = videoId,
                videoUrl = videoUrl.decodeBase64IfEncoded(),
                videoCoverUrl = coverUrl,
                shareCount = shareCount,
                liked = isLiked,
                likeCount = likeCount,
            )
        )
    }

    private fun setupCaptionList() {
        binding.captionList.apply {
            // The list scrolls horizontally, and PagerSnapHelper settles it on one caption item at
            // a time.
            layoutManager = ScrollableLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = captionAdapter
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    private fun createTranslateFragment(index: Int, sentence: String): TranslateFragment {
        // The route's fragment is cast to TranslateFragment, so a route returning another type
        // throws here. Dismissing the fragment reports Retry to the view model.
        return (AppRoutes.StudyRoutes.VideoRoutes.TranslateRoute.newFragment(index, sentence) as TranslateFragment).apply {
            this.dismissCallback = {
                this@VideoPlayerActivity.viewModel.process(PlayerEvent.Retry)
            }
        }
    }

    private fun setupVideoPlayer() {
        binding.video.apply {
            // Ties the player view to the activity lifecycle.
            observeLifecycle(lifecycle)
            player.source = "roadmap"
            // Every player state change is forwarded to the view model, which feeds playerState
            // back to observePlayerState. The equality check there stops this loop from calling
            // the player again.
            player.addOnStateChangedListener { state ->
                viewModel.process(PlayerEvent.Volume(state))
            }

            portraitController.apply {
                // The speed menu offers five fixed rates, with the player's current speed
                // preselected.
                setSpeedOptions(
                    listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f),
                    binding.video.player.speed
                )
                setCaptionOptions(
                    listOf(2, 1),
                    1
                )
                // Int.MAX_VALUE is kept as the third loop option, and 1 is preselected.
                setLoopOptions(
                    listOf(1, 3, Int.MAX_VALUE),
                    1
                )
                setShowPinyin(true)

                // Each controller callback becomes one PlayerEvent, so the view model's state, not
                // the controller, decides what the observers show next.
                onPinyinStateChangListener = object : OnPinyinStateChangeListener {
                    override fun onPinyinStateChange(showPinyin: Boolean) {
                        viewModel.process(PlayerEvent.FullScreen(showPinyin))
                    }
                }
                onLoopNumberChangListener = object : OnLoopNumberChangeListener {
                    override fun onLoopNumbChange(number: Int) {
                        viewModel.process(PlayerEvent.Quality(number))
                    }
                }
                onSpeedChangeListener = object : OnSpeedChangeListener {
                    override fun onChange(speed: Float) {
                        viewModel.process(PlayerEvent.PlaybackSpeed(speed))
                    }
                }
                onCaptionTypeChangeListener = object : OnCaptionTypeChangeListener {
                    override fun onChange(captionType: Int) {
                        viewModel.process(PlayerEvent.Seek(captionType))
                    }
                }
                onShareListener = object : OnShareListener {
                    override fun onShare() {
                        viewModel.process(PlayerEvent.Replay)
                    }
                }
                onLikeListener = object: OnLikeListener {
                    override fun onLike(isLike: Boolean) {
                        viewModel.process(PlayerEvent.Paused)
                    }
                }

                setProgressBarStyle(true)

                this.setCompletionBarEnable(false)
                // Most controller menus are hidden. The like menu, like the share button, shows
                // only for the live-replay-detail source.
                definitionMenu.isGone = true

                rightBar?.isVisible = true

                captionTypeMenu.isGone = true
                pinyinMenu.isGone = true
                loopNumMenu.isGone = true
                shareMenu.isGone = true
                likeMenu.isGone = !isLiveReplayDetail
                collectMenu.isGone = true
            }
        }
    }

    override fun onNormalBackPressed() {
        viewModel.process(PlayerEvent.IdleEvent)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // The settings layout is bound to the activity root, so its views must be part of this
        // activity's layout. It is set here so the lateinit field exists before onCreate's setup
        // uses it.
        settingsBinding = VideoDetailLayoutSettingsBinding.bind(binding.root)
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        // Keeps the screen on while this window is showing, so it does not sleep during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the setup calls because setupClickListeners and setupVideoPlayer
        // read sourceFrom through isLiveReplayDetail.
        injectActivity() // ARouter参数注入

        setupClickListeners()
        setupVideoPlayer()
        setupCaptionList()

        // Sent last, so the views, listeners and caption list already exist when the view model
        // begins emitting state for this video.
        initViewModelFromArgs()
    }
}
