/*
 * Shows a stroke-order course intro screen with a banner carousel, a category strip that also
 * appears as a sticky bar, and a lesson list, all driven by StrokeCourseIntroViewModel. Arguments
 * read in onCreate feed the toolbar title, the floating entry and a lesson report sent once the
 * view exists. User taps become StrokeCourseIntroEvent objects passed to viewModel.process.
 * Separate state slices each bind one part of the layout, and one-shot actions arrive in
 * renderViewEffect to open routes. The cached scrollY is compared with lessonsTopOffset to toggle
 * the sticky bar and to scroll back on category switches.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseCatAdapter
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroAction
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroAdapter
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroBannerAdapter
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroEvent
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroState
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroViewModel
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroWrapper
import com.cyvarix.taoliapp.databinding.FragmentCourseStrokeIntroBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.getBooleanTag
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.resString
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import view.click.setThrottleClickListener
import com.cyvarix.taoliapp.fx.common.util.showToastMessage
import com.cyvarix.taoliapp.fx.common.util.tryOrDefault
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxTheme
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.widget.LessonAppraiseDialog
import com.cyvarix.taoliapp.widget.LessonFeedbackDialog
import app.common.BuildTypeManager
import com.cyvarix.taoliapp.fx.common.EnvConfig
import app.widget.rv.OnItemThrottleClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.AppRoutes
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher
import app.course2.bindLceState
import app.course2.setupPager
import kotlin.concurrent.thread

/**
 * 笔顺课程
 */
class StrokeCourseIntroFragment :
  MviFragment2<
    FragmentCourseStrokeIntroBinding,
    StrokeCourseIntroState,
    StrokeCourseIntroAction,
    StrokeCourseIntroEvent,
    StrokeCourseIntroViewModel
    >(),
  OnPageSelectedListener2 {

  // Last vertical offset of binding.scroller, written by onLessonsScrollChanged; it stays 0 until
  // the first scroll callback, so bindLessonsForCat never scrolls before the user has scrolled.
  var scrollY = 0

  var lessonFeedbackDialog: LessonFeedbackDialog? = null
  var lessonAppraiseDialog: LessonAppraiseDialog? = null
  // Assigned in onPostInflateViewBinding; showAppraiseFloatEntry and bindThirdPartEntry read it,
  // so both must run after inflation or the lateinit access throws.
  lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

  companion object {

    const val TAG = "StrokeCourseIntroFragment"

    const val ARG_FROM = "from"
    const val ARG_COURSE_ID = "courseId"
    const val ARG_LESSON_ID = "lessonId"
    const val ARG_TITLE_NAME = "titleName"

    /**
     * Packs the four strings under the ARG_ keys that onCreate reads back, so a key renamed here
     * must be renamed there too.
     */
    fun newInstance(
      from: String,
      courseId: String,
      lessonId: String,
      titleName: String
    ): StrokeCourseIntroFragment {
      val bundle = Bundle()
      bundle.putString(ARG_FROM, from)
      bundle.putString(ARG_COURSE_ID, courseId)
      bundle.putString(ARG_LESSON_ID, lessonId)
      bundle.putString(ARG_TITLE_NAME, titleName)
      return StrokeCourseIntroFragment().apply {
        arguments = bundle
      }
    }

  }

  override val viewModel: StrokeCourseIntroViewModel by viewModels()

  var from = ""
  var courseId = ""
  var lessonId = ""
  var titleName = ""

  override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentCourseStrokeIntroBinding =
    FragmentCourseStrokeIntroBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing bundle or key leaves each field as an empty string; an empty lessonId makes
    // reportLessonEvent do nothing, and a blank titleName keeps the toolbar's own title.
    arguments?.let {
      from = it.getString(ARG_FROM) ?: ""
      courseId = it.getString(ARG_COURSE_ID) ?: ""
      lessonId = it.getString(ARG_LESSON_ID) ?: ""
      titleName = it.getString(ARG_TITLE_NAME) ?: ""
    }
  }

  // Binds the floating entry views against the same root as the main binding, so both bindings
  // share one view tree.
  override fun onPostInflateViewBinding() {
    super.onPostInflateViewBinding()

    thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // initStatefulView and initLessonsStatefulView wrap the scroller and the lesson list, so the
    // views they wrap must already exist in the inflated binding.
    initToolbar()
    initScrollListener()
    initBanners()
    initRecyclerViews()
    initStatefulView()
    initLessonsStatefulView()

    showAppraiseFloatEntry()
    reportLessonEvent(from, courseId, lessonId)
  }

  override fun observeViewStateCustom() {
    observeFetchState()

    observeBanners()
    observeCourse()

    observeLessons()
    observeCatIndex()

    observeThirdPartEntry()
  }

  // ORs in FEAT_FLAG_EVENT_BUS while keeping any flags passed in; the two @Subscribe methods below
  // sit alongside this flag.
  override fun provideFeatFlags(features: Int) {
    super.provideFeatFlags(features or FEAT_FLAG_EVENT_BUS)
  }

  // For CourseLoaded, a guideUrl of null or only whitespace becomes null through takeUnless, so no
  // page opens; for example "  " leads only to the debug toast.
  override fun renderViewEffect(effect: StrokeCourseIntroAction) {
    when (effect) {
      is StrokeCourseIntroAction.FlagChanged -> onFlagChanged(effect.flag)
      is StrokeCourseIntroAction.CourseLoaded -> {
        val url = effect.course.guideUrl?.takeUnless { it.isBlank() }
        if (url != null) {
          val name = "stroke-course-intro"
          AppRoutes.Web.open(url, resString(R.string.action_guide), from = name)
          return
        }
        if (BuildTypeManager.isRuntimeDebug) {
          "测试环境提示: 简介url为空".showToastMessage()
        }
      }
      is StrokeCourseIntroAction.LessonOpened -> {
        AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute.open(effect.courseId, effect.lessonId)
      }
      is StrokeCourseIntroAction.UrlOpened -> {
        ThirdPartFloatEntryRender.openLink(effect.url)
      }
    }
  }


  // The same instance is attached to both binding.cats and binding.catSticks, so the inline strip
  // and the sticky bar show one list and one selection; a tap on either sends SelectCat with the
  // item's value.
  val catAdapter: StrokeCourseCatAdapter by lazy {
    StrokeCourseCatAdapter().apply {
      setOnItemClickListener(OnItemThrottleClickListener { adapter, _, pos ->
        (adapter as? StrokeCourseCatAdapter)?.getItemOrNull(pos)?.let {
          viewModel.process(StrokeCourseIntroEvent.SelectCat(it.value))
        }
      })
    }
  }

  val bannerAdapter: StrokeCourseIntroBannerAdapter by lazy {
    StrokeCourseIntroBannerAdapter()
  }

  // Only rows whose itemType is 2 and whose matt is non-null send MattClicked; taps on any other
  // row are ignored.
  val lessonAdapter: StrokeCourseIntroAdapter by lazy {
    StrokeCourseIntroAdapter().apply {
      setOnItemClickListener(OnItemThrottleClickListener { adapter, _, pos ->
        (adapter as? StrokeCourseIntroAdapter)?.getItemOrNull(pos)
          ?.takeIf { it.itemType == 2 }
          ?.matt
          ?.let { viewModel.process(StrokeCourseIntroEvent.MattClicked(it)) }
      })
    }
  }

  /**
   * 当前分类
   */
  var currentCatId = Int.MIN_VALUE

  override fun onPageSelected(position: Int) {
  }

  // Both handlers run on the main thread and funnel into onLessonEventReceived, differing only in
  // the label that is logged.
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onStrokeLessonAppraise(e: EventCenter.STROKE_LESSON_APPRAISE) {
    onLessonEventReceived("StrokeLessonAppraise", e.extras)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onStrokeLessonFeedback(e: EventCenter.STROKE_LESSON_FEEDBACK) {
    onLessonEventReceived("StrokeLessonFeedback", e.extras)
  }

  // A null map does nothing; any key that is absent or not a String reads as "", and an empty
  // lesson_id then stops reportLessonEvent. Exceptions are rethrown in debug runtime builds and
  // only printed otherwise.
  fun onLessonEventReceived(name: String, data: Map<String, Any?>?) {
    "onStrokeLessonFeedback#$name: $data".logInfo(TAG)
    if (data != null) {
      try {
        val from = tryOrDefault("") { data["from"] as? String ?: "" }
        val courseId = tryOrDefault("") { data["course_id"] as? String ?: "" }
        val lessonId = tryOrDefault("") { data["lesson_id"] as? String ?: "" }
        reportLessonEvent(from, courseId, lessonId)
      } catch (e: Exception) {
        if (BuildTypeManager.isRuntimeDebug) throw e
        e.printStackTrace()
      }
    }
  }

  fun reportLessonEvent(
    from: String,
    courseId: String,
    lessonId: String
  ) {
    // Only reports when a lesson id is present, and the call to DebouncingUtils.isValid with key
    // "StrokeLessonFeedback" and 1_000 gates repeats, so the view-creation report and a following
    // bus event do not submit twice in quick succession.
    if (lessonId.isNotEmpty()
      && DebouncingUtils.isValid("StrokeLessonFeedback", 1_000)
    ) {
      // isReport is true only when from is exactly "stroke-lesson-report"; any other source,
      // including "", sends false.
      val isReport = from == "stroke-lesson-report"
      viewModel.process(
        StrokeCourseIntroEvent.SubmitFeedback(
          isReport,
          courseId,
          lessonId
        )
      )
    }
  }

  private fun observeCourse() {
    viewModel.viewState.observeMapped1(this, StrokeCourseIntroState::course) {
      bindCourse(it)
    }
  }

  // A null course leaves the category adapter holding its previous list.
  private fun bindCourse(course: StrokeCourseMetaEntity?) {
    course ?: return

    catAdapter.setList(course.cats)
  }

  fun observeBanners() {
    viewModel.viewState.observeMapped1(this, StrokeCourseIntroState::banners) {
      bindBanners(it)
    }
  }

  // The bound view and the carousel are shown or hidden together; refreshData is called only with
  // a non-empty list, and an empty list only logs a warning in debug runtime.
  private fun bindBanners(banners: List<*>) {

    binding.bannerVerticalBound.isVisible = banners.isNotEmpty()
    binding.banners.isVisible = banners.isNotEmpty()

    if (banners.isNotEmpty()) {
      binding.banners.refreshData(banners)
    } else {
      val debugMode = BuildTypeManager.isRuntimeDebug
      if (debugMode) {
        logWarning("测评环境提示: Banner列表为空", TAG)
      }
    }
  }


  private fun observeFetchState() {
    viewModel.viewState.observeMapped1(this, StrokeCourseIntroState::fetchState) {
      bindFetchState(it)
    }
  }

  // The second lambda returns true only for a non-null total above zero, so 0L and null both give
  // false; the first and fourth always return false and the third does nothing.
  private fun bindFetchState(fetchState: LceFetchState<Long>) {
    fetchState.bindLceState(
      binding.statefulView,
      { _, _ -> false },
      { total -> total != null && total > 0L },
      { _, _ -> },
      { _, _ -> false },
    )
  }

  // Binds from the triple of cat, lessonsMap and catHandler; handler is passed through but
  // bindLessonsForCat does not read it.
  private fun observeCatIndex() {
    viewModel.viewState.observeMapped3(
      this,
      StrokeCourseIntroState::cat,
      StrokeCourseIntroState::lessonsMap,
      StrokeCourseIntroState::catHandler
    ) {
      cat, lessonsMap, handler -> bindLessonsForCat(cat, lessonsMap, handler)
    }
  }

  private fun bindLessonsForCat(cat: Int,
    lessonsMap: Map<Int, List<StrokeCourseIntroWrapper>?>, handler: Int) {
    // propInitial is true when the same category is bound again. Example: with lessonsTopOffset
    // 500 and scrollY 900, switching from category 1 to 2 scrolls to 500, while a repeat for
    // category 1 leaves the scroll at 900.
    val propInitial = cat == currentCatId

    catAdapter.selectedValue = cat
    currentCatId = cat

    // A category missing from lessonsMap, or mapped to null, passes null to setList.
    val lessons = lessonsMap[cat]
    lessonAdapter.setList(lessons)

    if (scrollY > lessonsTopOffset && !propInitial) {
      // 切换分类时若已滚过分类栏，滚回分类栏位置
      binding.scroller.scrollTo(0, lessonsTopOffset)
    }
  }

  fun observeLessons() {
    viewModel.viewState.observeMapped3(
      this, StrokeCourseIntroState::cat,
      StrokeCourseIntroState::lessonsFetchStateMap,
      StrokeCourseIntroState::catHandler
    ) { cat, lessonsFetchStateMap, handler ->
      bindLessonsFetchState(cat, lessonsFetchStateMap, handler)
    }
  }

  // Only the selected category's fetch state is bound; if the map has no entry for it,
  // lessonsStatefulView keeps whatever state it showed before.
  private fun bindLessonsFetchState(cat: Int,
    lessonsFetchStateMap: Map<Int, LceFetchState<Long>>, handler: Int) {
    lessonsFetchStateMap[cat]?.let {
      it.bindLceState(
        binding.lessonsStatefulView,
        { _, _ -> false },
        { total -> total != null && total > 0L },
        { _, _ -> },
        { _, _ -> false },
      )
    }
  }

  private fun observeThirdPartEntry() {
    viewModel.viewState.observeMapped1(this, StrokeCourseIntroState::strokeThirdPartFloatEntryUiState) {
      bindThirdPartEntry(it)
    }
  }

  // Returns early without an activity. A null state or null entry hides the floating entry;
  // otherwise collapse state, teacher and visibility are applied in that order.
  private fun bindThirdPartEntry(state: ThirdPartFloatEntryUiState?) {
    val activity = activity ?: return

    if (state?.entry != null) {
      val binding = thirdPartFloatEntryBinding
      binding.setGroupVisibility(state.isCollapsed)
      binding.updateTeacher(activity, state.entry)
      binding.setEntryVisible(state.isVisible)
    } else {
      thirdPartFloatEntryBinding.setEntryVisible(false)
    }
  }

  // create() is called last, after the adapter, pager setup and optional lifecycle are set; with
  // no view-tree lifecycle owner, no registry is set.
  fun initBanners() {
    binding.banners.apply {
      setAdapter(bannerAdapter)
      setupPager(2)
      findViewTreeLifecycleOwner()?.lifecycle?.let {
        setLifecycleRegistry(it)
      }
      create()
    }
  }

  // catAdapter is shared by both category lists, so it is set on each of them.
  fun initRecyclerViews() {
    binding.cats.setHasFixedSize(true)
    binding.cats.adapter = catAdapter

    binding.catSticks.setHasFixedSize(true)
    binding.catSticks.adapter = catAdapter

    binding.lessons.adapter = lessonAdapter
  }

  // Error and empty layouts both look up the retry button by RetryViewIds.retryButtonId() and send
  // Start; if a layout lacks that id, no listener is attached.
  fun initLessonsStatefulView() {
    binding.lessonsStatefulView.apply {
      setErrorCallback { view ->
        view.findViewById<View>(RetryViewIds.retryButtonId())?.setThrottleClickListener {
          viewModel.process(StrokeCourseIntroEvent.Start)
        }
      }
      setEmptyCallback { view ->
        view.findViewById<View>(RetryViewIds.retryButtonId())?.setThrottleClickListener {
          viewModel.process(StrokeCourseIntroEvent.Start)
        }
      }
    }.setContentView(binding.lessons)
  }

  fun initScrollListener() {
    binding.scroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
        _, _, scrollY,
        _, _ ->
      onLessonsScrollChanged(scrollY)
    })
  }

  // The page-level stateful view wraps the whole scroller, and its retry button sends Dismiss, not
  // Start as the lesson area does.
  private fun initStatefulView() {
    binding.statefulView.apply {
      setErrorCallback { view ->
        view.findViewById<View>(RetryViewIds.retryButtonId())?.setThrottleClickListener {
          viewModel.process(StrokeCourseIntroEvent.Dismiss)
        }
      }
    }.setContentView(binding.scroller)
  }

  private fun initToolbar() {
    val toolbar = binding.materialToolbar
    if (titleName.isNotBlank()) {
      toolbar.title = titleName
    }

    if (EnvConfig.isDevelop()) {
      toolbar.setThrottleClickListener { view ->
        thread {
          val flag = view.getBooleanTag() ?: false
          onFlagChanged(flag)
          view.tag = !flag
        }
      }
    }

    // A toolbar tap finishes the host activity, and nothing happens if the fragment is detached.
    toolbar.setThrottleClickListener { activity?.finish() }

    initTopRightClick()
  }

  // A tap on topRightLl asks the view model for Refresh.
  fun initTopRightClick() {
    val view = binding.topRightLl

    view.setThrottleClickListener { viewModel.process(StrokeCourseIntroEvent.Refresh) }
  }

  // Returns early without an activity. The first callback forwards its value as SetFlag, and the
  // other two send Resume and Pause.
  private fun showAppraiseFloatEntry() {
    val activity = activity ?: return
    val binding = thirdPartFloatEntryBinding
    // Bottom bound passed is the screen height minus BarUtils.getStatusBarHeight().
    binding.bindFloatEntry(
      activity,
      366,
      courseId,
      lessonId,
      UxTheme.screenHeight() - BarUtils.getStatusBarHeight(),
      true,
      { viewModel.process(StrokeCourseIntroEvent.SetFlag(it)) },
      { viewModel.process(StrokeCourseIntroEvent.Resume) },
      { viewModel.process(StrokeCourseIntroEvent.Pause) }
    )
  }

  private fun showAppraiseDialog() {
    lessonAppraiseDialog = LessonAppraiseDialog(true) {
        rate,
        feedFlag,
        content ->
      viewModel.process(
        StrokeCourseIntroEvent.SubmitAnswer(true, listOf(feedFlag), rate, content, emptyList())
      )
    }

    lessonAppraiseDialog?.show(this)
  }

  // The dialog is kept in lessonFeedbackDialog; a submit sends SubmitAnswer with false, no flags,
  // rate 0.0f, empty content and the chosen options.
  fun showFeedbackDialog() {
    lessonFeedbackDialog = LessonFeedbackDialog { options ->
      viewModel.process(
        StrokeCourseIntroEvent.SubmitAnswer(false, emptyList(), 0.0f, "", options)
      )
    }

    lessonFeedbackDialog?.show(this)
  }

  // The mask and the sticky list are toggled together and use INVISIBLE, so they keep their layout
  // space. Example: if dpToPx(16) gives 32 and the banners are 300px tall, the offset is 364, so
  // scrollY 364 shows the bar and 363 hides it.
  private fun onLessonsScrollChanged(scrollY: Int) {
    this.scrollY = scrollY
    // 滚过 banner 区域后显示吸顶的分类栏
    val stuck = scrollY >= lessonsTopOffset
    binding.catStickMask.visibility = if (stuck) View.VISIBLE else View.INVISIBLE
    binding.catSticks.visibility = if (stuck) View.VISIBLE else View.INVISIBLE
  }

  fun onFlagChanged(collapsed: Boolean) {
  }

  // Recomputed on each read from the banners' current height; before the first layout pass that
  // height is 0, so the offset is only the two 16dp terms.
  val lessonsTopOffset: Int
    get() = dpToPx(16) + binding.banners.height + dpToPx(16)

}
