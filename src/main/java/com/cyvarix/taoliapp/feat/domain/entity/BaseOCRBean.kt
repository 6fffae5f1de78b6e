/*
 * Holds a request id and mutable text detection list, both initially null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class BaseOCRBean(
    var requestId: String?=null,
    var textDetections: MutableList<TextDetection>?=null
):IProguard {
}
