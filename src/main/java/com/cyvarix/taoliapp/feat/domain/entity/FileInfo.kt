/*
 * Gson-mapped file metadata, each field bound to its JSON key.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Each field is a mutable nullable var defaulting to null except previewContent, which defaults to
 * an empty list but may still be set to null.
 */
data class FileInfo(
    @SerializedName("id") var id: String? = null,
    @SerializedName("liveId") var liveId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("previewContent") var previewContent: List<String>? = emptyList(),
    @SerializedName("fileSize") var fileSize: Long? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("sort") var sort: Int? = null
) : IProguard
