/*
 * Exposes VideoDetailState's isFullscreen property as a reference that can be called as a getter.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import app.track.VideoDetailState

val fullscreenProperty = VideoDetailState::isFullscreen
