/*
 * Keeps the grade list both in memory and as JSON in a preference store, so saved grades survive
 * restarts. Reads load from the JSON only when memory is empty. Lookups by index, name or id all
 * go through that loaded list.
 */
package app.mapper

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import app.common.PreferenceDelegate

object IxrotorGradeCache {

    private const val PREF_KEY = "ixrotor_grade"

    private var gradesJson: String by PreferenceDelegate(
        key = "grades",
        defaultValue = "",
        mmkvId = PREF_KEY
    )

    /**
     * An empty list here means not loaded yet, so each read retries parsing the stored JSON.
     */
    private var gradesCache: List<IxrotorGradeEntity> = emptyList()

    fun saveGrades(grades: List<IxrotorGradeEntity>) {
        gradesCache = grades
        val json = GsonUtils.toJson(grades, GradeListSaveToken().type)
        // If serialization yields blank text, the stored JSON is kept, though the memory copy has
        // already been replaced.
        if (json.isNullOrBlank()) return
        gradesJson = json
    }

    fun getGrades(): List<IxrotorGradeEntity> {
        if (gradesCache.isEmpty() && gradesJson.isNotBlank()) {
            // Unparseable JSON is ignored and the empty list is returned.
            try {
                val list: List<IxrotorGradeEntity> = GsonUtils.fromJson(gradesJson, GradeListLoadToken().type)
                if (list.isNotEmpty()) gradesCache = list
            } catch (_: Exception) {
            }
        }
        return gradesCache
    }

    fun getGradeAt(index: Int): IxrotorGradeEntity? = getGrades().getOrNull(index)

    fun findGradeByName(name: String?): IxrotorGradeEntity? {
        // A null or empty name gives the first grade rather than null.
        if (name.isNullOrEmpty()) return getGrades().firstOrNull()
        return getGrades().firstOrNull { it.nameCompat == name }
    }

    fun findGradeById(id: String?): IxrotorGradeEntity? {
        if (id.isNullOrEmpty()) return getGrades().firstOrNull()
        return getGrades().firstOrNull { it.id == id }
    }

    // 仅用于序列化保存
    private class GradeListSaveToken : com.google.gson.reflect.TypeToken<List<IxrotorGradeEntity>>()

    // 仅用于反序列化读取
    private class GradeListLoadToken : com.google.gson.reflect.TypeToken<List<IxrotorGradeEntity>>()
}
