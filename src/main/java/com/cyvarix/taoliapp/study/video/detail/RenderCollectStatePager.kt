package com.cyvarix.taoliapp.study.video.detail

/**
 * 收藏状态
 */
internal val RenderCollectStatePager = VideoDetailState::pager
