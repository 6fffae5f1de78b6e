/*
 * Process-wide mutable singleton holding two entry-context markers and one cached listening-course
 * record. Each marker is a string field moved between a private default and public constants by
 * its own update and clear functions, so outside code sees the default only as a value matching
 * none of the public constants. setListenCourseCache raises isListenCourseCache and stores all
 * five course fields together, while clearListenCourseCache drops the flag and restores every
 * initial value. clear resets all three groups at once.
 */
package com.teldara.practise.cache

object HSKRealQuestionCache {
    /**
     * Public values enterHskTopBannerType can take; the private default is what it holds at start
     * and after clearEnterHskTopBannerType.
     */
    const val HSK_TOP_BANNER_FAVORITE = "HSK_TOP_BANNER_FAVORITE"
    const val HSK_TOP_BANNER_DO_RECORD = "HSK_TOP_BANNER_DO_RECORD"
    const val HSK_TOP_BANNER_WRONG_BOOK = "HSK_TOP_BANNER_WRONG_BOOK"
    private const val HSK_TOP_BANNER_DEFAULT = "HSK_TOP_BANNER_DEFAULT"
    /**
     * 进入环境类型
     */
    var enterHskTopBannerType = HSK_TOP_BANNER_DEFAULT

    /**
     * Public values for enterRealQuestionYearPathListType, paired with a private default restored
     * by clearEnterRealQuestionYearPathListType.
     */
    const val REAL_QUESTION_YEAR_PATH_LIST_PRACTISE = "REAL_QUESTION_YEAR_PATH_LIST_PRACTISE"
    const val REAL_QUESTION_YEAR_PATH_LIST_LISTEN_CAREFULLY = "REAL_QUESTION_YEAR_PATH_LIST_LISTEN_CAREFULLY"
    private const val REAL_QUESTION_YEAR_PATH_LIST_DEFAULT = "REAL_QUESTION_YEAR_PATH_LIST_DEFAULT"


    /**
     * 进入真题年份列表的类型，用于区分是否是从精听进来的
     */
    var enterRealQuestionYearPathListType = REAL_QUESTION_YEAR_PATH_LIST_DEFAULT

    /**************ListenCarefully****************/
    /**
     * 是否用了精听缓存的数据
     */
    var isListenCourseCache = false
    /**
     * 缓存的精听课程ID
     */
    var id = ""
    /**
     * 缓存的精听课程类型，默认0
     */
    var type = 0
    /**
     * 缓存的精听课程level，默认1
     */
    var level = 1
    /**
     * 缓存的精听课程year
     */
    var year = 0
    /**
     * 缓存的精听课程来源
     */
    var from = ""


    /**
     * The three calls touch disjoint fields, so their order does not change the result.
     */
    fun clear() {
        clearListenCourseCache()
        clearEnterHskTopBannerType()
        clearEnterRealQuestionYearPathListType()
    }

    fun clearEnterHskTopBannerType() {
        enterHskTopBannerType = HSK_TOP_BANNER_DEFAULT
    }

    fun clearEnterRealQuestionYearPathListType() {
        enterRealQuestionYearPathListType = REAL_QUESTION_YEAR_PATH_LIST_DEFAULT
    }

    /**
     * Level resets to 1, matching the documented default, as does setListenCourseCache's
     * level default.
     */
    fun clearListenCourseCache() {
        // Every field returns to its declaration value, so the object looks as it did before any
        // setListenCourseCache call.
        isListenCourseCache = false
        id = ""
        type = 0
        level = 1
        year = 0
        from = ""
    }

    /**
     * Each update overwrites the previous marker rather than stacking, so the last call before a
     * read decides the value.
     */
    fun updateEnterHskTopBannerFavorite() {
        enterHskTopBannerType = HSK_TOP_BANNER_FAVORITE
    }

    fun updateEnterHskTopBannerDoRecord() {
        enterHskTopBannerType = HSK_TOP_BANNER_DO_RECORD
    }

    fun updateEnterHskTopBannerWrongBook() {
        enterHskTopBannerType = HSK_TOP_BANNER_WRONG_BOOK
    }

    fun updateEnterRealQuestionYearPathListPractise() {
        enterRealQuestionYearPathListType = REAL_QUESTION_YEAR_PATH_LIST_PRACTISE
    }

    fun updateEnterRealQuestionYearPathListListenCarefully() {
        enterRealQuestionYearPathListType = REAL_QUESTION_YEAR_PATH_LIST_LISTEN_CAREFULLY
    }

    /**
     * The flag becomes true even with all defaults: setListenCourseCache() leaves id empty and
     * level 1 yet isListenCourseCache true until clearListenCourseCache or clear runs.
     */
    fun setListenCourseCache(
        id: String = "",
        type: Int = 0,
        level: Int = 1,
        year: Int = 0,
        from: String = ""
    ) {
        this.isListenCourseCache = true
        this.id = id
        this.type = type
        this.level = level
        this.year = year
        this.from = from
    }
}
