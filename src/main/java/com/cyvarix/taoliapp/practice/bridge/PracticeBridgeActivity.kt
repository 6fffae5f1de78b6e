/*
 * Hosts a practice content fragment in a title-bar page and shows the practice position as
 * "n/total" on the right side of the title bar. onCreate first injects the route arguments into
 * the @Autowired fields, then sets up the title bar, the state observers and the fragment, so each
 * of those steps reads injected values. The fragment is built from those fields through AppRoutes.
 * The view model's index, size and NavigateBack effect flow back into the title bar and into
 * finish(). Back presses go through onLeftClick. onPause and onResume drive PracticeTracker's stay
 * reporting.
 */
package com.cyvarix.taoliapp.practice.bridge

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationPracticeActivityBinding
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.practice.PracticeTracker
import app.mapper.GradeUtils
import app.route.AppRoutes
import app.route.RouterExt

/**
 * 练习容器页：承载练习内容 Fragment，并在标题栏右侧显示答题进度。
 */
@Route(path = "/app/practice")
class PracticeBridgeActivity :
    WrapperActivity2<RoadmapStationPracticeActivityBinding>() {

    private val tag = "PracticeBridgeActivity"

    /**
     * Scoped to this activity by viewModels(), so its state outlives configuration changes while
     * the activity stays in the back stack.
     */
    override val viewModel: PracticeBridgeViewModel by viewModels()

    /**
     * Compared against fixed strings: "pinyin-course" changes back navigation, and "exam-intro" or
     * "exam-history" switch on exam mode.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    /**
     * Reads the same "course_id" key as courseIdValue but is nullable, and only the
     * back-navigation check uses it.
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId: String? = ""

    @Autowired(name = "station_id")
    @JvmField
    var stationId: String = ""

    @Autowired(name = "chapter_id")
    @JvmField
    var chapterId: String = ""

    @Autowired(name = "station_position")
    @JvmField
    var stationPosition: Int = 0

    /**
     * Stays 1 when the route supplies no grade.
     */
    @Autowired(name = "grade")
    @JvmField
    var grade: Int = 1

    /**
     * Defaults to the root grade from GradeUtils, and onPause also reports it.
     */
    @Autowired(name = "grade_id")
    @JvmField
    var gradeId: String = GradeUtils.getRootGradeId()

    /**
     * The copy of "course_id" that is passed on to the content fragment.
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseIdValue: String = ""

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    @Autowired(name = "video_id")
    @JvmField
    var videoId: String = ""

    @Autowired(name = "activity_id")
    @JvmField
    var activityId: String = ""

    /** 考试 examId */
    @Autowired(name = "exam_id")
    @JvmField
    var examId: String = ""

    /** questionIdList（可选） */
    @Autowired(name = "question_id_list")
    @JvmField
    var questionIdList: String = ""

    /**
     * Gives the base activity the generated inflate function for this page's layout binding.
     */
    override val bindingInflater: (LayoutInflater) -> RoadmapStationPracticeActivityBinding =
        RoadmapStationPracticeActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the setup calls below, because isExamMode and the fragment arguments
        // read these fields; a missing key leaves the field's default.
        RouterExt.injectActivity(this)

        initTitleBar()
        observeViewState()
        addPracticeFragment()
    }

    /**
     * Opens the pinyin lesson list only when courseId is not blank and from is "pinyin-course";
     * the page finishes in every case.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        if (!courseId.isNullOrBlank() && from == "pinyin-course") {
            AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonListRoutes.open(
                courseId.toString()
            )
        }
        finish()
    }

    override fun onNormalBackPressed() {
        // With no title bar, the default back handling runs instead of onLeftClick.
        titleBar?.let { onLeftClick(it) } ?: super.onNormalBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, whether the page is backgrounded or finishing, and reports with the
        // current gradeId and chapterId.
        PracticeTracker.reportGradeChapterLeave(gradeId, chapterId)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the stay timer on each resume, so the next leave report starts timing from
        // here.
        PracticeTracker.resetStayTimer()
    }

    private fun observeViewState() {
        // Clears the loading flag before any observer is attached.
        viewModel.process(PracticeEvent.LoadingChanged(loading = false))

        // Index is zero-based, so index 2 with size 5 shows "3/5"; size 0 shows empty text.
        viewModel.viewState.observeMapped2(
            lifecycleOwner = this,
            propA = PracticeBridgeState::index,
            propB = PracticeBridgeState::size
        ) { index, size ->
            titleBar?.setRightTitle(
                if (size > 0) "${index + 1}/$size" else ""
            )
        }

        // The content fragment sends ExitPage when the practice ends; the page then closes.
        viewModel.viewEffect.observe(this) { effect ->
            if (effect == PracticeEffect.NavigateBack) finish()
        }
    }

    private fun addPracticeFragment() {
        // The container is made visible even when a restored fragment is already in it.
        showViews(binding.container)
        // The fragment is added only when none was restored after recreation. Committing while
        // allowing state loss keeps a late commit from throwing.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                AppRoutes.PracticeRoutes.openPracticeContent(
                    from = from,
                    stationId = stationId,
                    stationPosition = stationPosition,
                    chapterId = chapterId,
                    grade = grade,
                    gradeId = gradeId,
                    courseId = courseIdValue,
                    lessonId = lessonId,
                    videoId = videoId,
                    activityId = activityId,
                    examId = examId,
                    questionIdList = questionIdList
                )
            )
            .commitAllowingStateLoss()
    }

    private fun initTitleBar() {
        setStatusBarColor(UxResources.colorBackground)
        // Exam mode picks the exam_practice title, and every other from value gets practice_title.
        setTitleBarTitle(if (isExamMode()) R.string.exam_practice else R.string.practice_title)
        titleBar?.apply {
            setBackgroundColor(UxResources.colorBackground)
            showViews(this)
        }
        // The right view only shows progress, so it is made non-clickable and styled as caption
        // text.
        styleRightView()
    }

    fun isExamMode(): Boolean =
        from == "exam-intro" || from == "exam-history"

    fun styleRightView() {
        titleBar?.rightView?.apply {
            setTextColor(UxResources.textColorCaptionMid)
            setTextSize(18f)
            isClickable = false
            setPadding(0, 0, UxResources.margin16.toInt(), 0)
        }
    }
}
