/*
 * One action exists: open a video by its course id and video id.
 */
package com.cyvarix.taoliapp.course.list

sealed class CourseListAction {

    class OpenVideoAction(val courseId: String, val videoId: String) : CourseListAction()
}
