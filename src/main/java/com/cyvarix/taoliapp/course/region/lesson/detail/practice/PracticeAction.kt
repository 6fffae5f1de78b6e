package com.cyvarix.taoliapp.course.region.lesson.detail.practice

/**
 * 区域课程练习界面行为
 */
sealed class PracticeAction
