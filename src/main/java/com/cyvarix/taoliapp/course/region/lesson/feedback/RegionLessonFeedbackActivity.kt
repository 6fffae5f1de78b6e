/*
 * Shows a lesson feedback dialog and submits what the user enters. onCreate first asks RouterExt
 * to fill the @Autowired fields from the launching intent, then opens RegionLessonFeedbackDialog.
 * The dialog's callback passes the answers to submitFeedback, which launches a coroutine that
 * sends them to the course repository along with the ids held by the activity. When the dialog
 * disappears, the activity is finished.
 */
package com.cyvarix.taoliapp.course.region.lesson.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher
import container.AppContainer
import app.route.RouterExt

@Route(path = "/app/course/region/lesson/feedback", extras = 1)
class RegionLessonFeedbackActivity : AppCompatActivity() {
    /**
     * Each default stays in place when the launching intent lacks the matching extra, so a missing
     * id is submitted as an empty string.
     */
    @Autowired(name = "course_id") @JvmField var courseId: String = ""
    @Autowired(name = "unit_id") @JvmField var unitId: String = ""
    @Autowired(name = "unit_index") @JvmField var unitIndex: Int = 0
    @Autowired(name = "lesson_id") @JvmField var lessonId: String = ""
    @Autowired(name = "lesson_index") @JvmField var lessonIndex: Int = 0
    @Autowired(name = "is_last_lesson") @JvmField var isLastLesson: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is built, or a submission would read the default ids.
        RouterExt.injectActivity(this)
        val activity = this

        val feedbackDialog = RegionLessonFeedbackDialog(
            true,
            callback = { selectedIndex, rating, feedback, selectedOptions ->
                submitFeedback(activity, selectedIndex, rating, feedback, selectedOptions)
            },
        )
        feedbackDialog.onDisappear = { closeOnDismiss(activity) }
        feedbackDialog.show(this)
    }

    companion object {
        private fun submitFeedback(
            activity: RegionLessonFeedbackActivity,
            selectedIndex: Int,
            rating: Float,
            feedback: String,
            selectedOptions: List<Int>,
        ) {
            CoroutineLauncher.launch(AppCoroutineScope.instance.scope(), {
                // The activity's fields are read only when the coroutine body runs, not when
                // submitFeedback is called.
                AppContainer.instance.courseRepository().submitRegionFeedback(
                    courseId = activity.courseId,
                    unitId = activity.unitId,
                    unitSort = activity.unitIndex,
                    timesId = activity.lessonId,
                    feeling = selectedIndex+1,
                    rate = rating.toInt(),
                    feedback = feedback
                )
            })
        }

        private fun closeOnDismiss(activity: RegionLessonFeedbackActivity) {
            activity.finish()
        }
    }
}
