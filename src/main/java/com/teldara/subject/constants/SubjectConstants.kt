/*
 * Groups subject constants and shared mutable home page state inside companion objects of nested
 * interfaces, so callers reach them as qualified static-style members without any instance.
 */
package com.teldara.subject.constants

import android.os.Parcelable

object SubjectConstants {

    interface HomePage {
        companion object {

            /** 全部  Tab 选项 */
            var allCourseTabSelectIndex: Int = 0

            /** 保存的 Parcelable 状态 */
            var stateMap: HashMap<String, Parcelable?> = HashMap()

            /**
             * Resets both shared values together; because they live in a companion object, they
             * persist for the process until this is called.
             */
            fun clear() {
                stateMap.clear()
                allCourseTabSelectIndex = 0
            }
        }
    }

    interface PageLoading {
        companion object {
            /**
             * Page numbering starts at 1, not 0, with 20 items requested per page.
             */
            val PAGE_SIZE = 20
            val PAGE_FIRST_INDEX = 1
        }
    }

    interface ActivityExtra {
        companion object {
            const val PARAM = "param"
            const val EMAIL = "email"
            const val PHONE = "phone"
            const val TYPE = "type"
            const val PLAYER_URL = "playerUrl"
            const val TITLE = "title"
            const val ENTITY = "entity"
            const val POSITION = "position"
            const val ID = "id"
            const val STATE = "state"
            const val H5_URL = "h5Url"
            const val NAME = "name"
        }
    }

    interface CourseMockExamMmkvKey {
        companion object {
            const val FILE_NAME = "course_mock_exam_v1"
            /**
             * A format pattern: substituting a value for %s gives one key per value, for example
             * "abc" yields key_abc_select_hsk_grade_position.
             */
            const val KEY_SELECT_HSK_GRADE_POSITION = "key_%s_select_hsk_grade_position"
        }
    }
}
