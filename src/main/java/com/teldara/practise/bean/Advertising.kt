/*
 * Immutable holder for one advertising entry in which every field is nullable and defaults to
 * null, and extend is typed Any, so its shape is not checked.
 */
package com.teldara.practise.bean

data class Advertising(
    val advertisingId: String? = null,
    val code: String? = null,
    val extend: Any? = null,
    val id: String? = null,
    val imgUrl: String? = null,
    val jumpType: Int? = null,
    val jumpUrl: String? = null,
    val languageCode: String? = null,
    val sort: Int? = null,
    val subtitle: String? = null,
    val title: String? = null
)
