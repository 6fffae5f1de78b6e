package com.cyvarix.taoliapp.study.video.detail

/**
 * 是否显示设置面板
 */
internal val RenderSettingsStateSettingsOpening = VideoDetailState::settingsOpening
