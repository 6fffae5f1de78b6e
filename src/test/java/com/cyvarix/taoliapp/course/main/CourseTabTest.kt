package com.cyvarix.taoliapp.course.main

import android.os.Looper
import app.net.ServerEnv
import backend.BackendStandIn
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The course tab (`/app/course`): its page comes from the discover endpoint, the first level tab of
 * the first course group is selected; a failed load shows the error state.
 * (Application: IxrotorApplication is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourseTabTest {

    private lateinit var server: BackendStandIn
    private val page = "/course/app-api/v2/home/course/discover-page"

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

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCourseGroupsAreShownWithTheFirstLevelSelected() {
        server.answer("GET", page, """{"code":"200","msg":"","data":{"courseList":[{"title":"HSK",
            "abilityCourseList":[{"title":"HSK 1"},{"title":"HSK 2"}]},{"title":"Speaking"}]}}""")

        val tab = CourseViewModel()
        settle { tab.state.courseListEntity.courseGroups != null }

        assertTrue(server.last(page)!!.query.startsWith("hash="))
        val groups = tab.state.courseListEntity.courseGroups!!
        assertEquals(listOf("HSK", "Speaking"), groups.map { it.nameCompat })
        val levels = groups[0].abilityCourses!!
        assertTrue(levels[0].isSelected)
        assertFalse(levels[1].isSelected)
        assertEquals(CourseEffect.ShowLoaded, tab.viewEffect.value)
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        server.answer("GET", page, 500, """{"code":"500","msg":"down"}""")

        val tab = CourseViewModel()
        settle { tab.statefulAction.value == StatefulActionFactory.error() }

        assertEquals(StatefulActionFactory.error(), tab.statefulAction.value)
    }
}
