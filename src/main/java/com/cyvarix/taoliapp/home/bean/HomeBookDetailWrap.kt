/*
 * Holds one optional book detail for a card row, which defaults to null.
 */
package com.cyvarix.taoliapp.home.bean

import com.cyvarix.taoliapp.feat.domain.entity.HomeBookDetail
import com.cyvarix.taoliapp.fx.common.IProguard

data class HomeBookDetailWrap(val homeBookDetail: HomeBookDetail? = null) : IProguard
