/*
 * Pairs an audio URL, which may be null, with a required sort description.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class ExamScanAudioItem(
    val audioUrl: String?,
    val sortDesc: String,
) : IProguard
