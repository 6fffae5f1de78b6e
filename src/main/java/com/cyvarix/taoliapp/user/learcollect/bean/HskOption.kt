/*
 * Same fields as ChineseProficiency; LearingCollectInfo holds one of these as its hskOption.
 */
package com.cyvarix.taoliapp.user.learcollect.bean

data class HskOption(
    var chineseProficiency: Any? = Any(),
    var describe: Any? = Any(),
    var hskOption: Any? = Any(),
    var options: List<Option>? = listOf(),
    var title: String? = "",
    var type: Any? = Any()
)
