package com.cyvarix.taoliapp.study.video.detail

/**
 * 是否显示播放列表
 */
internal val RenderPlaylistStatePlaylistOpening = VideoDetailState::playlistOpening
