package com.cyvarix.taoliapp.question

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.question.ui.OldRealQuestionPathListActivity
import org.json.JSONObject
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
 * The old real-question path list (/app/real-question/path-list): a paper's parts come from the backend stand-in
 * and are listed with the paper's volume number as the title.
 */
@RunWith(RobolectricTestRunner::class)
class OldRealQuestionPathListJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun partsOfThePaperAreListed() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", """{"code":"200","msg":"","data":{
            "level":4,"realQuestionId":"r9","volumeNumber":"H41001","practiceBooks":[
            {"name":"Picture judge","learnedQuantity":2,"totalQuantity":10,"correctQuantity":1,"errorQuantity":1},
            {"name":"Dialogue","learnedQuantity":0,"totalQuantity":15}]}}""")

        ARouter.getInstance().build("/app/real-question/path-list").withString("id", "r9").withInt("type", 1)
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(OldRealQuestionPathListActivity::class.java, intent!!).setup().get()

        val root = activity.window.decorView
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(root).contains("H41001") })
        val list = findList(root)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val shown = StartTestSupport.visibleTexts(list)
        assertTrue(shown.toString(), shown.any { it.startsWith("Part ") && it.endsWith(":Picture judge") })
        assertTrue(shown.toString(), shown.any { it.endsWith(":Dialogue") })
        assertEquals("r9", JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/detail")!!.body).getString("realQuestionId"))
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
