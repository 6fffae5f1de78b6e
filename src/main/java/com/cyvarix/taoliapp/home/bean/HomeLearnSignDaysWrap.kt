/*
 * Holds optional sign-days data for the streak header row, which defaults to null.
 */
package com.cyvarix.taoliapp.home.bean

import com.cyvarix.taoliapp.feat.domain.entity.HomeLearnSignDays
import com.cyvarix.taoliapp.fx.common.IProguard

data class HomeLearnSignDaysWrap(val learnSignDays: HomeLearnSignDays? = null) : IProguard
