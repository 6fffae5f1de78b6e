package app.share2

import androidx.annotation.DrawableRes

/**
 * **Description:** Platform data model to provide information for sharing
 */
data class PlatformEntity(
    val platform: Int,
    val name: String,
    @DrawableRes val icon: Int,
    val selectable: Boolean = false,
    var isSelect: Boolean = false
)
