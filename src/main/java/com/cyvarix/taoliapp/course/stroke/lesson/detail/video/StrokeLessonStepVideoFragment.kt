/*
 * Runs the video step of a stroke lesson. On create, it sends the parsed lesson detail to its own
 * view model. Once the view exists, it sets up the player, the portrait controller and a
 * horizontal, snapping caption list. Taps, controller callbacks and player state changes become
 * PlayerEvent values for the step view model, or StrokeLessonEvent values for the shared detail
 * view model. View-state observers then push speed, captions, loops, completion, translation and
 * share count back into the player and views. The completion overlay and caption renderer are
 * built lazily and tied to the binding they were created from.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.video

import android.os.Bundle
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonEvent
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonStepVideoFragmentBinding
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.PortraitPlayerControllerView
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnShareListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.ScrollableLinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import app.common2.Formatter
import app.player.EmptySeekBarListener
import app.route.AppRoutes
import stroke.StrokeCourseStat

/**
 * The same route string is written again in routePath and in the StepCompletedEvent sent on
 * completion, so all three must change together.
 */
@Route(path = "/app/course/stroke/lesson-detail/video")
class StrokeLessonStepVideoFragment : StrokeLessonStepFragment<
        CourseStrokeLessonStepVideoFragmentBinding,
        StrokeLessonStepVideoState,
        VideoAction,
        PlayerEvent,
        StrokeLessonStepVideoViewModel>() {

    /**
     * Tag passed to LogHelper for the player-state and video-URL debug logs.
     */
    private val logTag = "StrokeLessonStepVideoFragment"

    /**
     * Cached completion binding and the fragment binding it was inflated from. The owner check
     * makes a newly created view inflate its own stub instead of reusing a binding whose views
     * belong to a destroyed view.
     */
    private var viewCompletionBinding: CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding? = null
    private var completionBindingOwner: CourseStrokeLessonStepVideoFragmentBinding? = null

    /**
     * Created on first access in each view, which inflates that view's ViewStub; reading it before
     * the view exists will fail, so it is only touched from view-state observers.
     */
    private val completionBinding: CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding
        get() = viewCompletionBinding?.takeIf { completionBindingOwner === binding }
            ?: bindCompletionView().also {
                viewCompletionBinding = it
                completionBindingOwner = binding
            }

    /**
     * Lives as long as the fragment, not the view, so setupCaptionList attaches the same adapter,
     * with its last list, to each new RecyclerView.
     */
    private val captionAdapter: StrokeLessonStepCaptionAdapter by lazy {
        createCaptionAdapter()
    }
    /**
     * Cached renderer and its owning binding, kept in step for the same reason as the completion
     * binding.
     */
    private var viewCaptionRender: PlayerCaptionRender? = null
    private var captionRenderOwner: CourseStrokeLessonStepVideoFragmentBinding? = null

    /** Created on first access in each view, against that view's player and caption list. */
    private val captionRender: PlayerCaptionRender
        get() = viewCaptionRender?.takeIf { captionRenderOwner === binding }
            ?: createCaptionRender().also {
                viewCaptionRender = it
                captionRenderOwner = binding
            }

    /**
     * Last share dialog shown; showDialog dismisses it before creating a new one, so only the
     * newest dialog is tracked.
     */
    private var shareDialog: ShareDialogFragment? = null

    /**
     * Binds the renderer to the current binding's player view and caption list, so it must only be
     * created while that view exists; seekDelay is set to 1000 ms.
     */
    private fun createCaptionRender(): PlayerCaptionRender {
        return PlayerCaptionRender(binding.video, binding.capSentences).apply {
            seekDelay = 1000L
        }
    }

    override val viewModel: StrokeLessonStepVideoViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseStrokeLessonStepVideoFragmentBinding =
        CourseStrokeLessonStepVideoFragmentBinding::inflate

    /**
     * The step is identified to the base class by its route path.
     */
    override fun getStepName(): String = routePath

    val routePath: String
        get() = "/app/course/stroke/lesson-detail/video"

    /**
     * Each time the step becomes visible, the base class's progressPercent is sent to the view
     * model; becoming hidden sends nothing.
     */
    override fun onStepVisibilityChanged(visible: Boolean) {
        super.onStepVisibilityChanged(visible)
        if (visible) {
            viewModel.process(PlayerEvent.PlayerVolumeChanged(progressPercent))
        }
    }

    /**
     * Runs once per fragment instance from onCreate, before any view exists. If parsing yields
     * null, no LessonDetailLoaded event is sent and the view model gets no lesson data from here.
     */
    private fun submitLessonDetail() {
        val lessonDetailBody = parseStrokeLessonDetail()
        if (lessonDetailBody != null) {
            viewModel.process(PlayerEvent.LessonDetailLoaded(courseId, lessonId, lessonDetailBody))
        }
    }

    /**
     * Back does not pop the fragment; it sends StartEvent to the shared detail view model, which
     * decides the next step.
     */
    private fun onBackClick(v: View) {
        detailViewModel.process(StrokeLessonEvent.StartEvent)
    }

    /**
     * Skip goes straight to the write step without the video-close tracking that onNextClick
     * records.
     */
    private fun onSkipClick(v: View) {
        openWriteStep()
    }

    /**
     * ViewStub.inflate replaces the stub in its parent, so calling it twice on the same stub
     * throws. This is why only the completionBinding getter calls this method, once per binding.
     */
    private fun bindCompletionView(): CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding {
        val stubBinding = CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding
            .bind(binding.playerCompletionVs.inflate())
        with(stubBinding) {
            againAction.setDebouncingClicks(onClick = ::onAgainClick)
            nextAction.setDebouncingClicks(onClick = ::onNextClick)
        }

        return stubBinding
    }

    private fun onAgainClick(v: View) {
        viewModel.process(PlayerEvent.PlayerReleased)
    }

    /**
     * Records the close with the current video id, or a blank id when there is no state yet, then
     * moves on to the write step.
     */
    private fun onNextClick(v: View) {
        val videoId = viewModel.viewState.value?.videoId
        StrokeCourseStat.trackVideoClose("", videoId ?: "")
        openWriteStep()
    }

    /**
     * Step changes are not done by this fragment; the detail view model receives the target step's
     * route string.
     */
    private fun openWriteStep() {
        detailViewModel.process(StrokeLessonEvent.StepUpdatedEvent("/app/course/stroke/lesson-detail/write"))
    }

    /**
     * A VideoActionEmpty effect opens the share dialog.
     */
    override fun renderViewEffect(effect: VideoAction) {
        when (effect) {
            VideoAction.VideoActionEmpty -> showDialog()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so this must run after the view is created;
     * each registration stops when the view is destroyed.
     */
    override fun observeViewStateCustom() {
        observeCaptionGuide()
        observeVideo()
        observePlayerState()
        observeSettings()
        observeCompletion()
        observeCaptions()
        observeTranslate()
        observeShareCount()
    }

    private fun observeCaptionGuide() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::isCaptionGuideShowing
        ) {
            setCaptionGuideVisible(it)
        }
    }

    private fun observeShareCount() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::shareCount,
            false
        ) {
            setShareCount(it)
        }
    }

    private fun setShareCount(count: Int) {
        portraitController.shareCount = count
    }

    /**
     * Dismissing with state loss allowed avoids an exception if the previous dialog is dismissed
     * after state is saved.
     */
    private fun showDialog() {
        shareDialog?.dismissAllowingStateLoss()
        val dialog = ShareDialogFragment()
        dialog.onPlatformSelected = {
            onShareDialogResult(dialog, it)
        }
        shareDialog = dialog
        dialog.show(this)
    }

    private fun onShareDialogResult(dialogFragment: ShareDialogFragment, index: Int) {
        viewModel.process(PlayerEvent.PlayerPositionChanged(index))
        dialogFragment.dismissAllowingStateLoss()
    }

    /**
     * INVISIBLE rather than GONE keeps the guide's space in the layout; the safe call skips the
     * update when the binding has no captionGuide view.
     */
    private fun setCaptionGuideVisible(visible: Boolean) {
        binding.captionGuide?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun observeCaptions() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::captions,
            StrokeLessonStepVideoState::captionIndex
        ) { captions, handler ->
            applyCaptions(captions, handler)
        }
    }

    /**
     * The same list goes to the adapter for display and to the renderer, so list positions and
     * playback sync refer to the same sentences.
     */
    private fun applyCaptions(
        captions: List<SentenceCapEntity>,
        handler: Int
    ) {
        captionAdapter.setList(captions)
        captionRender.sentences = captions
    }

    private fun observeCompletion() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::completed
        ) {
            setCompletionVisible(it)
        }
    }

    /**
     * Reading completionBinding inflates the stub on the first emission, even when it is false, so
     * the overlay exists from the first state onward. The caption list is hidden while the overlay
     * shows and shown again when it hides.
     */
    private fun setCompletionVisible(visible: Boolean) {
        completionBinding.root.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.capSentences?.isInvisible = visible

        if (visible) {
            binding.video.portraitController.updatePanel("biz", false, true, false)
        }
    }

    private fun observeSettings() {
        observeVideoCaptionType()
        observeSettingsState()
        observeLoopNum()
    }

    private fun observeVideoCaptionType() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::defaultCaptionType
        ) {
            applyCaptionMenus(it)
        }
    }

    /**
     * Only a default caption type of 2 shows the caption-type and pinyin menus; for example, 0 or
     * 1 hides both. setupPlayer hides them until this first emits.
     */
    private fun applyCaptionMenus(videoCaptionType: Int) {
        val hasMultiCaptions = videoCaptionType == 2
        portraitController.captionTypeMenu.isVisible = hasMultiCaptions
        portraitController.pinyinMenu.isVisible = hasMultiCaptions
    }

    private fun observeLoopNum() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::repeatCount
        ) {
            applyLoopNum(it)
        }
    }

    /**
     * Speed, caption type and pinyin visibility are observed together and applied to the
     * controller in one pass.
     */
    private fun observeSettingsState() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::playbackSpeed,
            StrokeLessonStepVideoState::captionType,
            StrokeLessonStepVideoState::showSubtitle
        ) { speed, captionType, isShowPinyin ->
            applyPlaybackSettings(speed, captionType, isShowPinyin)
        }
    }

    private fun applyPlaybackSettings(speed: Float, captionType: Int, isShowPinyin: Boolean) {
        with(portraitController) {
            this.speed = speed
            this.captionType = captionType
            setShowPinyin(isShowPinyin)
        }
    }

    /**
     * The loop count goes to both the controller and the caption renderer, so the menu and caption
     * sync agree on repeats.
     */
    private fun applyLoopNum(loopNum: Int) {
        binding.video.portraitController.loopNum = loopNum
        captionRender.loopCount = loopNum
    }

    private fun observePlayerState() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::playerState
        ) {
            applyPlayerState(it)
        }
    }

    /**
     * Acts only when the requested state differs from the player's own state. A paused state
     * pauses playback, and a started state replays or resumes it. Any other state does nothing and
     * logs nothing. For example, a started state while the player has completed calls
     * restartPlayback and logs the action "replay".
     */
    private fun applyPlayerState(state: Int) {
        if (player.state != state) {
            val tip: String = when {
                PlayerState.isPaused(state) -> {
                    player.pause()
                    "pause"
                }

                PlayerState.isStarted(state) -> {
                    // A player that is ready to start, or has completed (watch again), needs a full
                    // replay from the view; otherwise playback is resumed from the current
                    // position.
                    if (player.isReadyToStart() || player.isCompleted()) {
                        player.restartPlayback()
                        "replay"
                    } else {
                        player.resumePlayback()
                        "start"
                    }
                }

                else -> ""
            }

            if (tip.isNotEmpty()) {
                LogHelper.d("renderPlayerState: state=${PlayerState.toStateName(state)} and action=$tip$", logTag)
            }
        }
    }

    /**
     * A videoId emission is forwarded to the detail view model, while a videoUrl emission loads
     * the player; the two are observed separately.
     */
    private fun observeVideo() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::videoId
        ) {
            loadVideoById(it)
        }

        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::videoUrl
        ) {
            playVideoUrl(it)
        }
    }

    private fun loadVideoById(videoId: String) {
        detailViewModel.process(StrokeLessonEvent.VideoSelectedEvent(videoId))
    }

    /**
     * The view tag holds the last URL loaded into this player view, so a re-emitted equal URL does
     * not restart loading. A rebuilt view has no tag and loads again, and a blank URL is ignored.
     */
    private fun playVideoUrl(videoUrl: String) {
        if (videoUrl.isNotBlank() && videoUrl != binding.video.getStringTag()) {
            LogHelper.d("renderPlayerVideo: play $videoUrl", logTag)
            binding.video.tag = videoUrl
            player.loadUrl(videoUrl)
        }
    }

    /**
     * rangeFrom is passed as the index given to the translate fragment.
     */
    private fun observeTranslate() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            StrokeLessonStepVideoState::showTranslate,
            StrokeLessonStepVideoState::rangeFrom,
            StrokeLessonStepVideoState::currentCaption,
        ) { isTranslateShowing, translateIndex, translateSentence ->
            showTranslate(isTranslateShowing, translateIndex, translateSentence)
        }
    }

    /**
     * Hiding only makes the container invisible and leaves the current fragment in place; a
     * visible state without a sentence shows the container without replacing its content.
     */
    private fun showTranslate(
        visible: Boolean,
        index: Int,
        sentence: SentenceCapEntity?
    ) {
        binding.translateContainer.isInvisible = !visible
        if (visible && sentence != null) {
            // Each visible emission with a sentence replaces the container's TranslateFragment, so a
            // rebuilt view keeps one panel; the commit allows state loss so it does not throw after
            // state is saved.
            childFragmentManager.commit(true) {
                val sentencePinyin = Formatter.getInstance().encode(sentence)
                replace(
                    R.id.translateContainer,
                    createTranslateFragment(index, sentencePinyin),
                )
            }
        }
    }

    /**
     * The route's fragment is cast to TranslateFragment, so a route returning any other type
     * throws here. Dismissing it sends PlayerStarted to resume playback.
     */
    private fun createTranslateFragment(id: Int, sentencePinyin: String): TranslateFragment {
        val fragment = AppRoutes.StudyRoutes.VideoRoutes.TranslateRoute.newFragment(
            id,
            sentencePinyin
        ) as TranslateFragment
        fragment.dismissCallback = {
            onTranslateDismiss()
        }
        return fragment
    }

    private fun onTranslateDismiss() {
        viewModel.process(PlayerEvent.PlayerStarted)
    }

    /**
     * A horizontal list with a PagerSnapHelper, so scrolling settles on one caption at a time.
     */
    private fun setupCaptionList() {
        binding.capSentences.run {
            layoutManager = ScrollableLinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = captionAdapter
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    /**
     * Ties the player to the view lifecycle and forwards every player state change to
     * onPlayerStateChanged. Controller choices for speed, caption type and pinyin become
     * view-model events, whose resulting state is later applied back through
     * applyPlaybackSettings.
     */
    private fun setupPlayer() {
        binding.video.run {
            observeLifecycle(viewLifecycleOwner.lifecycle)
            player.source = "ai_course"
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            player.addOnStateChangedListener { onPlayerStateChanged(it) }

            // Speed choices run from 0.5x to 1.5x, with 1x preselected.
            portraitController.setSpeedOptions(listOf(0.5f, 0.75f, 1F, 1.25f, 1.5f), 1F)
            portraitController.onSpeedChangeListener = object : OnSpeedChangeListener {
                override fun onChange(speed: Float) {
                    viewModel.process(PlayerEvent.PlayerSpeedChanged(speed))
                }
            }
            // Caption choices are the values 2, 0 and 1, with 2 preselected; the view model's
            // captionType later overrides this.
            portraitController.setCaptionOptions(listOf(2, 0, 1), 2)
            portraitController.onCaptionTypeChangeListener = object : OnCaptionTypeChangeListener {
                override fun onChange(captionType: Int) {
                    viewModel.process(PlayerEvent.PlayerCaptionTypeChanged(captionType))
                }
            }
            portraitController.setShowPinyin(true)
            portraitController.onPinyinStateChangListener = object : OnPinyinStateChangeListener {
                override fun onPinyinStateChange(showPinyin: Boolean) {
                    viewModel.process(PlayerEvent.PlayerPinyinStateChanged(showPinyin))
                }
            }
            portraitController.onShareListener = object : OnShareListener {
                override fun onShare() {
                    viewModel.process(PlayerEvent.PlayerEnded)
                }
            }
            portraitController.bottomMask?.isVisible = true
            portraitController.rightBar?.isVisible = true
            // Only the share menu starts visible; the caption-type and pinyin menus may be shown
            // later by applyCaptionMenus, while the loop and definition menus stay hidden.
            portraitController.run {
                captionTypeMenu.isVisible = false
                pinyinMenu.isVisible = false
                loopNumMenu.isVisible = false
                definitionMenu.isVisible = false
                shareMenu.isVisible = true
            }
            portraitController.setProgressBarStyle(true)
            portraitController.setCompletionBarEnable(false)
            // On every progress change, the base class is updated from the seek bar and then given
            // its integer progress and max.
            portraitController.addSeekListener(object : EmptySeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Long,
                    fromUser: Boolean
                ) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    updateProgressFromSeekBar(seekBar)
                    updateProgress(
                        seekBar.progress,
                        seekBar.max
                    )
                }
            })
        }
    }

    /**
     * Every state is reported to the step view model first; a completed state also marks this step
     * completed in the detail view model.
     */
    private fun onPlayerStateChanged(state: Int) {
        viewModel.process(PlayerEvent.PlayerStateChanged(state))
        if (PlayerState.isCompleted(state)) {
            detailViewModel.process(StrokeLessonEvent.StepCompletedEvent("/app/course/stroke/lesson-detail/video"))
        }
    }

    /**
     * Read through the binding on each access, so these are only usable while the view exists.
     */
    private val player: IxrotorPlayer
        get() = binding.video.player

    private val portraitController: PortraitPlayerControllerView
        get() = binding.video.portraitController

    /**
     * A caption tap sends the sentence's start time in milliseconds and its index as the new
     * range.
     */
    private fun onCaptionClick(startMs: Int, sentenceIndex: Int) {
        viewModel.process(PlayerEvent.PlayerRangeChanged(startMs, sentenceIndex))
    }

    /**
     * Lesson detail is submitted here rather than in onViewCreated, so a rebuilt view does not
     * submit it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        submitLessonDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial progress
        updateProgress(0, 100)

        activity?.showViews(binding.videoBack)
        binding.run {
            videoBack.setDebouncingClicks(onClick = ::onBackClick)
            videoSkip.setDebouncingClicks(onClick = ::onSkipClick)
        }

        // The player and controller are set up before the caption list, and the base class
        // registers the view-state observers.
        setupPlayer()
        setupCaptionList()
    }


    /**
     * Caption taps from the adapter go to onCaptionClick.
     */
    private fun createCaptionAdapter(): StrokeLessonStepCaptionAdapter {
        return StrokeLessonStepCaptionAdapter(::onCaptionClick)
    }
}
