/*
 * Keeps a grade list in memory and mirrors it as JSON in a preference-backed property, so lookups
 * by index or name work once cache has stored data.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import app.common.PreferenceDelegate

object IxrotorGradeConfig {

    private const val FILE_NAME = "ixrotor_grade"

    private var gradesJson: String by PreferenceDelegate("grades", "", FILE_NAME)

    private var _grades: List<IxrotorGradeEntity> = emptyList()

    private val grades: List<IxrotorGradeEntity>
        get() {
            // Stored JSON is parsed only while the in-memory list is empty, and an empty or failed
            // parse leaves it empty, so parsing is retried on the next access.
            if (_grades.isEmpty() && gradesJson.isNotBlank()) {
                try {
                    val fromJson: List<IxrotorGradeEntity>? = GsonUtils.fromJson(
                        gradesJson,
                        object : TypeToken<List<IxrotorGradeEntity>>() {}.type
                    )
                    if (!fromJson.isNullOrEmpty()) {
                        _grades = fromJson
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
            return _grades
        }

    fun cache(grades: List<IxrotorGradeEntity>) {
        _grades = grades
        val json = GsonUtils.toJson(grades, object : TypeToken<List<IxrotorGradeEntity>>() {}.type)
        // A blank result keeps the previously stored JSON.
        if (!json.isNullOrBlank()) {
            gradesJson = json
        }
    }

    /**
     * code is a list index, so an out-of-range value gives null.
     */
    fun getOrNull(code: Int) = grades.getOrNull(code)

    fun getOrNull(name: String?): IxrotorGradeEntity? {
        // A null or empty name falls back to the first grade.
        if (name.isNullOrEmpty()) {
            return grades.firstOrNull()
        }

        return grades.firstOrNull { it.nameCompat == name }
    }
}
