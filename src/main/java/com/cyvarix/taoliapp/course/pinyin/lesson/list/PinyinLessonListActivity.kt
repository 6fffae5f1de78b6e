/*
 * Shows a pinyin course's lessons in a list under a scrolling header with cover, title, avatars
 * and counts, driven by PinyinCourseIntroViewModel. onCreate first fills the route arguments, then
 * sends Initialize and sets up the title bar, list, stateful view and float entry. Each field of
 * the view state (fetch state, course, lessons, float entry) is observed on its own and drawn into
 * the header, list or overlay. User actions go back as PinyinCourseIntroEvent values through
 * viewModel.process, and one-off PinyinLessonListEvent effects open a lesson or a link.
 * scrollOffset is shared by the scroll listener and bindLessons and decides when the title bar
 * shows its title.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import app.route.RouterExt
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CoursePinyinLessonListActivityBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setCorner
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import image.ImageLoader
import app.route.AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonDetailRoutes
import app.course2.bindLceState
import app.course2.decodePinyinCourse
import app.course2.encodePinyinCourse

@Route(path = "/app/course/pinyin/lesson-list", extras = 1)
class PinyinLessonListActivity :
    MviActivity2<
            CoursePinyinLessonListActivityBinding,
            PinyinLessonListState,
            PinyinLessonListEvent,
            PinyinCourseIntroEvent,
            PinyinCourseIntroViewModel
            >() {
    override val viewModel: PinyinCourseIntroViewModel by viewModels()

    // @JvmField makes this a plain public field, so the generated injector can assign it directly.
    // It stays "" when the extra is absent.
    @Autowired(name = "course_id")
    @kotlin.jvm.JvmField
    var courseId: String = ""

    // Encoded course passed by the caller; it is decoded in loadCourse and re-encoded when a
    // lesson is opened.
    @Autowired(name = "pinyin_course")
    @kotlin.jvm.JvmField
    var pinyinCourse: String = ""

    // Bound to the same root view as the main binding. It is lateinit, so reading it before
    // onPostInflateViewBinding throws UninitializedPropertyAccessException.
    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    // Height covered by the status bar plus the title bar; the header and cover sit under both.
    private val topOffset = BarUtils.getStatusBarHeight() + UxResources.titleBarHeight

    // Height of the cover area, scaled from screen width: a 1080 px wide screen gives 720f.
    private val collapseHeight = ScreenUtils.getScreenWidth() / 1.5f

    private var scrollOffset = 0

    // With a topOffset of 200 and a roundSizeDialog16 of 48, this is 248 px. The value is
    // truncated to Int.
    private val headerMargin = (topOffset + UxResources.roundSizeDialog16).toInt()

    // Scroll distance after which the title shows. With the numbers above it is 720 - 248 = 472
    // px.
    private val titleThreshold = collapseHeight - headerMargin

    // Header inflated once on first use. Its "bound" view gets a negative top margin of
    // headerMargin, so it pulls up under the transparent title bar.
    private val headerLayout: View by lazy {
        ViewUtils
            .layoutId2View(R.layout.course_pinyin_lesson_header)
            .also {
                (it.findViewById<View>(R.id.bound)!!.layoutParams as ConstraintLayout.LayoutParams)
                    .setMargins(0, -headerMargin, 0, 0)
            }
    }

    // The header is attached when the adapter is first created. An item click only forwards the
    // position to the view model, which decides what to open.
    private val lessonAdapter: PinyinLessonListAdapter by lazy {
        PinyinLessonListAdapter().apply {
            setHeaderView(this@PinyinLessonListActivity.headerLayout)
            setOnItemClickListener { adapter, view, position ->
                viewModel.process(PinyinCourseIntroEvent.LessonClicked(position))
            }
        }
    }

    override val bindingInflater: (LayoutInflater) -> CoursePinyinLessonListActivityBinding
        get() = CoursePinyinLessonListActivityBinding::inflate

    // light = true means white icons (-1 is opaque white as an ARGB int) and a hidden title over
    // the cover. Otherwise the icons use the normal title color and the title shows.
    private fun setTitleBarState(light: Boolean) {
        titleBar?.run {
            val color = if (light) -1 else UxResources.textColorTitle
            this.setLeftIconTint(color)
            this.setRightIconTint(color)
            titleView.isInvisible = light
        }
    }

    // Cover, header and light title bar appear together only when the list has content. Otherwise
    // they are hidden and the title bar switches to its normal look.
    private fun setContentVisible(visible: Boolean) {
        setTitleBarState(visible)
        binding.bgCover.isInvisible = !visible
        headerLayout.isInvisible = !visible
    }

    // Needs courseId and pinyinCourse already injected, so it must run after RouterExt.inject.
    fun loadCourse() {
        viewModel.process(
            PinyinCourseIntroEvent.Initialize(
                courseId,
                decodePinyinCourse(pinyinCourse),
            ),
        )
    }

    private fun loadAvatar(id: Int, url: String) {
        ImageLoader.with(this)
            .load(url)
            .placeholder(UxResources.defaultAvatarDrawable)
            .error(UxResources.defaultAvatarDrawable)
            .into(headerLayout.findViewById<ImageView>(id)!!)
    }

    // The list fills the screen under the title bar, so its running scroll position alone decides
    // whether the title shows.
    private fun setupLessonList() {
        binding.lessons.run {
            adapter = lessonAdapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        // RecyclerView also calls onScrolled with 0, 0 after a layout change; this
                        // check skips those calls.
                        if (dx != 0 || dy != 0) {
                            // Running total of dy; it is reset to zero when a new list is bound
                            // while the list is at the top.
                            scrollOffset += dy
                            // The title appears once the header has scrolled past the threshold.
                            titleBar?.titleView?.isInvisible =
                                scrollOffset < titleThreshold
                        }
                    }
                },
            )
            setCorner(UxResources.roundSizeDialog16.toInt())
        }
    }

    private fun setupTitleBar() {
        titleBar?.run {
            setTitle(R.string.course_pinyin_lesson_title)
            setBackgroundColor(0)
            lineView?.visibility = View.INVISIBLE
        }
    }

    // The order matters: inject fills the arguments used by loadCourse and setupFloatEntry, and
    // setupStatefulView registers the list as its content view after the list is set up.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterExt.inject(this)
        loadCourse()
        applyEdgeToEdge()
        setupTitleBar()
        setupLessonList()
        setupStatefulView()
        setupFloatEntry()
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    // Runs each time the activity comes back from being stopped, for example after returning from
    // a lesson, so the data is fetched again.
    override fun onRestart() {
        super.onRestart()
        viewModel.process(PinyinCourseIntroEvent.Refresh)
    }

    // A transparent status bar lets the cover draw beneath it.
    private fun applyEdgeToEdge() {
        setStatusBarColor(0)
        titleBar?.let { showViews(it) }
        showViews(binding.lessons)
    }

    override fun observeViewStateCustom() {
        observeFetchState()
        observeCourse()
        observeLessons()
        observeFloatEntry()
    }

    private fun observeFetchState() {
        viewModel
            .viewState
            .observeMapped1(
                this,
                PinyinLessonListState::fetchState,
            ) { fetchState ->
                renderFetchState(fetchState)
            }
    }

    // Content counts as present only when the count is non-null and above zero. A count of 0 or
    // null hides the cover and header through setContentVisible(false).
    private fun renderFetchState(fetchState: LceFetchState<Long>) {
        fetchState.bindLceState(
            statefulView = binding.statefulView,
            hasContentBlock = { count -> count != null && count > 0 },
            onContentResolved = { _, hasContent ->
                setContentVisible(hasContent)
            },
            onErrorResolved = { code, message ->
                handleNotFound(code = code, message = message)
            },
        )
    }

    // A missing course is shown as the empty state instead of an error.
    private fun handleNotFound(
        code: String,
        message: String,
    ): Boolean {
        // Only code "-404" is handled here and returns true. Any other code returns false.
        if (code == "-404") {
            binding.statefulView.emptyStateful?.run {
                // The empty view is filled on the main thread, while show() is called right away
                // on the current thread.
                MainThreadUtils.runOnMain {
                    showEmptyState(this@run, message)
                }
                show()
            }
            // The title is reset to the default, since no course title will arrive.
            setTitleBarTitle(R.string.course_pinyin_lesson_title)
            return true
        }
        return false
    }

    // Fills the empty-state view found through the helper with the empty image and the given
    // message.
    private fun showEmptyState(
        h: StatefulView.ViewHelper,
        m: String,
    ) {
        val icon = h.findView<ImageView>(R.id.icon)
        ImageLoader
            .with(this)
            .load(UxResources.emptyImageDrawable)
            .into(icon)
        h.setText2(R.id.message, m)
    }

    private fun observeCourse() {
        viewModel
            .viewState
            .observeMapped1(
                this,
                PinyinLessonListState::course,
            ) { course ->
                bindCourse(course)
            }
    }

    // The header text is set on the main thread. The background cover uses the same drawable as
    // placeholder, error and fallback, so a null course still shows a cover.
    private fun bindCourse(course: PinyinCourseEntity?) {
        MainThreadUtils.runOnMain { bindCourseInfo(course) }
        ImageLoader
            .with(this)
            .load(course?.bgCoverUrl.orEmpty())
            .placeholder(R.drawable.course_pinyin_img_cover_bg)
            .error(R.drawable.course_pinyin_img_cover_bg)
            .fallback(R.drawable.course_pinyin_img_cover_bg)
            .into(binding.bgCover)
    }

    private fun bindCourseInfo(course: PinyinCourseEntity?) {
        // A null course, a null title or a blank title all fall back to the default lesson title
        // string, which also goes to the title bar.
        val title =
            course
                ?.title
                ?.takeIf { it.isNotBlank() }
                ?: R.string.course_pinyin_lesson_title.getStringResource()
        headerLayout.findViewById<TextView>(R.id.name)!!.text = title
        setTitleBarTitle(title)
        val cover = course?.coverUrl.orEmpty()
        ImageLoader
            .with(this)
            .load(cover)
            .placeholder(R.drawable.course_pinyin_img_cover)
            .error(R.drawable.course_pinyin_img_cover)
            .into(headerLayout.findViewById<ImageView>(R.id.cover)!!)
        // Up to three avatars. A missing index gives an empty URL, so that slot shows the default
        // avatar drawable set in loadAvatar.
        loadAvatar(R.id.avatar1, course?.avatarUrls?.getOrNull(0).orEmpty())
        loadAvatar(R.id.avatar2, course?.avatarUrls?.getOrNull(1).orEmpty())
        loadAvatar(R.id.avatar3, course?.avatarUrls?.getOrNull(2).orEmpty())
        // A null course shows a completed count of 0.
        val completed =
            getFormattedString(
                R.string.course_pinyin_completed_count,
                course?.completedCount ?: 0,
            )
        headerLayout.findViewById<TextView>(R.id.completedCount)!!.text = completed
    }

    private fun observeLessons() {
        viewModel
            .viewState
            .observeMapped1(
                this,
                PinyinLessonListState::lessons,
            ) { lessons ->
                bindLessons(lessons)
            }
    }

    // atTop is read before setList, while the list still has its old layout. scrollOffset is reset
    // only if the list was at the top, because then the true scroll position is 0. If the list was
    // not at the top, the running total is kept as is.
    private fun bindLessons(lessons: List<PinyinLessonEntity>) {
        val atTop = !binding.lessons.canScrollVertically(-1)
        lessonAdapter.setList(lessons)
        if (atTop) scrollOffset = 0
        MainThreadUtils.runOnMain { bindLessonCount(lessons) }
    }

    // The count shown is the number of lessons in the list, so an empty list shows 0.
    private fun bindLessonCount(lessons: List<PinyinLessonEntity>) {
        val lesson =
            getFormattedString(
                R.string.course_pinyin_lesson_lesson_count,
                lessons.size,
            )
        headerLayout.findViewById<TextView>(R.id.lessonCount)!!.text = lesson
    }

    private fun observeFloatEntry() {
        viewModel
            .viewState
            .observeMapped1(
                this,
                PinyinLessonListState::pinyinThirdPartFloatEntryUiState,
            ) { state ->
                renderFloatEntry(state)
            }
    }

    // With no state or no entry the overlay is hidden. Otherwise collapse state, teacher and
    // visibility are taken from the state.
    private fun renderFloatEntry(state: ThirdPartFloatEntryUiState?) {
        thirdPartFloatEntryBinding.run {
            if (state?.entry != null) {
                setGroupVisibility(state.isCollapsed)
                updateTeacher(this@PinyinLessonListActivity, state.entry)
                setEntryVisible(state.isVisible)
            } else {
                setEntryVisible(false)
            }
        }
    }

    // Each time the error view is shown, its retry button gets a debounced click that sends
    // Refresh.
    private fun setupStatefulView() {
        binding.statefulView.run {
            setErrorCallback { view ->
                view
                    .findViewById<View>(RetryViewIds.retryButtonId())
                    ?.setDebouncingClick { onRetryClick() }
            }
            setContentView(binding.lessons)
        }
    }

    private fun onRetryClick() {
        viewModel.process(PinyinCourseIntroEvent.Refresh)
    }

    // Callbacks map as follows: closeBlock reports collapse changes as FloatEntryVisibility,
    // expandBlock sends Expand, and startBlock sends Back.
    private fun setupFloatEntry() {
        thirdPartFloatEntryBinding.bindFloatEntry(
            context = this@PinyinLessonListActivity,
            tagId = 355,
            courseId = courseId,
            lessonId = "",
            statusBarHeight = UxResources.titleBarHeight,
            hasCloseBtn = true,
            closeBlock = this@PinyinLessonListActivity::onFloatCollapsedChanged,
            expandBlock = this@PinyinLessonListActivity::onFloatEntryClick,
            startBlock = this@PinyinLessonListActivity::onFloatEntryClose,
        )
    }

    override fun renderViewEffect(effect: PinyinLessonListEvent) {
        when (effect) {
            is PinyinLessonListEvent.LessonSelected -> {
                // The course is re-encoded into the route so the detail screen gets the same
                // course data this screen was given.
                PinyinLessonDetailRoutes.open(
                    effect.courseId,
                    effect.lessonId,
                    pinyinCourse = encodePinyinCourse(effect.course),
                )
            }

            is PinyinLessonListEvent.LinkOpened -> {
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }
    }

    private fun onFloatCollapsedChanged(visible: Boolean) {
        viewModel.process(PinyinCourseIntroEvent.FloatEntryVisibility(visible))
    }

    private fun onFloatEntryClick() {
        viewModel.process(PinyinCourseIntroEvent.Expand)
    }

    private fun onFloatEntryClose() {
        viewModel.process(PinyinCourseIntroEvent.Back)
    }
}
