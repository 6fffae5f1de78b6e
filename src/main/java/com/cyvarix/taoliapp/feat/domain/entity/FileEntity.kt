/*
 * Groups a file's name, remote URL and path into one value.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class FileEntity(
    val name: String,
    val fileUrl: String,
    val path: String,
) : IProguard
