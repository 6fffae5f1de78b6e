/*
 * Event with mutable audio state; by default the index is -1 and nothing is playing.
 */
package com.cyvarix.taoliapp.course.thailandspecial.event

import com.cyvarix.taoliapp.fx.common.IProguard

data class WordStudyCourseAudioEvent(
    var id: String? = "",
    var index: Int = -1,
    var isPlaying: Boolean = false
) : IProguard
