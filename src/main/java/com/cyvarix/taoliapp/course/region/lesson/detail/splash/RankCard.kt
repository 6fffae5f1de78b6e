/*
 * Effect type for the splash screen; the fragment ignores every effect it receives.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.splash

sealed class RankCard
