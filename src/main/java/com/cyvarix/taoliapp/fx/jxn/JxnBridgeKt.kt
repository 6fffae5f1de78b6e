/*
 * Log tag that the bridge's parsing code passes to logd.
 */
package com.cyvarix.taoliapp.fx.jxn

const val JXN = "JXN"
