/*
 * Effects that RegionLessonVideoFragment.renderViewEffect acts on: sharing, clearing, audio.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

sealed class VideoSideEffect {
    object DismissEffect : VideoSideEffect()
    object ClearEffect : VideoSideEffect()
    class SeekEffect(val position: Int) : VideoSideEffect()
}
