/*
 * Groups a list of parts under a named module with integer status and type codes.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import java.io.Serializable

data class Module(
    var name: String? = "",
    var parts: List<Part>? = emptyList(),
    var status: Int? = 0,
    var type: Int? = 0
): Serializable
