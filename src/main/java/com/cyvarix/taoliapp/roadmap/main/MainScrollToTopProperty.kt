/*
 * Exposes HomeState.mainScrollToTop through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.home.HomeState

fun HomeState.getMainScrollToTopProperty() = mainScrollToTop
