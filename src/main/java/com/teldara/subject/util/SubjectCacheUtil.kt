/*
 * Stores a per-user integer position through MmkvWrapper in the group "course_mock_exam_v1". The
 * key comes from formatting the current user id into a key template. When the user id is empty,
 * both methods put 10086 in the key in place of the id.
 */
package com.teldara.subject.util

import android.text.TextUtils
import app.common.MmkvWrapper
import app.prefs.UserCenter

/**
 * Describe: 科目模块缓存
 */
object SubjectCacheUtil {
    // eg. key_102_select_hsk_grade_position
    private const val KEY_USER_SELECT_HSK_GRADE_POSITION = "key_%s_select_hsk_grade_position"

    /**
     * 获取用户选择的考试等级分组下表
     */
    fun getUserSelectHskGradePosition(): Int {
        val key = if ((!TextUtils.isEmpty(UserCenter.userIdOrEmpty))) {
            String.format(
                KEY_USER_SELECT_HSK_GRADE_POSITION, UserCenter.userIdOrEmpty
            )
        } else {
            String.format(
                KEY_USER_SELECT_HSK_GRADE_POSITION, 10086
            )
        }
        // The default -1 is returned when nothing has been stored under this key.
        return MmkvWrapper.getValue(key, -1, "course_mock_exam_v1")
    }

    /**
     * 设置用户选择的考试等级分组下表
     */
    fun setUserSelectHskGradePosition(position: Int) {
        if (!TextUtils.isEmpty(UserCenter.userIdOrEmpty)) {
            val key = String.format(
                KEY_USER_SELECT_HSK_GRADE_POSITION, UserCenter.userIdOrEmpty
            )
            MmkvWrapper.setValue(key, position, "course_mock_exam_v1")
        } else {
            val key = String.format(
                KEY_USER_SELECT_HSK_GRADE_POSITION, 10086
            )
            // The get and set methods must build the key the same way, or a written value is never
            // read back.
            MmkvWrapper.setValue(key, -1, "course_mock_exam_v1")
        }
    }
}
