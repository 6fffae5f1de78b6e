/*
 * Player outcomes: open a course's intro or detail page by id, or finish with a message.
 */
package com.cyvarix.taoliapp.study.video.player

sealed class VideoPlayerEffect {
    class NavToMicroCourseIntro(val courseId: String): VideoPlayerEffect()
    class NavToMicroCourseDetail(val courseId: String): VideoPlayerEffect()
    class Finish(val message: String): VideoPlayerEffect()

}
