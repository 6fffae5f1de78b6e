/*
 * Turns a JSON lesson record into request parameters for a study status update.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util

import com.cyvarix.taoliapp.course.thailandspecial.extension.jsonToMap

object LessonStudyStatusParamsUtil {

    fun lessonStudyStatus(data: String?, duration: Long, state: Int, type: Int = 0): Map<String, Any> {
        var paramMap= mutableMapOf<String, Any>()
        // A null data value returns an empty map.
        data?.let {
            paramMap = data.jsonToMap().toMutableMap()

            paramMap["duration"] = duration
            paramMap["state"] = state
            // getValue throws if the JSON has no lessonId, so lessonId is required. Its value
            // moves to relationId, and moduleSort is dropped.
            paramMap["relationId"] = paramMap.getValue("lessonId")
            paramMap["partType"] = type

            paramMap.remove("moduleSort")
            paramMap.remove("lessonId")
        }

        return paramMap
    }

}
