package com.cyvarix.taoliapp.study.main

/** The difficulty type of a video list filter (`VideoDiffEntity.type`: 0 is every difficulty). */
@Retention(AnnotationRetention.SOURCE)
annotation class DiffType
