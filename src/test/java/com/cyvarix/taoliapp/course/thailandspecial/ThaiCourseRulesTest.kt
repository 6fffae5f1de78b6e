/*
 * Calls the special course's plain helpers directly, with no Android runtime, and pins their rules
 * on small hand-made inputs: lesson progress parameters, the unit list's target index, the
 * next-subtitle choice and a QR report's stars.
 */
package com.cyvarix.taoliapp.course.thailandspecial

import com.cyvarix.taoliapp.course.thailandspecial.helper.QRCodePractiseHelper
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.computeUnitsTargetPair
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.handleComputeNextSubtitle
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.teldara.practise.bean.HskCourseQuestionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the special course's lesson progress, unit list, subtitle following and QR report stars rest on. */
class ThaiCourseRulesTest {

    @Test
    fun lessonProgressIsReportedAgainstTheLesson() {
        val json = """{"courseId":"c1","lessonId":"l7","unitId":"u2","moduleSort":3,"lessonSort":2}"""

        // The lesson JSON becomes report parameters. lessonId comes back as relationId, lessonId
        // and moduleSort are dropped, other keys such as lessonSort pass through, and duration,
        // state and partType come from the arguments. A null JSON gives an empty map, and the
        // three-argument call shows partType has a default.
        val params = LessonStudyStatusParamsUtil.lessonStudyStatus(json, 95L, 3, 1)

        assertEquals("l7", params["relationId"])
        assertFalse(params.containsKey("lessonId"))
        assertFalse(params.containsKey("moduleSort"))
        assertEquals(2, params["lessonSort"])
        assertEquals(95L, params["duration"])
        assertEquals(3, params["state"])
        assertEquals(1, params["partType"])
        assertTrue(LessonStudyStatusParamsUtil.lessonStudyStatus(null, 95L, 3).isEmpty())
    }

    @Test
    fun lessonProgressKeepsAWholeNumberPastIntRange() {
        // 3000000000 is above Int.MAX_VALUE (2147483647), so the number must stay a Long and not
        // be narrowed, while lessonSort 2 still comes back as an Int.
        val json = """{"courseId":"c1","lessonId":"l7","batchId":3000000000,"lessonSort":2}"""

        val params = LessonStudyStatusParamsUtil.lessonStudyStatus(json, 95L, 3)

        assertEquals(3000000000L, params["batchId"])
        assertEquals(2, params["lessonSort"])
    }

    @Test
    fun theUnitListOpensAtTheFirstOpenUnitInProgress() {
        // Index 2 is the first unit with status 2 and isTimeToUnit true. u1 has status 2 but is
        // not due, and u2 is due but has status 3. The first two units alone hold no match, so
        // first is null; a null list gives an empty second.
        val units = listOf(
            Unit(unitId = "u1", status = 2, isTimeToUnit = false),
            Unit(unitId = "u2", status = 3, isTimeToUnit = true),
            Unit(unitId = "u3", status = 2, isTimeToUnit = true),
            Unit(unitId = "u4", status = 2, isTimeToUnit = true),
        )

        assertEquals(2, computeUnitsTargetPair(units).first)
        assertNull(computeUnitsTargetPair(units.take(2)).first)
        assertTrue(computeUnitsTargetPair(null).second.isEmpty())
    }

    @Test
    fun theNextSubtitleStopsAtTheLastAndAGapKeepsTheCurrentOne() {
        val subtitles = listOf(
            Subtitle(content = "a", startTimeLong = 0L, endTimeLong = 1000L),
            Subtitle(content = "b", startTimeLong = 1500L, endTimeLong = 3000L),
        )
        val kept = Subtitle(content = "kept")

        // At 500 ms (inside a) and at 2000 ms (inside b, the last line) the result is index 1 with
        // b. At 1200 ms, in the gap between 1000 and 1500, the passed index and pair are kept. At
        // 0 ms, a's exact start, they are also kept.
        assertEquals(1 to subtitles[1], handleComputeNextSubtitle(500L, subtitles, 0, null))
        assertEquals(1 to subtitles[1], handleComputeNextSubtitle(2000L, subtitles, 0, null))
        assertEquals(0 to kept, handleComputeNextSubtitle(1200L, subtitles, 0, kept))
        assertEquals(0 to kept, handleComputeNextSubtitle(0L, subtitles, 0, kept))
    }

    @Test
    fun aQrReportWithoutQuestionsRatesOneStar() {
        val report = QRCodePractiseHelper.createExerciseReportInfo(listOf(HskCourseQuestionBean(questionList = mutableListOf())))!!

        assertEquals(0, report.correctNum)
        assertEquals("1", report.rating)
    }
}
