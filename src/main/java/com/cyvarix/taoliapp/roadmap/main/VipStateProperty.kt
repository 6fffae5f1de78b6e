/*
 * Property reference to promotionType on HomeState, selecting that one field.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.home.HomeState

val vipStateProperty = HomeState::promotionType
