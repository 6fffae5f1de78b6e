/*
 * Events that the detail screen can send to the view model. It declares no subclasses.
 */
package com.cyvarix.taoliapp.course.micro

sealed class MicroCourseDetailEvent {

}
