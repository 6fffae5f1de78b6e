/*
 * Stores one flag per user in the named store passed to MmkvWrapper, keyed by the current user id;
 * getter and setter build identical keys, so changing the format in one breaks the other.
 */
package com.cyvarix.taoliapp.course.thailandspecial.cache

import android.text.TextUtils
import app.common.MmkvWrapper
import app.prefs.UserCenter

object ExerciseReportCache {

    fun getUserAiAnalysisNotMorePrompts(): Boolean {
        // Guests without a user id share one fallback key
        val key = if (!TextUtils.isEmpty(UserCenter.userIdOrEmpty)) {
            String.format("key_ai_analysis_no_prompt_%s", UserCenter.userIdOrEmpty)
        } else {
            String.format("key_ai_analysis_no_prompt_%s", 10086)
        }

        // Returns false when nothing has been stored under this key.
        return MmkvWrapper.getValue(key, false, "thailand_special_course_v1")
    }

    fun setUserAiAnalysisNotMorePrompts(value: Boolean) {
        // The key is rebuilt on each call, so after the user id changes, reads and writes use a
        // different entry.
        if (!TextUtils.isEmpty(UserCenter.userIdOrEmpty)) {
            val key = String.format("key_ai_analysis_no_prompt_%s", UserCenter.userIdOrEmpty)
            MmkvWrapper.setValue(key, value, "thailand_special_course_v1")
        } else {
            val key = String.format("key_ai_analysis_no_prompt_%s", 10086)
            MmkvWrapper.setValue(key, value, "thailand_special_course_v1")
        }
    }

}
