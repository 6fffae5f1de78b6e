package session

/**
 * The week pages' state of the unit course list: [prepare] starts a fresh state when the list is
 * built, and each page selection is counted on it.
 */
class PageState private constructor() {

    var pageChanges = 0
        private set

    fun onPageChanged() {
        pageChanges++
    }

    companion object {
        private var instance = PageState()

        @JvmStatic
        fun prepare() {
            instance = PageState()
        }

        @JvmStatic
        fun getInstance(): PageState = instance
    }
}
