/*
 * Describes a pre-exam review product by name, cover image, product id and study count.
 */
package com.teldara.subject.bean

import java.io.Serializable

/**
 * Implements Serializable, so each field type added here must also be serializable.
 */
data class BeforeExamReview(
    val coverImg: String? = null,
    val name: String? = null,
    val productId: String? = null,
    val studyNum: Int? = null,
) : Serializable
