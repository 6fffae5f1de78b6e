/*
 * Maps route argument keys to alternate names through a fixed table filled once at init, e.g.
 * courseId to course_id, with timesId and times_id both mapping to lesson_id.
 */
package app.route

import androidx.collection.ArrayMap
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils

object RouterKeyAliasMapper {

    @JvmField
    val aliasMap: ArrayMap<String, String> = ArrayMap()

    init {
        // 课程
        aliasMap["courseId"] = "course_id"
        // 单元
        aliasMap["unitId"] = "unit_id"
        aliasMap["unitIndex"] = "unit_index"
        // 课程
        aliasMap["times_id"] = "lesson_id"
        aliasMap["timesId"] = "lesson_id"
        aliasMap["times_index"] = "lesson_index"
        aliasMap["timesIndex"] = "lesson_index"
    }

    /**
     * Returns only aliased entries: unmapped keys are dropped, and so is a key whose alias text
     * occurs inside the key. {"courseId": 5, "x": 1} gives {"course_id": 5}.
     */
    fun toAliasedMap(map: Map<String, Any>?): Map<String, Any?> {
        val result = ArrayMap<String, Any?>()
        if (map.isNullOrEmpty()) return result

        map.keys.forEach { key ->
            val aliasKey = MainThreadUtils.runOrDefault("") {
                aliasMap[key] ?: ""
            }.takeIf {
                it.isNotEmpty()
            }
            if (aliasKey != null && aliasKey !in key) {
                result[aliasKey] = map[key]
            }
        }
        return result
    }

    /**
     * Maps each key to its alias, skipping aliases already among the keys; {"timesId",
     * "lesson_id"} gives an empty map.
     */
    fun aliasesOf(keys: Set<String>?): Map<String, Any> {
        val result = ArrayMap<String, Any>()
        if (keys.isNullOrEmpty()) return result
        keys.forEach { key ->
            val aliasKey = MainThreadUtils.runOrDefault("") {
                aliasMap[key] ?: ""
            }.takeIf {
                it.isNotEmpty()
            }
            if (aliasKey != null && aliasKey !in keys) {
                result[key] = aliasKey
            }
        }
        return result
    }

}
