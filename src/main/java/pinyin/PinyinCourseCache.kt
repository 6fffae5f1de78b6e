package pinyin

import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity

/**
 * The pinyin course's mock mode (a debug switch, off): when on, the course pages skip the server and
 * show what is kept here.
 */
object PinyinCourseCache {

    @JvmStatic
    var isMockMode: Boolean = false

    /** The course the lesson list shows in mock mode: an empty one, with no lessons. */
    fun cachedCourse(): PinyinCourseEntity = PinyinCourseEntity()

    fun cachedLessons(): List<PinyinLessonEntity> = cachedCourse().lessons

    /** The report a lesson shows in mock mode: an empty one. */
    fun localReport(): PinyinLessonReportEntity = PinyinLessonReportEntity()
}
