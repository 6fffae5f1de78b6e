package com.cyvarix.taoliapp.course.region.lesson.detail.practice

/**
 * 区域课程练习界面业务事件
 */
sealed class PracticeEvent
