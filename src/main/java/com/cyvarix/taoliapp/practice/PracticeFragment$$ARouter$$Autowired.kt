/*
 * Copies route arguments from a PracticeFragment's argument bundle into its fields, acting as the
 * ARouter ISyringe that receives the fragment as target. Each key is read with the field's current
 * value as fallback, so a field keeps its default when its key is absent.
 */
package com.cyvarix.taoliapp.practice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's fields from its argument bundle.
 */
class `PracticeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or not a PracticeFragment.
        val substitute = target as PracticeFragment
        // arguments!! throws when the fragment has no argument bundle, so arguments must be set
        // before inject runs; getString also yields the fallback when the key maps to null.
        substitute.from = substitute.arguments!!.getString("from", substitute.from)
        substitute.stationId = substitute.arguments!!.getString("station_id", substitute.stationId)
        substitute.chapterId = substitute.arguments!!.getString("chapter_id", substitute.chapterId)
        // getInt returns the fallback when the stored value is not an Int, so station_position and
        // grade must be put as Ints.
        substitute.stationPosition = substitute.arguments!!.getInt("station_position", substitute.stationPosition)
        substitute.grade = substitute.arguments!!.getInt("grade", substitute.grade)
        substitute.gradeId = substitute.arguments!!.getString("grade_id", substitute.gradeId)
        substitute.courseId = substitute.arguments!!.getString("course_id", substitute.courseId)
        substitute.lessonId = substitute.arguments!!.getString("lesson_id", substitute.lessonId)
        substitute.videoId = substitute.arguments!!.getString("video_id", substitute.videoId)
        substitute.unitId = substitute.arguments!!.getString("unit_id", substitute.unitId)
        substitute.questionIdList = substitute.arguments!!.getString("question_id_list", substitute.questionIdList)
        substitute.chapterIdList = substitute.arguments!!.getString("chapter_id_list", substitute.chapterIdList)
        substitute.requestId = substitute.arguments!!.getString("request_id", substitute.requestId)
        substitute.evaluateFrom = substitute.arguments!!.getString("evaluate_from", substitute.evaluateFrom)
        substitute.activityId = substitute.arguments!!.getString("activity_id", substitute.activityId)
        substitute.examId = substitute.arguments!!.getString("exam_id", substitute.examId)
    }
}
