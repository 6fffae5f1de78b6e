/*
 * Shows the intro screen for one lesson of a region course: cover, name, description, a free or
 * paid tag, learner avatars, the teacher, and a three-step episode track with progress. Route
 * arguments arrive through ARouter's @Autowired fields and are injected in onCreate and again in
 * onNewIntent. Each resume sends them to the view model as ClickLesson. The screen then renders
 * three observed state slices (fetch state, lesson and float entry) and turns one-off
 * LessonIntroNavEvent effects into dialogs or routes. Taps are not handled here; each is sent back
 * to the view model as a LessonIntroClickEvent.
 */
package com.cyvarix.taoliapp.course.region.lesson.intro

import android.annotation.SuppressLint
import app.lesson.LessonStage
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.content.Intent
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
import com.cyvarix.taoliapp.databinding.CourseRegionLessonIntroActivityBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import androidx.core.view.isInvisible
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.widget.IxrotorCoinUnlockDialog

import app.config.isIntegerOne

import app.common.BuildTypeManager

import app.course2.bindLceState
import app.course2.encodeAny

import image.ImageLoader

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate

import app.region.buildCourseRecordUrl

import stat.PipelineStat

import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher
import thirdpart.setEntryVisible

import app.prefs.UserCenter

import app.mapper.isPaidMember

@Route(path = "/app/course/region/lesson/intro")
class RegionLessonIntroActivity :
    MviActivity2<CourseRegionLessonIntroActivityBinding, RegionLessonIntroState, LessonIntroNavEvent, LessonIntroClickEvent, RegionLessonIntroViewModel>() {

    /**
     * 当前学习的 unit 的编号(key: unit_index)
     */
    @Autowired(name = "unit_index")
    @JvmField
    var unitIndex = 0

    /**
     * 当前学习的章节的编号(key: lesson_index)
     */
    @Autowired(name = "lesson_index")
    @JvmField
    var lessonIndex = 0

    /**
     * 是否是最后一章节
     */
    @Autowired(name = "is_last_lesson")
    @JvmField
    var isLastLesson = false

    /**
     * 支付是否成功(key: purchase_result)
     */
    @Autowired(name = "purchase_result")
    @JvmField
    var purchaseResult = 0

    /**
     * 解锁弹窗
     */
    private var coinUnlockDialog: IxrotorCoinUnlockDialog? = null

    /**
     * 悬浮窗绑定
     */
    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    /**
     * 课程id(key: course_id)
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    /**
     * 单元id(key: unit_id)
     */
    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String = ""

    /**
     * 课id(key: lesson_id)
     */
    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes; every process call below goes to this one instance.
     */
    override val viewModel: RegionLessonIntroViewModel by viewModels()

    override fun provideFeatFlags(currentFlags: Int) {
        super.provideFeatFlags(currentFlags or FEAT_FLAG_EVENT_BUS)
    }

    /**
     * 请求课程的状态
     */
    private fun requestLessonStatus() {
        // Sends every injected route argument in one ClickLesson event, so the values must already
        // be injected when this runs; onResume is its only caller.
        viewModel.process(
            LessonIntroClickEvent.ClickLesson(
                courseId,
                unitId,
                unitIndex,
                lessonId,
                lessonIndex,
                isLastLesson
            )
        )
    }

    /**
     * 支付是否成功
     */
    fun isPurchaseSuccessful() = purchaseResult.isIntegerOne()

    /**
     * Maps each one-off navigation effect from the view model to a route, a dialog change or
     * finishing the activity; the when covers the effect types one branch each.
     */
    override fun renderViewEffect(effect: LessonIntroNavEvent) {
        when (effect) {
            /*跳转回上一页面*/
            LessonIntroNavEvent.NavBack -> {
                finish()
            }

            /*弹出解锁弹窗*/
            is LessonIntroNavEvent.NavToUnit -> {
                // Dismisses any dialog still shown before replacing the reference, so the field
                // only ever points at the newest dialog and later SetAutoPlay effects reach that
                // one.
                coinUnlockDialog?.dismissAllowingStateLoss()
                // The coin callback sends ClickHome; the type callback sends ClickChapter with the
                // effect's unit and chapter numbers plus the autoPlay flag the dialog reports.
                coinUnlockDialog = IxrotorCoinUnlockDialog(effect.unitNum,
                    coinCoinCallback = { viewModel.process(event = LessonIntroClickEvent.ClickHome) },
                    typeCallback = { autoPlay ->
                        val encodedUnitNum = effect.unitNum
                        val encodedChapterNum = effect.chapterNum
                        viewModel.process(
                            LessonIntroClickEvent.ClickChapter(
                                encodedUnitNum,
                                encodedChapterNum,
                                autoPlay
                            )
                        )
                    }
                )
                // The dialog is shown against this activity.
                coinUnlockDialog?.show(this)
            }

            /*关闭或更新解锁弹窗*/
            is LessonIntroNavEvent.SetAutoPlay -> {
                // True closes the unlock dialog; false keeps it open and only calls
                // showProgress(false) on it. If no dialog was created, both are no-ops through the
                // safe call.
                if (effect.autoPlay) {
                    coinUnlockDialog?.dismissAllowingStateLoss()
                } else {
                    coinUnlockDialog?.showProgress(false)
                }
            }

            /*跳转到金币页面*/
            LessonIntroNavEvent.NavHome -> {
                // Routes to the coin page of the user center.
                AppRoutes.UserCenter.Coin.navigate()
            }

            /*跳转到网页*/
            is LessonIntroNavEvent.OpenUrl -> {
                // Opens the URL in the in-app web page, tagged with this screen as the source.
                AppRoutes.Web.navigate(url = effect.url, from = "region-lesson-intro")
            }

            /*跳转到会员*/
            LessonIntroNavEvent.NavToPurchase -> {
                // Set before navigating, so the referrer value is already in place when the VIP
                // route opens.
                PipelineStat.referrerPage = "越南课"
                // The first argument is whether the current user is a paid member, read at the
                // moment the effect arrives.
                AppRoutes.UserCenter.Vip.navigateStandard(
                    UserCenter.currentUser().isPaidMember(),
                    from = "coin-unlock-oral"
                )
            }

            /*跳转到登录注册页*/
            LessonIntroNavEvent.NavToReportBack -> {
                // Routes to the user-center login page.
                AppRoutes.UserCenter.Login.navigate()
            }

            /*跳转到课程详情*/
            is LessonIntroNavEvent.NavToLessonDetail -> {
                // The lesson object is passed as a string produced by encodeAny, alongside the ids
                // and indexes the effect carries and its channel.
                AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonDetailRoute.open(
                    effect.courseId,
                    effect.unitId,
                    effect.unitNum,
                    effect.lesson.id,
                    effect.lessonNum,
                    effect.isLastLesson,
                    encodeAny(effect.lesson),
                    channel = effect.channel
                )
            }

            /*跳转到课程报告*/
            is LessonIntroNavEvent.NavToReport -> {
                // Zero enter and exit animation values are passed with the report route; the other
                // arguments come straight from the effect.
                AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonReportRoute.open(
                    from = "region-lesson-intro",
                    courseId = effect.courseId,
                    lessonId = effect.lessonId,
                    unitIndex = effect.unitNum,
                    unitId = effect.unitId,
                    lessonIndex = effect.lessonNum,
                    isLastLesson = effect.isLastLesson,
                    reportId = effect.reportId,
                    enterAnim = 0,
                    exitAnim = 0
                )
            }

            /*打开外部连接*/
            is LessonIntroNavEvent.OpenExternalUrl -> {
                // Handed to ThirdPartFloatEntryRender.openLink rather than to the in-app web route
                // used for OpenUrl.
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }
    }

    //设置viewBinding
    override val bindingInflater: (LayoutInflater) -> CourseRegionLessonIntroActivityBinding
        get() = CourseRegionLessonIntroActivityBinding::inflate

    /**
     * Generated view binding's bind throws if required views are missing, so the activity layout
     * must contain the float entry's views. This lateinit field must be set before setupFloatEntry
     * or observeFloatEntry touch it.
     */
    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    /**
     * Registers one observer per state slice; each observer redraws only the views of its slice.
     */
    override fun observeViewStateCustom() {
        observeFetchState()
        observeLesson()
        observeFloatEntry()
    }

    /**
     * 监听请求状态
     */
    private fun observeFetchState() {
        // Observes only the fetchState slice of the view state, mapped through observeMapped1.
        viewModel.viewState.observeMapped1(this, RegionLessonIntroState::fetchState) { fetchState ->
            renderFetchState(fetchState)
        }
    }

    /**
     * 根据请求状态renderView
     */
    private fun renderFetchState(fetchState: LceFetchState<Long>) {
        // An id that is null or not positive counts as invalid. The action controller shows or
        // hides the report and action buttons together with the content; the report button only
        // while the lesson has a report id.
        fetchState.bindLceState(
            binding.statefulView,
            hasContentBlock = {
                (it ?: 0) > 0
            },
            onContentResolved = { _: Long?, show: Boolean ->
                binding.lessonReport.isInvisible = !show || viewModel.state.lesson?.reportId.isNullOrEmpty()
                binding.lessonAction.isInvisible = !show
            }) { _: String, _: String ->
            false
        }
    }

    /**
     * Text is assigned directly from lesson fields, which this suppression covers.
     */
    @SuppressLint("SetTextI18n")
    private fun observeLesson() {
        // A null lesson resets the images and episode track to their placeholder look; text views
        // keep their last values.
        viewModel.viewState.observeMapped1(this, RegionLessonIntroState::lesson) { lesson ->
            if (lesson != null) {
                with(binding) {
                    // ImageLoader is bound to this activity, so loads are tied to its lifecycle.
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(lesson.coverUrlCompat)
                        .into(lessonCover)

                    lessonName.text = lesson.name

                    lessonDesc.text = lesson.desc

                    // The tag text and its background are both chosen from isFreeCompat, so they
                    // always agree.
                    lessonTag.setText(
                        if (lesson.isFreeCompat) {
                            R.string.tag_free
                        } else {
                            R.string.tag_pay
                        }
                    )
                    // Free lessons get a solid background in the secondary color; paid ones get a
                    // two-color gradient; both use a 4 dp corner radius.
                    lessonTag.background = if (lesson.isFreeCompat) {
                        DrawableCreator.Builder()
                            .setSolidColor(UxResources.colorSecondary)
                            .setCornersRadius(dpToPxFloat(4))
                            .build()
                    } else {
                        DrawableCreator.Builder()
                            .setGradientColor(
                                Color.parseColor("#FFAE37"),
                                Color.parseColor("#FF565E")
                            )
                            .setCornersRadius(dpToPxFloat(4))
                            .build()
                    }
                    // renderFetchState also writes this flag, and its onContentResolved callback
                    // additionally hides the button while content is not shown; whichever runs
                    // last decides what appears.
                    lessonReport.isInvisible = lesson.reportId.isNullOrEmpty()
                    loadAvatars(lesson.avatarUrls)
                    // A null studiedCount is shown as "0" rather than left blank.
                    studyingCount.text = getFormattedString(
                        R.string.count_on_studying,
                        (lesson.studiedCount ?: 0).toString()
                    )
                    loadTeacher(lesson.teacherAvatarUrl, lesson.teacherName)

                    // A missing episode counts as state 0, the same as an untouched one. The three
                    // values drive the anchors, arrows and action label below.
                    val state1 = lesson.previewEpisode?.state ?: 0
                    val state2 = lesson.teachEpisode?.state ?: 0
                    val state3 = lesson.useEpisode?.state ?: 0
                    updateEpisodeStates(state1, state2, state3)

                    // Each arrow icon and each duration text comes from the matching episode's
                    // state or minutes field, in order: preview, teach, use.
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(episodeArrowIcon(state1))
                        .into(lessonEpisodeArrow1)
                    lessonEpisodeDesc1.text = getFormattedString(
                        R.string.course_oral_lesson_intro_episode_duration,
                        lesson.previewMin
                    )
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(episodeArrowIcon(state2))
                        .into(lessonEpisodeArrow2)
                    lessonEpisodeDesc2.text = getFormattedString(
                        R.string.course_oral_lesson_intro_episode_duration,
                        lesson.teachMin
                    )
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(episodeArrowIcon(state3))
                        .into(lessonEpisodeArrow3)
                    lessonEpisodeDesc3.text = getFormattedString(
                        R.string.course_oral_lesson_intro_episode_duration,
                        lesson.useMin
                    )

                    // Example: states (3,3,3) give the study-again label; (1,0,0) gives start,
                    // since state1 is 1; (3,2,0) gives continue, because it is neither all 3s nor
                    // does state1 equal 0 or 1.
                    lessonAction.text = when {
                        state1 == 3 && state2 == 3 && state3 == 3 -> R.string.action_again_study.getStringResource()
                        state1 == 0 || state1 == 1 -> R.string.action_start_study.getStringResource()
                        else -> R.string.action_continue_study.getStringResource()
                    }
                }
            } else {
                // The three avatars and the teacher share one default avatar drawable; the cover
                // gets the shared placeholder.
                with(binding) {
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(UxResources.placeholderImageDrawable)
                        .into(lessonCover)
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(R.drawable.ip_yoyo_ic_avatar)
                        .into(avatar1)
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(R.drawable.ip_yoyo_ic_avatar)
                        .into(avatar2)
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(R.drawable.ip_yoyo_ic_avatar)
                        .into(avatar3)
                    ImageLoader.with(this@RegionLessonIntroActivity)
                        .load(R.drawable.ip_yoyo_ic_avatar)
                        .into(lessonTeacherAvatar)

                    // All zeros hides every focus marker, gives each anchor the gray stroke and
                    // sets both divider lines to their inactive drawable.
                    updateEpisodeStates(0, 0, 0)
                }
            }
        }
    }

    /**
     * 观察第三方的浮窗变化
     */
    private fun observeFloatEntry() {
        // Observes the floatEntry slice; both the slice and its entry must be non-null for the
        // entry to show at all.
        viewModel.viewState.observeMapped1(this, RegionLessonIntroState::floatEntry) { state ->
            val entry = state?.entry
            if (state != null && entry != null) {
                // Collapsed state and teacher data are applied before visibility, so the entry is
                // filled in by the time it may be made visible.
                thirdPartFloatEntryBinding.setGroupVisibility(state.isCollapsed)
                thirdPartFloatEntryBinding.updateTeacher(this@RegionLessonIntroActivity, entry)
                thirdPartFloatEntryBinding.setEntryVisible(state.isVisible)
            } else {
                // A null slice or null entry hides the float entry.
                thirdPartFloatEntryBinding.setEntryVisible(false)
            }
        }
    }

    /**
     * 绑定课程内容
     */
    private fun bindEpisodeCards() {
        // Every arrow starts with the lock icon; observeLesson replaces it with the icon for the
        // episode's state once a lesson arrives.
        ImageLoader.with(this).load(R.drawable.course_oral_lesson_ic_preview)
            .into(binding.lessonEpisodeIcon1)
        ImageLoader.with(this).load(R.drawable.ic_lock_step)
            .into(binding.lessonEpisodeArrow1)
        // 预习环节
        binding.lessonEpisodeMask1.setDebouncingClicks {
            // Each episode card's mask sends EpisodeClicked with its LessonStage: preview, teach
            // or use.
            viewModel.process(LessonIntroClickEvent.EpisodeClicked(LessonStage.Companion.PREVIEW))
        }

        ImageLoader.with(this).load(R.drawable.course_oral_lesson_ic_teach)
            .into(binding.lessonEpisodeIcon2)
        ImageLoader.with(this).load(R.drawable.ic_lock_step)
            .into(binding.lessonEpisodeArrow2)
        // 讲解环节
        binding.lessonEpisodeMask2.setDebouncingClicks {
            viewModel.process(LessonIntroClickEvent.EpisodeClicked(LessonStage.Companion.TEACH))
        }

        ImageLoader.with(this).load(R.drawable.ic_lock_step)
            .into(binding.lessonEpisodeArrow3)
        ImageLoader.with(this).load(R.drawable.course_oral_lesson_ic_oral)
            .into(binding.lessonEpisodeIcon3)
        // 运用环节
        binding.lessonEpisodeMask3.setDebouncingClicks {
            viewModel.process(LessonIntroClickEvent.EpisodeClicked(LessonStage.Companion.USE))
        }
    }

    /**
     * 绑定描述引号
     */
    private fun bindDescQuotes() {
        ImageLoader.with(this)
            .load(R.drawable.ic_quotation_left)
            .into(binding.lessonDescStart)

        ImageLoader.with(this)
            .load(R.drawable.ic_quotation_right)
            .into(binding.lessonDescEnd)
    }

    /**
     * 绑定stateViewBinding
     */
    private fun bindStatefulView3() {
        // The error callback wires the retry button of each error view handed to it;
        // binding.scroller is the content the stateful view shows and hides.
        with(binding.statefulView) {
            setErrorCallback { view ->
                bindRetryView(view)
            }
            setContentView(binding.scroller)
        }
    }

    /**
     * 绑定重试的按钮
     */
    private fun bindRetryView(view: View) {
        // The lookup is null-safe; an error view without the retry id gets no click handler. A tap
        // sends ClickBuy.
        view.findViewById<View>(RetryViewIds.retryViewId())?.setDebouncingClicks {
            viewModel.process(LessonIntroClickEvent.ClickBuy)
        }
    }

    /**
     * 绑定第三方浮窗
     */
    private fun setupFloatEntry() {
        // Passes courseId and lessonId, so injectActivity must have run first; onCreate calls it
        // before this. The close, start and expand callbacks send SetVisible with the reported
        // flag, ClickLeave and ClickStart.
        thirdPartFloatEntryBinding.bindFloatEntry(
            this,
            354,
            courseId,
            lessonId,
            UxResources.titleBarHeight,
            hasCloseBtn = true,
            closeBlock = { isVisible ->
                viewModel.process(
                    event = LessonIntroClickEvent.SetVisible(isVisible),
                )
            },
            startBlock = {
                viewModel.process(
                    event = LessonIntroClickEvent.ClickLeave,
                )
            },
            expandBlock = {
                viewModel.process(
                    event = LessonIntroClickEvent.ClickStart,
                )
            },
        )
    }

    private fun updateEpisodeStates(state1: Int, state2: Int, state3: Int) {
        with(binding) {
            lessonEpisodeAnchorFocus1.isInvisible = !(state1 == 1 || state1 == 2)
            ViewCompat.setBackground(lessonEpisodeAnchor1, createAnchorBackground(state1 != 0))
            lessonEpisode1Line2.setBackgroundResource(dashDividerDrawable(state2 != 0))

            lessonEpisodeAnchorFocus2.isInvisible = !(state2 == 1 || state2 == 2)
            ViewCompat.setBackground(lessonEpisodeAnchor2, createAnchorBackground(state2 != 0))
            lessonEpisode2Line3.setBackgroundResource(dashDividerDrawable(state3 != 0))

            lessonEpisodeAnchorFocus3.isInvisible = !(state3 == 1 || state3 == 2)
            ViewCompat.setBackground(lessonEpisodeAnchor3, createAnchorBackground(state3 != 0))
        }
    }

    /**
     * Loads at most three URLs, by position. A null list or missing index leaves that avatar view
     * with whatever it showed before; entries past the third are ignored.
     */
    private fun loadAvatars(urls: List<String>?) {
        urls?.getOrNull(0)?.let { avatar ->
            ImageLoader.with(this).load(avatar).into(binding.avatar1)
        }
        urls?.getOrNull(1)?.let { avatar ->
            ImageLoader.with(this).load(avatar).into(binding.avatar2)
        }
        urls?.getOrNull(2)?.let { avatar ->
            ImageLoader.with(this).load(avatar).into(binding.avatar3)
        }
    }

    /**
     * The URL and name are applied as given, with no null check here.
     */
    private fun loadTeacher(teacherAvatarUrl: String?, teacherName: String?) {
        ImageLoader.with(this).load(teacherAvatarUrl).into(binding.lessonTeacherAvatar)
        binding.lessonTeacherName.text = teacherName
    }

    /**
     * White fill, 8 dp corners and a 4 dp stroke; only the stroke color depends on progress,
     * primary red with progress and light gray without.
     */
    private fun createAnchorBackground(hasProgress: Boolean): Drawable {
        return DrawableCreator.Builder()
            .setSolidColor(Color.WHITE)
            .setCornersRadius(dpToPxFloat(8))
            .setStrokeColor(
                if (hasProgress) UxResources.colorPrimaryRed else UxResources.colorGrayEeeef2,
            )
            .setStrokeWidth(dpToPxFloat(4))
            .build()
    }

    /**
     * States 1 and 2 share the gray arrow, 3 gets the icon resource named for completion, and
     * anything else, including 0 and unknown values, falls back to the lock icon.
     */
    private fun episodeArrowIcon(state: Int): Int {
        return when (state) {
            1, 2 -> R.drawable.ic_arrow_right_gray_b9c1ca
            3 -> R.drawable.ic_state_completed_50c44c
            else -> R.drawable.ic_lock_step
        }
    }

    /**
     * Returns a drawable resource id for setBackgroundResource: one dashed line when the following
     * episode has started, another when it has not.
     */
    private fun dashDividerDrawable(isActive: Boolean): Int {
        return if (isActive) {
            R.drawable.img_dash_divider_feccd1
        } else {
            R.drawable.img_dash_divider_b9c1ca
        }
    }

    /**
     * Runs on the main thread and closes this screen when a clock-in reward result is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockInRewardResult(event: EventCenter.CLOCK_IN_REWARD_RESULT) {
        finish()
    }

    /**
     * 第一次进入的时候调用
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // injectActivity runs after super.onCreate and before the fields are read by
        // setupFloatEntry and the debug click handlers.
        super.onCreate(savedInstanceState)
        injectActivity()
        enableFullScreen()
        hideTitleBar()
        with(binding) {
            // The back view is shown explicitly, and its taps go through the view model like the
            // system back press.
            introBack.showView()
            bindDescQuotes()
            bindEpisodeCards()
            bindStatefulView3()
            setupFloatEntry()

            introBack.setDebouncingClicks {
                viewModel.process(event = LessonIntroClickEvent.ClickBack)
            }
            lessonReport.setDebouncingClicks {
                viewModel.process(event = LessonIntroClickEvent.ClickReport)
            }
            lessonAction.setDebouncingClicks {
                // The action button's tap sends ClickShare; onNewIntent also triggers this handler
                // through performClick.
                viewModel.process(event = LessonIntroClickEvent.ClickShare)
            }

            // These extra handlers are attached only when the runtime debug flag is on at creation
            // time.
            if (BuildTypeManager.isRuntimeDebug) {
                lessonName.setDebouncingClicks {
                    // Reads the lesson at click time; if no lesson has loaded yet, the tap does
                    // nothing.
                    viewModel.viewState.value?.lesson?.let { lesson ->
                        AppRoutes.Web.navigate(
                            url = buildCourseRecordUrl("https://share.example/", courseId, unitId, lesson), from = "region-lesson-intro")
                    }
                }

                // Opens the region guide route by its path string.
                lessonTeacherAvatar.setDebouncingClicks { /* 跳转到指南 */
                    "/app/course/region/guide".navigate()
                }
            }
        }
    }

    /**
     * Back presses go to the view model as ClickBack; the activity closes only when the NavBack
     * effect comes back.
     */
    override fun onNormalBackPressed() {
        viewModel.process(event = LessonIntroClickEvent.ClickBack)
    }

    /**
     * 第一次进入和重复进入调用
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the login, purchase, detail and report
        // pages, so lesson status is requested again each time.
        requestLessonStatus()
    }

    /**
     * 收到新意图时调用
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced before injecting, so the @Autowired fields, purchase_result
        // included, take the new intent's extras.
        setIntent(intent)
        injectActivity()
        // onResume follows onNewIntent, so the lesson is also requested again right after this.
        viewModel.process(event = LessonIntroClickEvent.ToggleDetail(expanded = isPurchaseSuccessful()))
        // After a successful purchase, the action button's click handler runs as if the user had
        // tapped it.
        if (isPurchaseSuccessful()){
            binding.lessonAction.performClick()
        }
    }
}
