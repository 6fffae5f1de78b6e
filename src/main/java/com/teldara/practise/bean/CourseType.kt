/*
 * Holds a course type's counts and item list, with constants for the type codes and
 * learning-record flags.
 */
package com.teldara.practise.bean

data class CourseType(
    val type: Int? = null,
    var haveLearningRecord: Int? = null,
    val realQuestionCount: Int? = null,
    var hearings: List<CourseTypeItem>? = null
) {
    /**
     * TYPE_* values are meant for type and LEARNING_RECORD values for haveLearningRecord; nothing
     * enforces either.
     */
    companion object {
        //听力
        const val TYPE_HEARING: Int = 0

        //阅读
        const val TYPE_READ: Int = 1

        //写作
        const val TYPE_WRITING: Int = 2

        //有学习记录
        const val LEARNING_RECORD: Int = 1

        //无学习记录
        const val NOT_LEARNING_RECORD: Int = 0
    }
}
