/*
 * Immutable bridge state; the default range runs from Double.MIN_VALUE (the smallest positive
 * double) to Double.MAX_VALUE.
 */
package com.cyvarix.taoliapp.study.main

data class StudyBridgeState(
    val isRefreshing: Boolean = false,
    val typeIds: List<Int> = emptyList(),
    val diffType: Int = 0,
    val diffMin: Double = Double.MIN_VALUE,
    val diffMax: Double = Double.MAX_VALUE
)
