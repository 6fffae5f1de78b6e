/*
 * Runs the chat-style dialogue step of a region lesson. A video plays, and as playback reaches
 * nodes the view model exposes a left node and a right node that fill speech bubbles. User clicks
 * and player callbacks become ChatEvent values passed to viewModel.process. Lesson-wide actions
 * (resume, video selection, step completion) go to lessonViewModel instead. Observers built on the
 * observeMapped helpers redraw each screen region when its RegionLessonChatState fields change.
 * Some UI state lives in view tags (the loaded video URL, the first bubble's node duration, which
 * left audio icon was clicked last), and those observers read it back.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.chat

import android.os.Bundle
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonEvent
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonRender
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonStepFragment
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonDetailLayout
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepChatFragmentBinding
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.getBooleanTag
import com.cyvarix.taoliapp.fx.common.util.getLongTag
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import app.lesson.LessonStage
import app.common.BuildTypeManager
import app.player.EmptySeekBarListener
import image.ImageLoader
import playernode.PlayerNodeSequencer
import org.greenrobot.eventbus.EventBus
import app.course2.SubmitTipsFormatter
import app.course2.encodeOralLessonReport
import app.route.AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonReportRoute
import app.course2.encodeAny
import com.github.florent37.viewanimator.ViewAnimator

@Route(path = "/app/course/region/lesson/detail/chat")
class RegionLessonChatFragment
    : RegionLessonStepFragment<
    CourseRegionLessonDetailStepChatFragmentBinding,
    RegionLessonChatState,
    ChatNavigation, ChatEvent,
    RegionLessonChatViewModel
    >() {

    private val logTag = "RegionLessonChatFragment"

    override val viewModel: RegionLessonChatViewModel by viewModels()

    // Created lazily because its constructor reads binding.video, so it must not be touched before
    // the view binding exists; observeNodes is its first user. Its callback reports each node's
    // index and whether the node is starting or ending, which feeds the left and right node state.
    private val nodeAdapter by lazy {
        PlayerNodeSequencer(binding.video) { index, isStart ->
            viewModel.process(ChatEvent.NodeRendered(index, isStart))
        }
    }

    // Read through the binding on every access rather than cached, so it always refers to the
    // player of the current view.
    private val playerInternal: IxrotorPlayer
        get() = binding.video.player

    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> CourseRegionLessonDetailStepChatFragmentBinding = CourseRegionLessonDetailStepChatFragmentBinding::inflate

    // Playing is reported to the view model as a seek to the current progress, so the view model
    // can line node state up with where playback resumed; any other change is reported as a pause.
    override fun onVideoStateChanged(isPlaying: Boolean) {
        super.onVideoStateChanged(isPlaying)
        if (isPlaying) {
            viewModel.process(ChatEvent.SeekRequested(progress))
        } else {
            viewModel.process(ChatEvent.PauseRequested)
        }
    }

    override fun observeViewStateCustom() {
        observeVideo()
        observePlayerState()
        observeAgainVisibility()
        observeNodes()

        observeLeftNode()
        observeRightNode()

        observeAudioStates()

        observeEvaluation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    // Called from onCreate, before any view exists, so LessonOpened reaches the view model ahead
    // of the first observer. Without a lesson entity the step cannot run: the problem is logged
    // only outside release builds and the activity is closed.
    private fun initViewModel() {
        val lesson = getOralLessonEntity()
        if (lesson != null) {
            viewModel.process(
                ChatEvent.LessonOpened(
                    courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson, lesson, requestId
                )
            )
        } else {
            "initVm: _lesson is null".logDebug(logTag, !BuildTypeManager.isRuntimeRelease())
            finishActivity()
        }
    }

    private fun observePlayerState() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            RegionLessonChatState::playerState
        ) { state ->
            renderPlayerState(state)
        }
    }

    private fun observeVideo() {
        viewModel.viewState.observeMapped1(
            this,
            RegionLessonChatState::videoId,
            action = ::playVideoId
        )
        viewModel.viewState.observeMapped1(
            this,
            RegionLessonChatState::videoUrl,
            action = ::playVideoUrl
        )
    }

    // Runs only when the requested state differs from the player's own, so the player's own state
    // changes flowing back through PlayerStateChanged do not issue a second pause or start. A
    // started request replays through the controller when the player is ready to start, and
    // otherwise resumes. Any other state does nothing, and hint stays null so nothing is logged.
    private fun renderPlayerState(currentState: Int) {
        if (playerInternal.state != currentState) {
            val hint = when {
                PlayerState.isPaused(currentState) -> {
                    playerInternal.pause()
                    "pause"
                }

                PlayerState.isStarted(currentState) -> {
                    if (playerInternal.isReadyToStart()) {
                        binding.video.portraitController.replay()
                        "replay"
                    } else {
                        playerInternal.resumePlayback()
                        "start"
                    }
                }

                else -> {
                    null
                }
            }
            hint?.let {
                "renderPlayerState: state=${PlayerState.toStateName(currentState)} and action=$hint$".logd(logTag)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back control is shown through the activity, and clicking it asks the lesson view
        // model to resume rather than going to this step's view model.
        activity?.showViews(binding.chatBack)
        setupProgress(channel or 0x800)
        binding.chatBack.setDebouncingClick { lessonViewModel.process(RegionLessonEvent.Resume) }
        setupPlayer()
        setupIcons()
        bindRecordActions()
        bindActionButtons()
    }

    // The record button sends CloseRequested, the submit button sends PauseRequested and continue
    // sends ExitRequested; the view model decides what each of these does to recording and flow.
    private fun bindRecordActions() {
        binding
            .record
            .apply { ImageLoader.with(this@RegionLessonChatFragment).load(R.drawable.ic_record).into(this) }
            .setDebouncingClick { viewModel.process(ChatEvent.CloseRequested) }

        binding
            .audioSubmit
            .setDebouncingClick { viewModel.process(ChatEvent.PauseRequested) }

        binding.continueAction
            .setDebouncingClick { viewModel.process(ChatEvent.ExitRequested) }
    }

    // The state listener forwards every player state to the view model. On completion it also
    // tells the lesson view model that the step finished.
    private fun setupPlayer() {
        binding.video.apply {
            observeLifecycle(this@RegionLessonChatFragment.lifecycle)
            // Debug builds play at 1.5x speed and keep the bottom bar visible for checking
            // playback; release builds hide it.
            if (BuildTypeManager.isRuntimeDebug) player.setSpeed(1.5f)
            player.source = "ai_course"
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            player.addOnStateChangedListener { state ->
                viewModel.process(ChatEvent.PlayerStateChanged(state))
                if (PlayerState.isCompleted(state)) {
                    lessonViewModel.process(RegionLessonEvent.StepCompleted(2048))
                }
            }
            portraitController.playBar?.visibility = View.INVISIBLE
            portraitController.rightBar?.visibility = View.INVISIBLE
            portraitController.bottomBar?.visibility =
                if (BuildTypeManager.isRuntimeDebug) View.VISIBLE else View.INVISIBLE
            portraitController.setProgressBarStyle(true)
            portraitController.setCompletionBarEnable(false)
            // Each seek bar change also resizes the lesson's overall progress bar, using the seek
            // position and maximum together with the stage order taken from the step flags.
            portraitController.addSeekListener(object : EmptySeekBarListener() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Long, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    updateProgressFromSeekBar(seekBar)
                    progressBinding.progressTotal.progress = RegionLessonDetailLayout.getItemWidth(
                        seekBar.progress, seekBar.max, LessonStage.Companion.INSTANCE.getStageOrder(getStepFlags())
                    )
                }
            })
        }
    }

    private fun setupIcons() {
        binding.leftArrow1.let {
            ImageLoader.with(this).load(R.drawable.ic_triangle_left).into(it)
        }

        binding.leftPlayAudio1.let {
            ImageLoader.with(this).load(
                R.drawable.ic_audio_play_black_20
            ).into(it)
            // The tags are set before the event is sent, so the state change it triggers meets
            // observeAudioStates with the tag already marking leftPlayAudio1 as the active icon;
            // otherwise the animation would go to the wrong bubble.
            it.setDebouncingClick {
                binding.leftPlayAudio1.tag = true
                binding.leftPlayAudio2.tag = null
                viewModel.process(ChatEvent.PlaybackFlags(true, true))
            }
        }

        binding.leftArrow2.let {
            ImageLoader.with(this).load(R.drawable.ic_triangle_left).into(it)
        }

        binding.leftPlayAudio2.let {
            ImageLoader.with(this).load(
                R.drawable.ic_audio_play_black_20
            ).into(it)
            // Mirror of the first bubble: the tag moves to leftPlayAudio2 and the event's second
            // flag is false.
            it.setDebouncingClick {
                binding.leftPlayAudio1.tag = null
                binding.leftPlayAudio2.tag = true
                viewModel.process(ChatEvent.PlaybackFlags(true, false))
            }
        }

        binding.rightArrow.let {
            ImageLoader.with(this).load(R.drawable.ic_triangle_right).into(it)
        }

        binding.rightExampleAudio.let {
            ImageLoader.with(this).load(
                R.drawable.ic_audio_play_black_20
            ).into(it)
        }

        // The flags (false, true) point playback at the right-hand example audio; no tag is needed
        // because only one right example icon exists.
        binding.rightExampleAudio.setDebouncingClick { viewModel.process(ChatEvent.PlaybackFlags(false, true)) }

        binding.rightUserAudio.let {
            ImageLoader.with(this).load(
                R.drawable.ic_audio_play_user_black_20
            ).into(it)
            // The user-recording icon sends NextRequested and the re-record icon sends
            // CloseRequested.
            it.setDebouncingClick { viewModel.process(ChatEvent.NextRequested) }
        }

        binding.rightRecordAgain.let {
            ImageLoader.with(this).load(
                R.drawable.ic_microphone
            ).into(it)
            it.setDebouncingClick { viewModel.process(ChatEvent.CloseRequested) }
        }
    }

    // New text goes to the second bubble only while the first is occupied. Example: a node from
    // 1000 to 3000 fills bubble 1 and tags leftText1 with 2000, so the next node fills bubble 2.
    // If bubble 1 is empty, or its tag is 997, the node replaces bubble 1 and bubble 2 is wiped.
    private fun observeLeftNode() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            RegionLessonChatState::leftNode
        ) { node ->
            if (node != null) {
                // The second bubble is filled only while the first one holds text and is not tagged 997
                val lastNonEmpty = binding.leftText1.text?.isNotEmpty() == true &&
                        binding.leftText1.getLongTag() != 997L
                if (lastNonEmpty) {
                    binding.leftText2.text = node.text
                    binding.leftTxText2.text = node.translateText
                    binding.leftGroup2.visibility = View.VISIBLE
                    showLeftGroup2()
                } else {
                    binding.leftText1.text = node.text
                    binding.leftTxText1.text = node.translateText
                    binding.leftText2.text = ""
                    binding.leftTxText2.text = ""
                    binding.leftGroup1.visibility = View.VISIBLE
                    showLeftGroup1()
                    // Records the node's duration, end minus start, as the first bubble's tag; the
                    // check above reads it back.
                    binding.leftText1.tag = node.getEndTimestampOrMax() - node.getStartTimestamp()
                }
            }
        }
    }

    // Fires on changes to the right node and to isInteracting together. The segments are drawn
    // into rightTextContainer first, and evaluation results are later drawn into that same
    // container. When the second value is false, every bubble group is hidden and emptied, which
    // resets the screen for the next exchange.
    private fun observeRightNode() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionLessonChatState::rightNode,
            RegionLessonChatState::isInteracting
        ) { node, isNodeStart ->
            if (node != null) {
                RegionLessonRender.renderSegments(
                    binding.rightTextContainer, node.getSegments()
                )
                binding.rightTxText.text = node.translateText
                binding.rightGroup.visibility = View.VISIBLE
                binding.audioClickTips.isVisible = true
                binding.record.isVisible = true
                showRightGroup()
                if (!isNodeStart) {
                    binding.leftGroup1.visibility = View.GONE
                    binding.leftGroup2.visibility = View.GONE
                    binding.rightGroup.visibility = View.GONE

                    clearBubbles()
                }
            }
        }
    }

    // Clears text only. Group visibility is handled by the callers, and rightTextContainer drops
    // its segment views so the next right node starts from an empty container.
    private fun clearBubbles() {
        binding.leftText1.text = ""
        binding.leftTxText1.text = ""
        binding.leftText2.text = ""
        binding.leftTxText2.text = ""
        binding.rightTextContainer.removeAllViews()
        binding.rightTxText.text = ""
    }

    // The boolean tags set by the left audio clicks decide which left icon animates. The other
    // left icon is reset to static only if its bubble has text, so an unused empty bubble is left
    // alone.
    private fun observeAudioStates() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            RegionLessonChatState::isLeftAudioPlaying
        ) { isPlaying ->
            if (binding.leftPlayAudio1.getBooleanTag() == true) {
                binding.leftPlayAudio1.setAudioIconState(binding.leftPlayAudioAnim1, isPlaying)
                if (!binding.leftText2.text.isNullOrEmpty()) {
                    binding.leftPlayAudio2.setAudioIconState(binding.leftPlayAudioAnim2, false)
                }
            }
            if (binding.leftPlayAudio2.getBooleanTag() == true) {
                if (!binding.leftText1.text.isNullOrEmpty()) {
                    binding.leftPlayAudio1.setAudioIconState(binding.leftPlayAudioAnim1, false)
                }
                binding.leftPlayAudio2.setAudioIconState(binding.leftPlayAudioAnim2, isPlaying)
            }
        }

        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            RegionLessonChatState::isRightAudioPlaying
        ) { isPlaying ->
            binding.rightExampleAudio.setAudioIconState(binding.rightExampleAudioAnim, isPlaying)
        }

        // The user-audio icon shows only when a recording URL exists and it is not playing.
        // Example: URL set and playing is false, so the icon is visible and the animation hidden;
        // once playing becomes true, the icon hides and the animation runs.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionLessonChatState::userAudioUrl,
            RegionLessonChatState::isUserAudioPlaying
        ) { userAudioUrl, isPlaying ->
            binding.rightUserAudio.isInvisible = !(userAudioUrl.isNotEmpty() && !isPlaying)
            binding.rightUserAudioAnim.isInvisible = !isPlaying
            if (isPlaying) {
                binding.rightUserAudioAnim.playAnimation()
            } else {
                binding.rightUserAudioAnim.pauseAnimation()
            }
        }
    }

    // finished means an exchange is active with no recording or submission in progress. The score
    // is -1 when there is no result, and -1 counts as no score. Example: interacting, not
    // recording, not submitting, score 80: the score icon, score text, re-record and continue are
    // shown, while the tips and record button are hidden. The same state with no result shows the
    // tips and record button instead.
    private fun observeEvaluation() {
        viewModel.viewState.observeMapped4(
            viewLifecycleOwner,
            RegionLessonChatState::isInteracting,
            RegionLessonChatState::isRecording,
            RegionLessonChatState::isSubmitting,
            RegionLessonChatState::evaluateResult
        ) { isInteracting, isRecording, isEvaluating, result ->
            val finished = isInteracting && !isRecording && !isEvaluating
            val score = result?.score ?: -1
            val hasResultScore = score != -1
            binding.rightScoreIcon.isInvisible = !hasResultScore
            binding.rightScoreText.isInvisible = !hasResultScore
            if (hasResultScore) {
                binding.rightScoreText.text = RegionLessonRender.getScoreText(score)
                ImageLoader
                    .with(this)
                    .load(RegionLessonRender.getScoreIconRes(score))
                    .into(binding.rightScoreIcon)
                result?.let { RegionLessonRender.renderEvaluateResult(binding.rightTextContainer, it) }
            }
            binding.audioClickTips.isInvisible = !(finished && !hasResultScore)
            binding.record.isInvisible = !(finished && !hasResultScore)

            // The submit group shows only while recording during an exchange, and the loading
            // image only while a submission is being evaluated.
            binding.audioSubmitGroup.isInvisible = !(isInteracting && isRecording)
            if (isInteracting && isEvaluating) {
                binding.audioUploading.isInvisible = false
                ImageLoader.with(context).load(R.drawable.anim_loading_blur).into(binding.audioUploading)
            } else {
                binding.audioUploading.isInvisible = true
            }
            binding.rightRecordAgain.isInvisible = !(finished && hasResultScore)
            binding.continueAction.isInvisible = !(finished && hasResultScore)
            // Leaving the exchange hides and clears the bubbles here as well, so they are reset
            // even when the right node itself does not change.
            if (!isInteracting) {
                binding.leftGroup1.visibility = View.GONE
                binding.leftGroup2.visibility = View.GONE
                binding.rightGroup.visibility = View.GONE

                clearBubbles()
            }
        }
        // The countdown and recording flag together build the submit hint text, so it updates on
        // either change.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionLessonChatState::isRecording,
            RegionLessonChatState::recordTimer
        ) { isRecording, countDown ->
            SubmitTipsFormatter.setSubmitTips(
                binding.audioSubmitTips, R.string.practice_record_submit_tips, isRecording, countDown
            )
        }
        // Each amplitude sample from the recorder sets the submit button's level display.
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            RegionLessonChatState::recordProgress
        ) { maxAmplitude ->
            binding.audioSubmit.setLevelFromSample(maxAmplitude)
        }
    }

    // The replay and report actions appear together once the step is completed.
    private fun observeAgainVisibility() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            RegionLessonChatState::isCompleted
        ) { isShowing ->
            binding.againAction.isInvisible = !isShowing
            binding.reportAction.isInvisible = !isShowing
        }
    }

    private fun bindActionButtons() {
        // continueAction gets the same ExitRequested handler that bindRecordActions gave it.
        binding.continueAction.setDebouncingClick { viewModel.process(ChatEvent.ExitRequested) }
        binding.againAction.setDebouncingClick { viewModel.process(ChatEvent.ReplayRequested) }
        binding.reportAction.setDebouncingClick { viewModel.process(ChatEvent.ShowReportRequested) }
    }

    // The static icon and its Lottie animation swap visibility, so exactly one of them shows at a
    // time, and the animation is paused rather than left running while hidden.
    private fun View.setAudioIconState(animIcon: LottieAnimationView, isPlaying: Boolean) {
        isInvisible = isPlaying
        animIcon.isInvisible = !isPlaying
        if (isPlaying) animIcon.playAnimation() else animIcon.pauseAnimation()
    }

    private fun showLeftGroup1() {
        ViewAnimator.animate(
            binding.leftMask1,
            binding.leftArrow1,
            binding.leftText1,
            binding.leftTxText1,
            binding.leftPlayAudio1,
            binding.leftPlayAudioAnim1
        )
            .duration(600L)
            .fadeIn()
            .start()
    }

    private fun showLeftGroup2() {
        ViewAnimator.animate(
            binding.leftMask2,
            binding.leftArrow2,
            binding.leftText2,
            binding.leftTxText2,
            binding.leftPlayAudio2,
            binding.leftPlayAudioAnim2
        )
            .duration(600L)
            .fadeIn()
            .start()
    }

    // Fades in any left group whose mask is already visible along with the right group, so every
    // visible bubble shares one 600 ms fade.
    private fun showRightGroup() {
        if (binding.leftMask1.isVisible) {
            showLeftGroup1()
        }
        if (binding.leftMask2.isVisible) {
            showLeftGroup2()
        }
        ViewAnimator.animate(
            binding.rightMask,
            binding.rightArrow,
            binding.rightTextContainer,
            binding.rightTxText,
            binding.rightExampleAudio,
            binding.rightExampleAudio,
            binding.rightUserAudio,
            binding.rightUserAudio,
            binding.rightRecordAgain
        )
            .duration(600L)
            .fadeIn()
            .start()
    }

    // NavToLesson only plays a raw audio resource chosen by lessonIndex. NavToReport posts the
    // clock-in reward event, opens the report route with the encoded report and its combo reward
    // fields, and then finishes the activity, so the report screen replaces this step.
    override fun renderViewEffect(effect: ChatNavigation) {
        when (effect) {
            is ChatNavigation.NavToLesson -> {
                AudioPlayerManager.playRawResource(effect.lessonIndex)
            }

            is ChatNavigation.NavToReport -> {
                EventBus.getDefault().post(EventCenter.CLOCK_IN_REWARD_RESULT())

                RegionLessonReportRoute.open(
                    "region-lesson-detail",
                    effect.courseId,
                    effect.unitId,
                    effect.unitIndex,
                    effect.lessonId,
                    effect.lessonIndex,
                    effect.isResumed,
                    effect.report.id,
                    report = encodeAny(effect.report),
                    combo = effect.report.combo,
                    comboCoins = effect.report.comboCoins,
                    doubleReward = effect.report.comboDoubleReward,
                )
                finishActivity()
            }
        }
    }

    // The video view's tag holds the last URL loaded. A repeated emission of the same URL, or a
    // blank URL, does not reload the player.
    private fun renderPlayerVideo(videoUrl: String) {
        if (videoUrl.isNotBlank() && videoUrl != binding.video.getStringTag()) {
            "renderPlayerVideo: play $videoUrl".logd(logTag)
            binding.video.tag = videoUrl
            playerInternal.loadUrl(videoUrl)
        }
    }

    // A video id is not loaded here. The selection goes to the lesson view model, and playback
    // starts once a URL arrives through the videoUrl observer.
    private fun playVideoId(videoId: String) = lessonViewModel.process(RegionLessonEvent.VideoSelected(videoId))

    private fun playVideoUrl(videoUrl: String) = renderPlayerVideo(videoUrl)

    // Empty node lists are ignored, so the sequencer keeps its earlier nodes rather than being
    // reset; the first non-empty list also creates nodeAdapter.
    private fun observeNodes() = viewModel.viewState.observeMapped1(
        viewLifecycleOwner,
        RegionLessonChatState::playerNodes
    ) { nodes ->
        if (nodes.isNotEmpty()) nodeAdapter.setNodes(nodes)
    }
}
