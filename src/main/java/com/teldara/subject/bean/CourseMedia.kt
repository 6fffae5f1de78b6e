package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * @Class: CourseMedia
 * @Description: 课程-关联媒体
 */
data class CourseMedia(
    val iconUrl: String? = null,
    val lang: String? = null,
    val linkUrl: String? = null,
    val socialCopy: String? = null,
    val socialId: String? = null,
    val socialName: String? = null,
    val socialType: Int? = null,
    val sort: Int? = null,
    val tips: String? = null,
    val title: String? = null
) : IProguard
