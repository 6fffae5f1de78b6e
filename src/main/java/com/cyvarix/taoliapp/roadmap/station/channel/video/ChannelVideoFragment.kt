/*
 * Plays one station video in a routed screen that has two modes: the normal video step, or an
 * explain video when prevStep holds the explain route. Player controls, caption swipes and dialogs
 * send effects to the fragment-scoped ChannelVideoViewModel. Its state is observed back and
 * applied to the player, caption list, translate panel and completion overlay, so most UI changes
 * make a round trip. Step changes, back presses and back-confirm state go through the
 * activity-scoped StationChannelViewModel. The view model answers with actions in
 * renderViewEffect, which opens the practice station or a share dialog.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelVideoFragmentBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelVideoLayoutPlayCompletedBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnLoopNumberChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnShareListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.ScrollableLinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.SingleChannelViewBindingFragment2
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelState
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelTracker
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import app.common.BuildTypeManager
import app.common2.Formatter
import app.async.Logger2
import app.route.AppRoutes

@Route(path = "/app/roadmap/station/channel/video")
class ChannelVideoFragment : SingleChannelViewBindingFragment2<
        RoadmapStationChannelVideoFragmentBinding,
        ChannelVideoState,
        ChannelVideoAction,
        ChannelVideoEffect,
        ChannelVideoViewModel
>() {

    // Each @Autowired field is filled from the route argument with that key; when the argument is
    // absent, the initializer's default stays.
    @Autowired(name = "station_position")
    @JvmField
    var stationPosition = 0 //闯关位置

    @Autowired(name = "prev_step")
    @JvmField
    var prevStep: String = ""

    @Autowired(name = "station_id")
    @JvmField
    var stationId: String = ""

    @Autowired(name = "chapter_id")
    @JvmField
    var chapterId: String = ""

    @Autowired(name = "grade")
    @JvmField
    var grade: Int = 1

    @Autowired(name = "grade_id")
    @JvmField
    var gradeId: String = ""

    // Used by resolveVideoId only when the episode's own id is null or blank; page-view and
    // practice tracking use this value directly.
    @Autowired(name = "video_id")
    @JvmField
    var videoId: String = "" // 传入的 videoId 兜底值

    override val viewModel: ChannelVideoViewModel by viewModels()

    // Activity-scoped, so it is the same instance other fragments of the hosting activity get;
    // step and back events sent here leave this fragment's own state untouched.
    private val stationViewModel: StationChannelViewModel by activityViewModels()

    val captionAdapter by lazy { createCaptionAdapter() }

    private val captionRender by lazy { createCaptionRender() }

    // Holds the last share dialog shown so that a new share action can dismiss it before showing
    // another.
    private var shareDialog: ShareDialogFragment? = null

    // Lazy, because inflating the ViewStub is allowed only once; the first read inflates it, and
    // later reads reuse that binding.
    private val playCompletedBinding: RoadmapStationChannelVideoLayoutPlayCompletedBinding by lazy {
        createPlayCompletedBinding()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapStationChannelVideoFragmentBinding =
        RoadmapStationChannelVideoFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger2.d("video---")

        // Back and knowledge buttons go through showViews before any mode-specific visibility is
        // set below.
        activity?.showViews(binding.videoBack, binding.videoKnowledge)

        binding.video.portraitController.countDownBar?.let { activity?.showViews(it) }

        // In explain mode, back sends step 4, the same step openPractice sends in that mode;
        // otherwise it is a plain back press.
        binding.videoBack.setDebouncingClick {
            stationViewModel.process(
                if (isExplain()) {
                    ChannelEvent.StepChanged(4)
                } else {
                    ChannelEvent.BackPressed()
                }
            )
        }

        // isInvisible hides the button but keeps its layout space, so the surrounding views stay
        // where they are.
        if (isExplain() || studyAgain) {
            binding.videoKnowledge.isInvisible = true
        } else {
            binding.videoKnowledge.isVisible = true
            binding.videoKnowledge.setDebouncingClick {
                stationViewModel.process(ChannelEvent.Complete)
            }
        }

        // Player listeners and the caption adapter are set up before Load is sent, so state and
        // caption updates that follow it have their targets in place.
        setupPlayer()
        setupCaptionList()

        viewModel.process(
            ChannelVideoEffect.Load(
                stationId,
                stationPosition,
                chapterId,
                grade,
                gradeId,
                resolveVideoId(),
                resolveVideoUrl(),
                isExplain()
            )
        )

        // Debug and preview builds get a button that jumps straight to practice, skipping
        // playback.
        if (BuildTypeManager.isRuntimeDebugOrPreview()) {
            binding.mockPractice.isVisible = true
            binding.mockPractice.setDebouncingClick {
                openPractice()
            }
        }

        if (isExplain()) {
            StationChannelTracker.trackExplainPlayClick(
                resolveVideoId(),
                gradeId,
                chapterId
            )
        }
    }

    /**
     * 优先从 Channel 数据中获取 videoId
     * isExplain()=true: 取 endVideoId
     * isExplain()=false: 取 frontVideoId
     * 兜底：取 Fragment 自身传入的 videoId
     */
    fun resolveVideoId(): String {
        // Mode picks the source: explain reads endVideoId, the video step reads getFrontVideoId().
        // Example: explain mode with endVideoId "  " is blank, so the routed videoId is returned.
        val channelVideoId = if (isExplain()) episode.endVideoId else episode.getFrontVideoId()
        return channelVideoId?.takeUnless { it.isBlank() } ?: videoId
    }

    fun resolveVideoUrl(): String {
        val channelVideoUrl = if (isExplain()) episode.endVideoUrl else episode.getFrontVideoUrl()
        // There is no routed URL to fall back to; an empty result is later ignored by
        // loadVideoUrl, which skips blank URLs.
        return channelVideoUrl?.takeUnless { it.isBlank() } ?: ""
    }

    override fun visibilityIfChanged(isVisible: Boolean) {
        super.visibilityIfChanged(isVisible)

        // Explain videos send no page view or leave events; only the video step is tracked here.
        if (isExplain()) return

        if (isVisible) {
            StationChannelTracker.trackVideoPageView(gradeId, chapterId, videoId)
        } else {
            StationChannelTracker.trackVideoPageLeave(gradeId, chapterId, videoId)
        }
    }

    private fun setupPlayer() {
        binding.video.apply {
            observeLifecycle(lifecycle)
            // The player's source is set to "roadmap".
            player.source = "roadmap" // 视频播放源的标识

            player.addOnStateChangedListener { state ->
                this@ChannelVideoFragment.onPlayerStateChanged(state)
            }

            // Offers five speed steps and marks the player's current speed as selected.
            portraitController.setSpeedOptions(
                listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f),
                player.speed
            )

            portraitController.setCaptionOptions(
                listOf(2, 1),
                1
            ) // 字幕模式
            // Loop choices are 1, 3 and Integer.MAX_VALUE, with 1 selected; the chosen count is
            // also copied into captionRender by applyLoopNum.
            portraitController.setLoopOptions(
                listOf(1, 3, Integer.MAX_VALUE),
                1
            ) // 循环模式

            portraitController.setShowPinyin(true) // 拼音状态
            // Controller changes are not applied locally; each goes to the view model as an
            // effect, and the observers below write the resulting state back to the controller.
            portraitController.onPinyinStateChangListener = OnPinyinStateChangeListener { show ->
                viewModel.process(ChannelVideoEffect.PinyinToggled(show))
            }
            portraitController.onLoopNumberChangListener = OnLoopNumberChangeListener { loopNum ->
                viewModel.process(ChannelVideoEffect.LoopChanged(loopNum))
            }
            portraitController.onSpeedChangeListener = OnSpeedChangeListener { speed ->
                viewModel.process(ChannelVideoEffect.SpeedChanged(speed))
            }
            portraitController.onCaptionTypeChangeListener = OnCaptionTypeChangeListener { type ->
                viewModel.process(ChannelVideoEffect.CaptionTypeChanged(type))
            }

            portraitController.setProgressBarStyle(false)
            portraitController.setCompletionBarEnable(false)

            // 隐藏不需要的选项
            portraitController.definitionMenu.isVisible = false

            // Explain mode shows the right bar with only the share menu; a share tap sends Exit.
            // The video step keeps the right bar invisible.
            if (isExplain()) {
                portraitController.rightBar?.isVisible = true
                portraitController.captionTypeMenu.isVisible = false
                portraitController.pinyinMenu.isVisible = false
                portraitController.loopNumMenu.isVisible = false
                portraitController.shareMenu.isVisible = true
                portraitController.onShareListener = OnShareListener {
                    this@ChannelVideoFragment.viewModel.process(ChannelVideoEffect.Exit)
                }
            } else {
                portraitController.rightBar?.isInvisible = true
            }
        }
    }

    private fun setupCaptionList() {
        binding.captionList.apply {
            layoutManager = ScrollableLinearLayoutManager(
                context, RecyclerView.HORIZONTAL,
                false
            )
            adapter = captionAdapter
            // Snapping makes a swipe settle on one caption at a time in the horizontal list.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    private fun onPlayerStateChanged(state: Int) {
        viewModel.process(ChannelVideoEffect.PlayerStateChanged(state))
    }

    override fun observeViewStateCustom() {
        // Registers every state observer; each one writes only its own slice of state to the
        // views.
        observeBackConfirm()
        observeCaptionGuide()
        observeVideoUrl()
        observePlayerState()
        observeSpeedAndCaption()
        observeLoopNum()
        observeCaptionList()
        observeTranslating()
        observeCompletion()
    }

    fun observeBackConfirm() {
        // 返回确认框显示状态变化时，同步播放器状态
        stationViewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StationChannelState::isBackConfirmShowing
        ) { isShowing ->
            onBackConfirmShowingChanged(isShowing)
        }
    }

    // Only acts when the player is not ready to start. Then it feeds 4 (dialog shown) or 3 (dialog
    // hidden) into playerState, which applyPlayerState turns into pause or start via PlayerState.
    private fun onBackConfirmShowingChanged(isShowing: Boolean) {
        if (!binding.video.player.isReadyToStart()) {
            viewModel.process(ChannelVideoEffect.PlayerStateChanged(if (isShowing) 4 else 3))
        }
    }

    private fun observeCaptionGuide() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, ChannelVideoState::isCaptionGuideShowing) {
            setCaptionGuideVisible(it)
        }
    }

    private fun setCaptionGuideVisible(isVisible: Boolean) {
        binding.captionGuide.isInvisible = !isVisible
    }

    private fun observeVideoUrl() {
        viewModel.viewState.observeMapped1(this, ChannelVideoState::videoUrl) { url ->
            loadVideoUrl(url)
        }
    }

    // The view's tag keeps the last URL loaded. Example: if "a.mp4" is emitted twice, the second
    // emission matches the tag and does not reload the player.
    private fun loadVideoUrl(url: String) {
        val currentUrl = binding.video.getStringTag()
        if (!url.isBlank() && url != currentUrl) {
            binding.video.tag = url
            binding.video.player.loadUrl(url)
        }
    }

    private fun observeLoopNum() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, ChannelVideoState::loopNum) { loop -> applyLoopNum(loop) }
    }

    // The controller and captionRender both get the same loop count, so the caption render follows
    // the loop setting shown in the controller.
    private fun applyLoopNum(loopNum: Int) {
        binding.video.portraitController.loopNum = loopNum
        captionRender.loopCount = loopNum
    }

    private fun observeSpeedAndCaption() {
        viewModel.viewState
            .observeMapped3(
                this,
                ChannelVideoState::speed,
                ChannelVideoState::playerCaptionType,
                ChannelVideoState::isShowPinyin
            ) { speed, captionType, showPinyin ->
                applySpeedCaptionPinyin(speed, captionType, showPinyin)
            }
        viewModel.viewState.observeMapped1(this, ChannelVideoState::videoShareCount) { shareCount ->
            applyShareCount(shareCount)
        }
    }

    // Writes the three values onto the controller together, mirroring what its listeners reported
    // through the view model.
    private fun applySpeedCaptionPinyin(speed: Float, captionType: Int, showPinyin: Boolean) {
        binding.video.portraitController.apply {
            this.speed = speed
            this.captionType = captionType
            setShowPinyin(showPinyin)
        }
    }

    private fun applyShareCount(shareCount: Int) {
        binding.video.portraitController.shareCount = shareCount
    }

    private fun observeCaptionList() {
        viewModel.viewState
            .observeMapped2(this, ChannelVideoState::captions, ChannelVideoState::captionsHandler) { list, _ ->
                updateCaptionList(list)
            }
    }

    // The adapter and captionRender get the same list, so the shown rows and the sentences the
    // render tracks match.
    private fun updateCaptionList(list: List<SentenceCapEntity>) {
        captionAdapter.setList(list)
        captionRender.sentences = list
    }

    private fun observeTranslating() {
        viewModel.viewState
            .observeMapped3(
                this,
                ChannelVideoState::isShowTranslating,
                ChannelVideoState::translatingIndex,
                ChannelVideoState::translatingSentence
            ) { isShow, index, sentence ->
                applyTranslating(isShow, index, sentence)
            }
    }

    // The container is toggled on every emission; a new TranslateFragment is committed only when
    // the panel is shown with a non-null sentence.
    private fun applyTranslating(isShow: Boolean, index: Int, sentence: SentenceCapEntity?) {
        binding.translateContainer.isInvisible = !isShow
        if (isShow && sentence != null) {
            // State loss is allowed because this can run after the state is saved; each emission
            // with a sentence replaces the container's fragment, so a rebuilt view keeps one panel.
            childFragmentManager.commit(allowStateLoss = true) {
                replace(
                    R.id.translateContainer,
                    newTranslateFragment(index, Formatter.json().encode(sentence))
                )
            }
        }
    }

    // Closing the panel sends Translate to the view model; the cast assumes the route yields a
    // TranslateFragment.
    private fun newTranslateFragment(index: Int, sentence: String) =
        (AppRoutes.Study.Video.Translate.newFragment(index, sentence) as TranslateFragment)
            .also { fragment ->
                fragment.dismissCallback = {
                    viewModel.process(ChannelVideoEffect.Translate)
                }
            }

    private fun observeCompletion() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, ChannelVideoState::isShowPlayCompleted) { isShowPlayCompleted ->
            updatePlayCompleted(isShowPlayCompleted)
        }
    }

    private fun observePlayerState() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, ChannelVideoState::playerState) {
            applyPlayerState(it)
        }
    }

    private fun applyPlayerState(state: Int) {
        binding.video.apply {
            // Skips work when the player already reports the requested state, so repeated
            // emissions do not pause or restart it again.
            if (player.state == state) return

            // Pause and start are checked separately; whichever PlayerState test matches decides
            // the call.
            if (PlayerState.isPaused(state)) {
                player.pause()
            }
            if (PlayerState.isStarted(state)) {
                // A player that is ready to start is restarted through restartPlayback; otherwise
                // start resumes it.
                if (player.isReadyToStart()) {
                    player.restartPlayback()
                } else {
                    player.start()
                }
            }
        }
    }

    // Reading playCompletedBinding inflates the stub on the first call, even when isCompleted is
    // false; the overlay and the caption list then swap visibility.
    private fun updatePlayCompleted(isCompleted: Boolean) = playCompletedBinding.run {
        root.isVisible = isCompleted
        binding.captionList.isVisible = !isCompleted
        if (isCompleted) {
            // 显示主控制面板
            binding.video.portraitController.updatePanel(show = true, animate = false)
        }
    }

    private fun createPlayCompletedBinding(): RoadmapStationChannelVideoLayoutPlayCompletedBinding {
        return RoadmapStationChannelVideoLayoutPlayCompletedBinding
            .bind(binding.vsPlayCompletedView.inflate()).apply {
                cvAgain.setDebouncingClick { onAgainClick() }
                // Explain mode labels the button close and the video step labels it continue; both
                // call openPractice, which picks the step by mode.
                tvEnterPractice.text = if (isExplain()) {
                    R.string.action_close.getStringResource()
                } else {
                    R.string.action_continue.getStringResource()
                }
                tvEnterPractice.setDebouncingClick { openPractice() }
            }
    }

    private fun onAgainClick() {
        // "Again" only sends Dismiss; the view model decides what replays.
        viewModel.process(ChannelVideoEffect.Dismiss)
    }

    private fun openPractice() {
        stationViewModel.process(
            ChannelEvent.StepChanged(
                if (isExplain()) {
                    4
                } else {
                    // Tracking fires while the event is built, before the step change is
                    // processed, and only for the video step.
                    StationChannelTracker.trackVoiceMergeEnter(gradeId, chapterId, videoId)
                    3
                }
            )
        )
    }

    // The adapter's callback hands the tapped word (its sentence and segment) to the view model as
    // a progress effect.
    private fun createCaptionAdapter() = ChannelVideoCaptionAdapter(isExplain()) { sentenceIndex, loopIndex ->
        viewModel.process(ChannelVideoEffect.PlayerProgress(sentenceIndex, loopIndex))
    }

    // The render is built on the same player view and caption list set up above and gets a
    // seekDelay of 1000.
    private fun createCaptionRender() = PlayerCaptionRender(
        binding.video,
        binding.captionList
    ).apply {
        seekDelay = 1000
    }

    // The platform is counted by the view model first, then the dialog is closed without requiring
    // saved state.
    private fun onSharePlatformSelected(dialog: ShareDialogFragment, platform: Int) {
        viewModel.process(ChannelVideoEffect.ShareCountChanged(platform))
        dialog.dismissAllowingStateLoss()
    }

    override fun renderViewEffect(effect: ChannelVideoAction) {
        when (effect) {
            is ChannelVideoAction.Load -> {
                // Opens the practice station with the ids carried by the action, not with this
                // fragment's own fields.
                AppRoutes.Practice.Station.openStation(
                    effect.stationId,
                    effect.stationPosition,
                    effect.chapterId,
                    effect.gradeCode,
                    effect.gradeId,
                )
            }
            is ChannelVideoAction.Reset -> {}
            is ChannelVideoAction.Clear -> {
                // Any earlier share dialog is dismissed first, so only the latest one stays
                // referenced and shown.
                shareDialog?.dismissAllowingStateLoss()
                val dialog = ShareDialogFragment().apply {
                    onPlatformSelected = { onSharePlatformSelected(this, it) }
                }
                shareDialog = dialog
                dialog.show(this)
            }
        }
    }

    // Explain mode is decided only by the previous step's route path; every mode branch in this
    // class calls this method.
    fun isExplain(): Boolean = prevStep == "/app/roadmap/station/channel/explain"
}
