/*
 * Wraps a single Gson-mapped "skipTime" integer, zero by default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class BannerExtendEntity(@SerializedName("skipTime") val skipTime: Int = 0) : IProguard
