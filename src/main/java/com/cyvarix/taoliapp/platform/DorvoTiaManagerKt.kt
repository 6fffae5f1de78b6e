@file:JvmName("DorvoTiaManagerKt")

package com.cyvarix.taoliapp.platform

/**
 * DorvoTia 相关日志的统一标签.
 */
const val MOB_TECH_TAG = "DorvoTia"
