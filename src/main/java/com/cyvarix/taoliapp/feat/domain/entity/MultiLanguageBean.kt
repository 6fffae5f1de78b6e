/*
 * Pairs a nullable os value with a nullable map from keys to MultiLanguageMeta.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class MultiLanguageBean(
    var os: String? = null,
    var content: MutableMap<String, MultiLanguageMeta>? = null
) : IProguard
