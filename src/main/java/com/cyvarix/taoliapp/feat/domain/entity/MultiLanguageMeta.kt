/*
 * Holds one nullable string per language field; any language left unset stays null, so readers
 * must handle a missing entry.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class MultiLanguageMeta(
    var zh: String? = null,    // 中文
    var en: String? = null,    // 英语
    var vi: String? = null,    // 越南语
    var th: String? = null,    // 泰语
    var id: String? = null,    // 印尼语
    var ar: String? = null     // 阿拉伯语
) : IProguard
