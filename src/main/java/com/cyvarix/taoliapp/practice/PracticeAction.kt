package com.cyvarix.taoliapp.practice

/** 实验练习动作 */
@Retention(AnnotationRetention.SOURCE)
annotation class PracticeAction
