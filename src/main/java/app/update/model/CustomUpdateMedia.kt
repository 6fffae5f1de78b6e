/*
 * Serializes optional GIF and video entries to JSON, writing each present one as a nested object
 * holding only its url; with both null the result is empty.
 */
package app.update.model

import org.json.JSONObject

/**
 * GIF/视频媒体信息
 */
data class CustomUpdateMedia(
    val gif: CustomUpdateMediaInfo? = null,
    val video: CustomUpdateMediaInfo? = null,
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            gif?.let {
                val gifJson = JSONObject()
                gifJson.put("url", it.url)
                put("gif", gifJson)
            }
            video?.let {
                val videoJson = JSONObject()
                videoJson.put("url", it.url)
                put("video", videoJson)
            }
        }
    }
}
