/*
 * Turns named user interactions on the practice, course, home, mine and splash screens into
 * analytics events. Each public method builds a parameter map whose "$element_content" entry is a
 * fixed identifier string and adds any screen-specific fields. It then hands the map to
 * reportStatEvent under one of two event names: "$AppViewScreen" for shows and "$AppClick" for
 * clicks. The object holds no state, so the methods can be called in any order. reportStatEvent
 * passes the name and map on to the logInfo extension.
 */
package app.stat

import androidx.collection.arrayMapOf

object PracticeStat {

    /**
     * The backslash keeps "$AppViewScreen" a literal string rather than a string template, here
     * and in every other event name and key below.
     */
    fun showPracticeCollectTab() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "practice_collect_tab_show"))
    }

    /**
     * A null type is sent as 0, so a caller passing null and one passing 0 produce the same event.
     * Every nullable type parameter below follows this rule.
     */
    fun clickPracticeCollectTab(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_collect_tab", "type" to (type ?: 0))
        )
    }

    /**
     * Same fields as clickPracticeCollectTab; only the identifier string differs, so the two
     * events are told apart by it alone.
     */
    fun clickPracticeCollectTabSwitch(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_collect_tab_switch", "type" to (type ?: 0))
        )
    }

    /**
     * Both type and level are non-null here and are sent as given, with no fallback.
     */
    fun clickPracticeHomepageIllustrate(type: Int, level: Int) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_homepage_illustrate", "type" to type, "level" to level)
        )
    }

    /**
     * Carries only the identifier, with no extra fields.
     */
    fun showPracticeHomepage() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "practice_homepage_show"))
    }

    fun clickPracticeHomepageHskGrade() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "practice_homepage_hskGrade"))
    }

    /**
     * mapOf keeps insertion order, so the identifier comes first whenever these parameters are
     * iterated.
     */
    fun clickPracticeHomepageTab(type: Int, level: Int) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_homepage_tab", "type" to type, "level" to level)
        )
    }

    fun clickPracticeHomepageTabSwitch(type: Int, level: Int) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_homepage_tab_switch", "type" to type, "level" to level)
        )
    }

    /**
     * type may be null and falls back to 0, but level must be supplied.
     */
    fun clickPracticeHomepageTestPaperAll(type: Int?, level: Int) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_homepage_test_paper_all",
                "type" to (type ?: 0),
                "level" to level
            )
        )
    }

    /**
     * yearNumber is a string and goes out under the snake_case key "year_number", while the other
     * keys keep their own spelling.
     */
    fun clickPracticeHomepageByExamPaper(type: Int?, level: Int, yearNumber: String) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_homepage_by_examPaper",
                "type" to (type ?: 0),
                "level" to level,
                "year_number" to yearNumber
            )
        )
    }

    /**
     * The identifier mixes camel case (examPart) with snake case. Any change to its spelling
     * yields a different "$element_content" value. pathNumber goes out under "path_number".
     */
    fun clickPracticeHomepageByExamPart(type: Int?, level: Int, pathNumber: String) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_homepage_by_examPart",
                "type" to (type ?: 0),
                "level" to level,
                "path_number" to pathNumber
            )
        )
    }

    fun clickPracticeHomepageMistakeBook() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "practice_homepage_mistakeBook"))
    }

    /**
     * Distinct from clickPracticeMistakeRecordListItem: this event carries only type.
     */
    fun clickPracticeMistakeBookListItem(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_mistakeBook_listItem", "type" to (type ?: 0))
        )
    }

    /**
     * This identifier is all lower case (mistakebook), unlike the camel-case mistakeBook used by
     * the neighbouring methods.
     */
    fun clickPracticeMistakeRecordWrongRecord() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "practice_mistakebook_wrong_record_click"))
    }

    fun showPracticeMistakeBook() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "practice_mistakeBook_show"))
    }

    fun clickPracticeMistakeBookTab(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_mistakeBook_tab", "type" to (type ?: 0))
        )
    }

    fun clickPracticeMistakeBookTabSwitch(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_mistakeBook_tab_switch", "type" to (type ?: 0))
        )
    }

    /**
     * All four id strings are non-null and passed as given; only type has a fallback. For type
     * null and courseId "c1", the map starts {$element_content=practice_mistakeRecord_listItem,
     * type=0, courseId=c1, ...}.
     */
    fun clickPracticeMistakeRecordListItem(
        type: Int?,
        courseId: String,
        questionId: String,
        practiceBookId: String,
        questionCode: String
    ) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_mistakeRecord_listItem",
                "type" to (type ?: 0),
                "courseId" to courseId,
                "questionId" to questionId,
                "practiceBookId" to practiceBookId,
                "questionCode" to questionCode
            )
        )
    }

    fun clickPracticeMistakeRecordTab(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_mistakeRecord_tab", "type" to (type ?: 0))
        )
    }

    fun clickPracticeMistakeRecordTabSwitch(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_mistakeRecord_tab_switch", "type" to (type ?: 0))
        )
    }

    /**
     * This and the mine, practice, splash and course page methods below carry only the identifier.
     */
    fun clickMinePage() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "mine_page_click"))
    }

    fun showMinePage() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "mine_page_show"))
    }

    fun clickPracticePage() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "practice_page_click"))
    }

    fun showSplashPageAd() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "splash_page_ad_show"))
    }

    fun showSplashPage() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "splash_page_show"))
    }

    fun clickSplashPageSkip() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "splash_page_skip_click"))
    }

    fun showAllCoursePage() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "all_course_page_show"))
    }

    fun showStudyingCoursePage() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "studying_course_page_show"))
    }

    /**
     * Generic click helper for elements without a dedicated method: key becomes the identifier and
     * extraArgs are merged in after it.
     */
    fun clickPageElement(key: String, extraArgs: Map<String, Any?>?) {
        // arrayMapOf yields a mutable map, unlike mapOf, so extraArgs can be added to it.
        val data = arrayMapOf<String, Any?>("\$element_content" to key)
        // Null or empty extraArgs leave only the identifier. Because putAll runs after the
        // identifier is set, an extraArgs entry keyed "$element_content" replaces key: key "a"
        // with extras {"$element_content": "b"} reports "b".
        if (extraArgs != null && extraArgs.isNotEmpty()) {
            data.putAll(extraArgs)
        }
        reportStatEvent("\$AppClick", data)
    }

    fun clickCoursePage() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "course_page_click"))
    }

    fun showCoursePage() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "course_page_show"))
    }


    /**
     * bannerNum defaults to 0 when the caller omits it, so an omitted index and an explicit zero
     * look the same.
     */
    fun clickHomePageAd(bannerId: String, bannerName: String, bannerNum: Int = 0) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "home_page_ad_click",
                "bannerId" to bannerId,
                "bannerName" to bannerName,
                "bannerNum" to bannerNum
            )
        )
    }

    /**
     * Carries the same three banner fields as clickHomePageAd, so the show, click and close events
     * for one banner share bannerId.
     */
    fun clickHomePageAdClose(bannerId: String, bannerName: String, bannerNum: Int = 0) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "home_page_ad_click_close",
                "bannerId" to bannerId,
                "bannerName" to bannerName,
                "bannerNum" to bannerNum
            )
        )
    }

    fun showHomePageAd(bannerId: String, bannerName: String, bannerNum: Int = 0) {
        reportStatEvent(
            "\$AppViewScreen",
            mapOf(
                "\$element_content" to "home_page_ad_show",
                "bannerId" to bannerId,
                "bannerName" to bannerName,
                "bannerNum" to bannerNum
            )
        )
    }

    /**
     * All three ad fields are nullable and go into the map unchanged, so the map may hold null
     * values. Unlike type, they get no fallback.
     */
    fun clickHomePageBottomAd(adId: String?, advertisingId: String?, jumpUrl: String?) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "home_page_bottom_ad_click",
                "adId" to adId,
                "advertisingId" to advertisingId,
                "jumpUrl" to jumpUrl
            )
        )
    }

    fun clickHomePageBottomAdClose(adId: String?, advertisingId: String?, jumpUrl: String?) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "home_page_bottom_ad_click_close",
                "adId" to adId,
                "advertisingId" to advertisingId,
                "jumpUrl" to jumpUrl
            )
        )
    }

    /**
     * Same fields as the two bottom-ad click events, sent as a view event instead.
     */
    fun showHomePageBottomAd(adId: String?, advertisingId: String?, jumpUrl: String?) {
        reportStatEvent(
            "\$AppViewScreen",
            mapOf(
                "\$element_content" to "home_page_bottom_ad_show",
                "adId" to adId,
                "advertisingId" to advertisingId,
                "jumpUrl" to jumpUrl
            )
        )
    }

    fun clickHomePage() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "home_page_click"))
    }

    fun showHomePage() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "home_page_show"))
    }

    /**
     * The practice homepage ad events use the same three nullable fields as the bottom-ad events,
     * under identifiers built on "advertising" rather than "ad".
     */
    fun clickPracticeHomepageAd(adId: String?, advertisingId: String?, jumpUrl: String?) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_homepage_advertising",
                "adId" to adId,
                "advertisingId" to advertisingId,
                "jumpUrl" to jumpUrl
            )
        )
    }

    fun clickPracticeHomepageAdClose(adId: String?, advertisingId: String?, jumpUrl: String?) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_homepage_advertising_close",
                "adId" to adId,
                "advertisingId" to advertisingId,
                "jumpUrl" to jumpUrl
            )
        )
    }

    fun showPracticeHomepageAd(adId: String?, advertisingId: String?, jumpUrl: String?) {
        reportStatEvent(
            "\$AppViewScreen",
            mapOf(
                "\$element_content" to "practice_homepage_advertising_show",
                "adId" to adId,
                "advertisingId" to advertisingId,
                "jumpUrl" to jumpUrl
            )
        )
    }


    fun clickPracticeHomepageRecord() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "practice_homepage_record"))
    }

    /**
     * version is a free string passed as given. reportId takes the place of the questionId and
     * questionCode used by the mistake record event.
     */
    fun clickPracticeRecordListItem(
        type: Int?,
        courseId: String,
        reportId: String,
        practiceBookId: String,
        version: String
    ) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_record_listItem",
                "type" to (type ?: 0),
                "courseId" to courseId,
                "reportId" to reportId,
                "practiceBookId" to practiceBookId,
                "version" to version
            )
        )
    }

    fun showPracticeRecordTab() {
        reportStatEvent("\$AppViewScreen", mapOf("\$element_content" to "practice_record_tab_show"))
    }

    fun clickPracticeRecordTab(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_record_tab", "type" to (type ?: 0))
        )
    }

    fun clickPracticeRecordTabSwitch(type: Int?) {
        reportStatEvent(
            "\$AppClick",
            mapOf("\$element_content" to "practice_record_tab_switch", "type" to (type ?: 0))
        )
    }


    /**
     * favorite is a required Int sent as given, and this event has no type field, unlike the
     * list-item events.
     */
    fun clickPracticeCollect(
        favorite: Int,
        courseId: String,
        questionId: String,
        pid: String
    ) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_collect",
                "favorite" to favorite,
                "courseId" to courseId,
                "questionId" to questionId,
                "pid" to pid
            )
        )
    }

    fun clickPracticeHomepageCollect() {
        reportStatEvent("\$AppClick", mapOf("\$element_content" to "practice_homepage_collect"))
    }

    /**
     * pid appears here and in clickPracticeCollect under the same key, while this event also
     * carries type and practiceBookId.
     */
    fun clickPracticeCollectListItem(
        type: Int?,
        courseId: String,
        questionId: String,
        practiceBookId: String,
        pid: String
    ) {
        reportStatEvent(
            "\$AppClick",
            mapOf(
                "\$element_content" to "practice_collect_listItem",
                "type" to (type ?: 0),
                "courseId" to courseId,
                "questionId" to questionId,
                "practiceBookId" to practiceBookId,
                "pid" to pid
            )
        )
    }

    /** The events are Sensors presets ($AppViewScreen, $AppClick): the Sensors channel's level. */
    private fun reportStatEvent(name: String, params: Map<String, Any?>) = name.logInfo(params)
}
