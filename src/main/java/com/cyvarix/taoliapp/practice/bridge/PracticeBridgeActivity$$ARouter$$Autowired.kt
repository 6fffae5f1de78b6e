/*
 * Fills PracticeBridgeActivity's launch fields from its Intent, one key per field, in a fixed
 * order. String keys are read through the extras Bundle and the two int keys through getIntExtra.
 * The cast means a target of any other type throws ClassCastException.
 */
package com.cyvarix.taoliapp.practice.bridge

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the extras of the /app/practice route into PracticeBridgeActivity when RouterExt.injectActivity runs. Each field keeps its current value when its extra is absent.
 */
class `PracticeBridgeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PracticeBridgeActivity
        // With no extras Bundle at all, the safe call yields null and the elvis restores the
        // current value, so a bare Intent changes no string field.
        substitute.from = substitute.intent.extras?.getString("from", substitute.from) ?: substitute.from
        // courseIdValue below reads this same course_id key, so a present extra sets both fields
        // to the same string.
        substitute.courseId = substitute.intent.extras?.getString("course_id", substitute.courseId) ?: substitute.courseId
        substitute.stationId = substitute.intent.extras?.getString("station_id", substitute.stationId) ?: substitute.stationId
        substitute.chapterId = substitute.intent.extras?.getString("chapter_id", substitute.chapterId) ?: substitute.chapterId
        // getIntExtra returns the given default when the key is missing; for example, with no
        // station_position extra, stationPosition stays as it was.
        substitute.stationPosition = substitute.intent.getIntExtra("station_position", substitute.stationPosition)
        substitute.grade = substitute.intent.getIntExtra("grade", substitute.grade)
        substitute.gradeId = substitute.intent.extras?.getString("grade_id", substitute.gradeId) ?: substitute.gradeId
        substitute.courseIdValue = substitute.intent.extras?.getString("course_id", substitute.courseIdValue) ?: substitute.courseIdValue
        substitute.lessonId = substitute.intent.extras?.getString("lesson_id", substitute.lessonId) ?: substitute.lessonId
        substitute.videoId = substitute.intent.extras?.getString("video_id", substitute.videoId) ?: substitute.videoId
        substitute.activityId = substitute.intent.extras?.getString("activity_id", substitute.activityId) ?: substitute.activityId
        substitute.examId = substitute.intent.extras?.getString("exam_id", substitute.examId) ?: substitute.examId
        substitute.questionIdList = substitute.intent.extras?.getString("question_id_list", substitute.questionIdList) ?: substitute.questionIdList
    }
}
