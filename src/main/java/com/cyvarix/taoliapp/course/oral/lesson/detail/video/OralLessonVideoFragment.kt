/*
 * Runs one video step of an oral lesson: it plays the lesson video, shows captions and their
 * translations, and overlays interaction nodes on the player, either a highlighted note or a
 * sentence the learner records and gets scored on. onCreate sends the route arguments to the step
 * view model. onViewCreated wires the player, its controls and the caption list, and every tap
 * becomes an event for that view model or for the shared lesson view model. observeViewStateCustom
 * maps state fields back onto the player and overlays, and renderViewEffect handles one-off
 * effects. The overlay and completion bindings are inflated lazily on first use, and the video
 * view's tag remembers the last loaded URL.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import android.graphics.Color
import android.os.Bundle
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
import app.common.BuildTypeManager
import app.common2.Formatter
import app.course2.SubmitTipsFormatter
import app.lesson.LessonStep
import app.player.EmptySeekBarListener
import app.route.AppRoutes
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.SpanUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailLayout
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonRender
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonStepEvent
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonStepFragment
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralVideoTracker
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoFragmentBinding
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoLayoutInteractMenoBinding
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonNodeEntity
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
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import image.ImageLoader
import playernode.PlayerNodeSequencer
import kotlin.math.roundToInt

/**
 * 课程详情-视频环节（预习视频、讲解视频）
 *
 *   1. 视频播放：课程视频播放，暂停，拖动进度条；
 *   2. 句子跟读：录音评测，评分展示；
 *   3. 字幕及翻译：展示视频字幕信息及翻译；
 *
 * Written on the shape of the region lesson's video step; the events it sends are the ones
 * [OralLessonVideoViewModel] handles.
 */
@Route(path = "/app/course/ai/lesson/detail/video")
class OralLessonVideoFragment :
    OralLessonStepFragment<CourseOralLessonDetailStepVideoFragmentBinding, OralLessonVideoState, EntranceEntry, DiscoverViewEffect, OralLessonVideoViewModel>() {

    val logTag: String = "OralLessonVideoFragment"

    /**
     * Scoped to this fragment, so the step's state outlives view recreation but not the fragment.
     */
    override val viewModel: OralLessonVideoViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseOralLessonDetailStepVideoFragmentBinding =
        BindingInflater

    /**
     * Read through binding on every access, so it is only usable while the view exists.
     */
    private val player: IxrotorPlayer get() = binding.video.player

    /** A null or empty chapter list counts as one chapter, so the progress slot is never divided by zero. */
    private val chapterSize: Int
        get() = getLessonEntity()?.teachEpisode?.chapters?.takeIf { it.isNotEmpty() }?.size ?: 1

    /** Inflated on first use into the player's node container. */
    val interactMenoBinding by lazy {
        // Inflated with attachToRoot true, so the first access adds the note layer to the player's
        // node container; applyNodeState reaches it even for nodeIndex -1.
        CourseOralLessonDetailStepVideoLayoutInteractMenoBinding.inflate(layoutInflater, binding.video.nodesContainer, true).apply {
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.course_oral_lesson_ic_start_1).into(interactTipsStar1)
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.course_oral_lesson_ic_start_2).into(interactTipsStar2)
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.course_oral_lesson_ic_start_3).into(interactTipsStar3)
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.course_oral_lesson_ic_start_4).into(interactTipsStar4)
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.course_oral_lesson_start_ic_note).into(interactTipsIcon)
        }
    }

    /**
     * Attached to the same node container as the note layer. Its buttons only send step events, so
     * the view model decides what each tap does.
     */
    val interactEvaluateBinding by lazy {
        CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding.inflate(layoutInflater, binding.video.nodesContainer, true).apply {
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.ic_audio_play_user_primary_38).into(userAudioIcon)
            // 播放上一次评测结果
            userAudioIcon.setDebouncingClick { viewModel.process(DiscoverViewEffect.FullscreenToggled) }
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.ic_arrow_right_gray_b9c1ca).into(continueIcon)
            continueIcon.setDebouncingClick { viewModel.process(DiscoverViewEffect.PlayPressed) }
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.ic_record).into(recordIcon)
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.anim_loading_blur).into(audioUploading)
            recordIcon.setDebouncingClick { viewModel.process(DiscoverViewEffect.NextPressed) }
            audioSubmit.setDebouncingClick { viewModel.process(DiscoverViewEffect.ReplayPressed) }
            ImageLoader.with(this@OralLessonVideoFragment).loadResource(R.drawable.ic_audio_play_primary_28).into(exampleAudio)
            exampleAudio.setDebouncingClick { viewModel.process(DiscoverViewEffect.PausePressed) }
            skip.setDebouncingClick { viewModel.process(DiscoverViewEffect.PreviousPressed) }
        }
    }

    /** The ViewStub inflates once: the lazy delegate runs it on the first completion update. */
    val playerCompletionBinding by lazy {
        // ViewStub.inflate can run only once, since the stub leaves its parent;
        // observePlayerControls checks that parent to avoid inflating just to hide the panel.
        CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding.bind(binding.playerCompletionVs.inflate()).apply {
            againAction.setDebouncingClick { viewModel.process(DiscoverViewEffect.ShareClicked) }
            // The label is fixed at inflation from the current stage.
            nextAction.setText(
                if (isStageTwo()) R.string.action_practice_start_short
                else R.string.course_oral_lesson_action_enter_teach
            )
            nextAction.setDebouncingClick {
                // The tracking call reads the video id from the current state, falling back to an
                // empty string.
                OralVideoTracker.trackPracticeEntry(
                    courseId, unitId, lessonId, viewModel.viewState.value?.videoId.orEmpty(), isStageTwo()
                )
                // Leaving the video goes through the lesson view model as a move to STEP_3.
                finishStep()
            }
        }
    }

    /** Taps on a caption word ask for its translation. */
    val captionAdapter by lazy {
        // Taps pass the sentence and word index on to the view model.
        OralLessonVideoCaptionAdapter(0) { sentenceIndex, wordIndex ->
            viewModel.process(DiscoverViewEffect.ProgressUpdated(sentenceIndex, wordIndex))
        }
    }

    private val captionRender by lazy {
        // Created on first use from the caption list or loop-count observers and tied to the video
        // view and caption list from then on.
        PlayerCaptionRender(binding.video, binding.capSentences).apply { seekDelay = 1000 }
    }

    private val nodeSequencer by lazy {
        // Built once per fragment instance; the callback passes each node index and whether the
        // player entered it.
        PlayerNodeSequencer(binding.video) { nodeIndex, isEnter ->
            viewModel.process(DiscoverViewEffect.InteractNodeUpdated(nodeIndex, isEnter))
        }
    }

    /**
     * Kept so a new share effect can dismiss the dialog that is still open.
     */
    var shareDialog: ShareDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs no view: it only sends the Loaded event, so it runs before onViewCreated.
        initViewModel()
    }

    private fun initViewModel() {
        // Without lesson data the step cannot be built, so the activity closes instead.
        val lesson = getLessonEntity()
        if (lesson != null) {
            // Route fields go in under the event's own parameter names: unitIndex as chapterIndex,
            // lessonIndex as lessonType, isLastLesson as isTrial, getChapterCount() as timestamp,
            // getStage() as playbackMode, isEnVideo as isLooping and videoSpeed as playbackRate.
            viewModel.process(
                DiscoverViewEffect.Loaded(
                    courseId = courseId,
                    unitId = unitId,
                    chapterIndex = unitIndex,
                    lessonId = lessonId,
                    lessonType = lessonIndex,
                    isTrial = isLastLesson,
                    oralLesson = lesson,
                    requestId = _requestId,
                    timestamp = getChapterCount(),
                    playbackMode = getStage(),
                    isLooping = isEnVideo,
                    playbackRate = videoSpeed,
                )
            )
        } else {
            "initVm: _lesson is null".logDebug(logTag, !BuildTypeManager.isRelease())
            // Nothing else runs for this step, since the view model never got its data.
            finishActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProgress(channel)
        // Draws the bar at the start of the current slot before any playback. In stage one that is
        // 0; otherwise it is the avatar size plus one slot per chapter already counted.
        updateProgress(0, 100)

        activity?.showViews(binding.videoBack)
        binding.videoBack.setDebouncingClick {
            // The back button does not pop the fragment; the lesson view model decides what
            // happens.
            lessonDetailViewModel.process(OralLessonStepEvent.Refresh)
        }

        initVideoIndicator()
        setupVideoPlayer()
        setupCaptionList()
    }

    /** The exit dialog of the detail page pauses the video and lets it go on. */
    override fun handleVideoPlayState(isPlaying: Boolean) {
        // The boolean becomes a full player state, which applyPlayerState turns into pause or
        // resume once the state emits.
        viewModel.process(DiscoverViewEffect.PlayerStateChanged(if (isPlaying) PlayerState.STATE_STARTED else PlayerState.STATE_PAUSED))
    }

    private fun finishStep() {
        lessonDetailViewModel.process(OralLessonStepEvent.StepUpdated(LessonStep.Companion.STEP_3))
    }

    private fun initVideoIndicator() {
        binding.apply {
            // The language indicator is only shown in stage two.
            videoInd.isInvisible = !isStageTwo()
            videoInd.setDebouncingClick { viewModel.process(DiscoverViewEffect.VideoRetry) }
            videoIndInterceptor.setDebouncingClick { viewModel.process(DiscoverViewEffect.VideoCompleted) }
            videoIndTextEn.setDebouncingClick {
                // A language switch goes to both view models: the lesson view model stores the
                // choice, and the step view model gets AutoPlayChanged.
                lessonDetailViewModel.process(OralLessonStepEvent.EnVideoChanged(true))
                viewModel.process(DiscoverViewEffect.AutoPlayChanged(true))
            }
            videoIndTextZh.setDebouncingClick {
                lessonDetailViewModel.process(OralLessonStepEvent.EnVideoChanged(false))
                viewModel.process(DiscoverViewEffect.AutoPlayChanged(false))
            }
            // Consumes the click without any action
            videoIndIng.setDebouncingClick { }
        }
    }

    private fun setupCaptionList() {
        binding.capSentences.apply {
            layoutManager = ScrollableLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = captionAdapter
            // The snap helper stops the horizontal list on one caption sentence at a time.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    private fun setupVideoPlayer() {
        binding.video.apply {
            observeLifecycle(lifecycle)
            player.source = "ai_course"
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            // Every player state change goes through onPlayerStateChanged, which also checks for
            // completion.
            player.addOnStateChangedListener { state -> onPlayerStateChanged(state) }

            portraitController.apply {
                setSpeedOptions(listOf(0.5F, 0.75F, 1F, 1.25F, 1.5F), 1F)
                onSpeedChangeListener = object : OnSpeedChangeListener {
                    override fun onChange(speed: Float) {
                        viewModel.process(DiscoverViewEffect.PlayerSpeedChanged(speed))
                        // Only stage two hands the chosen speed to the lesson view model; every
                        // stage reports it to the step view model.
                        if (isStageTwo()) {
                            lessonDetailViewModel.process(OralLessonStepEvent.VideoSpeedChanged(speed))
                        }
                    }
                }
                // Caption type 2 is the default, and it is the only type for which
                // observePlayerState keeps the caption-type and pinyin menus visible.
                setCaptionOptions(listOf(2, 0, 1), 2)
                onCaptionTypeChangeListener = object : OnCaptionTypeChangeListener {
                    override fun onChange(captionType: Int) {
                        viewModel.process(DiscoverViewEffect.PlayerCaptionTypeChanged(captionType))
                    }
                }
                setShowPinyin(true)
                onPinyinStateChangListener = object : OnPinyinStateChangeListener {
                    override fun onPinyinStateChange(showPinyin: Boolean) {
                        viewModel.process(DiscoverViewEffect.PlayerPinyinStateChanged(showPinyin))
                    }
                }
                onShareListener = object : OnShareListener {
                    override fun onShare() {
                        viewModel.process(DiscoverViewEffect.BackPressed)
                    }
                }

                // The caption-type and pinyin menus shown here are hidden again by the
                // videoCaptionType observer when the type is not 2.
                rightBar.isVisible = true
                captionTypeMenu.isVisible = true
                pinyinMenu.isVisible = true
                loopNumMenu.isVisible = false
                definitionMenu.isVisible = false
                likeMenu.isVisible = false
                collectMenu.isVisible = false
                shareMenu.isVisible = true

                setProgressBarStyle(true)
                setCompletionBarEnable(false)
                addSeekListener(object : EmptySeekBarListener() {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Long, fromUser: Boolean) {
                        super.onProgressChanged(seekBar, progress, fromUser)
                        onSeekBarChanged(seekBar)
                        // Redraws the page progress bar on every progress tick, whether from
                        // playback or a drag.
                        updateProgress(seekBar.progress, seekBar.max)
                    }
                })
            }
        }
    }

    /**
     * 计算页面进度：预习环节直接使用播放进度；讲解环节按章节数量等分，映射到当前章节所在区间。
     */
    private fun updateProgress(progress: Int, max: Int) {
        val width = OralLessonDetailLayout.getMiddleWidth()
        // Stage one scales the avatar size by playback. For example, avatar 40, progress 30 and
        // max 120 give round(40 * 30 / 120) = 10. A max of 0 yields 0 instead of dividing.
        val value = if (isStageOne()) {
            if (max > 0) (OralLessonDetailLayout.getAvatarSize() * progress * 1F / max).roundToInt() else 0
        } else {
            val slot = width * 1F / chapterSize
            // Other stages split the middle width into chapterSize slots and fill the current one.
            // For example, width 300 and 3 chapters give slot 100; with chapter count 1 and
            // progress 50 of 100 the value is avatar + round(100 + 50) = avatar + 150.
            OralLessonDetailLayout.getAvatarSize() + (slot * getChapterCount() + (if (max > 0) progress * 1F / max else 0F) * slot).roundToInt()
        }
        progressBinding.progressTotal.progress = value
    }

    private fun onPlayerStateChanged(newState: Int) {
        // The state is forwarded before the completion check, so the view model always sees the
        // completed state.
        viewModel.process(DiscoverViewEffect.PlayerStateChanged(newState))
        // The preview reports its episode as done; the teaching video moves on to its practice
        // only through the completion panel.
        if (PlayerState.isCompleted(newState) && isStageOne()) {
            // Completion in stage one marks STEP_2 done in the lesson view model.
            lessonDetailViewModel.process(OralLessonStepEvent.StepCompleted(LessonStep.Companion.STEP_2))
        }
    }

    override fun observeViewStateCustom() {
        observeVideoIndicator()
        observeCaptionGuide()
        observeVideo()
        observePlayerState()
        observePlayerControls()
        observeCaptionList()
        observeTranslate()
        observeNodes()
        observeInteract()
    }

    private fun observeVideoIndicator() {
        // The chosen language's label is colored and gets its icon; the other label uses the title
        // color and its icon is hidden.
        viewModel.viewState.observeMapped2(viewLifecycleOwner, OralLessonVideoState::isVideoIndShowing, OralLessonVideoState::isEnVideo) { isShowing, isEn ->
            binding.apply {
                ImageLoader.with(this@OralLessonVideoFragment).loadResource(OralLessonRender.getVideoIndicatorRes(isEn)).into(videoInd)
                videoIndGroup.isInvisible = !isShowing
                videoIndTextEn.setTextColor(getIndicatorColor(isEn))
                videoIndIconEn.isInvisible = !isEn
                videoIndTextZh.setTextColor(getIndicatorColor(!isEn))
                videoIndIconZh.isInvisible = isEn
            }
        }
        viewModel.viewState.observeMapped2(viewLifecycleOwner, OralLessonVideoState::isVideoIndIngShowing, OralLessonVideoState::isEnVideo) { isShowing, isEn ->
            binding.videoIndIng.isInvisible = !isShowing
            binding.videoIndIng.text = (
                if (isEn) R.string.course_oral_lesson_detail_video_ind_zh_ing else R.string.course_oral_lesson_detail_video_ind_en_ing
            ).getStringResource() + "..."
        }
    }

    private fun observeCaptionGuide() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::isCaptionGuideShowing) { isShowing ->
            binding.captionGuide.isInvisible = !isShowing
        }
    }

    private fun observeVideo() {
        // The video id goes to the lesson view model rather than to the player.
        viewModel.viewState.observeMapped1(this, OralLessonVideoState::videoId) { id ->
            lessonDetailViewModel.process(OralLessonStepEvent.VideoIdChanged(id))
        }
        viewModel.viewState.observeMapped1(this, OralLessonVideoState::videoUrl) { url -> applyVideoUrl(url) }
    }

    private fun applyVideoUrl(url: String) {
        // The URL last loaded is kept in the view's tag: a blank URL or the same one again does not reload.
        if (url.isBlank() || url == binding.video.getStringTag()) return
        "renderPlayerVideo: play $url".logd(logTag)
        // The tag is set before loading, so a re-emitted URL is ignored by the check above.
        binding.video.setTag(url)
        // The sequencer learns the player's state before the new URL starts loading.
        nodeSequencer.setPlayerState(player.state)
        player.loadUrl(url)
        // Each new video brings back the bars that a sentence node hid.
        setPortraitBarsVisible(true)
    }

    private fun observePlayerState() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::playerState) { state -> applyPlayerState(state) }
        viewModel.viewState.observeMapped1(this, OralLessonVideoState::videoCaptionType) { captionType ->
            binding.video.portraitController.apply {
                // Only caption type 2 shows the caption-type and pinyin menus.
                val isSubtitleVisible = captionType == 2
                captionTypeMenu.isVisible = isSubtitleVisible
                pinyinMenu.isVisible = isSubtitleVisible
            }
        }
        viewModel.viewState.observeMapped3(this, OralLessonVideoState::speed, OralLessonVideoState::playerCaptionType, OralLessonVideoState::isShowPinyin) { speed, type, showPinyin ->
            binding.video.portraitController.apply {
                this.speed = speed
                captionType = type
                setShowPinyin(showPinyin)
            }
        }
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::loopNum) { loopNum ->
            binding.video.portraitController.loopNum = loopNum
            // The loop count goes to both the controls and the caption render.
            captionRender.loopCount = loopNum
        }
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::videoShareCount) { count ->
            binding.video.portraitController.shareCount = count
        }
    }

    private fun applyPlayerState(state: Int) {
        // Only a state the player is not in yet moves it, so re-emitted state does not pause or restart it again.
        if (player.state == state) return
        val action = when {
            // The paused check comes first, so a state that reads as both paused and started
            // pauses.
            PlayerState.isPaused(state) -> "pause".also { player.pause() }
            // A player ready to start only gets its portrait controls shown; playback is not
            // resumed here. Otherwise it resumes where it stopped.
            PlayerState.isStarted(state) -> if (player.isReadyToStart()) {
                "replay".also { binding.video.showPortraitControls() }
            } else {
                "start".also { player.resumePlayback() }
            }
            else -> null
        }
        action?.let { "renderPlayerState: state=${PlayerState.toStateName(state)} and action=$it".logd(logTag) }
    }

    private fun observePlayerControls() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::isPlayerCompletionShowing) { isComplete ->
            // The completion panel shows once the video ends (for the teaching video, after its last chapter).
            val show = isChaptersComplete() && isComplete
            // The panel is inflated when it must show; once inflated, the stub has no parent and
            // later updates can hide it. A hide before inflation does nothing.
            if (show || binding.playerCompletionVs.parent == null) {
                playerCompletionBinding.root.isInvisible = !show
            }
            // Captions are hidden while the completion panel is up.
            binding.capSentences.isInvisible = show
        }
    }

    private fun observeCaptionList() {
        // captionsHandler is ignored, but a change to it re-applies the same list.
        viewModel.viewState.observeMapped2(this, OralLessonVideoState::captions, OralLessonVideoState::captionsHandler) { captions, _ ->
            captionAdapter.setList(captions)
            captionRender.sentences = captions
        }
    }

    private fun observeTranslate() {
        viewModel.viewState.observeMapped3(this, OralLessonVideoState::isTranslateShowing, OralLessonVideoState::translateIndex, OralLessonVideoState::translateSentence) { isShowing, index, sentence ->
            binding.translateContainer.isInvisible = !isShowing
            if (isShowing && sentence != null) {
                // Each emission that shows a sentence replaces the translate fragment;
                // allowStateLoss lets the commit go through after state is saved.
                childFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.translateContainer, createTranslateFragment(index, sentence))
                }
            }
        }
    }

    private fun createTranslateFragment(index: Int, sentence: SentenceCapEntity): TranslateFragment =
        (AppRoutes.StudyRoutes.VideoRoutes.TranslateRoute.newFragment(index, Formatter.getInstance().encode(sentence)) as TranslateFragment).apply {
            // Closing the translate sheet sends VideoFinished to the step view model.
            dismissCallback = { this@OralLessonVideoFragment.viewModel.process(DiscoverViewEffect.VideoFinished) }
        }

    private fun observeNodes() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::playerNodes) { nodes ->
            // An empty list is skipped, so the sequencer keeps the nodes it has.
            if (nodes.isNotEmpty()) nodeSequencer.setNodes(nodes)
        }
        viewModel.viewState.observeMapped3(viewLifecycleOwner, OralLessonVideoState::lessonNodes, OralLessonVideoState::nodeIndex, OralLessonVideoState::isNodeStart) { nodes, nodeIndex, isStart ->
            applyNodeState(nodes, nodeIndex, isStart)
        }
    }

    /** A node without pinyin is a note (meno) shown over the video; one with pinyin is a sentence to say after it. */
    private fun isMenoNode(node: OralLessonNodeEntity): Boolean = node.pinyin.isBlank()

    private fun applyNodeState(nodes: List<OralLessonNodeEntity>, nodeIndex: Int, isStart: Boolean) {
        // No active node: hide the interaction layers and show the captions
        if (nodeIndex == -1) {
            interactMenoBinding.root.isInvisible = true
            interactEvaluateBinding.root.isInvisible = true
            binding.capSentences.isInvisible = false
            return
        }
        // An index past the list leaves both layers and the captions as they were.
        val node = nodes.getOrNull(nodeIndex) ?: return
        // Note nodes keep the captions visible; sentence nodes hide them while the node is
        // started.
        binding.capSentences.isInvisible = if (isMenoNode(node)) false else isStart
        if (isMenoNode(node)) {
            interactMenoBinding.root.isInvisible = !isStart
            if (!isStart) return
            // Each part becomes a 20sp bold span, yellow when highlighted and white otherwise.
            val text = SpanUtils.with(interactMenoBinding.interactText)
            for ((isHighlight, part) in node.menoTexts) {
                text.append(part).setFontSize(20, true).setBold().setForegroundColor(getHighlightColor(isHighlight))
            }
            text.create()
            val translate = SpanUtils.with(interactMenoBinding.interactTxText)
            for ((isHighlight, part) in node.menoTranslateTexts) {
                // Translation parts use 16sp and are not bold.
                translate.append(part).setFontSize(16, true).setForegroundColor(getHighlightColor(isHighlight))
            }
            translate.create()
            interactEvaluateBinding.root.isInvisible = true
        } else {
            interactMenoBinding.root.isInvisible = true
            interactEvaluateBinding.root.isInvisible = !isStart
            if (!isStart) return
            // The bars are hidden while the sentence is practised; Dismissed shows them again.
            setPortraitBarsVisible(false)
            OralLessonRender.renderSegments(interactEvaluateBinding.textContainer, node.segments)
        }
    }

    private fun observeInteract() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::isInteractExampleAudioPlaying) { isPlaying ->
            interactEvaluateBinding.exampleAudio.isInvisible = isPlaying
            interactEvaluateBinding.exampleAudioAnim.isInvisible = !isPlaying
            if (isPlaying) interactEvaluateBinding.exampleAudioAnim.playAnimation() else interactEvaluateBinding.exampleAudioAnim.pauseAnimation()
        }
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::isInteractUserAudioPlaying) { isPlaying ->
            interactEvaluateBinding.userAudioIconAnim.isInvisible = !isPlaying
            if (isPlaying) interactEvaluateBinding.userAudioIconAnim.playAnimation() else interactEvaluateBinding.userAudioIconAnim.pauseAnimation()
        }
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            OralLessonVideoState::isInteractRecording,
            OralLessonVideoState::isInteractEvaluating,
            OralLessonVideoState::interactEvaluateResult
        ) { recording, evaluating, result -> applyEvaluateResult(recording, evaluating, result) }
        viewModel.viewState.observeMapped2(viewLifecycleOwner, OralLessonVideoState::isInteractRecording, OralLessonVideoState::interactRecordCountDown) { recording, countDown ->
            SubmitTipsFormatter.setSubmitTips(interactEvaluateBinding.audioSubmitTips, R.string.practice_record_submit_tips, recording, countDown)
        }
        viewModel.viewState.observeMapped1(viewLifecycleOwner, OralLessonVideoState::interactRecordMaxAmplitude) { amplitude ->
            interactEvaluateBinding.audioSubmit.setLevelFromSample(amplitude)
        }
    }

    private fun applyEvaluateResult(recording: Boolean, evaluating: Boolean, result: OralLessonEvaluateResultEntity?) {
        // With no result the score views keep their content; only their visibility changes.
        if (result != null) {
            interactEvaluateBinding.scoreText.text = OralLessonRender.getScoreText(result.score)
            ImageLoader.with(this).loadResource(OralLessonRender.getScoreIconRes(result.score)).into(interactEvaluateBinding.scoreIcon)
            OralLessonRender.renderEvaluateResult(interactEvaluateBinding.textContainer, result)
        }
        interactEvaluateBinding.apply {
            // Controls follow recording, evaluating and result. Idle with no result shows record
            // and skip. Idle with a result shows record, replay, continue and score. Recording
            // shows only the submit controls, and evaluating shows only the uploading spinner.
            val idle = !recording && !evaluating
            recordIcon.isInvisible = !idle
            recordText.isInvisible = !idle
            skip.isInvisible = !(idle && result == null)
            val scored = idle && result != null
            userAudioIcon.isInvisible = !scored
            userAudioText.isInvisible = !scored
            continueIcon.isInvisible = !scored
            continueText.isInvisible = !scored
            scoreIcon.isInvisible = !scored
            scoreText.isInvisible = !scored
            audioSubmit.isInvisible = !recording
            audioSubmitTips.isInvisible = !recording
            audioUploading.isInvisible = !evaluating
        }
    }

    private fun setPortraitBarsVisible(visible: Boolean) {
        binding.video.portraitController.apply {
            playBar.isInvisible = !visible
            rightBar.isInvisible = !visible
            // bottomBar is nullable, so it is skipped when absent.
            bottomBar?.isInvisible = !visible
        }
    }

    private fun getHighlightColor(isHighlight: Boolean): Int = if (isHighlight) Color.parseColor("#F5F95C") else Color.WHITE

    private fun getIndicatorColor(isSelected: Boolean): Int =
        if (isSelected) Color.parseColor("#FFB433") else UxResources.textColorTitle

    override fun renderViewEffect(effect: EntranceEntry) {
        when (effect) {
            // 分享弹窗
            EntranceEntry.Finished -> {
                // Any open share dialog is closed before a new one is built.
                shareDialog?.dismissAllowingStateLoss()
                shareDialog = ShareDialogFragment().apply {
                    onPlatformSelected = { platform ->
                        viewModel.process(DiscoverViewEffect.NodeSelected(platform))
                        dismissAllowingStateLoss()
                    }
                }
                shareDialog?.show(this)
            }

            // The sentence practice ends: back to the captions and the video.
            EntranceEntry.Dismissed -> {
                interactEvaluateBinding.root.isInvisible = true
                binding.capSentences.isInvisible = false
                setPortraitBarsVisible(true)
                // Playback resumes once the practice layer is hidden.
                player.resumePlayback()
            }

            // The sound that goes with the score
            is EntranceEntry.Selected -> AudioPlayerManager.playRawResource(effect.index)
        }
    }
}
