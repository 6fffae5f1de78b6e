package com.cyvarix.taoliapp;

// Resource identifier class R. It holds the nested classes for mipmap images,
// raw audio files and string resources, with their integer ids.
public final class R {

    public static final class mipmap {

        public static int back_delete_icon = 0x7f100000;

        public static int back_left_icon = 0x7f100001;

        public static int career_plan_icon = 0x7f100002;

        public static int close_icon = 0x7f100003;

        public static int copy_icon = 0x7f100004;

        public static int course_detail_bg = 0x7f100005;

        public static int course_finish = 0x7f100006;

        public static int course_hsk_right = 0x7f100007;

        public static int course_learning = 0x7f100008;

        public static int course_learning_icon = 0x7f100009;

        public static int course_lock_icon = 0x7f10000a;

        public static int course_start = 0x7f10000b;

        public static int course_study_report_icon = 0x7f10000c;

        public static int course_styudy_icon = 0x7f10000d;

        public static int course_subject_icon = 0x7f10000e;

        public static int course_time_icon = 0x7f10000f;

        public static int course_unstart = 0x7f100010;

        public static int course_word_icon = 0x7f100011;

        public static int couse_icon = 0x7f100012;

        public static int couse_top_bg = 0x7f100013;

        public static int daily_communication_icon = 0x7f100014;

        public static int down_icon = 0x7f100016;

        public static int error_question_icon = 0x7f100017;

        public static int excellent_icon = 0x7f100018;

        public static int exercise_report_bg = 0x7f100019;

        public static int exercise_start_bg = 0x7f10001a;

        public static int exercise_start_top_bg = 0x7f10001b;

        public static int fail_icon = 0x7f10001c;

        public static int footer_bg = 0x7f10001d;

        public static int footer_corners = 0x7f10001e;

        public static int footer_icon = 0x7f10001f;

        public static int good_icon = 0x7f100020;

        public static int great_icon = 0x7f100021;

        public static int guide_bg = 0x7f100022;

        public static int guide_step1_bg = 0x7f100023;

        public static int guide_step2_bg = 0x7f100024;

        public static int guide_step3_bg = 0x7f100025;

        public static int hsk1_icon = 0x7f100026;

        public static int hsk2_icon = 0x7f100027;

        public static int hsk3_icon = 0x7f100028;

        public static int hsk4_icon = 0x7f100029;

        public static int hsk5_icon = 0x7f10002a;

        public static int hsk6_icon = 0x7f10002b;

        public static int ic_launcher = 0x7f10002c;

        public static int ic_launcher_round = 0x7f10002d;

        public static int img_audio_play_circle_0 = 0x7f10002f;

        public static int img_audio_play_circle_1 = 0x7f100030;

        public static int img_audio_play_circle_2 = 0x7f100031;

        public static int interesting_iocn = 0x7f100032;

        public static int item_bg = 0x7f100033;

        public static int learing_add_icon = 0x7f100034;

        public static int learing_analyzing_icon = 0x7f100035;

        public static int learing_bg = 0x7f100036;

        public static int learing_icon = 0x7f100037;

        public static int learing_select_icon = 0x7f100038;

        public static int leavein_china_icon = 0x7f100039;

        public static int left_white_icon = 0x7f10003a;

        public static int mock_exam_icon = 0x7f10003b;

        public static int mock_studying_icon = 0x7f10003c;

        public static int more_icon = 0x7f10003d;

        public static int mutil_select_icon = 0x7f10003e;

        public static int next_icon = 0x7f10003f;

        public static int perfect_icon = 0x7f100040;

        public static int play_video_icon = 0x7f100041;

        public static int pop_down = 0x7f100042;

        public static int prepare_exam_icon = 0x7f100043;

        public static int read_blind_hearing_icon = 0x7f100044;

        public static int read_collapse_icon = 0x7f100045;

        public static int read_collect_icon = 0x7f100046;

        public static int read_expand_icon = 0x7f100047;

        public static int read_explain_copy_icon = 0x7f100048;

        public static int read_explain_text_select_icon = 0x7f100049;

        public static int read_explain_text_unselect_icon = 0x7f10004a;

        public static int read_multiple_icon = 0x7f10004b;

        public static int read_next_icon = 0x7f10004c;

        public static int read_original_text_select_icon = 0x7f10004d;

        public static int read_original_text_unselect_icon = 0x7f10004e;

        public static int read_pause_icon = 0x7f10004f;

        public static int read_play_icon = 0x7f100050;

        public static int read_pre_icon = 0x7f100051;

        public static int read_reset_icon = 0x7f100052;

        public static int read_uncollect_icon = 0x7f100053;

        public static int s_bg = 0x7f100054;

        public static int specific_exercises_icon = 0x7f100055;

        public static int start_line = 0x7f100056;

        public static int step1_bg = 0x7f100057;

        public static int step2_bg = 0x7f100058;

        public static int step3_bg = 0x7f100059;

        public static int sub_course_start = 0x7f10005a;

        public static int sub_course_unstart = 0x7f10005b;

        public static int ixrotor_icon = 0x7f10005c;

        public static int text_learning_icon = 0x7f10005d;

        public static int to_study_bg = 0x7f10005e;

        public static int travel_icon = 0x7f10005f;

        public static int unit_course_bg = 0x7f100060;

        public static int unit_position_icon = 0x7f100061;

        public static int unit_special_exerical_bg = 0x7f100062;

        public static int unstart_line = 0x7f100063;

        public static int up_icon = 0x7f100064;

        public static int video_replay_icon = 0x7f100065;

        public static int vocabulary_attack_icon = 0x7f100066;

        public static int white_back_icon = 0x7f100067;

        public static int word_close_icon = 0x7f100068;

        public static int word_default_video_bg = 0x7f100069;

        public static int word_explain_bg = 0x7f10006a;

        public static int word_explain_image = 0x7f10006b;

        public static int word_important_icon = 0x7f10006c;

        public static int word_next_icon = 0x7f10006d;

        public static int word_play_voice_icon = 0x7f10006e;

        public static int word_show_icon = 0x7f10006f;

        public static int word_voice_icon = 0x7f100070;

        public static int word_write_icon = 0x7f100071;

        public static int yellow_right_icon = 0x7f100072;

        private mipmap() {}

    }

    public static final class raw {

        public static int audio_combo_amazing = 0x7f120000;

        public static int audio_combo_cool = 0x7f120001;

        public static int audio_combo_great = 0x7f120002;

        public static int audio_combo_wonderful = 0x7f120003;

        public static int audio_evaluate_excellent = 0x7f120004;

        public static int audio_evaluate_fail = 0x7f120005;

        public static int audio_evaluate_good = 0x7f120006;

        public static int audio_evaluate_great = 0x7f120007;

        public static int audio_generate_report = 0x7f120008;

        public static int audio_obtain_ixrotor_coin = 0x7f120009;

        public static int audio_one = 0x7f12000a;

        public static int audio_pinyin_final_a = 0x7f12000b;

        public static int audio_pinyin_final_ai = 0x7f12000c;

        public static int audio_pinyin_final_an = 0x7f12000d;

        public static int audio_pinyin_final_ang = 0x7f12000e;

        public static int audio_pinyin_final_ao = 0x7f12000f;

        public static int audio_pinyin_final_e = 0x7f120010;

        public static int audio_pinyin_final_ei = 0x7f120011;

        public static int audio_pinyin_final_en = 0x7f120012;

        public static int audio_pinyin_final_eng = 0x7f120013;

        public static int audio_pinyin_final_er = 0x7f120014;

        public static int audio_pinyin_final_i = 0x7f120015;

        public static int audio_pinyin_final_ia = 0x7f120016;

        public static int audio_pinyin_final_ian = 0x7f120017;

        public static int audio_pinyin_final_iang = 0x7f120018;

        public static int audio_pinyin_final_iao = 0x7f120019;

        public static int audio_pinyin_final_ie = 0x7f12001a;

        public static int audio_pinyin_final_in = 0x7f12001b;

        public static int audio_pinyin_final_ing = 0x7f12001c;

        public static int audio_pinyin_final_iong = 0x7f12001d;

        public static int audio_pinyin_final_iu = 0x7f12001e;

        public static int audio_pinyin_final_o = 0x7f12001f;

        public static int audio_pinyin_final_ong = 0x7f120020;

        public static int audio_pinyin_final_ou = 0x7f120021;

        public static int audio_pinyin_final_u = 0x7f120022;

        public static int audio_pinyin_final_ua = 0x7f120023;

        public static int audio_pinyin_final_uai = 0x7f120024;

        public static int audio_pinyin_final_uan = 0x7f120025;

        public static int audio_pinyin_final_uang = 0x7f120026;

        public static int audio_pinyin_final_ueng = 0x7f120027;

        public static int audio_pinyin_final_ui = 0x7f120028;

        public static int audio_pinyin_final_un = 0x7f120029;

        public static int audio_pinyin_final_uo = 0x7f12002a;

        public static int audio_pinyin_final_ux = 0x7f12002b;

        public static int audio_pinyin_final_uxan = 0x7f12002c;

        public static int audio_pinyin_final_uxe = 0x7f12002d;

        public static int audio_pinyin_final_uxn = 0x7f12002e;

        public static int audio_pinyin_guide_ma = 0x7f12002f;

        public static int audio_pinyin_initial_b = 0x7f120030;

        public static int audio_pinyin_initial_c = 0x7f120031;

        public static int audio_pinyin_initial_ch = 0x7f120032;

        public static int audio_pinyin_initial_d = 0x7f120033;

        public static int audio_pinyin_initial_f = 0x7f120034;

        public static int audio_pinyin_initial_g = 0x7f120035;

        public static int audio_pinyin_initial_h = 0x7f120036;

        public static int audio_pinyin_initial_j = 0x7f120037;

        public static int audio_pinyin_initial_k = 0x7f120038;

        public static int audio_pinyin_initial_l = 0x7f120039;

        public static int audio_pinyin_initial_m = 0x7f12003a;

        public static int audio_pinyin_initial_n = 0x7f12003b;

        public static int audio_pinyin_initial_p = 0x7f12003c;

        public static int audio_pinyin_initial_q = 0x7f12003d;

        public static int audio_pinyin_initial_r = 0x7f12003e;

        public static int audio_pinyin_initial_s = 0x7f12003f;

        public static int audio_pinyin_initial_sh = 0x7f120040;

        public static int audio_pinyin_initial_t = 0x7f120041;

        public static int audio_pinyin_initial_w = 0x7f120042;

        public static int audio_pinyin_initial_x = 0x7f120043;

        public static int audio_pinyin_initial_y = 0x7f120044;

        public static int audio_pinyin_initial_z = 0x7f120045;

        public static int audio_pinyin_initial_zh = 0x7f120046;

        public static int audio_pinyin_tone_ma = 0x7f120047;

        public static int audio_pinyin_tone_ma1 = 0x7f120048;

        public static int audio_pinyin_tone_ma2 = 0x7f120049;

        public static int audio_pinyin_tone_ma3 = 0x7f12004a;

        public static int audio_pinyin_tone_ma4 = 0x7f12004b;

        public static int audio_play_turn_book = 0x7f12004c;

        public static int audio_practice_correct = 0x7f12004d;

        public static int audio_practice_incorrect = 0x7f12004e;

        public static int audio_wordbook_evalute = 0x7f12004f;

        public static int audio_wordbook_hanzi_finish = 0x7f120050;

        public static int wordbook_report = 0x7f120056;

        private raw() {}

    }

    public static final class string {

        public static int Italian = 0x7f130004;

        public static int achieve_center = 0x7f130022;

        public static int achieve_earned_certificates = 0x7f130023;

        public static int achieve_empty_certificate = 0x7f130024;

        public static int achieve_finish_home = 0x7f130025;

        public static int achieve_finish_study = 0x7f130026;

        public static int achieve_medal = 0x7f130027;

        public static int achieve_result_certificate = 0x7f130028;

        public static int action_again_practice_time = 0x7f130029;

        public static int action_again_study = 0x7f13002a;

        public static int action_again_study_time = 0x7f13002b;

        public static int action_again_time = 0x7f13002c;

        public static int action_again_view_time = 0x7f13002d;

        public static int action_close = 0x7f13002e;

        public static int action_complete = 0x7f13002f;

        public static int action_confirm = 0x7f130030;

        public static int action_continue = 0x7f130031;

        public static int action_continue_go = 0x7f130032;

        public static int action_continue_study = 0x7f130033;

        public static int action_continue_studying = 0x7f130034;

        public static int action_delete_2 = 0x7f130035;

        public static int action_done = 0x7f130036;

        public static int action_finish = 0x7f130037;

        public static int action_finish_study = 0x7f130038;

        public static int action_go_down = 0x7f130039;

        public static int action_go_up = 0x7f13003a;

        public static int action_got_it = 0x7f13003b;

        public static int action_guide = 0x7f13003c;

        public static int action_manager = 0x7f13003d;

        public static int action_next_one = 0x7f13003e;

        public static int action_next_step = 0x7f13003f;

        public static int action_ok = 0x7f130040;

        public static int action_practice_enter = 0x7f130041;

        public static int action_practice_skip_short = 0x7f130042;

        public static int action_practice_start = 0x7f130043;

        public static int action_practice_start_short = 0x7f130044;

        public static int action_preview = 0x7f130045;

        public static int action_review = 0x7f130046;

        public static int action_review_go = 0x7f130047;

        public static int action_save = 0x7f130048;

        public static int action_save_2 = 0x7f130049;

        public static int action_select_all = 0x7f13004a;

        public static int action_send = 0x7f13004b;

        public static int action_skip = 0x7f13004c;

        public static int action_start = 0x7f13004d;

        public static int action_start_go = 0x7f13004e;

        public static int action_start_study = 0x7f13004f;

        public static int action_start_study_arrow = 0x7f130050;

        public static int action_start_study_learning = 0x7f130051;

        public static int action_view_report = 0x7f130052;

        public static int agree_to_use = 0x7f130054;

        public static int ai_analysis_not_remind_tips = 0x7f130055;

        public static int ai_analysis_title_tips = 0x7f130056;

        public static int analyze_report = 0x7f130057;

        public static int answer_time = 0x7f130059;

        public static int app_name = 0x7f13005a;

        public static int app_no_more_wrong_questions_tip = 0x7f13005b;

        public static int arabic = 0x7f13005e;

        public static int average_result = 0x7f130061;

        public static int average_time = 0x7f130062;

        public static int back = 0x7f130063;

        public static int back_to_studying = 0x7f130064;

        public static int banner_after_close = 0x7f130065;

        public static int banner_go_detail = 0x7f130066;

        public static int beginner_guide = 0x7f130068;

        public static int beginner_step0_explain_one = 0x7f130069;

        public static int beginner_step0_other = 0x7f13006a;

        public static int beginner_step0_ready = 0x7f13006b;

        public static int beginner_step0_start = 0x7f13006c;

        public static int beginner_step0_ixrotor_method = 0x7f13006d;

        public static int beginner_step0_teach = 0x7f13006e;

        public static int beginner_step0_welcome = 0x7f13006f;

        public static int beginner_step1_one = 0x7f130070;

        public static int beginner_step1_pinyin_i = 0x7f130071;

        public static int beginner_step1_pinyin_merge = 0x7f130072;

        public static int beginner_step1_pinyin_y = 0x7f130073;

        public static int beginner_step1_pinyin_yi = 0x7f130074;

        public static int beginner_step2_explain_eg_one = 0x7f130075;

        public static int beginner_step2_explain_one = 0x7f130076;

        public static int beginner_step2_explain_other = 0x7f130077;

        public static int beginner_step3_turn_you_write = 0x7f130078;

        public static int beginner_step_last_finished = 0x7f130079;

        public static int beginner_step_last_obtain_coin = 0x7f13007a;

        public static int beginner_step_last_unlock_course = 0x7f13007b;

        public static int billing_pay_billing_unavailable = 0x7f13007c;

        public static int billing_pay_developer_error = 0x7f13007d;

        public static int billing_pay_error = 0x7f13007e;

        public static int billing_pay_feature_not_supported = 0x7f13007f;

        public static int billing_pay_item_already_owned = 0x7f130080;

        public static int billing_pay_item_not_owned = 0x7f130081;

        public static int billing_pay_item_unavailable = 0x7f130082;

        public static int billing_pay_ok = 0x7f130083;

        public static int billing_pay_service_disconnected = 0x7f130084;

        public static int billing_pay_service_timeout = 0x7f130085;

        public static int billing_pay_service_unavailable = 0x7f130086;

        public static int billing_pay_user_canceled = 0x7f130087;

        public static int block_canary_display_activity_label = 0x7f130088;

        public static int buy_coupon = 0x7f130094;

        public static int buy_course_order_buy_time = 0x7f130095;

        public static int buy_course_order_closed = 0x7f130096;

        public static int buy_course_order_confirm = 0x7f130097;

        public static int buy_course_order_createtime = 0x7f130098;

        public static int buy_course_order_detail = 0x7f130099;

        public static int buy_course_order_discount = 0x7f13009a;

        public static int buy_course_order_fail = 0x7f13009b;

        public static int buy_course_order_no = 0x7f13009c;

        public static int buy_course_order_pending = 0x7f13009d;

        public static int buy_course_order_purchased = 0x7f13009e;

        public static int buy_course_order_refund = 0x7f13009f;

        public static int buy_course_order_summary = 0x7f1300a0;

        public static int buy_course_order_total = 0x7f1300a1;

        public static int cancel = 0x7f1300a2;

        public static int check_email = 0x7f1300a9;

        public static int check_in_record = 0x7f1300aa;

        public static int check_level_hint = 0x7f1300ab;

        public static int check_network_setting = 0x7f1300ac;

        public static int check_phone_number = 0x7f1300ad;

        public static int check_verification_code = 0x7f1300ae;

        public static int chinese = 0x7f1300af;

        public static int chinese_good = 0x7f1300b0;

        public static int chinese_start_writing = 0x7f1300b1;

        public static int chinese_total_characters = 0x7f1300b2;

        public static int chinese_writing = 0x7f1300b3;

        public static int click_mock_column = 0x7f1300b6;

        public static int click_specicl_exercise_column = 0x7f1300b7;

        public static int clock_in_box_name = 0x7f1300b8;

        public static int clock_in_days = 0x7f1300b9;

        public static int clock_in_days_on = 0x7f1300ba;

        public static int clock_in_days_study = 0x7f1300bb;

        public static int clock_in_format_month_day = 0x7f1300bc;

        public static int clock_in_format_year_month = 0x7f1300bd;

        public static int clock_in_get_reward = 0x7f1300be;

        public static int clock_in_obtain_continuous = 0x7f1300bf;

        public static int clock_in_remind_desc = 0x7f1300c0;

        public static int clock_in_remind_everyday = 0x7f1300c1;

        public static int clock_in_remind_everyday_at = 0x7f1300c2;

        public static int clock_in_remind_fr = 0x7f1300c3;

        public static int clock_in_remind_fr_abbr = 0x7f1300c4;

        public static int clock_in_remind_mo = 0x7f1300c5;

        public static int clock_in_remind_mo_abbr = 0x7f1300c6;

        public static int clock_in_remind_name = 0x7f1300c7;

        public static int clock_in_remind_sa = 0x7f1300c8;

        public static int clock_in_remind_sa_abbr = 0x7f1300c9;

        public static int clock_in_remind_setup = 0x7f1300ca;

        public static int clock_in_remind_su = 0x7f1300cb;

        public static int clock_in_remind_su_abbr = 0x7f1300cc;

        public static int clock_in_remind_th = 0x7f1300cd;

        public static int clock_in_remind_th_abbr = 0x7f1300ce;

        public static int clock_in_remind_tu = 0x7f1300cf;

        public static int clock_in_remind_tu_abbr = 0x7f1300d0;

        public static int clock_in_remind_we = 0x7f1300d1;

        public static int clock_in_remind_we_abbr = 0x7f1300d2;

        public static int clock_in_report_remind_setup = 0x7f1300d3;

        public static int clock_in_task_duration = 0x7f1300d4;

        public static int clock_in_task_name = 0x7f1300d5;

        public static int clock_in_title = 0x7f1300d6;

        public static int clock_in_today_reward = 0x7f1300d7;

        public static int clock_in_today_study = 0x7f1300d8;

        public static int clock_in_total_study = 0x7f1300d9;

        public static int clock_in_you_do = 0x7f1300da;

        public static int coin_detail_btn_title = 0x7f1300db;

        public static int coin_detail_page_title = 0x7f1300dc;

        public static int coin_guide_get_desc = 0x7f1300dd;

        public static int coin_plus = 0x7f1300de;

        public static int coin_right_title = 0x7f1300df;

        public static int coin_rule_page_title = 0x7f1300e0;

        public static int coin_spend_count = 0x7f1300e1;

        public static int coin_title = 0x7f1300e2;

        public static int coin_unlock_fail = 0x7f1300e3;

        public static int coin_unlock_lesson_free_title = 0x7f1300e4;

        public static int coin_unlock_lesson_pay_title = 0x7f1300e5;

        public static int coin_unlock_progress = 0x7f1300e6;

        public static int coin_unlock_remain = 0x7f1300e7;

        public static int coin_unlock_vip_free_days = 0x7f1300e8;

        public static int coin_unlock_vip_free_experience = 0x7f1300e9;

        public static int coin_user_usable = 0x7f1300ea;

        public static int collect = 0x7f1300eb;

        public static int collect_fail = 0x7f1300ec;

        public static int collect_reverse_fail = 0x7f1300ed;

        public static int collect_reverse_success = 0x7f1300ee;

        public static int collect_success = 0x7f1300ef;

        public static int collected_video_no_videos = 0x7f1300f0;

        public static int collected_word_cancel = 0x7f1300f1;

        public static int collected_word_cancel_desc = 0x7f1300f2;

        public static int collected_word_no_words = 0x7f1300f3;

        public static int collected_word_save_words = 0x7f1300f4;

        public static int collected_word_tips_title = 0x7f1300f5;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300f6;

        public static int combo_get_coin = 0x7f13011e;

        public static int combo_vip_double = 0x7f13011f;

        public static int confirm = 0x7f130132;

        public static int confirm_dialog_action_exit = 0x7f130133;

        public static int confirm_dialog_action_keep_learning = 0x7f130134;

        public static int confirm_dialog_title_exit_classroom = 0x7f130135;

        public static int confirm_dialog_title_give_up = 0x7f130136;

        public static int copy = 0x7f130139;

        public static int copy_fail = 0x7f13013a;

        public static int copy_success = 0x7f13013b;

        public static int copyed = 0x7f13013d;

        public static int correct_or_not = 0x7f13013e;

        public static int cost_some_time_understand_owner_level = 0x7f13013f;

        public static int cost_times = 0x7f130140;

        public static int count = 0x7f130141;

        public static int count_on_studying = 0x7f130143;

        public static int course_already_buy = 0x7f130144;

        public static int course_check_more = 0x7f130145;

        public static int course_guide_apply = 0x7f130146;

        public static int course_guide_free_tag = 0x7f130147;

        public static int course_guide_map = 0x7f130148;

        public static int course_lesson_appraise = 0x7f130152;

        public static int course_live_stream_finish = 0x7f130153;

        public static int course_live_stream_not_start = 0x7f130154;

        public static int course_live_stream_replay = 0x7f130155;

        public static int course_num = 0x7f13015f;

        public static int course_oral_feedback_feel_easy = 0x7f130160;

        public static int course_oral_feedback_feel_hard = 0x7f130161;

        public static int course_oral_feedback_feel_suitable = 0x7f130162;

        public static int course_oral_feedback_opt_busy = 0x7f130163;

        public static int course_oral_feedback_opt_dislike = 0x7f130164;

        public static int course_oral_feedback_opt_easy = 0x7f130165;

        public static int course_oral_feedback_opt_hard = 0x7f130166;

        public static int course_oral_feedback_opt_long = 0x7f130167;

        public static int course_oral_feedback_opt_other = 0x7f130168;

        public static int course_oral_feedback_title = 0x7f130169;

        public static int course_oral_feedback_title_feel = 0x7f13016a;

        public static int course_oral_feedback_title_input = 0x7f13016b;

        public static int course_oral_feedback_title_rate = 0x7f13016c;

        public static int course_oral_lesson_action_enter_teach = 0x7f13016d;

        public static int course_oral_lesson_coin_unlock_title = 0x7f13016e;

        public static int course_oral_lesson_detail_evaluate_action_audio_mine = 0x7f13016f;

        public static int course_oral_lesson_detail_evaluate_action_record = 0x7f130170;

        public static int course_oral_lesson_detail_notes = 0x7f130171;

        public static int course_oral_lesson_detail_part1_name = 0x7f130172;

        public static int course_oral_lesson_detail_part2_name = 0x7f130173;

        public static int course_oral_lesson_detail_part3_name = 0x7f130174;

        public static int course_oral_lesson_detail_video_ind_en = 0x7f130175;

        public static int course_oral_lesson_detail_video_ind_en_ing = 0x7f130176;

        public static int course_oral_lesson_detail_video_ind_zh = 0x7f130177;

        public static int course_oral_lesson_detail_video_ind_zh_ing = 0x7f130178;

        public static int course_oral_lesson_intro_episode_duration = 0x7f130179;

        public static int course_oral_lesson_intro_episode_practice = 0x7f13017a;

    }
}
