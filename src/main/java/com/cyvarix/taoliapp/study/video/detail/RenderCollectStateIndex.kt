package com.cyvarix.taoliapp.study.video.detail

/**
 * 收藏状态
 */
internal val RenderCollectStateIndex = VideoDetailState::index
