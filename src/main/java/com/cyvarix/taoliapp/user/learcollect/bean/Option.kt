/*
 * One selectable option: text, icon, id, priority, route id and integer route rule.
 */
package com.cyvarix.taoliapp.user.learcollect.bean

data class Option(
    var content: String? = "",
    var describe: String? = "",
    var icon: String? = "",
    var id: String? = "",
    var priority: Int? = 0,
    var routeId: String? = "",
    var routeRule: List<Int>? = emptyList()
)
