/*
 * User actions sent to the collected-video list: an edit-mode toggle, a collect toggle for a row
 * position, and a video click.
 */
package com.cyvarix.taoliapp.user.collect.video

import com.cyvarix.taoliapp.feat.domain.entity.CollectedVideoEntity

sealed class VideoListEvent {
    class ToggleEditMode(var isEditMode: Boolean = false) : VideoListEvent()
    class ToggleCollect(val video: CollectedVideoEntity, val position: Int): VideoListEvent()
    class VideoClick(val video: CollectedVideoEntity) : VideoListEvent()
}
