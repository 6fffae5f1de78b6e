/*
 * Copies the micro video screen's route arguments from the launch intent's extras into its fields,
 * using the snake_case keys named by its @Autowired annotations. A missing key leaves its field
 * unchanged.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the micro video screen's route arguments from its intent, as ARouter's generated injectors do. */
class `MicroVideoDetailActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as MicroVideoDetailActivity
        // With no extras at all, every field keeps its default; pageIndex, for example, stays 1.
        val extras = t.intent.extras ?: return
        t.from = extras.getString("from") ?: t.from
        t.courseId = extras.getString("course_id") ?: t.courseId
        t.lessonId = extras.getString("lesson_id") ?: t.lessonId
        t.videoId = extras.getString("video_id") ?: t.videoId
        t.videoUrl = extras.getString("video_url") ?: t.videoUrl
        t.title = extras.getString("title") ?: t.title
        t.describe = extras.getString("describe") ?: t.describe
        t.videoCoverUrl = extras.getString("video_cover_url") ?: t.videoCoverUrl
        t.listJson = extras.getString("list_json") ?: t.listJson
        // The field's current value is passed as getInt's default, so an absent "index" leaves it
        // at 0.
        t.index = extras.getInt("index", t.index)
        t.pageIndex = extras.getInt("page_index", t.pageIndex)
        t.isSubPlaylist = extras.getBoolean("is_sub_playlist", t.isSubPlaylist)
    }
}
