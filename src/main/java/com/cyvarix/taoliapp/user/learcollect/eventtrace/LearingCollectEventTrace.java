/*
 * Sends analytics events for the learning-data collection flow through StatLogKt.logInfo. Page
 * methods log "pageview" with a one-entry map keyed "title". Click methods log "AppClick" with
 * "element_content" naming the button and "referrer_title" naming its page; for every click except
 * the reset click, that referrer equals the title sent by the matching pageview method here. The
 * methods keep no state and can be called in any order.
 */
package com.cyvarix.taoliapp.user.learcollect.eventtrace;

import androidx.collection.ArrayMapKt;

import app.stat.StatLogKt;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class LearingCollectEventTrace {
    @NotNull
    public static final LearingCollectEventTrace INSTANCE = new LearingCollectEventTrace();

    /**
     * Private, so callers reach the tracker only through INSTANCE.
     */
    private LearingCollectEventTrace() {
    }

    /**
     * Its title is the referrer for start_btn_click and freeexploration_btn_click.
     */
    public final void enter_learing_collect_start_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_start")));
    }

    /**
     * Begin button on the start page.
     */
    public final void start_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_begin"), TuplesKt.to("referrer_title", "page_Learningdata_start")));
    }

    /**
     * Free-exploration button on the start page, the alternative to start_btn_click.
     */
    public final void freeexploration_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_Freeexploration"), TuplesKt.to("referrer_title", "page_Learningdata_start")));
    }

    /**
     * Its referrer is the title logged by user_enter_learing_collect_page, not a start-page title.
     */
    public final void user_learing_collect_query_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_xqbg"), TuplesKt.to("referrer_title", "page_Learningdata_grxxlb")));
    }

    /**
     * Its title is the referrer for test_continue_answer_btn_click and test_exit_btn_click.
     */
    public final void test_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_testing")));
    }

    /**
     * Its title is the referrer for analysis_report_result_report_btn_click.
     */
    public final void analysis_report_result_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_testresult")));
    }

    /**
     * Both element_content and referrer_title end in testresult.
     */
    public final void analysis_report_result_report_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_testresult"), TuplesKt.to("referrer_title", "page_Learningdata_testresult")));
    }

    /**
     * Skip click whose referrer is the title logged by analysis_page.
     */
    public final void analysis_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_analysisingjump"), TuplesKt.to("referrer_title", "page_Learningdata_analysising")));
    }

    /**
     * Its title is the referrer for both job click methods below.
     */
    public final void job_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_profession")));
    }

    /**
     * On each step, next and skip differ only in the element_content suffix; here it is
     * professionnext.
     */
    public final void job_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_professionnext"), TuplesKt.to("referrer_title", "page_Learningdata_profession")));
    }

    /**
     * Skip variant of the profession step; element_content ends in professionjump.
     */
    public final void job_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_professionjump"), TuplesKt.to("referrer_title", "page_Learningdata_profession")));
    }

    /**
     * Its title, ending in stuabrtime, is the referrer for both overSeasTime clicks.
     */
    public final void overSeasTime_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_stuabrtime")));
    }

    /**
     * Next button on the stuabrtime step.
     */
    public final void overSeasTime_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_stuabrtimenext"), TuplesKt.to("referrer_title", "page_Learningdata_stuabrtime")));
    }

    /**
     * Skip button on the stuabrtime step.
     */
    public final void overSeasTime_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_stuabrtimejump"), TuplesKt.to("referrer_title", "page_Learningdata_stuabrtime")));
    }

    /**
     * Its title, ending in goal, is the referrer for both targetLevel clicks.
     */
    public final void targetLevel_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_goal")));
    }

    /**
     * Next button on the goal step.
     */
    public final void targetLevel_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_goalnext"), TuplesKt.to("referrer_title", "page_Learningdata_goal")));
    }

    /**
     * Skip button on the goal step.
     */
    public final void targetLevel_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_goaljump"), TuplesKt.to("referrer_title", "page_Learningdata_goal")));
    }

    /**
     * Shares its referrer with the enter-test click; both use the title from
     * enter_Learningdata_testbegin_page.
     */
    public final void Learningdata_testbegin_testlater_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_testenterjump"), TuplesKt.to("referrer_title", "page_Learningdata_testbegin")));
    }

    /**
     * Enter-test button on the testbegin page.
     */
    public final void Learningdata_testbegin_entertest_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_testenter"), TuplesKt.to("referrer_title", "page_Learningdata_testbegin")));
    }

    /**
     * Its title is the referrer for both testbegin button methods above.
     */
    public final void enter_Learningdata_testbegin_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_testbegin")));
    }

    /**
     * Continue button, referred from the testing page that test_page logs.
     */
    public final void test_continue_answer_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_testgoon"), TuplesKt.to("referrer_title", "page_Learningdata_testing")));
    }

    /**
     * Exit button on the testing page.
     */
    public final void test_exit_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_testend"), TuplesKt.to("referrer_title", "page_Learningdata_testing")));
    }

    /**
     * Its title is the referrer for analysis_skip_btn_click.
     */
    public final void analysis_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_analysising")));
    }

    /**
     * Its referrer, page_Learningdata_analysisadvice, is not logged as a pageview title by any
     * method in this class.
     */
    public final void pageurl_learing_collect_reset_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_reset"), TuplesKt.to("referrer_title", "page_Learningdata_analysisadvice")));
    }

    /**
     * Its title is the referrer for both age clicks.
     */
    public final void age_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_age")));
    }

    /**
     * Skip button on the age step.
     */
    public final void age_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_agejump"), TuplesKt.to("referrer_title", "page_Learningdata_age")));
    }

    /**
     * Next button on the age step.
     */
    public final void age_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_agenext"), TuplesKt.to("referrer_title", "page_Learningdata_age")));
    }

    /**
     * Its title, ending in chlevel, is the referrer for both chineseLevel clicks.
     */
    public final void chineseLevel_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_chlevel")));
    }

    /**
     * Skip button on the chlevel step.
     */
    public final void chineseLevel_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_chleveljump"), TuplesKt.to("referrer_title", "page_Learningdata_chlevel")));
    }

    /**
     * Next button on the chlevel step.
     */
    public final void chineseLevel_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_chlevelnext"), TuplesKt.to("referrer_title", "page_Learningdata_chlevel")));
    }

    /**
     * Its title is the referrer for both examtype clicks.
     */
    public final void examtype_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_examtype")));
    }

    /**
     * element_content shortens examtype to exty, while referrer_title keeps the full page title.
     */
    public final void examtype_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_extyjump"), TuplesKt.to("referrer_title", "page_Learningdata_examtype")));
    }

    /**
     * Next button, also using the exty prefix.
     */
    public final void examtype_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_extynext"), TuplesKt.to("referrer_title", "page_Learningdata_examtype")));
    }

    /**
     * Its title, ending in hskgrade, is the referrer for both hskLevel clicks.
     */
    public final void hskLevel_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_hskgrade")));
    }

    /**
     * element_content uses hsk, not hskgrade.
     */
    public final void hskLevel_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_hskjump"), TuplesKt.to("referrer_title", "page_Learningdata_hskgrade")));
    }

    /**
     * Next button on the hskgrade step.
     */
    public final void hskLevel_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_hsknext"), TuplesKt.to("referrer_title", "page_Learningdata_hskgrade")));
    }

    /**
     * Its title is the referrer for the close and save clicks below.
     */
    public final void time_set_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_timeset")));
    }

    /**
     * The close icon is logged as timesetend.
     */
    public final void time_set_close_icon_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_timesetend"), TuplesKt.to("referrer_title", "page_Learningdata_timeset")));
    }

    /**
     * Save button on the timeset page.
     */
    public final void time_set_save_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_timesetsave"), TuplesKt.to("referrer_title", "page_Learningdata_timeset")));
    }

    /**
     * Its title, ending in purpose, is the referrer for both reason clicks.
     */
    public final void reason_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_purpose")));
    }

    /**
     * Skip button on the purpose step.
     */
    public final void reason_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_purposejump"), TuplesKt.to("referrer_title", "page_Learningdata_purpose")));
    }

    /**
     * Next button on the purpose step.
     */
    public final void reason_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_purposenext"), TuplesKt.to("referrer_title", "page_Learningdata_purpose")));
    }

    /**
     * Its title, ending in expectedtime, is the referrer for both toTargetLevel_time clicks.
     */
    public final void toTargetLevel_time_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_expectedtime")));
    }

    /**
     * element_content shortens expectedtime to expetime.
     */
    public final void toTargetLevel_time_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_expetimejump"), TuplesKt.to("referrer_title", "page_Learningdata_expectedtime")));
    }

    /**
     * Next button, also using the expetime prefix.
     */
    public final void toTargetLevel_time_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_expetimenext"), TuplesKt.to("referrer_title", "page_Learningdata_expectedtime")));
    }

    /**
     * Its title is the referrer for both examtime clicks.
     */
    public final void examtime_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_examtime")));
    }

    /**
     * element_content shortens examtime to extime.
     */
    public final void examtime_skip_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_extimejump"), TuplesKt.to("referrer_title", "page_Learningdata_examtime")));
    }

    /**
     * Next button, also using the extime prefix.
     */
    public final void examtime_next_btn_click() {
        StatLogKt.logInfo("AppClick", ArrayMapKt.arrayMapOf(TuplesKt.to("element_content", "button_Learningdata_extimenext"), TuplesKt.to("referrer_title", "page_Learningdata_examtime")));
    }

    /**
     * Its title is the referrer for user_learing_collect_query_click.
     */
    public final void user_enter_learing_collect_page() {
        StatLogKt.logInfo("pageview", ArrayMapKt.arrayMapOf(TuplesKt.to("title", "page_Learningdata_grxxlb")));
    }
}
