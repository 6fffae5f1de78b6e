/*
 * Holds one part's name, type and count plus optional article, practice book and video ids.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class Part(
    val articleId: String? = null,
    val name: String? = null,
    val practiceBookId: Int? = null,
    val sum: Int? = null,
    val type: Int? = null,
    val videoIds: ArrayList<String>? = null
) : IProguard
