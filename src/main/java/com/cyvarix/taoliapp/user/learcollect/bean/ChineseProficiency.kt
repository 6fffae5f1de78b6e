/*
 * Titled option list whose untyped fields default to fresh Any() objects, so two default instances
 * never compare equal.
 */
package com.cyvarix.taoliapp.user.learcollect.bean

data class ChineseProficiency(
    var chineseProficiency: Any? = Any(),
    var describe: Any? = Any(),
    var hskOption: Any? = Any(),
    var options: List<Option>? = listOf(),
    var title: String? = "",
    var type: Any? = Any()
)
