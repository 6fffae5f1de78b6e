package com.cyvarix.taoliapp.study.video.detail

/**
 * 全屏状态
 */
internal val RenderFullscreenStateIsFullscreen = VideoDetailState::isFullscreen
