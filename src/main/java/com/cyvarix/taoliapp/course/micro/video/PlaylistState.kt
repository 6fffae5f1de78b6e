/*
 * Models playlist loading as idle, a loaded page of videos, or an error that records whether more
 * pages remain.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

sealed class PlaylistState {
    object PlaylistIdle : PlaylistState()

    class PlaylistLoaded(val page: Int, val list: List<VideoEntity>) : PlaylistState()

    class PlaylistError(val hasMore: Boolean, val msg: String? = null) : PlaylistState()
}
