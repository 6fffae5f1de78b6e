package com.cyvarix.taoliapp.study.video.detail

/**
 * 分页状态
 */
internal val RenderPagerStateIndex = VideoDetailState::index
