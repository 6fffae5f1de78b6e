/*
 * Exposes VideoDetailState's pager property as a reference that can be called as a getter.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import app.track.VideoDetailState

val pagerProperty = VideoDetailState::pager
