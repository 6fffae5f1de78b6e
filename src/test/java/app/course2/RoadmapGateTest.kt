package app.course2

import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceCoursePrevV430Entity
import com.cyvarix.taoliapp.home.main.entrance.EntranceMapperPreV430
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import app.locale.LocaleSettings
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import app.common2.I18nManager

/** The region (Vietnamese dialogue, type 334) course shows in the entrance's recommended column only when the app's language is Vietnamese. */
@RunWith(RobolectricTestRunner::class)
class RoadmapGateTest {

    private fun recommendedTypes(): List<Int> {
        val column = EntranceColumnPrevV430Entity(
            name = "For you", type = 341,
            courses = listOf(159, 163, 334).map { EntranceCoursePrevV430Entity(name = "course $it", type = it) },
        )
        return EntranceMapperPreV430.mapRcmdColumn(column).rcmdColumn!!.courseList.map { it.type }
    }

    /** The language setting outlives a test in this JVM: back to following the system. */
    @After
    fun followTheSystemAgain() {
        LocaleSettings.clearTarget()
        LocaleSettings.isFollowSystem = true
    }

    @Test
    fun theRegionCourseIsLeftOutOutsideVietnamese() {
        I18nManager.setLocale(Locale.US)
        assertEquals(listOf(159, 163), recommendedTypes())
    }

    @Test
    fun theRegionCourseIsOfferedInVietnamese() {
        I18nManager.setLocale(Locale("vi", "VN"))
        assertEquals(listOf(159, 163, 334), recommendedTypes())
    }
}
