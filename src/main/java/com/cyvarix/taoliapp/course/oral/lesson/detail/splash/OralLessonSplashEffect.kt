/*
 * Declares no cases in this file, so the fragment's renderViewEffect has nothing to handle.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.splash

sealed class OralLessonSplashEffect
