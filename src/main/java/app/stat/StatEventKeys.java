package app.stat;

import tn.k_2;

/**
 * Holds event names and property keys as compile-time constants. Callers compile these string
 * values in, so a changed value reaches them only after they are rebuilt. Renaming a field leaves
 * the recorded string as it is.
 */
public final class StatEventKeys {

    /**
     * The constructor is private, so this is the only instance.
     */
    @k_2
    public static final StatEventKeys INSTANCE = new StatEventKeys();
    /**
     * The $-prefixed names form a separate group from the plain snake_case event names further
     * down.
     */
    @k_2
    public static final String APP_START = "$AppStart";
    @k_2
    public static final String APP_END = "$AppEnd";
    @k_2
    public static final String APP_CRASHED = "$AppCrashed";
    @k_2
    public static final String APP_VIEW_SCREEN = "$AppViewScreen";
    @k_2
    public static final String APP_CLICK = "$AppClick";
    @k_2
    public static final String ELEMENT_CONTENT = "$element_content";
    /**
     * Property keys from here to JUMP_URL mix lowercase and camelCase spellings. Keep each value
     * exactly as written, because string matching is case-sensitive.
     */
    @k_2
    public static final String VERSION = "version";
    @k_2
    public static final String YEAR_NUMBER = "year_number";
    @k_2
    public static final String PATH_NUMBER = "path_number";
    @k_2
    public static final String COURSE_ID = "courseId";
    @k_2
    public static final String QUESTION_ID = "questionId";
    @k_2
    public static final String PRACTICE_BOOK_ID = "practiceBookId";
    @k_2
    public static final String QUESTION_CODE = "questionCode";
    @k_2
    public static final String REPORT_ID = "reportId";
    @k_2
    public static final String PID = "pid";
    @k_2
    public static final String FAVORITE = "favorite";
    @k_2
    public static final String BANNER_ID = "bannerId";
    @k_2
    public static final String BANNER_NAME = "bannerName";
    @k_2
    public static final String BANNER_NUM = "bannerNum";
    @k_2
    public static final String ADVERTISING_ID = "advertisingId";
    @k_2
    public static final String AD_ID = "adId";
    @k_2
    public static final String JUMP_URL = "jumpUrl";
    /**
     * These are bare int values with no key attached. Their meaning comes only from where callers
     * pass them.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    @k_2
    public static final String HOME_PAGE_SHOW = "home_page_show";
    @k_2
    public static final String COURSE_PAGE_SHOW = "course_page_show";
    @k_2
    public static final String MINE_PAGE_SHOW = "mine_page_show";
    @k_2
    public static final String HOME_PAGE_CLICK = "home_page_click";
    @k_2
    public static final String PRACTICE_PAGE_CLICK = "practice_page_click";
    @k_2
    public static final String COURSE_PAGE_CLICK = "course_page_click";
    @k_2
    public static final String MINE_PAGE_CLICK = "mine_page_click";
    @k_2
    public static final String STUDYING_COURSE_PAGE_SHOW = "studying_course_page_show";
    @k_2
    public static final String ALL_COURSE_PAGE_SHOW = "all_course_page_show";
    @k_2
    public static final String HOME_PAGE_AD_SHOW = "home_page_ad_show";
    @k_2
    public static final String HOME_PAGE_AD_CLICK = "home_page_ad_click";
    @k_2
    public static final String HOME_PAGE_AD_CLICK_CLOSE = "home_page_ad_click_close";
    @k_2
    public static final String SPLASH_PAGE_SHOW = "splash_page_show";
    @k_2
    public static final String SPLASH_PAGE_AD_SHOW = "splash_page_ad_show";
    @k_2
    public static final String SPLASH_PAGE_SKIP_CLICK = "splash_page_skip_click";
    @k_2
    public static final String HOME_PAGE_BOTTOM_AD_SHOW = "home_page_bottom_ad_show";
    @k_2
    public static final String HOME_PAGE_BOTTOM_AD_CLICK = "home_page_bottom_ad_click";
    @k_2
    public static final String HOME_PAGE_BOTTOM_AD_CLICK_CLOSE = "home_page_bottom_ad_click_close";
    @k_2
    public static final String LEVEL = "level";
    @k_2
    public static final String TYPE = "type";

    /**
     * 练习页面埋点  Start
     */
    @k_2
    public static final String PRACTICE_HOMEPAGE_SHOW = "practice_homepage_show";
    /**
     * Values keep camelCase segments inside snake_case, such as hskGrade. Lowercasing them would
     * produce different strings.
     */
    @k_2
    public static final String PRACTICE_HOMEPAGE_HSK_GRADE = "practice_homepage_hskGrade";
    @k_2
    public static final String PRACTICE_HOMEPAGE_MISTAKE_BOOK = "practice_homepage_mistakeBook";
    @k_2
    public static final String PRACTICE_HOMEPAGE_COLLECT = "practice_homepage_collect";
    @k_2
    public static final String PRACTICE_HOMEPAGE_RECORD = "practice_homepage_record";
    @k_2
    public static final String PRACTICE_HOMEPAGE_ILLUSTRATE = "practice_homepage_illustrate";
    @k_2
    public static final String PRACTICE_HOMEPAGE_TAB = "practice_homepage_tab";
    @k_2
    public static final String PRACTICE_HOMEPAGE_TAB_SWITCH = "practice_homepage_tab_switch";
    @k_2
    public static final String PRACTICE_HOMEPAGE_ADVERTISING_SHOW = "practice_homepage_advertising_show";
    @k_2
    public static final String PRACTICE_HOMEPAGE_ADVERTISING = "practice_homepage_advertising";
    @k_2
    public static final String PRACTICE_HOMEPAGE_ADVERTISING_CLOSE = "practice_homepage_advertising_close";
    @k_2
    public static final String PRACTICE_HOMEPAGE_TEST_PAPER_ALL = "practice_homepage_test_paper_all";
    @k_2
    public static final String PRACTICE_HOMEPAGE_BY_EXAM_PAPER = "practice_homepage_by_examPaper";
    @k_2
    public static final String PRACTICE_HOMEPAGE_BY_EXAM_PART = "practice_homepage_by_examPart";

    @k_2
    public static final String PRACTICE_MISTAKE_BOOK_SHOW = "practice_mistakeBook_show";
    @k_2
    public static final String PRACTICE_MISTAKE_BOOK_TAB = "practice_mistakeBook_tab";
    @k_2
    public static final String PRACTICE_MISTAKE_BOOK_LIST_ITEM = "practice_mistakeBook_listItem";
    @k_2
    public static final String PRACTICE_MISTAKE_BOOK_TAB_SWITCH = "practice_mistakeBook_tab_switch";
    /**
     * This value spells mistakebook in lowercase, unlike the mistakeBook keys above, so the two
     * spellings never match each other.
     */
    @k_2
    public static final String PRACTICE_MISTAKEBOOK_WRONG_RECORD_CLICK = "practice_mistakebook_wrong_record_click";

    @k_2
    public static final String PRACTICE_MISTAKE_RECORD_TAB = "practice_mistakeRecord_tab";
    @k_2
    public static final String PRACTICE_MISTAKE_RECORD_TAB_SWITCH = "practice_mistakeRecord_tab_switch";
    @k_2
    public static final String PRACTICE_MISTAKE_RECORD_LIST_ITEM = "practice_mistakeRecord_listItem";

    @k_2
    public static final String PRACTICE_RECORD_TAB_SHOW = "practice_record_tab_show";
    @k_2
    public static final String PRACTICE_RECORD_TAB = "practice_record_tab";
    @k_2
    public static final String PRACTICE_RECORD_TAB_SWITCH = "practice_record_tab_switch";
    @k_2
    public static final String PRACTICE_RECORD_LIST_ITEM = "practice_record_listItem";

    @k_2
    public static final String PRACTICE_COLLECT_TAB_SHOW = "practice_collect_tab_show";
    @k_2
    public static final String PRACTICE_COLLECT_TAB = "practice_collect_tab";
    @k_2
    public static final String PRACTICE_COLLECT_TAB_SWITCH = "practice_collect_tab_switch";
    @k_2
    public static final String PRACTICE_COLLECT_LIST_ITEM = "practice_collect_listItem";

    /**
     * This is a different string from PRACTICE_HOMEPAGE_COLLECT, and the two are not
     * interchangeable.
     */
    @k_2
    public static final String PRACTICE_COLLECT = "practice_collect";
    /**
     * 练习页面埋点  End
     */

    private StatEventKeys() {
    }

}
