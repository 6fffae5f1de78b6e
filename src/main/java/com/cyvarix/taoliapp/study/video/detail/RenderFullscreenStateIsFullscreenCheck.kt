package com.cyvarix.taoliapp.study.video.detail

/**
 * 全屏状态
 */
internal val RenderFullscreenStateIsFullscreenCheck = VideoDetailState::isFullscreen
