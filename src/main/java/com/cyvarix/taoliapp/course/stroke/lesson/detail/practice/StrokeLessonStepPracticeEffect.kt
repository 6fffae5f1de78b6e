/*
 * Practice-screen effect type with no subclasses, so no effects exist.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.practice

sealed class StrokeLessonStepPracticeEffect {
    // 练习页当前不发 effect。
}
