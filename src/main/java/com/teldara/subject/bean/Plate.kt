/*
 * Holds an optional question count, time and type; serializable as one object.
 */
package com.teldara.subject.bean

import java.io.Serializable

data class Plate (
    val questionCount: Int?=null,
    val time: Int?=null,
    val type: Int?=null,
) : Serializable
