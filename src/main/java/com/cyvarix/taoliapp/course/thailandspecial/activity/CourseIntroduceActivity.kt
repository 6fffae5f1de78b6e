/*
 * Shows an introduction for one HSK course. initDatas asks SpecialExerciseViewModel for the course
 * details by courseId. The LiveData observer set up in registerEvent passes each result to
 * processModels, which fills the texts and decides what the bottom button does. The course status
 * sets isBackClick, which the backTv click handler reads at click time to either close the screen
 * or open the unit list. courseDetailInfo keeps the last result so that click can pass its target
 * level on.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseDetailInfo
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityCourseIntroduceBinding
import com.cyvarix.taoliapp.fx.common.util.clickWithDelay
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setVisible
import app.strings.ResourceStrings

/**
 * CourseIntroduceActivity
 *
 * Describe:课程介绍
 */
@Route(path = "/app/course_introduce")
class CourseIntroduceActivity :
    BaseActivity<SpecialExerciseViewModel, ActivityCourseIntroduceBinding>() {

    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    /**
     * True makes backTv close the screen and false makes it navigate to the unit list. Only
     * statuses 0, 1 and 2 change it, so any other status keeps the previous value.
     */
    private var isBackClick: Boolean = true

    var courseDetailInfo: CourseDetailInfo? = null

    @SuppressLint("StringFormatMatches", "SetTextI18n")
    private fun processModels(courseDetailInfo: CourseDetailInfo) {
        this.courseDetailInfo = courseDetailInfo
        binding.nickNameTv.text = ResourceStrings.getFormattedString(
            R.string.welcome_user,
            UserCenter.nickname
        )
        binding.courseNameTv.text = ResourceStrings.getFormattedString(
            R.string.welcome_join,
            courseDetailInfo.courseName
        )
        binding.currentLevelTv.text = "HSK " + courseDetailInfo.currHskLevel
        binding.targetLevelTv.text = "HSK " + courseDetailInfo.targetHskLevel
        val content = String.format(
            ResourceStrings.getString(R.string.target_level_content),
            courseDetailInfo.targetHskLevel,
            courseDetailInfo.unitNum,
            courseDetailInfo.examNum
        )
        binding.contentTv.text = content
        // A null or empty beginTime leaves the start time line blank instead of formatting an
        // empty value.
        binding.courseTimeTv.text = courseDetailInfo.beginTime?.let {
            if (it.isNotEmpty()) {
                ResourceStrings.getFormattedString(R.string.starts_course_time, it)
            } else ""
        } ?: ""

        // Status 2 shows the stop notice but leaves courseStatusTv unchanged. A status outside 0
        // to 2 changes neither text.
        when (courseDetailInfo.status) {
            0 -> { //未开课
                binding.courseStatusTv.text =
                    ResourceStrings.getString(R.string.not_start_course)
                binding.backTv.text = ResourceStrings.getString(R.string.back)
                isBackClick = true
            }
            1 -> { //已开课
                binding.courseStatusTv.text =
                    ResourceStrings.getString(R.string.has_start_course)
                binding.backTv.text =
                    ResourceStrings.getString(R.string.enter_course)
                isBackClick = false
            }
            2 -> { //已停课
                binding.stopCourseTipLl.setVisible()
                binding.backTv.text = ResourceStrings.getString(R.string.back)
                isBackClick = true
            }
        }

        // The line count is only known after layout, so this check waits for the next global
        // layout and unregisters itself at once, running a single time per result.
        binding.courseNameTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.courseNameTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // When the course name wraps onto two or more lines, the nickname and course name
                // get top margins of 106dp and 148dp, converted to pixels.
                if (binding.courseNameTv.lineCount > 1) {
                    (binding.nickNameTv.layoutParams as ConstraintLayout.LayoutParams).run {
                        topMargin = 106.dpToPx()
                        binding.nickNameTv.layoutParams = this
                    }
                    (binding.courseNameTv.layoutParams as ConstraintLayout.LayoutParams).run {
                        topMargin = 148.dpToPx()
                        binding.courseNameTv.layoutParams = this
                    }
                }
            }
        })
    }

    override fun getStatusOwnerView(): View {
        return binding.contentCl
    }

    /**
     * Injection happens here, before the request, so the call can use the routed course_id rather
     * than the empty default.
     */
    override fun initDatas() {
        injectActivity()
        mViewModel.getHskCourseInfo(courseId)
    }

    override fun processEvents() {
        registerEvent()
    }

    override fun provideStatefulContent(): View {
        return binding.constraintLayout
    }

    /**
     * Repeats the same request as initDatas with the current courseId.
     */
    override fun retryRequest() {
        mViewModel.getHskCourseInfo(courseId)
    }

    override fun initEvents() {
        binding.backIv.clickWithDelay {
            finish()
        }

        binding.backTv.clickWithDelay {
            if (isBackClick) {
                finish()
            } else {
                // The target level comes from the last loaded details, written as "HSK" followed
                // by that level.
                AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.navigate(
                    courseId = courseId,
                    targetHskLevel = "HSK${courseDetailInfo?.targetHskLevel} ",
                    from = "CourseIntroduceActivity"
                )
            }
        }
    }

    private fun registerEvent() {
        // Observation is tied to this activity's lifecycle. Every new value reruns processModels,
        // which adds a fresh one-shot layout listener each time.
        mViewModel.courseDetailInfo.observe(this) {
            processModels(it)
        }
    }
}
