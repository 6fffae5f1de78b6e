package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 我的页面数据
 */
data class MyPage4140(
    @SerializedName("toolbars")
    val toolbars: List<MyPageToolbarItem>? = null,
    @SerializedName("topToolbars")
    val topToolbars: Any? = null,
    @SerializedName("campusVO")
    val campusVO: Any? = null,
) : IProguard
