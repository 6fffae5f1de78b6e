/*
 * Declares a sealed video action type whose only case carries no data.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.video

sealed class VideoAction {
    object VideoActionEmpty : VideoAction()
}
