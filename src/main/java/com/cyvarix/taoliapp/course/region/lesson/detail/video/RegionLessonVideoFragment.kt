/*
 * Runs one lesson video step. It forwards clicks and player callbacks as PlayerEvent values to
 * RegionLessonVideoViewModel, and it redraws views from slices of RegionLessonVideoState through
 * the observers registered in observeViewStateCustom. Step-level changes (step completed or
 * updated, video selected, speed, resume) go to lessonViewModel as RegionLessonEvent instead.
 * onCreate sends LessonLoaded before any view exists, and onViewCreated then wires the progress
 * bar, language indicator, player controller and caption pager. The note, evaluate and completion
 * overlays are inflated on first use, and renderViewEffect handles VideoSideEffect values for the
 * share dialog, resuming playback and raw audio.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import android.annotation.SuppressLint
import app.lesson.LessonStep
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.course2.SubmitTipsFormatter
import app.player.EmptySeekBarListener
import app.route.AppRoutes
import app.widget.text.setDrawableEndRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.SpanUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.detail.CourseVideoTracker
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonDetailLayout
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonEvent
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonPlayerNode
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonRender
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepVideoFragmentBinding
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnShareListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.ScrollableLinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped1Default
import com.cyvarix.taoliapp.fx.mvi.observeMapped2Default
import com.cyvarix.taoliapp.fx.mvi.observeMapped3Default
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import app.common.BuildTypeManager
import app.common2.Formatter
import app.lesson.LessonStage
import image.ImageLoader
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.math.roundToInt
import playernode.PlayerNodeSequencer

/**
 * 课程详情-视频环节
 *
 * 关键功能：
 *   1. 视频播放：课程视频播放，暂停，拖动进度条；
 *   2. 句子跟读：录音评测，评分展示；
 *   3. 字幕及翻译：展示视频字幕信息及翻译；
 */
@Route(path = "/app/course/region/lesson/detail/video")
class RegionLessonVideoFragment :
    RegionLessonStepFragment<CourseRegionLessonDetailStepVideoFragmentBinding, RegionLessonVideoState, VideoSideEffect, PlayerEvent, RegionLessonVideoViewModel>() {
    /**
     * Tag passed to logMessage by initViewModel, applyPlayerState and applyVideoUrl.
     */
    val logTag: String = "RegionLessonVideoFragment"

    /**
     * Scoped to this fragment, so it outlives each view that onViewCreated builds.
     */
    override val viewModel by viewModels<RegionLessonVideoViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseRegionLessonDetailStepVideoFragmentBinding =
        CourseRegionLessonDetailStepVideoFragmentBinding::inflate

    /**
     * Read through binding on every access instead of being cached, so it refers to the current
     * view's player.
     */
    private val player: IxrotorPlayer get() = binding.video.player

    /**
     * Counts the teach episode's chapters. A null entity, episode or chapter list, or an empty
     * list, gives 1, which keeps the division in computeProgressValue off zero.
     */
    private val chapterCount: Int
        get() = getOralLessonEntity()?.teachEpisode?.chapters
            ?.takeIf { it.isNotEmpty() }?.size ?: 1

    /**
     * Inflated and attached to the player's node container the first time applyNodeState touches
     * it. The four star images and the note icon load once, at that time.
     */
    val interactMenoBinding by lazy {
        CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding.inflate(
            layoutInflater,
            binding.video.nodesContainer,
            true
        ).apply {
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.course_oral_lesson_ic_start_1).into(interactTipsStar1)
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.course_oral_lesson_ic_start_2).into(interactTipsStar2)
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.course_oral_lesson_ic_start_3).into(interactTipsStar3)
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.course_oral_lesson_ic_start_4).into(interactTipsStar4)
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.course_oral_lesson_start_ic_note).into(interactTipsIcon)
        }
    }

    /**
     * Inflated into the node container on first use by applyNodeState, applyEvaluateResult or the
     * audio observers. Each control sends a fixed PlayerEvent and the view model decides its
     * meaning: user audio sends FullscreenToggled, continue sends ShareRequested, record sends
     * ReplayRequested, submit sends PreviousLessonRequested, example audio sends PlayRequested and
     * skip sends NextLessonRequested.
     */
    val interactEvaluateBinding by lazy {
        CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding.inflate(
            layoutInflater,
            binding.video.nodesContainer, true
        ).apply {
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.ic_audio_play_user_primary_38).into(userAudioIcon)
            userAudioIcon.setDebouncingClick { viewModel.process(PlayerEvent.FullscreenToggled) }
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.ic_arrow_right_gray_b9c1ca).into(continueIcon)
            continueIcon.setDebouncingClick { viewModel.process(PlayerEvent.ShareRequested) }
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.ic_record).into(recordIcon)
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.anim_loading_blur).into(audioUploading)
            recordIcon.setDebouncingClick { viewModel.process(PlayerEvent.ReplayRequested) }
            audioSubmit.setDebouncingClick { viewModel.process(PlayerEvent.PreviousLessonRequested) }
            ImageLoader.with(this@RegionLessonVideoFragment).load(R.drawable.ic_audio_play_primary_28).into(exampleAudio)
            exampleAudio.setDebouncingClick { viewModel.process(PlayerEvent.PlayRequested) }
            skip.setDrawableEndRes(R.drawable.ic_arrow_right_gray_b9c1ca, dpToPx(12), dpToPx(12))
            skip.setDebouncingClick { viewModel.process(PlayerEvent.NextLessonRequested) }
        }
    }

    /**
     * Cached completion panel, paired with the fragment binding whose ViewStub produced it.
     */
    private var completionBinding: CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding? = null
    /**
     * Records which view binding completionBinding was inflated from, so the getter can tell when
     * the view has been rebuilt.
     */
    private var completionBindingOwner: CourseRegionLessonDetailStepVideoFragmentBinding? = null

    /**
     * The owner check uses identity (===). After the view is recreated, the old cached panel
     * belongs to a detached hierarchy, so the new view's stub is inflated and both cache fields
     * are replaced.
     */
    val playerCompletionBinding: CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding
        get() = completionBinding?.takeIf { completionBindingOwner === binding } ?:
        // The ViewStub can be inflated only once per view. The cached binding ensures inflate()
        // runs a single time for each view, on the first completion update.
        CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding.bind(
            binding.playerCompletionVs.inflate()
        ).apply {
            againAction.setDebouncingClick { viewModel.process(PlayerEvent.RetryRequested) }

            // The label is chosen once per inflation: the practice-start text on the second step,
            // the enter-teach text on every other step.
            nextAction.setText(
                if (isSecondStep()) R.string.action_practice_start_short
                else R.string.course_oral_lesson_action_enter_teach
            )
            // Logs the practice-entry click with the current videoId (empty when the state or the
            // id is null), then moves the lesson to STEP_3.
            nextAction.setDebouncingClick {
                val videoId = viewModel.viewState.value?.videoId.orEmpty()
                CourseVideoTracker.clickPracticeEntry(
                    courseId,
                    unitId,
                    lessonId,
                    videoId,
                    isSecondStep()
                )
                finishLesson()
            }
        }.also {
            completionBinding = it
            completionBindingOwner = binding
        }

    /**
     * Created with getStepFlags(). Its callback pair (node index, prompt) becomes
     * NodeRangeChanged(start, end) in that order.
     */
    val captionAdapter by lazy {
        RegionLessonVideoCaptionAdapter(getStepFlags()) { nodeIdx, prompt ->
            viewModel.process(PlayerEvent.NodeRangeChanged(nodeIdx, prompt))
        }
    }

    /**
     * Couples the player view with the caption pager. applyLoopNum feeds its loopCount and
     * applyCaptionList feeds its sentences.
     */
    private val captionRender by lazy {
        PlayerCaptionRender(
            binding.video,
            binding.capSentences
        ).apply {
            seekDelay = 1000
        }
    }

    /**
     * Sequences interactive nodes over the player. applyCaptionNodes gives it the node list,
     * applyVideoUrl gives it the player state before each load, and its callback reports (index,
     * auto) as InteractNodeUpdated.
     */
    private val renderHelper by lazy {
        PlayerNodeSequencer(binding.video) { nodeIdx, auto ->
            viewModel.process(PlayerEvent.InteractNodeUpdated(nodeIdx, auto))
        }
    }

    /**
     * Holds the last dialog shown by renderViewEffect, so a later DismissEffect can close it
     * before showing a new one.
     */
    var shareDialog: ShareDialogFragment? = null

    /**
     * Returns value unchanged on the first step and the middle width on every other step. For
     * example, max 100 stays 100 on step one.
     */
    private fun adjustForOrientation(value: Int): Int {
        return if (isFirstStep()) value else RegionLessonDetailLayout.getMiddleWidth()
    }

    /**
     * The language indicator starts invisible and state observers reveal it. Both language labels
     * send the same flag to lessonViewModel and the view model: true for the En label, false for
     * the Zh label.
     */
    private fun initVideoIndicator() {
        binding.apply {
            videoInd.isInvisible = true
            videoInd.setDebouncingClick {
                viewModel.process(PlayerEvent.PinyinToggled)
            }
            videoIndInterceptor.setDebouncingClick {
                viewModel.process(PlayerEvent.CaptionToggled)
            }
            videoIndTextEn.setDebouncingClick {
                lessonViewModel.process(RegionLessonEvent.VideoEnabledChanged(true))
                viewModel.process(PlayerEvent.PlayerFullscreenChanged(true))
            }
            videoIndTextZh.setDebouncingClick {
                lessonViewModel.process(RegionLessonEvent.VideoEnabledChanged(false))
                viewModel.process(PlayerEvent.PlayerFullscreenChanged(false))
            }
            videoIndIng.setDebouncingClick {
                // Consumes the click without any action
            }
        }
    }

    /**
     * 计算页面进度
     *
     * 第1环节直接使用播放进度；其他环节按章节数量等分，映射到当前章节所在区间。
     */
    private fun computeProgressValue(progress: Int, max: Int): Int {
        // Worked example: middle width 300 and 3 chapters give a slot of 100. With getTotalSteps()
        // of 1 and progress 50 of 100, the result is 100*1 + 0.5*100 = 150.
        var computedProgress = progress
        if (!isFirstStep()) {
            // Width of one chapter's slot on the bar, rounded to whole pixels.
            val stepned = (RegionLessonDetailLayout.getMiddleWidth() * 1.0F / chapterCount).roundToInt()
            computedProgress = (stepned * getTotalSteps() + ((progress * 1F) / max) * stepned).roundToInt()
        }
        return computedProgress
    }

    /**
     * Runs from onCreate, so it can only send data. Some fields are filled from differently named
     * helpers: loopNum from getStepFlags(), speedIndex from getTotalSteps(), isPreview from
     * isLastLesson and autoplay from isEnVideo. Without an entity there is nothing to play, so the
     * activity is finished.
     */
    private fun initViewModel() {
        val entity = getOralLessonEntity()
        if (entity != null) {
            viewModel.process(
                PlayerEvent.LessonLoaded(
                    courseId = courseId,
                    unitId = unitId,
                    unitIndex = unitIndex,
                    lessonId = lessonId,
                    lessonIndex = lessonIndex,
                    isPreview = isLastLesson,
                    lesson = entity,
                    requestId = requestId,
                    loopNum = getStepFlags(),
                    speedIndex = getTotalSteps(),
                    autoplay = isEnVideo,
                    speed = videoSpeed
                )
            )
        } else {
            logMessage("initVm: _lesson is null", logTag, !BuildTypeManager.isDebug())
            finishActivity()
        }
    }

    /**
     * isInvisible keeps each bar's layout space. A null bar is skipped by the safe call.
     */
    private fun setPortraitBarsVisible(visible: Boolean) {
        binding.video.portraitController.apply {
            playBar?.isInvisible = !visible
            rightBar?.isInvisible = !visible
            bottomBar?.isInvisible = !visible
        }
    }

    /**
     * Turns a player progress pair into the lesson-wide bar value. getItemWidth receives the
     * mapped position, the width from adjustForOrientation and the stage order of the step flags.
     * It is called with 0/100 when the view is created and again on every seek bar change.
     */
    private fun updateProgress(progress: Int, max: Int) {
        val computedProgress = computeProgressValue(progress, max)
        val currentWidth = adjustForOrientation(max)
        progressBinding.progressTotal.progress =
            RegionLessonDetailLayout.getItemWidth(computedProgress, currentWidth, LessonStage.Companion.INSTANCE.getStageOrder(getStepFlags()))
    }

    /**
     * Sends the same StepUpdated(STEP_3) event that onPlayerStateChanged sends on completion
     * outside the first step.
     */
    private fun finishLesson() {
        lessonViewModel.process(RegionLessonEvent.StepUpdated(LessonStep.Companion.STEP_3))
    }

    /**
     * Registers every state observer. Note that observeLoopNum watches playerState, while
     * observePlayerState watches caption type, speed, pinyin, loop number and share count.
     */
    override fun observeViewStateCustom() {
        observeVideoIndicator()
        observeCaptionGuide()
        observeVideo()
        observeLoopNum()
        observePlayerState()
        observePlayerControls()
        observeCaptionList()
        observeTranslate()
        observeCaptionNodes()
        observeNodes()
        observeExampleAudio()
        observeUserAudio()
        observeEvaluateState()
    }

    @SuppressLint("SetTextI18n")
    private fun observeVideoIndicator() {
        // Both observers key on isEnVideo plus their own visibility flag, so switching language
        // updates the indicator and the in-progress label together.
        observeMapped2Default(stateFlow = viewModel.viewState, lifecycleOwner = viewLifecycleOwner,
            key1 = RegionLessonVideoState::isVideoIndShowing,
            key2 = RegionLessonVideoState::isEnVideo
        ) { isShowing, isEn -> applyVideoIndicatorState(isShowing, isEn) }

        observeMapped2Default(stateFlow = viewModel.viewState, lifecycleOwner = viewLifecycleOwner,
            key1 = RegionLessonVideoState::isVideoIndIngShowing,
            key2 = RegionLessonVideoState::isEnVideo
        ) { isShowing, isEn -> applyVideoIndIng(isShowing, isEn) }
    }

    private fun observeCaptionGuide() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner,
            RegionLessonVideoState::isCaptionGuideShowing
        ) { isGuideShowing -> updateCaptionGuide(isGuideShowing) }
    }

    private fun updateCaptionGuide(isGuideShowing: Boolean) {
        binding.captionGuide.isInvisible = !isGuideShowing
    }

    /**
     * Registered with the fragment itself as lifecycle owner, while most other observers here use
     * viewLifecycleOwner.
     */
    private fun observeVideo() {
        viewModel.viewState.observeMapped1(this,
            RegionLessonVideoState::videoId
        ) { id -> applyVideoId(id) }

        viewModel.viewState.observeMapped1(this,
            RegionLessonVideoState::videoUrl
        ) { playingUrl -> applyVideoUrl(playingUrl) }
    }

    private fun observeLoopNum() {
        // Drives the real player toward the state held by the view model (see applyPlayerState).
        viewModel.viewState.observeMapped1(viewLifecycleOwner,
            RegionLessonVideoState::playerState
        ) { state -> applyPlayerState(state) }
    }

    private fun observePlayerState() {
        // Also registered with the fragment as owner. It controls whether the caption type and
        // pinyin menus are shown.
        viewModel.viewState.observeMapped1(this, RegionLessonVideoState::videoCaptionType) { captionType ->
            applyCaptionMenuVisibility(captionType)
        }

        // Pushes speed, caption type and pinyin flag from state back into the controller, so a
        // rebuilt controller matches the state.
        viewModel.viewState.observeMapped3(this,
            RegionLessonVideoState::speed,
            RegionLessonVideoState::playerCaptionType,
            RegionLessonVideoState::isShowPinyin
        ) { speed, captionType, isShowPinyin -> applySpeedAndCaption(speed, captionType, isShowPinyin) }

        viewModel.viewState.observeMapped1(viewLifecycleOwner, RegionLessonVideoState::loopNum) { loopNum ->
            applyLoopNum(loopNum)
        }

        observeMapped1Default(viewModel.viewState, viewLifecycleOwner, RegionLessonVideoState::videoShareCount, false) { shareCount ->
            applyShareCount(shareCount)
        }
    }

    private fun observePlayerControls() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner,
            RegionLessonVideoState::isPlayerCompletionShowing
        ) { isComplete -> applyPlayerControls(isComplete) }
    }

    private fun observeCaptionList() {
        // The captionsHandler value arrives as the requestId argument of applyCaptionList.
        observeMapped2Default(stateFlow = viewModel.viewState, lifecycleOwner = viewLifecycleOwner,
            key1 = RegionLessonVideoState::captions,
            key2 = RegionLessonVideoState::captionsHandler
        ) { captionList, requestId -> applyCaptionList(captionList, requestId) }
    }

    private fun observeTranslate() {
        // Re-runs whenever the flag, the index or the sentence changes. Each run that shows a
        // sentence replaces the translate fragment.
        observeMapped3Default(stateFlow = viewModel.viewState, lifecycleOwner = viewLifecycleOwner,
            key1 = RegionLessonVideoState::isTranslateShowing,
            key2 = RegionLessonVideoState::translateIndex,
            key3 = RegionLessonVideoState::translateSentence
        ) { showing, idx, sentence -> applyTranslate(showing, idx, sentence) }
    }

    /**
     * The route result is cast to TranslateFragment, so the cast throws if the route yields
     * another type. Dismissing the panel sends PauseRequested.
     */
    private fun createTranslateFragment(idx: Int, text: String): TranslateFragment {
        return (AppRoutes.StudyRoutes.VideoRoutes.TranslateRoute.newFragment(idx, text) as TranslateFragment)
            .apply {
                dismissCallback = { this@RegionLessonVideoFragment.viewModel.process(PlayerEvent.PauseRequested) }
            }
    }

    private fun observeCaptionNodes() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RegionLessonVideoState::playerNodes) { nodes ->
            applyCaptionNodes(nodes)
        }
    }

    private fun applyCaptionNodes(nodes: List<RegionLessonPlayerNode>) {
        // An empty list is ignored, so the sequencer keeps the nodes it already had.
        if (nodes.isNotEmpty()) renderHelper.setNodes(nodes)
    }

    private fun observeNodes() {
        // Re-renders the interaction layers when the node list, the active index or the start flag
        // changes.
        observeMapped3Default(stateFlow = viewModel.viewState, lifecycleOwner = viewLifecycleOwner,
            key1 = RegionLessonVideoState::lessonNodes,
            key2 = RegionLessonVideoState::nodeIndex,
            key3 = RegionLessonVideoState::isNodeStart
        ) { nodes, nodeIdx, autoStart ->
            applyNodeState(nodes, nodeIdx, autoStart)
        }
    }

    /**
     * Returns true exactly when the node's pinyin is blank. applyNodeState uses this to pick the
     * note layer over the evaluate layer.
     */
    fun hasPinyin(node: RegionLessonNodeEntity): Boolean {
        return node.pinyin.isBlank()
    }

    private fun applyNodeState(
        nodes: List<RegionLessonNodeEntity>,
        nodeIdx: Int,
        autoStart: Boolean
    ) {
        // No active node: hide the interaction layers and show the captions
        if (nodeIdx == -1) {
            interactMenoBinding.root.isInvisible = true
            interactEvaluateBinding.root.isInvisible = true
            binding.capSentences.isInvisible = false

            return
        }

        // An index outside the list leaves every layer as it was.
        val node = nodes.getOrNull(nodeIdx) ?: return

        // Captions hide only when the evaluate layer is starting. A node whose hasPinyin is true
        // keeps them visible.
        binding.capSentences.isInvisible =
            if (hasPinyin(node)) false else autoStart

        // hasPinyin true with autoStart shows the note layer with styled text. With autoStart
        // false, the note layer hides and nothing else changes. For example, node 2 with blank
        // pinyin and autoStart true shows the note, captions and the evaluate layer hidden.
        if (hasPinyin(node)) {
            interactMenoBinding.root.isInvisible = !autoStart
            if (!autoStart) return

            // Each (highlight, text) piece is appended as bold text of size 20 in sp, colored by
            // getHighlightColor. create() then writes the spans into the TextView.
            val interactText = SpanUtils.with(interactMenoBinding.interactText)
            for ((isHighlight, text) in node.getMenoTexts()) {
                interactText.append(text)
                    .setFontSize(20, true)
                    .setBold()
                    .setForegroundColor(getHighlightColor(isHighlight))
            }
            interactText.create()

            // The translation follows the same highlight pattern at size 16 in sp, without bold.
            val translateText = SpanUtils.with(interactMenoBinding.interactTxText)
            for ((isHighlight, text) in node.getMenoTranslateTexts()) {
                translateText.append(text)
                    .setFontSize(16, true)
                    .setForegroundColor(getHighlightColor(isHighlight))
            }
            translateText.create()

            interactEvaluateBinding.root.isInvisible = true
        } else {
            interactMenoBinding.root.isInvisible = true
            // In the evaluate branch, autoStart false hides the layer and returns, leaving the
            // portrait bars untouched.
            interactEvaluateBinding.root.isInvisible = !autoStart
            if (!autoStart) return

            // The bars hidden here come back in renderViewEffect on ClearEffect, or in
            // applyVideoUrl when a new URL loads.
            setPortraitBarsVisible(false)

            RegionLessonRender.renderSegments(
                interactEvaluateBinding.textContainer,
                node.getSegments()
            )
        }
    }

    /**
     * -1 as an ARGB int is 0xFFFFFFFF, opaque white, so plain pieces are white and example pieces
     * yellow.
     */
    private fun getHighlightColor(isExample: Boolean): Int {
        return if (isExample) Color.parseColor("#F5F95C") else -1
    }

    /**
     * The active language label is orange; the other uses the theme's title color.
     */
    private fun getIndicatorColor(isEnabled: Boolean): Int {
        return if (isEnabled) Color.parseColor("#FFB433") else UxResources.textColorTitle
    }

    /**
     * 观察示范音频的状态
     */
    private fun observeExampleAudio() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner,
            RegionLessonVideoState::isInteractExampleAudioPlaying
        ) { isPlaying -> applyExampleAudioState(isPlaying) }
    }

    /**
     * 观察用户音频的状态
     */
    private fun observeUserAudio() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner,
            RegionLessonVideoState::isInteractUserAudioPlaying
        ) { isPlaying -> applyUserAudioState(isPlaying) }
    }

    /**
     * 观察评测的状态
     */
    private fun observeEvaluateState() {
        // Three observers share this panel: recording, evaluating and result set which controls
        // show; recording and countdown drive the submit tips; the peak amplitude drives the
        // submit button's level.
        observeMapped3Default(stateFlow = viewModel.viewState, lifecycleOwner = viewLifecycleOwner,
            key1 = RegionLessonVideoState::isInteractRecording,
            key2 = RegionLessonVideoState::isInteractEvaluating,
            key3 = RegionLessonVideoState::interactEvaluateResult
        ) { recording, evaluating, result -> applyEvaluateResult(recording, evaluating, result) }

        observeMapped2Default(stateFlow = viewModel.viewState, lifecycleOwner = viewLifecycleOwner,
            key1 = RegionLessonVideoState::isInteractRecording,
            key2 = RegionLessonVideoState::interactRecordCountdown
        ) { show, countdown -> applyAudioSubmitTips(show, countdown) }

        viewModel.viewState.observeMapped1(viewLifecycleOwner,
            RegionLessonVideoState::interactRecordMaxAmplitude
        ) { amplitude -> applyRecordProgress(amplitude) }
    }

    /**
     * LessonLoaded is sent here, once per fragment instance, so recreating the view does not
     * resend it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens with a zero position so the bar shows this step's start before any playback.
        setupProgress(channel or 0x200)
        updateProgress(0, 100)

        activity?.showViews(binding.videoBack)
        // The back view sends Resume to the lesson view model.
        binding.videoBack.setDebouncingClick {
            lessonViewModel.process(RegionLessonEvent.Resume)
        }

        initVideoIndicator()
        setupVideoPlayer()

        setupCaptionList()
    }

    /**
     * When isEnable is true the label uses the zh in-progress string, otherwise the en one, with
     * "..." appended in both cases.
     */
    private fun applyVideoIndIng(isShowing: Boolean, isEnable: Boolean) {
        binding.videoIndIng.isInvisible = !isShowing
        binding.videoIndIng.text = (
            if (isEnable) {
                R.string.course_oral_lesson_detail_video_ind_zh_ing
            } else {
                R.string.course_oral_lesson_detail_video_ind_en_ing
            }
        ).getStringResource() + "..."
    }

    /**
     * A horizontal pager: PagerSnapHelper settles one caption centered after each fling.
     */
    private fun setupCaptionList() {
        binding.capSentences.apply {
            layoutManager = ScrollableLinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, reverseLayout = false
            )
            adapter = captionAdapter

            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    /**
     * Seek-only changes report the inherited progress value as PlayerPositionChanged. Any other
     * change sends PreviousLessonRequested.
     */
    override fun onVideoStateChanged(seekOnly: Boolean) {
        super.onVideoStateChanged(seekOnly)
        if (seekOnly) {
            viewModel.process(PlayerEvent.PlayerPositionChanged(progress))
        } else {
            viewModel.process(PlayerEvent.PreviousLessonRequested)
        }
    }

    private fun setupVideoPlayer() {
        binding.video.apply {
            // Ties the player view to the fragment's lifecycle instead of the view's.
            observeLifecycle(lifecycle)

            player.source = "ai_course"
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            player.addOnStateChangedListener { state -> onPlayerStateChanged(state) }

            portraitController.apply {
                // Five speeds with 1F as the starting choice. A change is reported to the lesson
                // view model only on the second step.
                setSpeedOptions(listOf(0.5F, 0.75F, 1F, 1.25F, 1.5F), 1F)
                onSpeedChangeListener = object : OnSpeedChangeListener {
                    override fun onChange(currentSpeed: Float) {
                        viewModel.process(PlayerEvent.PlayerSpeedChanged(currentSpeed))
                        if (isSecondStep()) {
                            lessonViewModel.process(RegionLessonEvent.SpeedChanged(currentSpeed))
                        }
                    }
                }

                // 2 is the starting caption option. applyCaptionMenuVisibility shows the caption
                // type and pinyin menus only for type 2.
                setCaptionOptions(listOf(2, 0, 1), 2)
                onCaptionTypeChangeListener = object : OnCaptionTypeChangeListener {
                    override fun onChange(type: Int) {
                        viewModel.process(PlayerEvent.PlayerCaptionTypeChanged(type))
                    }
                }

                setShowPinyin(true)
                onPinyinStateChangListener = object : OnPinyinStateChangeListener {
                    override fun onPinyinStateChange(isShowPinyin: Boolean) {
                        viewModel.process(PlayerEvent.PlayerPinyinStateChanged(isShowPinyin))
                    }
                }

                // The share callback sends BackPressed to the view model.
                onShareListener = object : OnShareListener {
                    override fun onShare() {
                        viewModel.process(PlayerEvent.BackPressed)
                    }
                }

                rightBar?.isVisible = true
                captionTypeMenu.isVisible = true
                pinyinMenu.isVisible = true

                // The loop count and definition menus are hidden, while caption, pinyin and share
                // stay visible.
                loopNumMenu.isVisible = false
                definitionMenu.isVisible = false

                shareMenu.isVisible = true

                setProgressBarStyle(true)
                setCompletionBarEnable(false)
                // Each change updates this step's own progress through updateProgressFromSeekBar,
                // then the lesson-wide bar through updateProgress.
                addSeekListener(object : EmptySeekBarListener() {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Long, fromUser: Boolean) {
                        super.onProgressChanged(seekBar, progress, fromUser)
                        updateProgressFromSeekBar(seekBar)

                        updateProgress(seekBar.progress, seekBar.max)
                    }
                })
            }
        }
    }

    /**
     * Driven by videoCaptionType, not by playerCaptionType. For example, type 0 hides both menus
     * and type 2 shows them.
     */
    private fun applyCaptionMenuVisibility(captionType: Int) {
        binding.video.portraitController.apply {
            val isSubtitleVisible = captionType == 2
            captionTypeMenu.isVisible = isSubtitleVisible
            pinyinMenu.isVisible = isSubtitleVisible
        }
    }

    private fun applySpeedAndCaption(speed: Float, captionType: Int, isShowPinyin: Boolean) {
        binding.video.portraitController.apply {
            this.speed = speed
            this.captionType = captionType
            setShowPinyin(isShowPinyin)
        }
    }

    /**
     * Keeps the controller's loop count and the caption render's loop count in step.
     */
    private fun applyLoopNum(loopNum: Int) {
        binding.video.portraitController.loopNum = loopNum
        captionRender.loopCount = loopNum
    }

    private fun applyShareCount(shareCount: Int) {
        binding.video.portraitController.shareCount = shareCount
    }

    /**
     * Gives the same list to the pager adapter and to the caption render.
     */
    private fun applyCaptionList(captionList: List<SentenceCapEntity>, requestId: Int) {
        captionAdapter.setList(captionList)
        captionRender.sentences = captionList
    }

    /**
     * Hiding only makes the container invisible; the last TranslateFragment stays attached until
     * the next replace.
     */
    private fun applyTranslate(showing: Boolean, idx: Int, sentence: SentenceCapEntity?) {
        binding.translateContainer.isInvisible = !showing
        if (showing && sentence != null) {
            // Each time the translation is shown its TranslateFragment replaces the container's, so
            // a rebuilt view keeps one panel. commitAllowingStateLoss lets the replace go through
            // even after state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.translateContainer, createTranslateFragment(idx, Formatter.getInstance().encode(sentence)))
                .commitAllowingStateLoss()
        }
    }

    /**
     * The first call inflates the completion stub, even when the result is to hide it. The panel
     * shows only when isChapterCountMatching() holds and completion is flagged. While it shows,
     * the captions hide and the controller panel is forced open without animation.
     */
    private fun applyPlayerControls(isComplete: Boolean) {
        val isShowPlayerControl = isChapterCountMatching() && isComplete
        playerCompletionBinding.root.isInvisible = !isShowPlayerControl

        binding.capSentences.isInvisible = isShowPlayerControl

        if (isShowPlayerControl) {
            binding.video.portraitController.updatePanel(show = true, animate = false)
        }
    }

    /**
     * 播放状态变化；播放完成时推进课程环节
     *
     * @param newState 回调状态信息
     */
    private fun onPlayerStateChanged(newState: Int) {
        // The view model learns the new state before any step change is requested.
        viewModel.process(PlayerEvent.PlayerStateChanged(newState))

        if (PlayerState.isCompleted(newState)) {
            // On completion, the first step reports STEP_2 as completed. Other steps jump to
            // STEP_3, the same as finishLesson.
            if (isFirstStep()) {
                lessonViewModel.process(RegionLessonEvent.StepCompleted(LessonStep.Companion.STEP_2))
            } else {
                lessonViewModel.process(RegionLessonEvent.StepUpdated(LessonStep.Companion.STEP_3))
            }
        }
    }

    private fun applyPlayerState(state: Int) {
        // Acts only when the player differs from the wanted state, so echoing the player's own
        // state does nothing.
        if (player.state != state) {
            var action: String? = null
            when {
                // Only paused and started states trigger an action. Any other state is left alone
                // and not logged.
                PlayerState.isPaused(state) -> action = "pause".also { player.pause() }

                PlayerState.isStarted(state) -> {
                    // A player that is ready to start only has its portrait controls shown here;
                    // otherwise playback resumes from where it stopped.
                    action = if (player.isReadyToStart()) {
                        // 重新播放
                        "replay".also { binding.video.showPortraitControls() }
                    } else {
                        "start".also { player.resumePlayback() }
                    }
                }
            }

            if (action != null) {
                logMessage("renderPlayerState: state=${PlayerState.toStateName(state)} and action=$action$", logTag)
            }
        }
    }

    private fun applyVideoUrl(playingUrl: String) {
        // The view tag remembers the loaded URL, so repeated state emissions with the same URL do
        // not reload. A blank URL is ignored as well.
        if (playingUrl.isBlank() || playingUrl == binding.video.getStringTag()) {
            return
        }

        logMessage("renderPlayerVideo: play $playingUrl", logTag)
        binding.video.setTag(playingUrl)
        // The sequencer gets the player's current state before the new URL loads.
        renderHelper.setPlayerState(player.state)

        // 播放视频
        player.loadUrl(playingUrl)
        binding.video.portraitController.apply {
            // A null bar counts as not visible, so the bars are re-shown only when none of the
            // three is visible.
            if (playBar?.visibility != View.VISIBLE &&
                rightBar?.visibility != View.VISIBLE &&
                bottomBar?.visibility != View.VISIBLE
            ) {
                setPortraitBarsVisible(true)
            }
        }
    }

    private fun applyVideoId(id: String) {
        // Forwards the selected video id to the lesson view model.
        lessonViewModel.process(RegionLessonEvent.VideoSelected(id))
    }

    /**
     * Exactly one language icon is visible: the En icon when isEn is true, the Zh icon otherwise.
     * The active label also takes the highlight color.
     */
    private fun applyVideoIndicatorState(isShowing: Boolean, isEn: Boolean) {
        binding.apply {
            ImageLoader.with(this@RegionLessonVideoFragment)
                .load(RegionLessonRender.getTeachVideoIndicatorRes(isEn))
                .into(videoInd)
            videoIndGroup.isInvisible = !isShowing

            videoIndTextEn.setTextColor(getIndicatorColor(isEn))
            videoIndIconEn.isInvisible = !isEn

            videoIndTextZh.setTextColor(getIndicatorColor(!isEn))
            videoIndIconZh.isInvisible = isEn
        }
    }

    private fun applyRecordProgress(registeredAmplitude: Double) {
        // Feeds the peak recording amplitude to the submit button's level display.
        interactEvaluateBinding.audioSubmit.setLevelFromSample(registeredAmplitude)
    }

    private fun applyAudioSubmitTips(show: Boolean, amplitude: Int) {
        // The second argument carries interactRecordCountdown from observeEvaluateState. It goes
        // to SubmitTipsFormatter together with the tips string and the visibility flag.
        SubmitTipsFormatter.setSubmitTips(
            interactEvaluateBinding.audioSubmitTips,
            R.string.practice_record_submit_tips,
            show,
            amplitude
        )
    }

    private fun applyEvaluateResult(
        recording: Boolean,
        evaluating: Boolean,
        result: RegionLessonEvaluateResultEntity?
    ) {
        // A null result leaves the last score text and segments in place; only the visibility
        // below hides them.
        val show = result != null
        if (result != null) {
            val score = result.score
            val text = RegionLessonRender.getScoreText(score)
            val resId = RegionLessonRender.getScoreIconRes(score)

            interactEvaluateBinding.scoreText.text = text
            ImageLoader.with(this).load(resId).into(interactEvaluateBinding.scoreIcon)

            RegionLessonRender.renderEvaluateResult(interactEvaluateBinding.textContainer, result)
        }

        applyEvaluateVisibility(recording, evaluating, show)
    }

    private fun applyEvaluateVisibility(
        recording: Boolean,
        evaluating: Boolean,
        show: Boolean
    ) {
        interactEvaluateBinding.apply {
            // inChinese is true only when the step is neither recording nor evaluating.
            val inChinese = !recording && !evaluating
            recordIcon.isInvisible = !inChinese
            recordText.isInvisible = !inChinese

            // Worked cases: recording shows only submit and tips; evaluating shows only the
            // uploading view; idle without a result shows record and skip; idle with a result
            // shows record, user audio, continue and score. applyUserAudioState also sets
            // userAudioIcon, so whichever runs last decides its visibility.
            skip.isInvisible = !(inChinese && !show)

            val showUserAudio = inChinese && show
            userAudioIcon.isInvisible = !showUserAudio
            userAudioText.isInvisible = !showUserAudio

            continueIcon.isInvisible = !showUserAudio
            continueText.isInvisible = !showUserAudio

            scoreIcon.isInvisible = !showUserAudio
            scoreText.isInvisible = !showUserAudio

            audioSubmit.isInvisible = !recording

            audioSubmitTips.isInvisible = !recording

            audioUploading.isInvisible = !evaluating
        }
    }

    private fun applyExampleAudioState(isPlaying: Boolean) {
        // Outside the second step, both the icon and the animation stay hidden. The animation
        // still plays or pauses with isPlaying.
        interactEvaluateBinding.exampleAudio.isInvisible = !(!isPlaying && isSecondStep())
        interactEvaluateBinding.exampleAudioAnim.isInvisible = !(isPlaying && isSecondStep())

        if (isPlaying) {
            interactEvaluateBinding.exampleAudioAnim.playAnimation()
        } else {
            interactEvaluateBinding.exampleAudioAnim.pauseAnimation()
        }
    }

    private fun applyUserAudioState(isPlaying: Boolean) {
        // Mirrors applyExampleAudioState for the user's recording, using the same second-step
        // rule.
        interactEvaluateBinding.userAudioIcon.isInvisible = !(!isPlaying && isSecondStep())
        interactEvaluateBinding.userAudioIconAnim.isInvisible = !(isPlaying && isSecondStep())

        if (isPlaying) {
            interactEvaluateBinding.userAudioIconAnim.playAnimation()
        } else {
            interactEvaluateBinding.userAudioIconAnim.pauseAnimation()
        }
    }

    override fun renderViewEffect(effect: VideoSideEffect) {
        when (effect) {
            is VideoSideEffect.DismissEffect -> {
                // Closes the earlier dialog first, so at most one share dialog is tracked.
                shareDialog?.dismissAllowingStateLoss()

                val dialog = ShareDialogFragment()
                // The selected platform is sent as NodeIndexChanged before the dialog closes.
                dialog.onPlatformSelected = { selected ->
                    viewModel.process(PlayerEvent.NodeIndexChanged(selected))
                    dialog.dismissAllowingStateLoss()
                }
                shareDialog = dialog
                dialog.show(this)
            }

            is VideoSideEffect.ClearEffect -> {
                // Reverses what the evaluate branch of applyNodeState changed: the layer hides,
                // captions and bars return, and playback resumes.
                interactEvaluateBinding.root.isInvisible = true
                binding.capSentences.isInvisible = false
                setPortraitBarsVisible(true)
                player.resumePlayback()
            }

            is VideoSideEffect.SeekEffect -> {
                // effect.position is passed as the raw resource to play.
                AudioPlayerManager.playRawResource(effect.position)
            }
        }
    }
}

// Property references on the state, resolved by name for state observation.
object PlayerStateProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "playerState", "getPlayerState()I", 0) {
    /**
     * Each get here casts its receiver without a check, so any receiver other than a
     * RegionLessonVideoState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).playerState
}

object VideoIdProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "videoId", "getVideoId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).videoId
}

object VideoUrlProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "videoUrl", "getVideoUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).videoUrl
}

object PlayerNodesProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "playerNodes", "getPlayerNodes()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).playerNodes
}

object VideoShareCountProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "videoShareCount", "getVideoShareCount()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).videoShareCount
}

object IsShowPinyinProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "isShowPinyin", "isShowPinyin()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).isShowPinyin
}

object LoopNumProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "loopNum", "getLoopNum()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).loopNum
}

/**
 * Defers the owner: ownerDelegate is resolved only when invoke runs, not when the factory object
 * is built.
 */
class ViewModelFactory(
    private val thisRef: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    // Uses the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here initializes the lazy owner on the first call.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisRef.defaultViewModelProviderFactory
    }
}
