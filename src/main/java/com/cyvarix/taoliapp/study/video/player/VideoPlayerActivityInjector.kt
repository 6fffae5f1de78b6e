package com.cyvarix.taoliapp.study.video.player

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The autowired injector of /app/study/video/video-player (what ARouter's compiler writes for
 * VideoPlayerActivity's @Autowired fields; the first commit lacks it): each field keeps its value
 * when its extra is missing.
 */
class `VideoPlayerActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        (target as VideoPlayerActivity).also {
            val extras = it.intent.extras ?: return
            it.sourceFrom = extras.getString("from", it.sourceFrom)
            it.videoUrl = extras.getString("video_url", it.videoUrl)
            it.videoId = extras.getString("video_id", it.videoId)
            it.coverUrl = extras.getString("video_cover_url", it.coverUrl)
            it.shareCount = extras.getInt("video_share_count", it.shareCount)
            it.isLiked = extras.getBoolean("video_is_liked", it.isLiked)
            it.likeCount = extras.getInt("video_like_count", it.likeCount)
        }
    }
}
