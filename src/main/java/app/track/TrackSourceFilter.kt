/*
 * Classifies a tracking source string against fixed literal source names.
 */
package app.track

object TrackSourceFilter {

    /** 排除拼音课 */
    fun isNotPinyinCourse(from: String): Boolean = from != "pinyin-course"

    /** 来源是发现列表或收藏视频列表 */
    fun isFromDiscoverList(from: String): Boolean =
        from == "discover-funny" || from == "collected-video-list"
}
