/*
 * Groups audio items under a section name, and neither field may be null.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class ExamScanAudioSection(
    val sectionName: String,
    val audioItems: List<ExamScanAudioItem>,
) : IProguard
