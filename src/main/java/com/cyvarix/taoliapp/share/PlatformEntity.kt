/*
 * Data record for one platform entry; only isSelect can change after construction.
 */
package com.cyvarix.taoliapp.share

data class PlatformEntity(
    val platform: Int,
    val name: String,
    val icon: Int,
    val selectable: Boolean = false,
    var isSelect: Boolean = false,
)
