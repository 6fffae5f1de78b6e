/*
 * Declares a closed set of request types. Because the hierarchy is sealed, a `when` over
 * VideoDetailAction can be exhaustive without an else branch, and the cases without arguments are
 * singleton objects.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

sealed class VideoDetailAction {

    class ShowMessage(val isError: Boolean, val title: String? = null, val message: String? = null) :
        VideoDetailAction()

    object Back : VideoDetailAction()
    class PlayVideo(val video: VideoEntity) : VideoDetailAction()

    object Refresh : VideoDetailAction()
    object Retry : VideoDetailAction()

    class OpenLesson(val courseId: String, val lessonId: String, val videoId: String) : VideoDetailAction()
    /**
     * Nothing here ties index to list, so it is not checked against the list's bounds.
     */
    class ShowVideoList(val index: Int, val list: List<VideoEntity>) : VideoDetailAction()
    class SeekTo(val position: Int) : VideoDetailAction()
    class SetLiked(val liked: Boolean): VideoDetailAction()
    class SetFavorited(val favorited: Boolean): VideoDetailAction()
}
