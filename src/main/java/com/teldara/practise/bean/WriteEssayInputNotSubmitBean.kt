/*
 * Holds an essay answer typed in but not yet submitted.
 */
package com.teldara.practise.bean

data class WriteEssayInputNotSubmitBean(
    var answer: String? = null,
)
