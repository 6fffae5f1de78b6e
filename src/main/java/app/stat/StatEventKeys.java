/*
 * Catalogue of usage-statistics strings: event names and the parameter keys that go with them,
 * held as public static final fields with no behaviour. Each String and int here is a compile-time
 * constant, so Java copies the value into every class that uses it; changing a value only takes
 * effect in callers that are recompiled. Most custom event names follow a page, element, action
 * pattern in snake_case, so a new key should follow the same scheme.
 */
package app.stat;

import org.jetbrains.annotations.NotNull;

public final class StatEventKeys {

    /**
     * Created eagerly, and with the private constructor it is the only instance; it carries no
     * state, since every other member is static.
     */
    @NotNull
    public static final StatEventKeys INSTANCE = new StatEventKeys();
    /**
     * The dollar-prefixed names cover app start, app end, crash, screen view and click, and form
     * their own group apart from the snake_case page events below; ELEMENT_CONTENT is a parameter
     * key that uses the same prefix.
     */
    @NotNull
    public static final String APP_START = "$AppStart";
    @NotNull
    public static final String APP_END = "$AppEnd";
    @NotNull
    public static final String APP_CRASHED = "$AppCrashed";
    @NotNull
    public static final String APP_VIEW_SCREEN = "$AppViewScreen";
    @NotNull
    public static final String APP_CLICK = "$AppClick";
    @NotNull
    public static final String ELEMENT_CONTENT = "$element_content";
    /**
     * Parameter keys start here, and they mix snake_case (year_number, path_number) with camelCase
     * (courseId, questionId). String comparison is case-sensitive, so each value has to be kept
     * exactly as spelled.
     */
    @NotNull
    public static final String VERSION = "version";
    @NotNull
    public static final String YEAR_NUMBER = "year_number";
    @NotNull
    public static final String PATH_NUMBER = "path_number";
    @NotNull
    public static final String COURSE_ID = "courseId";
    @NotNull
    public static final String QUESTION_ID = "questionId";
    @NotNull
    public static final String PRACTICE_BOOK_ID = "practiceBookId";
    @NotNull
    public static final String QUESTION_CODE = "questionCode";
    @NotNull
    public static final String REPORT_ID = "reportId";
    @NotNull
    public static final String PID = "pid";
    @NotNull
    public static final String FAVORITE = "favorite";
    @NotNull
    public static final String BANNER_ID = "bannerId";
    @NotNull
    public static final String BANNER_NAME = "bannerName";
    @NotNull
    public static final String BANNER_NUM = "bannerNum";
    @NotNull
    public static final String ADVERTISING_ID = "advertisingId";
    @NotNull
    public static final String AD_ID = "adId";
    @NotNull
    public static final String JUMP_URL = "jumpUrl";
    /**
     * Bare ints 1 to 3; nothing in this class ties them to any particular key.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    /**
     * Page-level show and click events for the main screens, each formed as page name plus show or
     * click.
     */
    @NotNull
    public static final String HOME_PAGE_SHOW = "home_page_show";
    @NotNull
    public static final String COURSE_PAGE_SHOW = "course_page_show";
    @NotNull
    public static final String MINE_PAGE_SHOW = "mine_page_show";
    @NotNull
    public static final String HOME_PAGE_CLICK = "home_page_click";
    @NotNull
    public static final String PRACTICE_PAGE_CLICK = "practice_page_click";
    @NotNull
    public static final String COURSE_PAGE_CLICK = "course_page_click";
    @NotNull
    public static final String MINE_PAGE_CLICK = "mine_page_click";
    @NotNull
    public static final String STUDYING_COURSE_PAGE_SHOW = "studying_course_page_show";
    @NotNull
    public static final String ALL_COURSE_PAGE_SHOW = "all_course_page_show";
    /**
     * Ad events come in show, click and click_close sets, one set for the home page ad and one for
     * the home bottom ad; the splash screen has show, ad show and skip click.
     */
    @NotNull
    public static final String HOME_PAGE_AD_SHOW = "home_page_ad_show";
    @NotNull
    public static final String HOME_PAGE_AD_CLICK = "home_page_ad_click";
    @NotNull
    public static final String HOME_PAGE_AD_CLICK_CLOSE = "home_page_ad_click_close";
    @NotNull
    public static final String SPLASH_PAGE_SHOW = "splash_page_show";
    @NotNull
    public static final String SPLASH_PAGE_AD_SHOW = "splash_page_ad_show";
    @NotNull
    public static final String SPLASH_PAGE_SKIP_CLICK = "splash_page_skip_click";
    @NotNull
    public static final String HOME_PAGE_BOTTOM_AD_SHOW = "home_page_bottom_ad_show";
    @NotNull
    public static final String HOME_PAGE_BOTTOM_AD_CLICK = "home_page_bottom_ad_click";
    @NotNull
    public static final String HOME_PAGE_BOTTOM_AD_CLICK_CLOSE = "home_page_bottom_ad_click_close";
    /**
     * Generic parameter keys that are not tied to a single page.
     */
    @NotNull
    public static final String LEVEL = "level";
    @NotNull
    public static final String TYPE = "type";

    /**
     * 练习页面埋点  Start
     */
    @NotNull
    public static final String PRACTICE_HOMEPAGE_SHOW = "practice_homepage_show";
    /**
     * Practice homepage events put camelCase segments such as hskGrade and examPaper inside
     * snake_case names, so the mixed casing is part of each value.
     */
    @NotNull
    public static final String PRACTICE_HOMEPAGE_HSK_GRADE = "practice_homepage_hskGrade";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_MISTAKE_BOOK = "practice_homepage_mistakeBook";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_COLLECT = "practice_homepage_collect";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_RECORD = "practice_homepage_record";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_ILLUSTRATE = "practice_homepage_illustrate";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_TAB = "practice_homepage_tab";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_TAB_SWITCH = "practice_homepage_tab_switch";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_ADVERTISING_SHOW = "practice_homepage_advertising_show";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_ADVERTISING = "practice_homepage_advertising";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_ADVERTISING_CLOSE = "practice_homepage_advertising_close";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_TEST_PAPER_ALL = "practice_homepage_test_paper_all";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_BY_EXAM_PAPER = "practice_homepage_by_examPaper";
    @NotNull
    public static final String PRACTICE_HOMEPAGE_BY_EXAM_PART = "practice_homepage_by_examPart";

    /**
     * Mistake book events; the last value in this group writes mistakebook in lowercase, unlike
     * the mistakeBook of its siblings, so the two spellings are different strings.
     */
    @NotNull
    public static final String PRACTICE_MISTAKE_BOOK_SHOW = "practice_mistakeBook_show";
    @NotNull
    public static final String PRACTICE_MISTAKE_BOOK_TAB = "practice_mistakeBook_tab";
    @NotNull
    public static final String PRACTICE_MISTAKE_BOOK_LIST_ITEM = "practice_mistakeBook_listItem";
    @NotNull
    public static final String PRACTICE_MISTAKE_BOOK_TAB_SWITCH = "practice_mistakeBook_tab_switch";
    @NotNull
    public static final String PRACTICE_MISTAKEBOOK_WRONG_RECORD_CLICK = "practice_mistakebook_wrong_record_click";

    /**
     * The mistake record, record and collect groups repeat the same tab, tab_switch and listItem
     * layout, and the record and collect groups also have a tab_show entry.
     */
    @NotNull
    public static final String PRACTICE_MISTAKE_RECORD_TAB = "practice_mistakeRecord_tab";
    @NotNull
    public static final String PRACTICE_MISTAKE_RECORD_TAB_SWITCH = "practice_mistakeRecord_tab_switch";
    @NotNull
    public static final String PRACTICE_MISTAKE_RECORD_LIST_ITEM = "practice_mistakeRecord_listItem";

    @NotNull
    public static final String PRACTICE_RECORD_TAB_SHOW = "practice_record_tab_show";
    @NotNull
    public static final String PRACTICE_RECORD_TAB = "practice_record_tab";
    @NotNull
    public static final String PRACTICE_RECORD_TAB_SWITCH = "practice_record_tab_switch";
    @NotNull
    public static final String PRACTICE_RECORD_LIST_ITEM = "practice_record_listItem";

    @NotNull
    public static final String PRACTICE_COLLECT_TAB_SHOW = "practice_collect_tab_show";
    @NotNull
    public static final String PRACTICE_COLLECT_TAB = "practice_collect_tab";
    @NotNull
    public static final String PRACTICE_COLLECT_TAB_SWITCH = "practice_collect_tab_switch";
    @NotNull
    public static final String PRACTICE_COLLECT_LIST_ITEM = "practice_collect_listItem";

    /**
     * A separate key from PRACTICE_HOMEPAGE_COLLECT: its value lacks the homepage segment.
     */
    @NotNull
    public static final String PRACTICE_COLLECT = "practice_collect";
    /**
     * 练习页面埋点  End
     */

    private StatEventKeys() {
    }

}
