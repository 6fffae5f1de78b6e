package coursestate

/**
 * The school home page's course pager selection, shared by its holders for the life of the process:
 * the selected page, the selected course id (restored when the pager is built again) and whether the
 * school's languages changed since the last clear, which sends the pager back to its first course.
 */
object HomeCourseState {
    private var position = 0
    private var courseId: String? = null
    private var released = false

    fun getPosition(): Int = position

    fun setPosition(position: Int) {
        this.position = position
    }

    fun savedCourseId(): String? = courseId

    fun setCourseId(courseId: String) {
        this.courseId = courseId
    }

    fun isReleased(): Boolean = released

    // Marked by LanguageManager when the school's language list changes.
    fun release() {
        released = true
    }

    fun clear() {
        position = 0
        courseId = null
        released = false
    }
}
