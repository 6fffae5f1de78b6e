/*
 * Integer states for roadmap stations and prizes, each running from 0 (locked) to 2.
 */
package com.cyvarix.taoliapp.feat.domain.entity

const val ROADMAP_STATION_STATE_LOCKED = 0
const val ROADMAP_STATION_STATE_UNLOCKED = 1
const val ROADMAP_STATION_STATE_LEARNED = 2

const val ROADMAP_PRIZE_STATE_LOCKED = 0
const val ROADMAP_PRIZE_STATE_OPENABLE = 1
const val ROADMAP_PRIZE_STATE_REWARDED = 2
