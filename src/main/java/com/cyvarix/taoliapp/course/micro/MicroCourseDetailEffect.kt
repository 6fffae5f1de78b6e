/*
 * Effects that the view model can send to the detail screen. It declares no subclasses.
 */
package com.cyvarix.taoliapp.course.micro

sealed class MicroCourseDetailEffect {

}
