/*
 * Carries a fileUrl and a fileMd5 string, each null unless set.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class MultiLanguageConfig(
    var fileUrl: String? = null,
    var fileMd5: String? = null
) : IProguard
