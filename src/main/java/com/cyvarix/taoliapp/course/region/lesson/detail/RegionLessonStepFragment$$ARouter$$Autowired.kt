/*
 * Fills the step fragment's lesson ids and indices, oral lesson string, request id, channel,
 * is_en_video flag and video speed from its fragment arguments rather than an intent. Each read
 * passes the field's current value as the default, so an absent key changes nothing. A null
 * arguments bundle returns before any field is touched.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The route injector of the region lesson's step screens: their route arguments are declared on this base
 * class, so ARouter's injection (which walks up from each step fragment) fills them here.
 */
class `RegionLessonStepFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The star projection lets one injector serve the base fragment, whatever type arguments
        // each subclass supplies.
        val substitute = target as RegionLessonStepFragment<*, *, *, *, *>
        val args = substitute.arguments ?: return
        substitute.courseId = args.getString("course_id", substitute.courseId)
        substitute.unitId = args.getString("unit_id", substitute.unitId)
        substitute.unitIndex = args.getInt("unit_index", substitute.unitIndex)
        substitute.lessonId = args.getString("lesson_id", substitute.lessonId)
        substitute.lessonIndex = args.getInt("lesson_index", substitute.lessonIndex)
        substitute.isLastLesson = args.getBoolean("is_last_lesson", substitute.isLastLesson)
        substitute.oralLesson = args.getString("oral_lesson", substitute.oralLesson)
        substitute.requestId = args.getString("request_id", substitute.requestId)
        substitute.channel = args.getInt("channel", substitute.channel)
        substitute.isEnVideo = args.getBoolean("is_en_video", substitute.isEnVideo)
        // Bundle's typed getters also return the default when the key holds a value of another
        // type.
        substitute.videoSpeed = args.getFloat("video_speed", substitute.videoSpeed)
    }
}
