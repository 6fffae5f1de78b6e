/*
 * Exposes VideoDetailState's index property as a reference usable as a getter function.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import app.track.VideoDetailState

val indexProperty = VideoDetailState::index
