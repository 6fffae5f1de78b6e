package com.cyvarix.taoliapp.study

import app.net.ServerEnv
import backend.BackendStandIn
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.cyvarix.taoliapp.study.data.StudyDataViewModel
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The study jobs through their view models (the screens wait for their bases), with the backend
 * stand-in answering this test's JSON. Application: the plain one until IxrotorApplication is in
 * the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StudyJobsTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        DomainRoutes.init(app)
        server = BackendStandIn.start()
        ServerEnv.baseUrl = server.url()
    }

    @After
    fun tearDown() = server.close()

    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun studyDataIsFetchedWhenTheScreenOpens() {
        server.answer("GET", "/behavior/app-api/v1/study/study-data", ok("""{"studyDays":12,"studyDuration":340,
            "targetGradeDescribe":"HSK 3","durationDataList":[{"studyDuration":25,"studyTime":"2026-12-13"}]}"""))

        val vm = StudyDataViewModel()
        awaitUntil { vm.state.data != null }

        val data = vm.state.data!!
        assertEquals(12, data.studyDays)
        assertEquals(340, data.studyDuration)
        assertEquals("HSK 3", data.targetGradeDescribe)
        assertEquals(1, data.durationDataList?.size)
    }
}
