/*
 * Serializable product record with cover image, name, id and study count, all nullable.
 */
package com.teldara.subject.bean

import java.io.Serializable

data class WeaknessesTutoring(
    val coverImg: String? = null,
    val name: String? = null,
    val productId: String? = null,
    val studyNum: Int? = null
) : Serializable
