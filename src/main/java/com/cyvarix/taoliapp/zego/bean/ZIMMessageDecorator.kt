/*
 * Pairs a ZIM message with its styled Spanned text; both fields are mutable and start as null.
 */
package com.cyvarix.taoliapp.zego.bean

import android.text.Spanned
import com.cyvarix.taoliapp.fx.common.IProguard
import im.zego.zim.entity.ZIMMessage

data class ZIMMessageDecorator(var zimMessage: ZIMMessage? = null, var spanned: Spanned? = null):
    IProguard
