/*
 * Holds one nullable description that defaults to empty, not null.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

data class CourseProductDetailsModel(var description: String? = "")
