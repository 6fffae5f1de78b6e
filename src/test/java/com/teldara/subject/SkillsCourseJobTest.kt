package com.teldara.subject

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.teldara.subject.ui.activity.CourseMockExamActivity
import com.teldara.subject.ui.activity.SkillsCourseLearningDetailsActivity
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.teldara.subject.enums.SkillsCourseHomeType
import com.teldara.subject.viewmodel.SkillsCourseHomeViewModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The skills course home loads from the backend stand-in for the chosen HSK level; the course mock exam
 * (/subject/mocktest) shows a tab per level and the papers of the current level.
 */
@RunWith(RobolectricTestRunner::class)
class SkillsCourseJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun skillsCourseHomeShowsTheLevelsSectionsInOrder() {
        server.answer("POST", "/oper/app-api/v2/preparation-skills/index", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2,3],"selectLevel":3,"tutoring":[],
            "review":[{"productId":"r1","name":"Mock paper"}],"basics":[{"productId":"b1","name":"Tones"}]}}""")
        val vm = SkillsCourseHomeViewModel()

        vm.getSkillsCourseHome(3)
        until { vm.mSkillsCourseHomeListLiveData.value != null }

        val sections = vm.mSkillsCourseHomeListLiveData.value!!
        assertEquals(listOf(SkillsCourseHomeType.TYPE_BASICS, SkillsCourseHomeType.TYPE_REVIEW), sections.map { it.type })
        assertEquals(listOf("Strengthen the basics", "Review before the exam"), sections.map { it.titleStr })
        assertEquals("Tones", sections[0].basics!!.single().name)
        assertEquals(listOf(1, 2, 3), vm.mSkillsCourseHomeLiveData.value!!.hskLevels)
        assertEquals(3, JSONObject(server.last("/oper/app-api/v2/preparation-skills/index")!!.body).getInt("level"))
    }

    @Test
    fun mockExamShowsTheLevelTabsAndThePapersOfTheCurrentLevel() {
        server.answer("POST", "/question/app-api/v2/hsk-exam/examination-paper-list", """{"code":"200","msg":"","data":{
            "currentLevel":2,"hskLevels":[1,2],"papers":{"1":[{"id":"p1","name":"H11001 mock"}],
            "2":[{"id":"p2","name":"H21001 mock","score":150}]}}}""")
        ARouter.getInstance().build("/subject/mocktest").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(CourseMockExamActivity::class.java, intent!!).setup().get()

        val root = activity.window.decorView
        val ok = StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).contains("H21001 mock")
        }
        val shown = StartTestSupport.visibleTexts(root)
        assertTrue(shown.toString(), ok && shown.containsAll(listOf("HSK1", "HSK2")))
        assertEquals(1, activity.findViewById<ViewPager2>(com.cyvarix.taoliapp.R.id.vp_mock_exam)!!.currentItem)
        assertEquals(2, JSONObject(server.last("/question/app-api/v2/hsk-exam/examination-paper-list")!!.body).getInt("type"))
    }

    @Test
    fun learningDetailsShowTheCourseAndItsFiles() {
        server.answer("POST", "/oper/app-api/v2/preparation-skills/detail", """{"code":"200","msg":"","data":{
            "productId":"k1","name":"HSK 4 writing","studyNum":12,"isBuy":0,"needChangLang":false,"courses":[],
            "files":[{"title":"Sentence patterns.pdf","previewContent":"[]"}]}}""")
        ARouter.getInstance().build("/subject/skillsCourseLearningDetails").withString("productId", "k1")
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(SkillsCourseLearningDetailsActivity::class.java, intent!!).setup().get()

        val root = activity.window.decorView
        val ok = StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).contains("Sentence patterns.pdf")
        }
        val shown = StartTestSupport.visibleTexts(root)
        assertTrue(shown.toString(), ok && shown.containsAll(listOf("HSK 4 writing", "12 people are studying")))
        assertEquals("k1", JSONObject(server.last("/oper/app-api/v2/preparation-skills/detail")!!.body).getString("productId"))
    }
}
