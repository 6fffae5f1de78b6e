/*
 * Exposes VideoDetailState's isFullscreen property as a reference usable as a getter.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import app.track.VideoDetailState

val fullscreenFlagProperty = VideoDetailState::isFullscreen
