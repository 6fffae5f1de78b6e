package language

import com.cyvarix.taoliapp.bean.SchoolLanguage
import coursestate.HomeCourseState

/**
 * The languages of the user's school as the school home page last received them. A changed list
 * (not the first one) releases the home course selection, so the course pager starts again at its
 * first course.
 */
object LanguageManager {
    private var languages: List<SchoolLanguage>? = null

    fun setLanguages(languages: List<SchoolLanguage>?) {
        if (this.languages != null && this.languages != languages) {
            HomeCourseState.release()
        }
        this.languages = languages
    }
}
