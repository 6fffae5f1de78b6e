package app.roadmap.popup

/** What the level popup reports: the share button with the level and its description, and "again". */
interface RoadmapEvaluateListener {
    fun onRate(score: Int, gradeDesc: String)

    fun onCollapse()
}
