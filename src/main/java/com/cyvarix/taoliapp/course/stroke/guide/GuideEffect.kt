/*
 * One-shot actions the guide view model asks the screen to perform.
 */
package com.cyvarix.taoliapp.course.stroke.guide

sealed class GuideEffect {
    class PlayVideo(val videoId: String, val videoUrl: String) : GuideEffect()

    object Finish : GuideEffect()
}
