package com.cyvarix.taoliapp.study.video.detail

/**
 * 是否为子列表
 */
internal val RenderPlaylistStateIsSubPlaylist = VideoDetailState::isSubPlaylist
