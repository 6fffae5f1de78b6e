package com.cyvarix.taoliapp.hskgrade

import android.content.Intent
import android.widget.EditText
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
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
 * HSK grade query (/app/hskresults/query): the admission card number and name are sent to the backend stand-in,
 * and the grade it answers opens the detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class HskGradeQueryJobTest {

    /**
     * lateinit because setUp assigns it before each test; tearDown closes it after each test.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun gradeOfTheCandidateOpensTheDetail() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-grade/query", """{"code":"200","msg":"","data":{
            "admissionCardNo":"H4123","chineseName":"李明","certificateName":"HSK4","totalScore":"251",
            "detailedScores":"听力=80;阅读=90;写作=81","examTime":"2026-10-18","documentName":"HSK level 4"}}""")
        ARouter.getInstance().build("/app/hskresults/query").navigation(StartTestSupport.app)
        var intent: Intent? = null
        // Navigation starts the activity through the application, so the test takes the intent the
        // route actually started rather than building one, and any extras the route adds reach the
        // activity.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        // The !! fails the test here if no activity was started within waitUntil's time.
        val activity = Robolectric.buildActivity(HskGradeQueryLoginActivity::class.java, intent!!).setup().get()

        // the whole screen at a phone's size: the heading, both fields with their labels and the query button are shown
        val root = activity.window.decorView
        // Without a measure and layout pass the decor view's children may have no sizes, and the
        // width, height and bottom checks below would fail.
        layOut(root)
        assertTrue(StartTestSupport.visibleTexts(root).toString(), StartTestSupport.visibleTexts(root)
            .containsAll(listOf("HSK score query", "Admission ticket number", "Name", "Query")))
        val number = activity.findViewById<EditText>(R.id.etNumber)!!
        val name = activity.findViewById<EditText>(R.id.etName)!!
        val query = activity.findViewById<android.view.View>(R.id.ixrotorLogin)!!
        // The 1920 bound is the height layOut gives the window, so each field and the button must
        // end inside the screen.
        listOf(number, name, query).forEach { assertTrue(it.isShown && it.width > 0 && it.height > 0 && it.bottom <= 1920) }
        // With both fields empty the button starts disabled.
        assertTrue(!query.isEnabled)

        number.setText("H4123")
        name.setText("李明")
        // waitUntil returns false on timeout, so the assertion fails if the button never enables
        // after both texts are set.
        assertTrue(StartTestSupport.waitUntil { query.isEnabled })
        query.performClick()

        var detail: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(activity).nextStartedActivity?.also { detail = it } != null })
        assertEquals(HskGradeQueryDetailActivity::class.java.name, detail!!.component!!.className)
        // The request is a GET, so the card number travels in the query string rather than a body.
        val sent = server.last("/roadmap/app-api/v1/hsk-grade/query")!!.query
        assertTrue(sent, sent.contains("admissionCardNo=H4123"))

        // the detail, laid out whole: the certificate, each part's score and the total, the candidate beside the labels
        val page = Robolectric.buildActivity(HskGradeQueryDetailActivity::class.java, detail).setup().get().window.decorView
        layOut(page)
        val shown = StartTestSupport.visibleTexts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("HSK4", "听力", "80", "阅读", "90", "写作", "81", "总分", "251",
            "Chinese name", "李明", "Admission ticket number", "H4123", "Exam time", "2026-10-18")))
        com.cyvarix.taoliapp.WholeScreen.assertTextsSeen(page, "HSK4", "听力", "80", "阅读", "90", "写作", "81", "总分", "251",
            "Chinese name", "李明", "H4123", "Exam time", "2026-10-18")
    }

    /**
     * Measures with EXACTLY specs and lays out at 1080×1920, giving every view real bounds, as a
     * phone screen of that size would.
     */
    private fun layOut(root: android.view.View) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
}
