/*
 * Plays a station video above a snapping caption list, wired in an MVI loop. Taps, caption-adapter
 * callbacks and player state changes become StationVideoEffect values passed to viewModel.process.
 * The view model publishes StationVideoState, whose slices the observers apply to the player, the
 * portrait controller, the caption renderer and the overlays. One-off StationVideoEvent values
 * arrive in renderViewEffect and either finish the screen or open a station first. Routed extras
 * must be injected in onCreate before OpenVideo reads them, and the overlay bindings inflate their
 * ViewStubs lazily on first access.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ResourceUtils
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationVideoActivityBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationVideoBackDialogBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationVideoPlayCompletedBinding
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnLoopNumberChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import app.common.BuildTypeManager
import app.common2.Formatter
import app.route.AppRoutes
import app.route.injectActivity
import app.course2.applyImmersiveMode

@Route(path = "/app/roadmap/station/video")
class StationVideoActivity : MviActivity2<RoadmapStationVideoActivityBinding, StationVideoState, StationVideoEvent, StationVideoEffect, StationVideoViewModel>() {

    @JvmField
    @Autowired(name = "station_position")
    var stationPosition: Int = 0

    @JvmField
    @Autowired(name = "station_id")
    var stationId: String = ""

    @JvmField
    @Autowired(name = "chapter_id")
    var chapterId: String = ""

    /**
     * Sent to the view model as gradeCode in OpenVideo.
     */
    @JvmField
    @Autowired(name = "grade")
    var grade: Int = 1

    @JvmField
    @Autowired(name = "grade_id")
    var gradeId: String = ""

    @JvmField
    @Autowired(name = "video_id")
    var videoId: String = ""

    override val viewModel by viewModels<StationVideoViewModel>()

    override val bindingInflater: (LayoutInflater) -> RoadmapStationVideoActivityBinding
        get() = RoadmapStationVideoActivityBinding::inflate

    /**
     * Lazy, so the adapter and its callbacks are built on first use in an observer, after the
     * activity and its view model exist.
     */
    private val captionAdapter by lazy {
        StationVideoCaptionAdapter(
            sentenceIndexBlock = { show ->
                viewModel.process(StationVideoEffect.PinyinToggled(show))
            },
            wordBlock = { currentPosition, totalCount ->
                viewModel.process(StationVideoEffect.ProgressChanged(currentPosition, totalCount))
            },
        )
    }

    /**
     * Binds the video view to the caption list so captions follow playback; seekDelay is set once
     * here and is 1000 ms.
     */
    val captionRender: PlayerCaptionRender by lazy {
        PlayerCaptionRender(binding.video, binding.captionList).apply {
            seekDelay = 1000L
        }
    }

    override fun observeViewStateCustom() {
        // Reading playCompletedBinding here inflates its ViewStub on the first emission, even when
        // completed is false. When it is true, the caption list is hidden and the controller panel
        // is shown without animation.
        viewModel.viewState.observeMapped1(this, StationVideoState::showPlayCompleted) { completed ->
            playCompletedBinding.root.isVisible = completed
            binding.captionList.isVisible = completed.not()
            if (completed) {
                binding.video.portraitController.updatePanel(show = true, animate = false)
            }
        }

        // The back-confirm overlay is inflated on its first emission in the same way.
        viewModel.viewState.observeMapped1(this, StationVideoState::isShowBackConfirm) { show ->
            backDialogBinding.root.isVisible = show
        }

        // isInvisible keeps the guide's layout space, so showing or hiding it does not move other
        // views.
        viewModel.viewState.observeMapped1(this, StationVideoState::showCaptionGuide) { show ->
            binding.captionGuide.isInvisible = show.not()
        }

        // captionHandler is observed only so a change to it pushes the list again; its value is
        // ignored.
        viewModel.viewState.observeMapped2(this, StationVideoState::captionList, StationVideoState::captionHandler) { caption, _ ->
            captionAdapter.setList(caption)
            captionRender.sentences = caption // 用于渲染字幕
        }

        // The view's tag holds the last loaded URL, so a state emission that only changes
        // playerState does not reload the video; the started flag is passed to loadUrl.
        viewModel.viewState.observeMapped2(this, StationVideoState::videoUrl, StationVideoState::playerState) { videoUrl, playerState ->
            if (videoUrl != binding.video.tag as? String) {
                binding.video.tag = videoUrl
                binding.video.player.loadUrl(videoUrl, PlayerState.isStarted(playerState))
            }
        }

        // Acts only when the player's own state differs from the requested one. After the player
        // reports a change through its listener, the state that comes back matches and nothing is
        // called again.
        viewModel.viewState.observeMapped1(this, StationVideoState::playerState) { state ->
            val player = binding.video.player
            if (player.state != state) {
                if (PlayerState.isPaused(state)) {
                    player.pause()
                }
                if (PlayerState.isStarted(state)) {
                    // A player that reports ready to start restarts playback; otherwise start is
                    // called.
                    if (player.isReadyToStart()) {
                        player.restartPlayback()
                    } else {
                        player.start()
                    }
                }
            }
        }

        // These three are applied together whenever any of them changes.
        viewModel.viewState.observeMapped3(this, StationVideoState::speed, StationVideoState::captionType, StationVideoState::pinyinShow) { speed, captionType, pinyinShow ->
            binding.video.portraitController.run {
                this.speed = speed
                this.captionType = captionType
                this.setShowPinyin(pinyinShow)
            }
        }

        // The render's loopCount follows the same value as the controller, for example 3 when the
        // controller shows 3.
        viewModel.viewState.observeMapped1(this, StationVideoState::loopNum) { loopNum ->
            binding.video.portraitController.loopNum = loopNum
            captionRender.loopCount = loopNum
        }

        viewModel.viewState.observeMapped3(this, StationVideoState::showTranslating, StationVideoState::translatingIndex, StationVideoState::translatingSentence) { showTranslating, translatingIndex, translatingSentence ->
            binding.translateContainer.isInvisible = showTranslating.not()
            if (showTranslating && translatingSentence != null) {
                // State may be delivered after onSaveInstanceState, so state loss is allowed. Each
                // emission with showTranslating true and a non-null sentence replaces the
                // container's TranslateFragment, so a recreated screen keeps one panel.
                supportFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.translateContainer, (AppRoutes.StudyRoutes.VideoRoutes.TranslateRoute.newFragment(translatingIndex, Formatter.get().encode(translatingSentence)) as TranslateFragment).apply {
                        dismissCallback = {
                            this@StationVideoActivity.viewModel.process(StationVideoEffect.Finish)
                        }
                    })
                }
            }
        }
    }

    /**
     * Dismiss only finishes; ChapterSelected opens the station first and then finishes, so this
     * screen does not stay under it.
     */
    override fun renderViewEffect(effect: StationVideoEvent) {
        when (effect) {
            StationVideoEvent.Dismiss -> finish()
            is StationVideoEvent.ChapterSelected -> {
                AppRoutes.PracticeRoutes.StationRoutes.openStation(effect.stationId, effect.stationPosition, effect.chapterId, effect.gradeCode, effect.gradeId)
                finish()
            }
        }
    }


    /**
     * injectActivity must run before OpenVideo so that the routed ids are used instead of the
     * defaults. The player and caption list are set up before the first state arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        setupTitleBar()
        applyImmersiveMode()
        setupPlayer()
        setupCaptionList()
        viewModel.process(StationVideoEffect.OpenVideo(stationId = stationId, stationPosition = stationPosition, chapterId = chapterId, gradeCode = grade, gradeId = gradeId, videoId = videoId))
        // Only in debug or preview runtime builds, a visible button sends Back through the view
        // model.
        if (BuildTypeManager.isRuntimeDebugOrPreview()) {
            binding.mockPractice.isVisible = true
            binding.mockPractice.setDebouncingClick {
                viewModel.process(StationVideoEffect.Back)
            }
        }
    }

    /**
     * Back does not finish directly; the view model receives Idle and decides through state or
     * events.
     */
    override fun onNormalBackPressed() {
        viewModel.process(StationVideoEffect.Idle)
    }

    /**
     * The title bar's left icon takes the same path as the system back.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        onNormalBackPressed()
    }

    /**
     * titleBar may be null, in which case nothing is styled.
     */
    private fun setupTitleBar() {
        titleBar?.run {
            setBackgroundColor(Color.TRANSPARENT)
            lineView?.isInvisible = true
            setLeftIconTint(Color.WHITE)
            setLeftIcon(ResourceUtils.getDrawable(UxResources.closeDrawable))
        }
    }

    /**
     * Fills the controller's option lists: five speeds starting from the player's current speed,
     * caption types 2 and 1 starting at 1, and loop counts 1, 3 and Int.MAX_VALUE starting at 1.
     * Each controller listener forwards its choice to the view model as an effect.
     */
    fun setupPlayer() {
        binding.video.run {
            portraitController.setSpeedOptions(speeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f), speed = player.speed)
            portraitController.setCaptionOptions(captionTypes = listOf(2, 1), captionType = 1)
            portraitController.setLoopOptions(loopNums = listOf(1, 3, Int.MAX_VALUE), loopNum = 1)
            portraitController.setShowPinyin(true)
            portraitController.onPinyinStateChangListener = OnPinyinStateChangeListener { boolean ->
                viewModel.process(StationVideoEffect.CaptionGuideToggled(showCaptionGuide = boolean))
            }
            portraitController.onLoopNumberChangListener = OnLoopNumberChangeListener { number ->
                viewModel.process(StationVideoEffect.CaptionTypeChanged(captionType = number))
            }
            portraitController.onSpeedChangeListener = OnSpeedChangeListener { number ->
                viewModel.process(StationVideoEffect.SpeedChanged(speed = number))
            }
            portraitController.onCaptionTypeChangeListener = OnCaptionTypeChangeListener { number ->
                viewModel.process(StationVideoEffect.LoopChanged(loopNum = number))
            }
            // Together with the playerState observer, this keeps the view model and the player
            // agreeing on the current state.
            player.addOnStateChangedListener { number -> // 同步播放器状态到 ViewModel
                viewModel.process(StationVideoEffect.PlayerStateChanged(playerState = number))
            }
            // Passes the activity's lifecycle to the video view.
            observeLifecycle(lifecycle)
        }
    }

    fun setupCaptionList() {
        binding.captionList.run {
            // Snapping settles the list on one caption item at a time.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = captionAdapter
        }
    }

    /**
     * ViewStub.inflate can succeed only once, so the lazy delegate makes this the single place
     * that inflates the completion panel and sets its click handlers.
     */
    val playCompletedBinding: RoadmapStationVideoPlayCompletedBinding by lazy {
        binding.vsPlayCompletedView.inflate().run {
            RoadmapStationVideoPlayCompletedBinding.bind(this).apply {
                cvAgain.setDebouncingClick {
                    viewModel.process(StationVideoEffect.Exit)
                }
                tvEnterPractice.setDebouncingClick {
                    viewModel.process(StationVideoEffect.Back)
                }
            }
        }
    }

    /**
     * Inflated once like the completion panel; its two buttons send Replay and Pause to the view
     * model.
     */
    val backDialogBinding: RoadmapStationVideoBackDialogBinding by lazy {
        binding.vsBackConfirmView.inflate().run {
            RoadmapStationVideoBackDialogBinding.bind(this).apply {
                cvConfirm.setDebouncingClick {
                    viewModel.process(StationVideoEffect.Replay)
                }
                tvContinue.setDebouncingClick {
                    viewModel.process(StationVideoEffect.Pause)
                }
            }
        }
    }
}
