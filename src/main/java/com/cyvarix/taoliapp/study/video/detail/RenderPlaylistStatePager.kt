package com.cyvarix.taoliapp.study.video.detail

/**
 * 播放列表状态
 */
internal val RenderPlaylistStatePager = VideoDetailState::pager
