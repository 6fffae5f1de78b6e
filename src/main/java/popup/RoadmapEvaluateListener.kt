package popup

/**
 * What the level evaluation popup (app.roadmap.popup.RoadmapEvaluatePopup) reports: its share
 * button with the level and its description, and its "test again" button.
 */
interface RoadmapEvaluateListener {
    fun onShareClick(level: Int, gradeDescribe: String)

    fun onAgainClick()
}
