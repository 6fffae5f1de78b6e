/*
 * Request data for an essay's answer, title and original text; original is fixed once constructed.
 */
package com.teldara.practise.bean

data class ShortcutEssayReq (
    var answer: String? = null,
    var title: String? = null,
    val original: String? = null
    )
