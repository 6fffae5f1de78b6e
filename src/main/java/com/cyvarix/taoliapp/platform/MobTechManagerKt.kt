@file:JvmName("MobTechManagerKt")

package com.cyvarix.taoliapp.platform

/**
 * MobTech 相关日志的统一标签.
 */
const val MOB_TECH_TAG = "MobTech"
