/*
 * Describes one exam entry whose cover image, level, id and name all default to null.
 */
package com.teldara.practise.bean

data class Exams(
    val coverImage: String? = null,
    val hskLevel: Int? = null,
    val id: String? = null,
    val name: String? = null
)
