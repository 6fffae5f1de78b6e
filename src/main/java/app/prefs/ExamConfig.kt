/*
 * Stores exam data in two places: the exam main string and the HSK level list go into
 * CacheDiskStaticUtils, while the selected level's id, code and name go into the PREFS_NAME
 * preference store.
 */
package app.prefs

import com.blankj.utilcode.util.CacheDiskStaticUtils
import app.common.PreferenceDelegate
import app.device.SerializationExporter
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity

/**
 * 考试相关配置（每日考试、HSK 等级列表）。
 */
internal object ExamConfig {

    const val PREFS_NAME = "ixrotor_exam"

    /**
     * Stored through CacheDiskStaticUtils rather than the ixrotor_exam preference file used below.
     */
    var examMain: String
        get() = CacheDiskStaticUtils.getString("daily_exam_main") ?: ""
        set(value) { CacheDiskStaticUtils.put("daily_exam_main", value) }

    /**
     * The list is serialized with SerializationExporter and read back with the HskLevelListToken
     * type; the getter falls back to an empty list when the parse returns null.
     */
    var hskLevels: List<HskLevelEntity>
        get() = SerializationExporter.parseJsonType(
            CacheDiskStaticUtils.getString("ixrotor_exam_hsk_levels") ?: "", HskLevelListToken().type
        ) ?: emptyList()
        set(value) { CacheDiskStaticUtils.put("ixrotor_exam_hsk_levels", SerializationExporter.toJson(value)) }

    /**
     * Id, code and name are written separately here, and nothing keeps the three in step.
     */
    var hskLevelId by PreferenceDelegate("daily_exam_hsk_level_id", "", PREFS_NAME)

    var hskLevelCode by PreferenceDelegate("daily_exam_hsk_level_code", 0, PREFS_NAME)

    var hskLevelName by PreferenceDelegate("daily_exam_hsk_level_name", "", PREFS_NAME)
}
