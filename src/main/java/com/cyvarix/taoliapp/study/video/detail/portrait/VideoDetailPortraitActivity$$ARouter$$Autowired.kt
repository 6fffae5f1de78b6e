/*
 * Fills a VideoDetailPortraitActivity's fields from the extras of its launching Intent when
 * ARouter injects into it. inject casts the target and reads each string extra under its route
 * key. If the extras bundle is missing or a key is absent, the field keeps its current value. Int
 * and boolean extras use the Intent's typed getters with the same current-value default. These
 * fields hold the launch values only after inject has run.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `VideoDetailPortraitActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a VideoDetailPortraitActivity makes this cast throw
        // ClassCastException.
        val substitute = target as VideoDetailPortraitActivity
        // If extras is null, the elvis keeps the current value. If only the from key is absent,
        // the getString default returns that same current value.
        substitute.from = substitute.intent.extras
            ?.getString("from", substitute.from) ?: substitute.from
        substitute.courseId = substitute.intent.extras
            ?.getString("course_id", substitute.courseId) ?: substitute.courseId
        substitute.lessonId = substitute.intent.extras
            ?.getString("lesson_id", substitute.lessonId) ?: substitute.lessonId
        substitute.pinyinCourse = substitute.intent.extras
            ?.getString("pinyin_course", substitute.pinyinCourse) ?: substitute.pinyinCourse
        substitute.videoId = substitute.intent.extras
            ?.getString("video_id", substitute.videoId) ?: substitute.videoId
        substitute.videoUrl = substitute.intent.extras
            ?.getString("video_url", substitute.videoUrl) ?: substitute.videoUrl
        substitute.title = substitute.intent.extras
            ?.getString("title", substitute.title) ?: substitute.title
        // The extra key is describe although the field is named description, so senders must use
        // describe.
        substitute.description = substitute.intent.extras
            ?.getString("describe", substitute.description) ?: substitute.description
        substitute.videoCoverUrl = substitute.intent.extras
            ?.getString("video_cover_url", substitute.videoCoverUrl) ?: substitute.videoCoverUrl
        // getIntExtra needs no null check, because it returns the supplied default when there are
        // no extras or no index key.
        substitute.initialPagerIndex = substitute.intent.getIntExtra("index",
            substitute.initialPagerIndex)
        substitute.listJson = substitute.intent.extras
            ?.getString("list_json", substitute.listJson) ?: substitute.listJson
        // page_index is a separate extra from index; the two fill different fields, pageIndex and
        // initialPagerIndex.
        substitute.pageIndex = substitute.intent.getIntExtra("page_index", substitute.pageIndex)
        substitute.isSubPlaylist = substitute.intent.getBooleanExtra("is_sub_playlist",
            substitute.isSubPlaylist)
    }
}
