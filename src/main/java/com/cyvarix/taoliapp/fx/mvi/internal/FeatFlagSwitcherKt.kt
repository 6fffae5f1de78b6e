/*
 * Single-bit feature masks that can be OR-ed together; NONE sets no bit.
 */
@file:JvmName("FeatFlagSwitcherKt")

package com.cyvarix.taoliapp.fx.mvi.internal

const val FEAT_FLAG_NONE: Int = 0x00

const val FEAT_FLAG_TITLE_BAR: Int = 0x40

const val FEAT_FLAG_STATEFUL_VIEW: Int = 0x80

const val FEAT_FLAG_EVENT_BUS: Int = 0x100
