/*
 * Exercises the oral lesson detail view model directly, with no screen. Events passed to process
 * move its state from step to step, and stage starts and ends are posted to the progress endpoint
 * of a local server. setUp initialises MMKV and points ServerEnv at the server before any view
 * model is created, and by default answers progress with success. One test replaces that answer
 * with a 500 to check that a failed start report keeps the end report from being sent.
 */
package com.cyvarix.taoliapp.course.oral

import app.lesson.LessonStage
import app.lesson.LessonStep
import app.net.ServerEnv
import backend.BackendStandIn
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailViewModel
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonStepEvent
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.google.gson.Gson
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The AI oral lesson's step engine (the detail page's view model): which step comes next, and the
 * times the app reports to the backend stand-in for each stage.
 * (Application: IxrotorApplication is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OralLessonStepsTest {

    private lateinit var server: BackendStandIn
    private val progress = "/ai-course/app/ai-course/times/progress/update"

    @Before
    fun setUp() {
        // MMKV is initialised first, before any code that reads it runs.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        server = BackendStandIn.start()
        // The view model's requests reach this server only because baseUrl is set before the view
        // model is created.
        ServerEnv.baseUrl = server.url()
        server.answer("POST", progress, """{"code":"200","msg":"","data":true}""")
    }

    @After
    fun tearDown() = server.close()

    /**
     * This polls check until it holds or waitMs passes, draining the main looper on each round so
     * that posted work runs. It returns quietly on timeout, so the caller must assert afterwards.
     */
    private fun awaitUntil(waitMs: Long = 5_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * This waits for at least count requests to the progress path. Requests to other paths are not
     * counted.
     */
    private fun awaitRequests(count: Int, waitMs: Long = 5_000) =
        awaitUntil(waitMs) { server.requests().count { it.path == progress } >= count }

    @Test
    fun previewRunsFromSplashToVideoThenTeachAndItsTimesAreReported() {
        val lesson = Gson().fromJson("""{"id":"l9","theOneLink":{"state":1}}""", OralLessonEntity::class.java)
        val vm = OralLessonDetailViewModel()
        // The arguments match the start report checked below: course c1, unit u2 with sort 2, and
        // lesson l9 with sort 5.
        vm.process(OralLessonStepEvent.Initialized("c1", "u2", 2, "l9", 5, false, lesson, 0))
        assertEquals(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, vm.state.channelSecond)

        vm.process(OralLessonStepEvent.StepUpdated(512))
        assertEquals(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_2, vm.state.channelSecond)
        awaitRequests(1)
        val start = JSONObject(server.requests().first { it.path == progress }.body)
        // The start report carries chapterNumber 1 and state 2. The end report that follows
        // carries state 3.
        assertEquals(listOf("c1", 2, "u2", 5, "l9", 1, 2),
            listOf(start["courseId"], start["unitSort"], start["unitId"], start["timeSort"], start["timesId"],
                start["chapterNumber"], start["state"]))

        vm.process(OralLessonStepEvent.StepCompleted(512))
        // The end is awaited through isPreviewFinished, not through the request count.
        awaitUntil { vm.state.isPreviewFinished }
        assertEquals(3, JSONObject(server.last(progress)!!.body).getInt("state"))
        assertTrue(vm.state.isPreviewFinished)

        // Once the preview has finished, the next step update moves into the teach stage's first
        // step.
        vm.process(OralLessonStepEvent.StepUpdated(1024))
        assertEquals(LessonStage.Companion.TEACH or LessonStep.Companion.STEP_1, vm.state.channelSecond)
    }

    @Test
    fun aFailedStartReportSendsNoEndReport() {
        // This replaces the default answer, so every progress report now fails with HTTP 500.
        server.answer("POST", progress, 500, """{"code":"500","msg":"down"}""")
        val vm = OralLessonDetailViewModel()
        vm.process(OralLessonStepEvent.Initialized("c1", "u2", 0, "l9", 0, false, null, 0))
        vm.process(OralLessonStepEvent.StepUpdated(512))
        // The test waits for the failed start to reach the server and for episodeTimestamps to be
        // empty, so no start time has been kept.
        awaitUntil { server.requests().isNotEmpty() && vm.state.episodeTimestamps.isEmpty() }

        vm.process(OralLessonStepEvent.StepCompleted(512))
        // This is a short wait for a second request that should never come. It returns after 300
        // ms without failing.
        awaitRequests(2, waitMs = 300)
        // Only the failed start report ever reached the progress path.
        assertEquals(1, server.requests().count { it.path == progress })
    }
}
