/*
 * Holds a token, its user id and its expiry time, all as nullable strings.
 */
package com.cyvarix.taoliapp.zego.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class ZeGoTokenBean(val token: String?, val userId: String?, val expireTime: String?):
    IProguard
