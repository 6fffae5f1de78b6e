/*
 * Holds one course entry with its video, picture and progress data.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.feat.domain.entity.FileInfo
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only isFree must be given; duration, progress and liveFiles can change later, and liveFiles
 * starts empty, not null.
 */
data class CourseSchedule(
    val courseId: String? = null,
    var duration: String? = null,
    val id: String? = null,
    val isFree: Boolean,
    val name: String? = null,
    val picture: String? = null,
    var progress: Int? = null,
    val sort: Int? = null,
    val videoId: String? = null,
    val videoUrl: String? = null,
    var liveFiles: List<FileInfo>? = emptyList()
) : IProguard
