/*
 * Hosts the appraise-mode oral-lesson feedback dialog as a screen with no layout of its own. It
 * submits the user's answers through the course repository, using the lesson identifiers received
 * in the Autowired fields.
 */
package com.cyvarix.taoliapp.course.oral.lesson.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import container.AppContainer
import app.net.AppCoroutineScope
import kotlinx.coroutines.launch
import app.route.injectActivity

@Route(path = "/app/course/oral/lesson/feedback", extras = 1)
class OralLessonFeedbackActivity : AppCompatActivity() {
    @Autowired(name = "course_id")
    @JvmField
    var courseId = ""

    @Autowired(name = "unit_id")
    @JvmField
    var unitId = ""

    @Autowired(name = "unit_index")
    @JvmField
    var unitIndex = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId = ""

    @Autowired(name = "lesson_index")
    @JvmField
    var lessonIndex = 0

    @Autowired(name = "is_last_lesson")
    @JvmField
    var isLastLesson = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Autowired fields hold their defaults until this runs, so it must come before the
        // callback that reads them is built.
        injectActivity()
        // With no difficulty item chosen, the dialog passes -1, so feeling becomes 0. A rating of
        // 3.5 is sent as rate 3, and the options list is ignored here.
        val dialog = OralLessonFeedbackDialog(
            isAppraiseMode = true,
            callback = { feedbackType, rating, feedback, _ ->
                AppCoroutineScope.getScope().launch {
                    // The feedback type is submitted 1-based
                    AppContainer.getCourseRepository().submitOralFeedback(
                        courseId, unitId, unitIndex, lessonId, feeling = feedbackType + 1,
                        rate = rating.toInt(), feedback = feedback
                    )
                }
            }
        )
        // The screen has no content view, so it finishes together with the dialog instead of
        // staying open empty.
        dialog.onDisappear = {
            finish()
        }
        dialog.show(this)
    }
}
