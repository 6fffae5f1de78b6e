/*
 * Copies launch-intent extras into VideoDetailLandscapeActivity fields under fixed keys. Each
 * field keeps its current value when its key is absent or the whole extras bundle is missing. The
 * injection is done through ARouter's ISyringe interface, whose inject receives the target
 * activity.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoDetailLandscapeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a VideoDetailLandscapeActivity, including null, makes this cast
        // throw before any field is set.
        val substitute = target as VideoDetailLandscapeActivity
        // String extras are read from the bundle with the current field as the default, and a null
        // bundle leaves the field untouched. For example, a missing course_id keeps the earlier
        // courseId.
        substitute.from = if (substitute.intent.extras == null) substitute.from else substitute.intent.extras!!.getString("from", substitute.from)
        substitute.courseId = if (substitute.intent.extras == null) substitute.courseId else substitute.intent.extras!!.getString("course_id", substitute.courseId)
        substitute.lessonId = if (substitute.intent.extras == null) substitute.lessonId else substitute.intent.extras!!.getString("lesson_id", substitute.lessonId)
        substitute.pinyinCourse = if (substitute.intent.extras == null) substitute.pinyinCourse else substitute.intent.extras!!.getString("pinyin_course", substitute.pinyinCourse)
        substitute.videoId = if (substitute.intent.extras == null) substitute.videoId else substitute.intent.extras!!.getString("video_id", substitute.videoId)
        substitute.videoUrl = if (substitute.intent.extras == null) substitute.videoUrl else substitute.intent.extras!!.getString("video_url", substitute.videoUrl)
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
        substitute.describe = if (substitute.intent.extras == null) substitute.describe else substitute.intent.extras!!.getString("describe", substitute.describe)
        substitute.videoCoverUrl = if (substitute.intent.extras == null) substitute.videoCoverUrl else substitute.intent.extras!!.getString("video_cover_url", substitute.videoCoverUrl)
        // Int and boolean extras use Intent getters, which return the supplied default when there
        // are no extras or no such key, so these lines need no null check.
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
        substitute.listJson = if (substitute.intent.extras == null) substitute.listJson else substitute.intent.extras!!.getString("list_json", substitute.listJson)
        substitute.pageIndex = substitute.intent.getIntExtra("page_index", substitute.pageIndex)
        substitute.isSubPlaylist = substitute.intent.getBooleanExtra("is_sub_playlist", substitute.isSubPlaylist)
    }
}
