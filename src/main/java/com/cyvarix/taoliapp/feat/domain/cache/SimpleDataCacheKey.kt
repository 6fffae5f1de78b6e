/*
 * Holds the string keys for SimpleDataCache; all but kServerConfig are used there as suffixes
 * after a language code.
 */
package com.cyvarix.taoliapp.feat.domain.cache

object SimpleDataCacheKey {
    /**
     * [StudyGoalEntity] 列表
     */
    const val kStudyGoalCache = "studyGoalCache"

    const val kServerConfig = "configCache"

    /**
     * [StandardVipProductEntity] 列表
     */
    const val kStandardVipPayProducts = "vipPayProducts"

    /**
     * [StandardVipProductEntity] 列表
     */
    const val kOralVipPayProducts = "oralVipPayProducts"
}
