/*
 * Immutable pair of a type string and a name, both required.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

data class Section(
    val type: String,
    val name: String
)
