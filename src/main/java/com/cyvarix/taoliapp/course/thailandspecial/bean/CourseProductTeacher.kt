/*
 * Holds a teacher's avatar URL, intro text and nickname, each defaulting to empty.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class CourseProductTeacher(
    var avatarUrl: String? = "",
    var intro: String? = "",
    var nickname: String? = ""
) : IProguard
