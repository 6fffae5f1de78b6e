/*
 * Maps native route paths to Flutter page routes. convert looks a path up in a fixed table and, on
 * a hit, returns the Flutter route built by generate. Paths not in the table pass through
 * unchanged, so callers can run every route through convert.
 */
package com.cyvarix.taoliapp.feat.router

object RouterMapper {
    /**
     * Page names that generate appends to form a Flutter route.
     */
    object Flutter {
        const val MICRO_COURSE_DETAIL = "course_detail_micro"
        const val LIVE_COURSE_DETAIL = "course_detail_live"
        const val COURSE_SYSTEM = "course_system"
        const val UPLOAD_VIDEO = "upload"
        const val HSK_EVALUATION_INTRO_PAGE = "hsk_evaluation_intro_page"
        const val WORD_PRACTICE = "word_practice"
        const val COLLECTED_WORDS = "collect"
        const val LIKED_VIDEOS = "my_favorites"
        const val OFFLINE_COURSES = "cache_page"
        const val VISITED_VIDEOS = "browser_records"
        const val SELECT_COUNTRY = "select_country"
        const val SHARE_APP = "share_app"
        const val PIC_SHARE = "pic_share"
        const val VIDEO_SEARCH = "video_search"
        const val EVALUATION = "start_evaluation"
        const val SETTINGS = "settings"
        const val VIDEO_DETAIL = "video_detail"
    }

    /**
     * Keys must match a path exactly, so a query string or a trailing slash misses the lookup and
     * leaves the path as it is.
     */
    private val map = mutableMapOf<String, String>().apply {
        put("/app/settings", Flutter.SETTINGS)
        put("/app/share/picture", Flutter.PIC_SHARE)
        put("/app/study/video/search", Flutter.VIDEO_SEARCH)
        put("/app/study/video/detail-flutter", Flutter.VIDEO_DETAIL)
        put("/app/user/country", Flutter.SELECT_COUNTRY)
        put("/app/user/liked-videos", Flutter.LIKED_VIDEOS)
        put("/app/user/collected-words", Flutter.COLLECTED_WORDS)
        put("/app/user/visited-videos", Flutter.VISITED_VIDEOS)
        put("/app/user/offline-courses", Flutter.OFFLINE_COURSES)
        put("/app/share/app", Flutter.SHARE_APP)
        put("/app/user/upload-video", Flutter.UPLOAD_VIDEO)
        put("/app/course/micro/detail", Flutter.MICRO_COURSE_DETAIL)
        put("/app/course/live/detail", Flutter.LIVE_COURSE_DETAIL)
        put("/app/course/system", Flutter.COURSE_SYSTEM)
        put("/app/evaluation", Flutter.EVALUATION)
        put("/app/evaluation/hsk-intro", Flutter.HSK_EVALUATION_INTRO_PAGE)
    }

    /**
     * Example: "/app/settings" becomes "/app/flutter/settings", while "/app/home" is returned
     * unchanged. The containsKey check guarantees that map[srcPath] is non-null.
     */
    fun convert(srcPath: String): String {
        var path = srcPath

        if (map.containsKey(srcPath)) {
            path = generate(map[srcPath]!!)
        }

        return path
    }

    /**
     * Performs no lookup, so any name gets the prefix, including one missing from the table.
     */
    fun generate(srcPath: String): String {
        return "/app/flutter/$srcPath"
    }
}
