package stroke

/**
 * The stroke course's mock switches (debug only, all off): when on, the intro page shows
 * [StrokeMockData]'s course and sections instead of the server's, or fails its first load.
 */
object StrokeMockConfig {

    @JvmStatic
    var mockCourseMeta: Boolean = false

    @JvmStatic
    var mockLessons: Boolean = false

    @JvmStatic
    var mockError: Boolean = false

    fun isMockCourseMeta(): Boolean = mockCourseMeta

    fun isMockCourseMetaError(): Boolean = mockCourseMeta && mockError

    fun isMockLessons(): Boolean = mockLessons

    fun isMockLessonsError(): Boolean = mockLessons && mockError
}
