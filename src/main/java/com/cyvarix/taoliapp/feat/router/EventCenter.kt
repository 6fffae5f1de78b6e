/*
 * Declares the app's event types as classes nested in the EventCenter interface, for example
 * EventCenter.USER_LOGIN(). Each one implements the IProguard marker. An event without fields only
 * signals that something happened, while the others carry their data as constructor properties.
 * These properties are strings, numbers, flags or nullable maps.
 */
package com.cyvarix.taoliapp.feat.router

import com.cyvarix.taoliapp.fx.common.IProguard

interface EventCenter {
    // 刷新启示录（入口）
    class ENTRANCE_FETCH_RESET(val from: String) : IProguard
    // 刷新 Roadmap
    class ROADMAP_FETCH_RESET(val from: String) : IProguard

    /**
     * These user events have no fields, so a receiver must read any changed user data from
     * elsewhere.
     */
    class USER_GRADE_UPDATE : IProguard
    class USER_INFO_CHANGED : IProguard
    /**
     * The empty parentheses change nothing: these work the same as the field-less classes around
     * them.
     */
    class USER_LOGIN() : IProguard
    class USER_LOGOUT() : IProguard

    class PROTOCOL_AGREED : IProguard

    class MAIN_CONTENT_ALPHA_UPDATED(val alpha: Float) : IProguard

    // 主页关于 TopTab 的更新
    class MAIN_TOP_TAB_UPDATED(val bottomTabName: String, val topTabName:String) : IProguard

    class MAIN_USER_SELECTIVE_LEVEL_UPDATED(val level: Int) : IProguard

    // 子科主页的 TopTabBar 切换
    class SUBJECT_HOME_TAB_SWITCH(val topTabPosition: Int, val subTabPosition:Int) : IProguard

    /**
     * Both the map and its values may be null, so receivers of this and the other extras events
     * must check for both.
     */
    class HOME_UPDATE_CONTENT_TO_MAIN(val extras: Map<String, Any?>?) : IProguard

    class BEGINNER_REPOST_USER_SELECTIVE_LEVEL_NEW_HAND : IProguard // 萌新(新手)选择

    class BEGINNER_REPOST_EVALUATE_GUIDE_SKIP : IProguard // 水平测试-跳过按钮

    class BUY_SYSTEM_COURSE_SUCCESS : IProguard

    class EVALUATE_RESULT_UPDATED(val extras: Map<String, Any?>?) : IProguard

    // 笔顺测评
    class STROKE_LESSON_APPRAISE(val extras: Map<String, Any?>?) : IProguard
    class ORAL_LESSON_APPRAISE(val extras: Map<String, Any?>?) : IProguard

    class USE_CONFIG_THEME_BACKGROUND(val isUse: Boolean) : IProguard

    // 理论课阶段-知识点讲解-区域课/笔顺课/口语课-反馈效果
    class REGION_LESSON_APPRAISE(val extras: Map<String, Any?>?) : IProguard
    class REGION_LESSON_FEEDBACK(val extras: Map<String, Any?>?) : IProguard
    class ORAL_LESSON_FEEDBACK(val extras: Map<String, Any?>?) : IProguard
    class STROKE_LESSON_FEEDBACK(val extras: Map<String, Any?>?) : IProguard

    class HANZI_STATE_UPDATED(val isReady: Boolean) : IProguard

    class REFRESH_EXAM_INTRO_PAGE : IProguard

    class CLOCK_IN_REWARD_RESULT : IProguard

    // 主页底部切换
    class MAIN_TAB_SWITCH_INDEX(val tabIndex: Int) : IProguard

    // 车站Tab-习题站-练习集页面
    // 滚动/点击 Tab bar 之后，记录/更新对应的级别
    class STATION_SCROLL_LOCK(val level: String) : IProguard

    // 车站Tab-习题站-练习集，更新标签索引
    class STATION_INTRO_WORD_INDEX(val index: Int) : IProguard

    // 启示录-停靠站-点击后传递信息
    class ROADMAP_STATION_SELECTED_OR_LEARNED(val extras: Map<String, Any?>?) : IProguard

    /**
     * The grade arrives as a JSON string, which the receiver has to parse itself.
     */
    class ROADMAP_GRADE_CHANGED(val gradeJsonStr: String) : IProguard

    // 启示录-更新顶部 Tab
    class ROADMAP_TOP_TAB_UPDATED(val tabName: String) : IProguard

    // 主页切换 menu 标签
    class SWITCH_MAIN_TAB_MENU_EXTRAS_PARAM(val extras: Map<String, Any>?) : IProguard

    class APP_UPGRADE_SHOWING_CHANGED(val isShowing: Boolean) : IProguard

    class LIVE_STATE_CHANGED(val isLiving: Boolean) : IProguard

}
