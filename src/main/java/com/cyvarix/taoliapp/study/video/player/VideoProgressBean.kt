/*
 * Mutable holder of one video's progress; every field has a default, so it can start empty and be
 * filled later.
 */
package com.cyvarix.taoliapp.study.video.player

import com.cyvarix.taoliapp.fx.common.IProguard

data class VideoProgressBean(
    var videoId: String = "",
    var currentTime: Long = 0,
    var duration: Long = 0,
    var currentState: VideoProgressState = VideoProgressState.UNSTARTED,
    var finalState: VideoProgressState = VideoProgressState.UNSTARTED,
) : IProguard
