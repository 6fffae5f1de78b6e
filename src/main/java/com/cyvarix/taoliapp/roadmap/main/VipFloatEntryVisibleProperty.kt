/*
 * Property reference to isVipFloatEntryVisible on HomeState, selecting that one field.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.home.HomeState

val vipFloatEntryVisibleProperty = HomeState::isVipFloatEntryVisible
