/*
 * Shared mutable state for the collection flow: request parameter key names, each equal to its
 * property name; the highest-priority selected option; and a nullable request parameter map that
 * starts empty.
 */
package com.cyvarix.taoliapp.user.learcollect.util

import com.cyvarix.taoliapp.user.learcollect.bean.Option

object RequestData {

    var purposeId = "purposeId"
    var targetId = "targetId"
    var jobId = "jobId"
    var yearId = "yearId"
    var routeId = "routeId"
    var monthId = "monthId"
    var examTypeId = "examTypeId"
    var levelId = "levelId"
    var ageId = "ageId"
    var lang = "lang"
    var highestPrioritySelectOption: Option? = null
    var requestParams: MutableMap<String, Any>? = mutableMapOf()

}
