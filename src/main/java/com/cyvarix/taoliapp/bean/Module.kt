/*
 * Describes one module by name, type, sort order, parent and Part list; every field may be null
 * and none can be reassigned.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import java.util.ArrayList

data class Module(
    val articleId: String? = null,
    val name: String? = null,
    val parentId: Int? = null,
    val partList: ArrayList<Part>? = null,
    val practiceName: String? = null,
    val sort: Int? = null,
    val studyName: String? = null,
    val type: Int? = null,
    val videoIds: String? = null
) : IProguard
