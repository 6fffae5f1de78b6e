package pinyin

import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity

/**
 * The pinyin course's mock mode (a debug switch, off): when on, the course pages skip the server and
 * show what is kept here.
 */
object PinyinCourseCache {

    @JvmStatic
    var isMockMode: Boolean = false

    /** The report a lesson shows in mock mode: an empty one. */
    fun localReport(): PinyinLessonReportEntity = PinyinLessonReportEntity()
}
