package com.cyvarix.taoliapp.evaluate

import android.content.Intent
import app.prefs.UserCenter
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.evaluate.practice.EvaluatePracticeActivity2
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The level test's practice (/app/evaluation/practice): after the start countdown it opens a report on the backend
 * stand-in and shows the question the server hands back, whose own 60 s clock starts running.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluatePracticeJobTest {

    private lateinit var server: BackendStandIn
    private var screen: org.robolectric.android.controller.ActivityController<EvaluatePracticeActivity2>? = null

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
        // the level test is for signed-in users (its route asks for login)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    @After
    fun tearDown() {
        server.close()
        UserCenter.reset()
        screen?.pause()?.stop()?.destroy()
        PracticeDataCollectionUtil.instance.setHskCourseQuestionList(emptyList())
        PracticeDataCollectionUtil.instance.destroy()
    }

    @Test
    fun theFirstQuestionIsFetchedAndShownAfterTheCountdown() {
        val path = "/question/app-api/v1/evaluation/submit-then-get-question"
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":false,
            "questionDetail":{"id":"e1","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]}}}""")
        ARouter.getInstance().build("/app/evaluation/practice").withString("from", "test").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(EvaluatePracticeActivity2::class.java.name, intent!!.component!!.className)
        screen = Robolectric.buildActivity(EvaluatePracticeActivity2::class.java, intent!!).setup()
        val activity = screen!!.get()

        StartTestSupport.advance(5000)
        val ok = StartTestSupport.waitUntil { server.last(path) != null }
        val f = activity.supportFragmentManager.fragments.last()
        assertTrue("${server.requests()} ${f.lifecycle.currentState} ${f.view?.isAttachedToWindow} ${f.view?.width} " +
            "${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} ${app.net.ServerEnv.baseUrl} ${server.url()} " +
            "${PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.id} ${StartTestSupport.visibleTexts(activity.window.decorView)}", ok)
        val sent = server.last(path)!!.body
        assertTrue(sent, sent.contains("name=\"requestId\""))
        assertTrue(StartTestSupport.waitUntil { PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.id == "e1" })
        // the question's own clock runs once it is shown
        StartTestSupport.advance(2000)
        val shown = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("58s") || shown.contains("59s"))
    }
}
