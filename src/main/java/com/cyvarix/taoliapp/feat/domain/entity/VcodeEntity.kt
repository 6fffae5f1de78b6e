/*
 * Carries uuid and msg read-only, with code and username left mutable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

class VcodeEntity(val uuid :String ="", var code:String = "", var username:String = "",val msg:String? = ""):IProguard
