/*
 * Wraps a single report id in a Serializable class.
 */
package com.teldara.practise.bean

import java.io.Serializable

/**
 * The id is nullable but defaults to an empty string, so a default instance holds a non-null id.
 */
data class PracticeReportBean(
    val id: String? = ""
) : Serializable
