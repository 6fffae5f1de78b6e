/*
 * Serializable record of a product's cover, name and study count, all nullable.
 */
package com.teldara.subject.bean

import java.io.Serializable

data class TampingBasics(
    val coverImg: String? = null,
    val name: String? = null,
    val productId: String? = null,
    val studyNum: Int? = null
) : Serializable
