package app.exam

import app.prefs.ExamConfig
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity

/**
 * What the exam screens start from before the server answers: the HSK levels and the chosen level kept from the last
 * exam main page (ExamConfig), and whether the simulated exam content (ExamSimulation) stands in for the server's.
 */
object ContentDefaults {

    /**
     * The simulated content is development data: nothing in the app turns it on, so the screens show the server's.
     */
    @get:JvmName("mockEnabled")
    val isMockEnabled: Boolean = false

    @JvmStatic
    fun isMockEnabled(): Boolean = isMockEnabled

    /** The levels of the last exam main page (empty before the first one arrives). */
    @JvmStatic
    fun hskLevels(): List<HskLevelEntity> = ExamConfig.hskLevels

    @JvmStatic
    fun defaultHskLevels(): List<HskLevelEntity> = hskLevels()

    /** The level chosen last (saved with the exam main page); before any, the first known level. */
    @JvmStatic
    fun defaultHskLevel(): HskLevelEntity =
        if (ExamConfig.hskLevelId.isNotEmpty()) {
            HskLevelEntity(ExamConfig.hskLevelId, ExamConfig.hskLevelCode, ExamConfig.hskLevelName)
        } else {
            hskLevels().firstOrNull() ?: HskLevelEntity()
        }
}
