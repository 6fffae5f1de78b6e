/*
 * Preview effects; NavigateToUrl carries the link resolved on entry click.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.preview

sealed class StrokeLessonStepPreviewEffect {
    // 跳转第三方落地页的地址。
    class NavigateToUrl(val url: String) : StrokeLessonStepPreviewEffect()
}
