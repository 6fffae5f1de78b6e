package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 *
 *      教师 实体类
 */
data class Teacher(
    val avatarUrl: String? = null,
    val intro: String? = null,
    val nickname: String? = null
) : IProguard
