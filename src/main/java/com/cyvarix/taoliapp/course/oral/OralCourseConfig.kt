/*
 * Keeps oral course guide flags in a preference file and a per-user course string in the disk
 * cache.
 */
package com.cyvarix.taoliapp.course.oral

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import app.common.PreferenceDelegate

object OralCourseConfig {
    private const val FILE_NAME = "ai_course"
    var guidedTab by PreferenceDelegate("guide_tab", false, FILE_NAME)
    var guildSplash by PreferenceDelegate("guide_splash", false, FILE_NAME)

    var courses: String
        get() {
            // The key is prefixed with the user id, so each user gets their own value. A missing
            // entry reads as an empty string.
            return CacheDiskStaticUtils.getString(UserCenter.userId + "_courses") ?: ""
        }
        set(value) {
            CacheDiskStaticUtils.put(UserCenter.userId + "_courses", value)
        }
}
