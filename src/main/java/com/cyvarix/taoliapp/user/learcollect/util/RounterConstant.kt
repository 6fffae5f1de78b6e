/*
 * Holds mutable string names for five fragments and one activity. Each value is its property name
 * with the first letter capitalized.
 */
package com.cyvarix.taoliapp.user.learcollect.util

object RounterConstant {

    var overSeasTimeFragment = "OverSeasTimeFragment"
    var examTimeFragment = "ExamTimeFragment"
    var toTargetLevelTimeFragment = "ToTargetLevelTimeFragment"
    var hskLevelFragment = "HskLevelFragment"
    var chineseLevelFragment = "ChineseLevelFragment"

    var learingCollectStartActivity = "LearingCollectStartActivity"
}
