/*
 * Holds one time unit record whose nullable fields default to empty strings or zero, except
 * reportId, which defaults to null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class Time(
    var unitId: String? = "",
    var name: String? = "",
    var type: Int? = 0,
    var status: Int? = 0,
    var unlockTime: String? = "",
    var typeSort: Int? = 0, //排序
    var relationId: String? = "",
    var sort: Int? = 0, //排序
    var questionNum: Int? = 0,
    var reportId: String? = null,
    var isFree: Int? = 0
) : IProguard
