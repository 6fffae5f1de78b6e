/*
 * Declares event types as nested classes, so receivers tell events apart by class; classes with no
 * fields carry nothing beyond their type.
 */
package com.cyvarix.taoliapp.manager

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

interface EventCenter {

    class HOME_UPDATE_CONTENT_TO_MAIN(val extras: Map<String, Any>?)

    /**
     * 录入走完用户所有单词
     */
    class ROADMAP_STATION_LEARNED(val extras: Map<String, Any>?)

    /**
     * 玩家等级更新
     */
    class ROADMAP_GRADE_CHANGED(val grade: IxrotorGradeEntity)

    class MAIN_TAB_UPDATE_VISIBLE(val visible: Boolean)

    class MAIN_TAB_SWITCH_INDEX(val index: Int)

    class USER_GRADE_UPDATE

    class STATION_INTRO_WORD_INDEX(val index: Int)

    class FLUTTER_INITIALIZED

    /**
     * Not posted by UserManager; a login there posts USER_INFO_CHANGED instead.
     */
    class USER_LOGIN

    class USER_INFO_CHANGED

    class USER_LOGOUT
}
