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
            "admissionCardNo":"H4123","chineseName":"李明","certificateName":"HSK4","totalScore":"251"}}""")
        ARouter.getInstance().build("/app/hskresults/query").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(HskGradeQueryLoginActivity::class.java, intent!!).setup().get()

        activity.findViewById<EditText>(R.id.etNumber)!!.setText("H4123")
        activity.findViewById<EditText>(R.id.etName)!!.setText("李明")
        val query = activity.findViewById<android.view.View>(R.id.ixrotorLogin)!!
        assertTrue(StartTestSupport.waitUntil { query.isEnabled })
        query.performClick()

        var detail: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(activity).nextStartedActivity?.also { detail = it } != null })
        assertEquals(HskGradeQueryDetailActivity::class.java.name, detail!!.component!!.className)
        val sent = server.last("/roadmap/app-api/v1/hsk-grade/query")!!.query
        assertTrue(sent, sent.contains("admissionCardNo=H4123"))
    }
}
