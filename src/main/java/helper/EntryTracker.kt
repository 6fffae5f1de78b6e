package helper

/**
 * Clicks on the station intro's entry ([type] names the page, with the station, chapter and station position).
 * The code names no event for this click anywhere, so none is sent.
 */
object EntryTracker {
    @Suppress("UNUSED_PARAMETER")
    fun track(type: Int, stationId: String, chapterId: String, stationPosition: Int) {
    }
}
