/*
 * Course pager navigation event; its only case carries a URL to open.
 */
package com.cyvarix.taoliapp.course.pager

sealed class CourseNavEvent {
    class OpenUrl(val url: String) : CourseNavEvent()
}
