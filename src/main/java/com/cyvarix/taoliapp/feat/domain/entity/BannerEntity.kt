package com.cyvarix.taoliapp.feat.domain.entity

/**
 * Only these two jump-type values are defined here, 1 and 2; any other value matches neither.
 */
const val BANNER_JUMP_TYPE_OUTDOOR = 1
const val BANNER_JUMP_TYPE_INDOOR = 2
