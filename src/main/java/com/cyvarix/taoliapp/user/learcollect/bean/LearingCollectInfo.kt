/*
 * Top-level form data: title, description, numeric type, options, and both nested sections created
 * by default.
 */
package com.cyvarix.taoliapp.user.learcollect.bean

data class LearingCollectInfo(
    var chineseProficiency: ChineseProficiency? = ChineseProficiency(),
    var describe: String? = "",
    var hskOption: HskOption? = HskOption(),
    var options: List<Option>? = listOf(),
    var title: String? = "",
    var type: Int? = 0
)
