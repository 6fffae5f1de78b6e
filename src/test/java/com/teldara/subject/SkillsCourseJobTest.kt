package com.teldara.subject

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.os.Looper
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.teldara.subject.enums.SkillsCourseHomeType
import com.teldara.subject.viewmodel.CourseMockExamViewModel
import com.teldara.subject.viewmodel.SkillsCourseHomeViewModel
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
 * The skills course home and the course mock exam list load from the backend stand-in for the
 * chosen HSK level.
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
    fun mockExamListKeepsThePapersOfEachLevel() {
        server.answer("POST", "/question/app-api/v2/hsk-exam/examination-paper-list", """{"code":"200","msg":"","data":{
            "currentLevel":2,"hskLevels":[1,2],"papers":{"1":[],"2":[{}]}}}""")
        val vm = CourseMockExamViewModel()

        vm.getMockExamList()
        until { vm.mMockExamListLiveData.value != null }

        val exams = vm.mMockExamListLiveData.value!!
        assertEquals(2, exams.currentLevel)
        assertEquals(1, exams.papers!![2]!!.size)
        assertEquals(2, JSONObject(server.last("/question/app-api/v2/hsk-exam/examination-paper-list")!!.body).getInt("type"))
    }
}
