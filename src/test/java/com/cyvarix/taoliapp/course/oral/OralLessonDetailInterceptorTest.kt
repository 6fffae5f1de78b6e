/*
 * Runs OralLessonDetailInterceptor.process directly on a hand-built Postcard, without navigating.
 * setUp prepares what the guard needs: MMKV, DomainRoutes, a saved login, and a backend whose URL
 * becomes ServerEnv.baseUrl. The guard's detail request therefore reaches the backend and is
 * recorded there. guard() turns the asynchronous callback into a returned outcome, so each test
 * can check the decision, the request body, and what the interceptor wrote back into the
 * Postcard's extras.
 */
package com.cyvarix.taoliapp.course.oral

import android.os.Looper
import app.course2.decodeOralLesson
import app.net.ServerEnv
import app.prefs.UserCenter
import backend.BackendStandIn
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailInterceptor
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The AI oral lesson detail route's guard: the lesson is fetched into the route before the detail
 * page opens; without the course, unit and lesson ids the page does not open.
 * (Application: IxrotorApplication is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OralLessonDetailInterceptorTest {

    private lateinit var server: BackendStandIn
    private val detail = "/ai-course/app/ai-course/v2/times/detail"

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        DomainRoutes.init(app)
        // A login is saved from its JSON form before any request is made.
        UserCenter.saveLoginFromJson("""{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin@example.com"}""")
        server = BackendStandIn.start()
        // The backend URL is set after start(), so the guard's request reaches this instance.
        ServerEnv.baseUrl = server.url()
    }

    @After
    fun tearDown() {
        server.close()
        UserCenter.reset()
    }

    /**
     * Every extra is added with withString, so the ids are strings, as the interceptor reads them.
     */
    private fun guard(vararg extras: Pair<String, String>): Pair<String, Postcard> {
        val postcard = Postcard("/app/course/ai/lesson/detail", "app")
        extras.forEach { postcard.withString(it.first, it.second) }
        var outcome: String? = null
        OralLessonDetailInterceptor().process(postcard, object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) { outcome = "continue" }
            override fun onInterrupt(exception: Throwable?) { outcome = "interrupt" }
        })
        // Pumps the main looper in 10 ms steps for up to five seconds, until either callback
        // fires. A guard that never answers returns "no answer" instead of hanging.
        val until = System.currentTimeMillis() + 5000
        while (outcome == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return (outcome ?: "no answer") to postcard
    }

    @Test
    fun theLessonIsFetchedIntoTheRouteBeforeTheDetailOpens() {
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"id":"t3","name":"Ordering tea"}}""")

        // Ids c1, u2 and t3 are sent as courseId, unitId and timesId, the names the backend's
        // detail body uses.
        val (outcome, postcard) = guard("course_id" to "c1", "unit_id" to "u2", "lesson_id" to "t3")

        assertEquals("continue", outcome)
        val sent = JSONObject(server.last(detail)!!.body)
        assertEquals("c1", sent.getString("courseId"))
        assertEquals("u2", sent.getString("unitId"))
        assertEquals("t3", sent.getString("timesId"))
        // The fetched lesson is stored in the Postcard's "oral_lesson" string extra.
        // decodeOralLesson reads it back to the name from the answer.
        assertEquals("Ordering tea", decodeOralLesson(postcard.extras.getString("oral_lesson")!!)?.name)
    }

    @Test
    fun withoutItsIdsTheDetailDoesNotOpen() {
        // With unit_id missing the guard interrupts. No answer is scripted, so a request would not
        // have been expected anyway.
        assertEquals("interrupt", guard("course_id" to "c1", "lesson_id" to "t3").first)
        // No request was made at all: the ids are checked before any fetch.
        assertTrue(server.requests().isEmpty())
    }
}
