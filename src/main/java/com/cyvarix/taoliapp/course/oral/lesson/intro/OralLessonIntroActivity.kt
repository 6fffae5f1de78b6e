/*
 * Shows the introduction screen for one oral lesson: cover, name, description, a free or crown
 * tag, learner avatars, teacher, a three-step preview/teach/use track and a start, continue or
 * again button. The six @Autowired fields hold the route extras, and each onResume sends them to
 * the view model as an OnLessonClick event, so the lesson is requested again whenever the screen
 * returns to the front. The view model's state is observed in three slices: fetch state drives the
 * stateful container, the lesson drives the views, and the floating entry drives its overlay.
 * Clicks only send events to the view model, and the navigation effects it emits come back through
 * renderViewEffect, which opens dialogs or routes to other screens.
 */
package com.cyvarix.taoliapp.course.oral.lesson.intro

import android.annotation.SuppressLint
import app.lesson.LessonStage
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.unit.OralSplashDialog
import com.cyvarix.taoliapp.databinding.CourseOralLessonIntroActivityBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.widget.IxrotorCoinUnlockDialog
import app.course2.bindLceState
import app.course2.encodeOralLesson
import image.ImageLoader
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.injectActivity
import stat.PipelineStat
import app.widget.text.clearDrawables
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher

@Route(path = "/app/course/ai/lesson/intro")
class OralLessonIntroActivity : MviActivity2<CourseOralLessonIntroActivityBinding,
        LessonIntroState, LessonIntroNavigation, LessonIntroEvent, OralLessonIntroViewModel>() {

    /**
     * Stays empty if the extra is absent; it is read both by the load event and by bindFloatEntry.
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String = ""

    /**
     * Defaults to 0 when no unit_index extra is given; sent to the view model as unitNum.
     */
    @Autowired(name = "unit_index")
    @JvmField
    var unitIndex: Int = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    @Autowired(name = "lesson_index")
    @JvmField
    var lessonIndex: Int = 0

    /**
     * Passed through unchanged to the load event, which carries it on to the detail and report
     * routes.
     */
    @Autowired(name = "is_last_lesson")
    @JvmField
    var isLastLesson: Boolean = false

    /**
     * Holds at most one unlock dialog: each NavToChapter dismisses the previous one before
     * replacing it, and NavResult either closes it or hides its progress.
     */
    private var coinUnlockDialog: IxrotorCoinUnlockDialog? = null

    /**
     * Written by the lesson observer and read by bindFetchState, so the report button shows only
     * when content is visible and the lesson has a non-empty reportId.
     */
    private var hasReportId: Boolean = false

    /**
     * Bound over the activity root in onPostInflateViewBinding; it must be set before
     * bindFloatEntry or renderFloatEntry run, or the lateinit access throws.
     */
    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    override val viewModel: OralLessonIntroViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> CourseOralLessonIntroActivityBinding = CourseOralLessonIntroActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bindFloatEntry below reads courseId and lessonId, so the route values must already be in
        // those fields when it runs.
        injectActivity()

        enableFullScreen()
        hideTitleBar()
        // With the title bar hidden, this in-layout button is the visible way back; like system
        // back it sends OnBackClick instead of finishing directly.
        binding.introBack.showView()

        bindDescQuotes()
        bindEpisodeViews()
        bindLessonStatefulView()
        bindFloatEntry()
        // Each debounced handler only sends an event; any screen change comes back later as a
        // navigation effect.
        binding.introBack.setDebouncingClicks { onBackClick(it) }
        binding.lessonReport.setDebouncingClicks { onReportClick(it) }
        binding.lessonAction.setDebouncingClicks { onActionClick(it) }
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // Binds the float entry views from the same root, so this layout must contain them.
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    override fun observeViewStateCustom() {
        // Each observer gets its own state slice, so a lesson update does not rerun the
        // fetch-state binding and vice versa.
        observeFetchState()
        observeLesson()
        observeFloatEntry()
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than once in onCreate reloads episode states and report
        // availability each time the user comes back to this screen.
        requestLessonData()
    }

    override fun renderViewEffect(effect: LessonIntroNavigation) {
        when (effect) {

            LessonIntroNavigation.NavBack -> {
                finish()
            }

            LessonIntroNavigation.NavToShare -> {
                OralSplashDialog().show(this)
            }

            is LessonIntroNavigation.NavToChapter -> {
                // Closing the old dialog first keeps only one unlock dialog on screen and in the
                // field.
                coinUnlockDialog?.dismissAllowingStateLoss()
                // Cancel sends OnRetryClick; confirm sends OnProgressChange with the chapter and
                // unit from this effect and the Boolean the dialog passes back.
                coinUnlockDialog = IxrotorCoinUnlockDialog(
                    effect.chapterNum,
                    coinCoinCallback = { onCoinUnlockCancel() },
                    typeCallback = { onCoinUnlockConfirm(effect, it) }
                ).also {
                    it.show(this)
                }
            }

            is LessonIntroNavigation.NavResult -> {
                // A finished result closes the dialog; otherwise it stays open with its progress
                // indicator turned off.
                if (effect.finished) {
                    coinUnlockDialog?.dismissAllowingStateLoss()
                } else {
                    coinUnlockDialog?.showProgress(false)
                }
            }

            LessonIntroNavigation.NavHome -> {
                AppRoutes.UserRoutes.CoinRoutes.navigate()
            }

            LessonIntroNavigation.NavToMembership -> {
                // The referrer page is written before navigating, so it is already set when the
                // membership screen opens.
                PipelineStat.referrerPage = "口语课"
                AppRoutes.UserRoutes.VipRoutes.navigateStandard(
                    UserCenter.currentUser().isPaidMember(), "coin-unlock-oral"
                )
            }

            LessonIntroNavigation.NavToPurchase -> {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }

            is LessonIntroNavigation.NavToLessonDetail -> {

                // The whole lesson is encoded into the route as well as its id, together with the
                // unit, lesson indexes and channel taken from the effect.
                AppRoutes.CourseRoutes.ZenbeZaRoutes.OralRoutes.OralLessonDetailRoutes.open(
                    courseId = effect.courseId,
                    unitId = effect.unitId,
                    unitIndex = effect.unitNum,
                    lessonId = effect.lesson.id,
                    lessonIndex = effect.lessonNum,
                    isLastLesson = effect.isLastLesson,
                    oralLesson = encodeOralLesson(effect.lesson),
                    channel = effect.channel
                )
            }

            is LessonIntroNavigation.NavToReport -> {
                // Both animations are 0, and the from value tags this screen as the origin of the
                // report.
                AppRoutes.CourseRoutes.ZenbeZaRoutes.OralRoutes.OralLessonReportRoutes.open(
                    from = "oral-lesson-intro",
                    courseId = effect.courseId,
                    unitId = effect.unitId,
                    unitIndex = effect.unitNum,
                    lessonId = effect.lessonId,
                    lessonIndex = effect.lessonNum,
                    isLastLesson = effect.isLastLesson,
                    reportId = effect.reportId,
                    enterAnim = 0,
                    exitAnim = 0,
                )
            }

            is LessonIntroNavigation.NavToWebPage -> {
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }
    }

    private fun requestLessonData() {
        // The only place the six route fields reach the view model; called on every onResume.
        viewModel.process(
            LessonIntroEvent.OnLessonClick(
                courseId = courseId,
                unitId = unitId,
                unitNum = unitIndex,
                lessonId = lessonId,
                lessonNum = lessonIndex,
                isLastLesson = isLastLesson
            )
        )
    }

    private fun bindDescQuotes() {
        ImageLoader.with(this).loadResource(R.drawable.ic_quotation_left).into(binding.lessonDescStart)
        ImageLoader.with(this).loadResource(R.drawable.ic_quotation_right).into(binding.lessonDescEnd)
    }

    /**
     * Every arrow starts with the lock icon until observeLesson swaps it for the one matching each
     * episode state; the three masks send PREVIEW, TEACH and USE episode events.
     */
    private fun bindEpisodeViews() {
        ImageLoader.with(this).loadResource(R.drawable.course_oral_lesson_ic_preview).into(binding.lessonEpisodeIcon1)
        ImageLoader.with(this).loadResource(R.drawable.ic_lock_step).into(binding.lessonEpisodeArrow1)
        binding.lessonEpisodeMask1.setDebouncingClicks { onPreviewEpisodeClick(it) }

        ImageLoader.with(this).loadResource(R.drawable.course_oral_lesson_ic_teach).into(binding.lessonEpisodeIcon2)
        ImageLoader.with(this).loadResource(R.drawable.ic_lock_step).into(binding.lessonEpisodeArrow2)
        binding.lessonEpisodeMask2.setDebouncingClicks { onTeachEpisodeClick(it) }

        ImageLoader.with(this).loadResource(R.drawable.ic_lock_step).into(binding.lessonEpisodeArrow3)
        ImageLoader.with(this).loadResource(R.drawable.course_oral_lesson_ic_oral).into(binding.lessonEpisodeIcon3)
        binding.lessonEpisodeMask3.setDebouncingClicks { onUseEpisodeClick(it) }
    }

    private fun bindLessonStatefulView() {
        binding.statefulView.apply {
            // the retry button sits inside the error view handed to the listener
            setErrorCallback { retryView ->
                retryView.findViewById<View>(RetryViewIds.retryButtonId())
                    ?.setDebouncingClicks { onRetryClick(it) }
            }
            // The scroller is the content the stateful view shows or hides according to
            // bindLceState.
            setContentView(binding.scroller)
        }
    }

    private fun bindFloatEntry() {
        // The three blocks map to OnToggle with the Boolean, OnPurchaseClick and OnUnlockClick;
        // the handler names don't match the block names, so trace them by the event each one
        // sends.
        thirdPartFloatEntryBinding.bindFloatEntry(
            this,
            tagId = 353,
            courseId = courseId,
            lessonId = lessonId,
            statusBarHeight = UxResources.titleBarHeight,
            hasCloseBtn = true,
            closeBlock = { onFloatEntryVisibilityChange(it) },
            expandBlock = { onFloatEntryCollapse() },
            startBlock = { onFloatEntryClose() }
        )
    }

    private fun observeFetchState() {
        // Only the fetchState slice reaches bindFetchState.
        viewModel.viewState.observeMapped1(this, LessonIntroState::fetchState) {
            bindFetchState(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeLesson() {
        viewModel.viewState.observeMapped1(this, LessonIntroState::lesson) {
            // A null lesson resets only the images and the episode anchors; the name, description,
            // tag and button text keep their previous values.
            if (it == null) {
                showDefaultCovers()
                return@observeMapped1
            }

            ImageLoader.with(this).load(it.getCoverUrlCompat()).into(binding.lessonCover)
            binding.lessonName.text = it.name
            binding.lessonDesc.text = it.desc
            // Free lessons get a text tag on a rounded secondary-colour background with drawables
            // cleared; others get an empty tag with no background and only the crown on the left.
            if (it.isFreeCompat()) {
                binding.lessonTag.apply {
                    setText(R.string.tag_free)
                    background = DrawableCreator.Builder()
                        .setSolidColor(UxResources.colorSecondary)
                        .setCornersRadius(dpToPxFloat(4))
                        .build()
                    clearDrawables()
                }
            } else {
                binding.lessonTag.apply {
                    text = ""
                    background = null
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_tag_crown, 0, 0, 0
                    )
                }
            }

            // INVISIBLE instead of GONE keeps the button's space so the layout doesn't shift;
            // bindFetchState also sets this view, and whichever runs last wins.
            val reportIdEmpty = it.reportId.isNullOrEmpty()
            hasReportId = !reportIdEmpty
            binding.lessonReport.visibility = if (reportIdEmpty) View.INVISIBLE else View.VISIBLE

            showTeacherAvatars(it.avatarUrls)

            // A null studiedCount shows as "0" in the formatted text.
            binding.studyingCount.text = getFormattedString(R.string.count_on_studying,
                (it.studiedCount ?: 0).toString()
            )

            showTeacher(it.getTeacherAvatarUrl(), it.getTeacherName())

            // A missing episode counts as state 0. In this class, 0 gets the lock icon and a grey
            // anchor, 1 and 2 get the grey arrow and the focus ring, and 3 gets the completed
            // icon.
            val previewState = it.previewEpisode?.state ?: 0
            val teachState = it.teachEpisode?.state ?: 0
            val useState = it.useEpisode?.state ?: 0

            updateEpisodeAnchors(previewState, teachState, useState)

            ImageLoader.with(this).loadResource(previewState.episodeIconRes()).into(binding.lessonEpisodeArrow1)
            binding.lessonEpisodeDesc1.text =
                getFormattedString(R.string.course_oral_lesson_intro_episode_duration, it.getPreviewMin())

            ImageLoader.with(this).loadResource(teachState.episodeIconRes()).into(binding.lessonEpisodeArrow2)
            binding.lessonEpisodeDesc2.text =
                getFormattedString(R.string.course_oral_lesson_intro_episode_duration, it.getTeachMin())

            ImageLoader.with(this).loadResource(useState.episodeIconRes()).into(binding.lessonEpisodeArrow3)
            binding.lessonEpisodeDesc3.text =
                getFormattedString(R.string.course_oral_lesson_intro_episode_duration, it.getUseMin())

            // If all three states are 3 the button shows the again label; otherwise preview 0 or 1
            // gives start and anything else gives continue. Example: preview 3, teach 2, use 0
            // gives continue; preview 1, teach 3, use 3 gives start.
            binding.lessonAction.text = if (useState == 3 && teachState == 3 && previewState == 3) {
                R.string.action_again_study.getStringResource()
            } else if (previewState == 0 || previewState == 1) {
                R.string.action_start_study.getStringResource()
            } else {
                R.string.action_continue_study.getStringResource()
            }
        }
    }

    /**
     * Puts placeholders on the cover, the three learner avatars and the teacher avatar, then draws
     * every anchor in its not-started look.
     */
    private fun showDefaultCovers() {
        ImageLoader.with(this).loadResource(UxResources.placeholderImageDrawable).into(binding.lessonCover)
        ImageLoader.with(this).loadResource(UxResources.defaultAvatarDrawable).into(binding.avatar1)
        ImageLoader.with(this).loadResource(UxResources.defaultAvatarDrawable).into(binding.avatar2)
        ImageLoader.with(this).loadResource(UxResources.defaultAvatarDrawable).into(binding.avatar3)
        ImageLoader.with(this).loadResource(UxResources.defaultAvatarDrawable).into(binding.lessonTeacherAvatar)
        updateEpisodeAnchors(0, 0, 0)
    }

    private fun observeFloatEntry() {
        viewModel.viewState.observeMapped1(this, LessonIntroState::floatEntry) {
            renderFloatEntry(it)
        }
    }

    override fun onNormalBackPressed() {
        // System back goes through the same event as the on-screen back button, so both end in
        // NavBack and finish.
        viewModel.process(LessonIntroEvent.OnBackClick)
    }

    /**
     * Content counts as present only when the Long is non-null and above 0, so null or 0 is
     * treated as having no content. When content is resolved, the action button follows visibility
     * and the report button also needs hasReportId.
     */
    private fun bindFetchState(fetchState: LceFetchState<Long>) {
        fetchState.bindLceState(
            binding.statefulView,
            hasContentBlock = { courseIndexId -> courseIndexId != null && courseIndexId > 0L },
            onContentResolved = { _, visible ->
                binding.lessonReport.visibility =
                    if (visible && hasReportId) View.VISIBLE else View.INVISIBLE
                binding.lessonAction.visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
            },
        )
    }

    private fun renderFloatEntry(state: ThirdPartFloatEntryUiState?) {
        // A null state or a null entry hides the overlay; otherwise collapse, teacher and
        // visibility are all applied from the state.
        if (state?.entry != null) {
            thirdPartFloatEntryBinding.setGroupVisibility(state.isCollapsed)
            thirdPartFloatEntryBinding.updateTeacher(context = this, entity = state.entry)
            thirdPartFloatEntryBinding.setEntryVisible(state.isVisible)
        } else {
            thirdPartFloatEntryBinding.setEntryVisible(false)
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.process(LessonIntroEvent.OnRefresh)
    }

    private fun onBackClick(view: View) {
        viewModel.process(LessonIntroEvent.OnBackClick)
    }

    private fun onPreviewEpisodeClick(view: View) {
        // Each episode mask sends its LessonStage constant; the view model decides what opening
        // that stage means.
        viewModel.process(LessonIntroEvent.OnEpisodeClick(LessonStage.Companion.PREVIEW))
    }

    private fun onTeachEpisodeClick(view: View) {
        viewModel.process(LessonIntroEvent.OnEpisodeClick(LessonStage.Companion.TEACH))
    }

    private fun onUseEpisodeClick(view: View) {
        viewModel.process(LessonIntroEvent.OnEpisodeClick(LessonStage.Companion.USE))
    }

    private fun onReportClick(view: View) {
        viewModel.process(LessonIntroEvent.OnReportClick)
    }

    private fun onActionClick(view: View) {
        viewModel.process(LessonIntroEvent.OnStartClick)
    }

    private fun onFloatEntryVisibilityChange(visible: Boolean) {
        viewModel.process(LessonIntroEvent.OnToggle(visible))
    }

    private fun onFloatEntryCollapse() {
        viewModel.process(LessonIntroEvent.OnPurchaseClick)
    }

    private fun onFloatEntryClose() {
        viewModel.process(LessonIntroEvent.OnUnlockClick)
    }

    private fun onCoinUnlockCancel() {
        // Dismissing the unlock dialog sends OnRetryClick, not a cancel event.
        viewModel.process(LessonIntroEvent.OnRetryClick)
    }

    private fun onCoinUnlockConfirm(
        navigation: LessonIntroNavigation.NavToChapter,
        typeId: Boolean
    ) {
        // isLastChapter takes the Boolean the dialog passes back, while the chapter and unit
        // numbers come from the effect that opened the dialog.
        viewModel.process(
            LessonIntroEvent.OnProgressChange(
                chapterNum = navigation.chapterNum,
                unitNum = navigation.unitNum,
                isLastChapter = typeId
            )
        )
    }

    private fun updateEpisodeAnchors(
        previewState: Int,
        teachState: Int,
        useState: Int
    ) {
        val previewAnchorVisible = previewState == 1 || previewState == 2
        binding.lessonEpisodeAnchorFocus1.visibility =
            if (previewAnchorVisible) View.VISIBLE else View.INVISIBLE
        ViewCompat.setBackground(
            binding.lessonEpisodeAnchor1,
            createAnchorBackground(previewState != 0)
        )
        binding.lessonEpisode1Line2.setBackgroundResource(dividerRes(teachState != 0))

        val teachAnchorVisible = teachState == 1 || teachState == 2
        binding.lessonEpisodeAnchorFocus2.visibility =
            if (teachAnchorVisible) View.VISIBLE else View.INVISIBLE
        ViewCompat.setBackground(
            binding.lessonEpisodeAnchor2,
            createAnchorBackground(teachState != 0)
        )
        binding.lessonEpisode2Line3.setBackgroundResource(dividerRes(useState != 0))

        val useAnchorVisible = useState == 1 || useState == 2
        binding.lessonEpisodeAnchorFocus3.visibility =
            if (useAnchorVisible) View.VISIBLE else View.INVISIBLE
        ViewCompat.setBackground(
            binding.lessonEpisodeAnchor3,
            createAnchorBackground(useState != 0)
        )
    }

    private fun showTeacherAvatars(avatarUrls: List<String>?) {
        // At most three avatars are used; a missing or extra URL leaves that slot showing whatever
        // it had before, such as the default from showDefaultCovers.
        avatarUrls?.getOrNull(0)?.let {
            ImageLoader.with(this).load(it).into(binding.avatar1)
        }
        avatarUrls?.getOrNull(1)?.let {
            ImageLoader.with(this).load(it).into(binding.avatar2)
        }
        avatarUrls?.getOrNull(2)?.let {
            ImageLoader.with(this).load(it).into(binding.avatar3)
        }
    }

    /**
     * A new drawable is built on every call: white fill, 8dp corners and a 4dp stroke that is
     * primary red when checked and gray otherwise.
     */
    private fun createAnchorBackground(checked: Boolean): Drawable {
        return DrawableCreator.Builder()
            .setSolidColor(Color.WHITE)
            .setCornersRadius(dpToPxFloat(8))
            .setStrokeColor(
                if (checked) UxResources.colorPrimaryRed else UxResources.colorGrayEeeef2
            )
            .setStrokeWidth(dpToPxFloat(4))
            .build()
    }

    /**
     * true picks the feccd1 dashed divider; false picks b9c1ca.
     */
    private fun dividerRes(completed: Boolean): Int {
        return if (completed) {
            R.drawable.img_dash_divider_feccd1
        } else {
            R.drawable.img_dash_divider_b9c1ca
        }
    }

    /**
     * Maps an episode state to its arrow icon; any value besides 1, 2 or 3, including 0, gets the
     * lock.
     */
    private fun Int.episodeIconRes(): Int {
        return when (this) {
            1,
            2 -> R.drawable.ic_arrow_right_gray_b9c1ca

            3 -> R.drawable.ic_state_completed_50c44c

            else -> R.drawable.ic_lock_step
        }
    }

    private fun showTeacher(
        teacherAvatarUrl: String?,
        teacherName: String?
    ) {
        // Whatever URL and name arrive are used directly, even null, so the avatar and name always
        // follow the latest lesson.
        ImageLoader.with(this).load(teacherAvatarUrl).into(binding.lessonTeacherAvatar)
        binding.lessonTeacherName.text = teacherName
    }
}
