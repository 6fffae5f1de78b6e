/*
 * Carries an optional key and list of course modules plus two flags, defaulting to null and false.
 */
package com.cyvarix.taoliapp.home.bean

import com.cyvarix.taoliapp.feat.domain.entity.HomeCourseModule
import com.cyvarix.taoliapp.fx.common.IProguard

data class HomeCourseModuleWrap(
    val key: String? = null,
    val courseModules: List<HomeCourseModule>? = null,
    val isRefresh: Boolean = false,
    val isUserLanguageChanged: Boolean = false
) : IProguard
