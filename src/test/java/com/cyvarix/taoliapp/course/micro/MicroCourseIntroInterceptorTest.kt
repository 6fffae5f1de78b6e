/*
 * Runs MicroCourseIntroInterceptor directly on hand-built postcards for the intro route against a
 * scripted backend, and checks whether it continues or interrupts with a message. It covers a
 * bought course, a course that is not bought, a failed lookup and a missing id. Each test starts
 * signed out. guard turns the callback's answer into a string by idling the main looper until an
 * answer comes.
 */
package com.cyvarix.taoliapp.course.micro

import com.cyvarix.taoliapp.StartTestSupport
import android.os.Looper
import backend.BackendStandIn
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The micro course intro route's guard: a course the user already bought goes to its detail page,
 * anything else (not bought, lookup failed) opens the intro; without a course id nothing opens.
 * (Application: IxrotorApplication is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MicroCourseIntroInterceptorTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.plainAppBackend()
        // Signing out before each test keeps a user left from another test from changing what the
        // guard does.
        UserCenter.logout()
    }

    @After
    fun tearDown() = server.close()

    /** Runs the guard on the intro route and answers "continue" or the interrupt's message. */
    private fun guard(id: String?, intercept: Boolean = true): String {
        val postcard = Postcard("/app/course/micro/intro", "app").withBoolean("intercept", intercept)
        if (id != null) postcard.withString("id", id)
        var outcome: String? = null
        // process can answer after it returns, since the lookup goes to the backend, so outcome is
        // polled below rather than read at once.
        MicroCourseIntroInterceptor().process(postcard, object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) { outcome = "continue" }
            override fun onInterrupt(exception: Throwable?) { outcome = exception?.message }
        })
        // Waits up to 5000 ms of wall time and idles the main looper every 10 ms so posted work
        // runs. A guard that never answers yields "no answer", which no assertion here accepts.
        val until = System.currentTimeMillis() + 5000
        while (outcome == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome ?: "no answer"
    }

    private fun micro(bought: Boolean) =
        """{"code":"200","msg":"","data":{"id":"m1","name":"Tones in five minutes","buyThis":$bought}}"""

    @Test
    fun aBoughtCourseGoesToItsDetailInsteadOfTheIntro() {
        server.answer("GET", "/course/app-api/v2/micro/info/m1", micro(true))

        // A bought course is interrupted with the interceptor's message instead of continuing, and
        // the lookup was a GET on the course's info path.
        assertEquals("课程已购买", guard("m1"))
        assertEquals("GET", server.last("/course/app-api/v2/micro/info/m1")!!.method)
    }

    @Test
    fun aCourseNotBoughtOrNotFoundOpensTheIntro() {
        server.answer("GET", "/course/app-api/v2/micro/info/m1", micro(false))
        assertEquals("continue", guard("m1"))

        server.answer("GET", "/course/app-api/v2/micro/info/m2", 500, """{"code":"500","msg":"down"}""")
        assertEquals("continue", guard("m2"))
    }

    @Test
    fun withoutACourseIdNothingOpensAndNothingIsAsked() {
        // An empty id is interrupted with its own message. A null id with intercept false
        // continues. Neither case sends a request to the backend.
        assertEquals("课程Id为空", guard(""))
        assertEquals("continue", guard(null, intercept = false))
        assertTrue(server.requests().isEmpty())
    }
}
