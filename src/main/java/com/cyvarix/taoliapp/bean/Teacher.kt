/*
 * Immutable teacher record with avatar URL, intro and nickname, all defaulting to null.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class Teacher(
        val avatarUrl: String? = null,
        val intro: String? = null,
        val nickname: String? = null
) : IProguard
