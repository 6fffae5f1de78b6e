package com.cyvarix.taoliapp;

public final class R {
  public static final class id {
    public static int vipDetail = 2131366084;
    
    public static int vipDouble = 2131366085;
    
    public static int vipFloatEntryArrow = 2131366086;
    
    public static int vipFloatEntryBg = 2131366087;
    
    public static int vipFloatEntryClose = 2131366088;
    
    public static int vipFloatEntryDesc = 2131366089;
    
    public static int vipFloatEntryExpiredInd = 2131366090;
    
    public static int vipFloatEntryGroup = 2131366091;
    
    public static int vipFloatEntryIcon = 2131366092;
    
    public static int vipFloatEntryTitle = 2131366093;
    
    public static int vipGroup = 2131366094;
    
    public static int vipGroupFullscreen = 2131366095;
    
    public static int vipHeaderBg = 2131366096;
    
    public static int vipHeaderIcon = 2131366097;
    
    public static int vipImg = 2131366098;
    
    public static int vipInd = 2131366099;
    
    public static int vipInfoBg = 2131366100;
    
    public static int vipLogin = 2131366101;
    
    public static int vipLoginFullscreen = 2131366102;
    
    public static int vipMask = 2131366103;
    
    public static int vipMaskFullscreen = 2131366104;
    
    public static int vipMonthAverageConsume = 2131366105;
    
    public static int vipMonthCount = 2131366106;
    
    public static int vipName = 2131366107;
    
    public static int vipOpen = 2131366108;
    
    public static int vipOpenArrow = 2131366109;
    
    public static int vipOpenArrowFullscreen = 2131366110;
    
    public static int vipOpenDesc = 2131366111;
    
    public static int vipOpenDescFullscreen = 2131366112;
    
    public static int vipOpenFullscreen = 2131366113;
    
    public static int vipOpenMask = 2131366114;
    
    public static int vipOpenMaskFullscreen = 2131366115;
    
    public static int vipPayPrice = 2131366116;
    
    public static int vipPayPriceSlash = 2131366117;
    
    public static int vipPayPriceSymbol = 2131366118;
    
    public static int vipPayPriceUnit = 2131366119;
    
    public static int vipShare = 2131366120;
    
    public static int vipShareArrow = 2131366121;
    
    public static int vipShareArrowFullscreen = 2131366122;
    
    public static int vipShareDesc = 2131366123;
    
    public static int vipShareDescFullscreen = 2131366124;
    
    public static int vipShareFullscreen = 2131366125;
    
    public static int vipShareMask = 2131366126;
    
    public static int vipShareMaskFullscreen = 2131366127;
    
    public static int vipState = 2131366128;
    
    public static int vipTimeUnit = 2131366129;
    
    public static int vipTitle = 2131366130;
    
    public static int vipTitleFullscreen = 2131366131;
    
    public static int vipUnlock = 2131366132;
    
    public static int vipUnlockTag = 2131366133;
    
    public static int vipUnloginCl = 2131366134;
    
    public static int vip_group = 2131366135;
    
    public static int vip_plus_iv = 2131366136;
    
    public static int vip_plus_name_tv = 2131366137;
    
    public static int vip_plus_open_tv = 2131366138;
    
    public static int vip_type_name = 2131366139;
    
    public static int visitedCount = 2131366142;
    
    public static int vocabularyChildRv = 2131366143;
    
    public static int vocabularyChildTv = 2131366144;
    
    public static int vocabularyCourseContentLl = 2131366145;
    
    public static int vocabularyCourseCv2 = 2131366146;
    
    public static int vocabularyCourseIv = 2131366147;
    
    public static int vocabularyCourseSpace = 2131366148;
    
    public static int vocabularyCourseSubTv = 2131366149;
    
    public static int vocabularyCourseTitleTv = 2131366150;
    
    public static int vocabularyDetailsChildRv = 2131366151;
    
    public static int vocabularyHskTv = 2131366152;
    
    public static int vocabularyPaintFl = 2131366153;
    
    public static int vocabularyTitleTv = 2131366154;
    
    public static int voice = 2131366155;
    
    public static int voiceAnim = 2131366156;
    
    public static int voiceEffect = 2131366157;
    
    public static int vp2 = 2131366158;
    
    public static int vpDiscover = 2131366159;
    
    public static int vp_container = 2131366161;
    
    public static int vp_head_pic = 2131366163;
    
    public static int vsBackConfirmView = 2131366170;
    
    public static int vsEvaluatingStart = 2131366171;
    
    public static int vsPlayCompletedView = 2131366172;
    
    public static int wbCalendar = 2131366174;
    
    public static int wbMainAnimBg = 2131366175;
    
    public static int wbMainArrow = 2131366176;
    
    public static int wbMainBack = 2131366177;
    
    public static int wbMainBg = 2131366178;
    
    public static int wbMainLazyTips = 2131366179;
    
    public static int wbMainLeftImg = 2131366180;
    
    public static int wbMainProgress = 2131366181;
    
    public static int wbMainReview = 2131366182;
    
    public static int wbMainRightImg = 2131366183;
    
    public static int wbMainStudy = 2131366184;
    
    public static int wbMainTips = 2131366185;
    
    public static int wbToBeLearnLabel = 2131366186;
    
    public static int wbToBeReviewLabel = 2131366187;
    
    public static int webLayout = 2131366188;
    
    public static int webUrlLl = 2131366190;
    
    public static int web_view = 2131366191;
    
    public static int weburl_tv = 2131366192;
    
    public static int wechatGroup = 2131366193;
    
    public static int wechatLogo = 2131366194;
    
    public static int weekCalendar = 2131366195;
    
    public static int welcome = 2131366196;
    
    public static int welcome_tv = 2131366197;
    
    public static int white_bg = 2131366226;
    
    public static int word = 2131366231;
    
    public static int wordAudioLl = 2131366232;
    
    public static int wordTitleTv = 2131366233;
    
    public static int word_list_recycleview = 2131366234;
    
    public static int word_name_tv = 2131366235;
    
    public static int word_translate_tv = 2131366236;
    
    public static int word_tv = 2131366237;
    
    public static int wordbookBodyCl = 2131366238;
    
    public static int wordbookEntryBg = 2131366239;
    
    public static int wordbookEntryDesc = 2131366240;
    
    public static int wordbookEntryIcon = 2131366241;
    
    public static int wordbookEntryMask = 2131366242;
    
    public static int wordbookEntryName = 2131366243;
    
    public static int wordbookEntryText = 2131366244;
    
    public static int wordbooks = 2131366245;
    
    public static int wordbooksContainer = 2131366246;
    
    public static int writeBack = 2131366256;
    
    public static int writeNextAction = 2131366257;
    
    public static int write_text = 2131366258;
    
    public static int writerCard = 2131366259;
    
    public static int writerIcon = 2131366260;
    
    public static int writerText = 2131366261;
    
    public static int year = 2131366270;
    
    public static int yearTitle = 2131366271;
    
    public static int zaloGroup = 2131366274;
    
    public static int zaloLogo = 2131366275;
    
    public static int zhDesc = 2131366295;
    
    public static int zhMask = 2131366296;
    
    public static int zhPinyin = 2131366297;
    
    public static int zhText = 2131366298;
    
    public static int zxing_barcode_scanner = 2131366301;
    
    private id() {}
  }
  
  public static final class layout {
    public static int activity_browser_pdf = 2131558428;
    
    public static int activity_chinese_pin_yin_mix = 2131558429;
    
    public static int activity_chinese_video = 2131558430;
    
    public static int activity_chinese_writing_details = 2131558431;
    
    public static int activity_chinese_writing_list = 2131558432;
    
    public static int activity_course_introduce = 2131558433;
    
    public static int activity_course_product_details = 2131558436;
    
    public static int activity_customer_service = 2131558439;
    
    public static int activity_debug_settings = 2131558440;
    
    public static int activity_evaluate_history_list = 2131558443;
    
    public static int activity_evaluate_share = 2131558446;
    
    public static int activity_exercise_part = 2131558448;
    
    public static int activity_exercise_start = 2131558449;
    
    public static int activity_hearing_real_question = 2131558450;
    
    public static int activity_hsk_basis_course = 2131558451;
    
    public static int activity_hsk_gradequery_detail = 2131558454;
    
    public static int activity_hsk_gradequery_login = 2131558455;
    
    public static int activity_jump_product_details = 2131558456;
    
    public static int activity_learning_collect_analyze = 2131558457;
    
    public static int activity_learning_collect_list = 2131558458;
    
    public static int activity_learning_collect_start = 2131558459;
    
    public static int activity_listen_carefully = 2131558460;
    
    public static int activity_listener_and_read = 2131558461;
    
    public static int activity_mock_exam_guide = 2131558463;
    
    public static int activity_new_purchased_course_list = 2131558467;
    
    public static int activity_old_real_question_path_list = 2131558468;
    
    public static int activity_oral_english_course = 2131558469;
    
    public static int activity_oral_vietnam_course = 2131558470;
    
    public static int activity_pdf_preview_content = 2131558471;
    
    public static int activity_purchased_details = 2131558478;
    
    public static int activity_read_real_question = 2131558479;
    
    public static int activity_simple_video_play = 2131558480;
    
    public static int activity_special_exercise_guide = 2131558485;
    
    public static int activity_special_exercises = 2131558486;
    
    public static int activity_stroke_han_zi_detail = 2131558488;
    
    public static int activity_stroke_han_zi_report = 2131558489;
    
    public static int activity_take_photo_translation = 2131558491;
    
    public static int activity_translation_contrast = 2131558492;
    
    public static int activity_translation_contrast_details = 2131558493;
    
    public static int activity_unit_course_detail = 2131558494;
    
    public static int activity_unit_course_list = 2131558495;
    
    public static int activity_view_vocabulary = 2131558496;
    
    public static int activity_view_vocabulary2 = 2131558497;
    
    public static int activity_view_vocabulary_details = 2131558498;
    
    public static int activity_word_audio_list = 2131558499;
    
    public static int activity_word_audios = 2131558500;
    
    public static int activity_word_exercise_report = 2131558501;
    
    public static int activity_word_list = 2131558502;
    
    public static int activity_word_study = 2131558503;
    
    public static int activity_word_write = 2131558504;
    
    public static int activity_write_real_question = 2131558505;
    
    public static int banner_everyday_dialog = 2131558511;
    
    public static int banner_float_entry = 2131558512;
    
    public static int beginner_activity = 2131558514;
    
    public static int beginner_guide_entry = 2131558515;
    
    public static int beginner_step0_intro_fragment = 2131558516;
    
    public static int beginner_step1_merge_fragment = 2131558517;
    
    public static int beginner_step1_merge_layout_guide = 2131558518;
    
    public static int beginner_step2_explain_fragment = 2131558519;
    
    public static int beginner_step3_write_fragment = 2131558520;
    
    public static int beginner_step4_evaluate_fragment = 2131558521;
    
    public static int beginner_step5_end_fragment = 2131558522;
    
    public static int calendar_day_gift_layout = 2131558527;
    
    public static int calendar_day_layout = 2131558528;
    
    public static int calendar_day_layout_week = 2131558529;
    
    public static int calendar_day_legend_container = 2131558530;
    
    public static int calendar_day_legend_text = 2131558531;
    
    public static int calendar_month_header = 2131558532;
    
    public static int certificate_layout_empty = 2131558533;
    
    public static int clock_in_activity = 2131558537;
    
    public static int clock_in_item_box = 2131558538;
    
    public static int clock_in_item_task = 2131558539;
    
    public static int clock_in_reward_activity = 2131558540;
    
    public static int collect_list_activity = 2131558542;
    
    public static int collect_video_activity = 2131558543;
    
    public static int country_item_header = 2131558550;
    
    public static int country_item_normal = 2131558551;
    
    public static int country_list_activity = 2131558552;
    
    public static int course_column_list_activity = 2131558553;
    
    public static int course_main_fragment = 2131558554;
    
    public static int course_main_header_item_column = 2131558555;
    
    public static int course_main_header_item_rcmd = 2131558556;
    
    public static int course_main_item_composite_level = 2131558557;
    
    public static int course_main_item_composite_pager = 2131558558;
    
    public static int course_main_item_composite_pager_item = 2131558559;
    
    public static int course_main_item_header = 2131558560;
    
    public static int course_main_item_live = 2131558561;
    
    public static int course_main_item_micro = 2131558562;
    
    public static int course_main_item_placeholder = 2131558563;
    
    public static int course_main_item_provider_composite = 2131558564;
    
    public static int course_main_item_provider_live = 2131558565;
    
    public static int course_main_item_provider_micro = 2131558566;
    
    public static int course_micro_video_detail_activity_item = 2131558567;
    
    public static int course_micro_video_detail_activity_pager = 2131558568;
    
    public static int course_micro_video_detail_layout_item_playlist = 2131558569;
    
    public static int course_micro_video_detail_layout_item_sentence_caption = 2131558570;
    
    public static int course_micro_video_detail_layout_playlist = 2131558571;
    
    public static int course_micro_video_detail_layout_title_bar = 2131558572;
    
    public static int course_oral_lesson_detail_activity = 2131558573;
    
    public static int course_oral_lesson_detail_layout_progress = 2131558574;
    
    public static int course_oral_lesson_detail_step_chat_fragment = 2131558575;
    
    public static int course_oral_lesson_detail_step_practice_fragment = 2131558576;
    
    public static int course_oral_lesson_detail_step_splash_fragment = 2131558577;
    
    public static int course_oral_lesson_detail_step_video_fragment = 2131558578;
    
    public static int course_oral_lesson_detail_step_video_item_caption = 2131558579;
    
    public static int course_oral_lesson_detail_step_video_layout_interact_evaluate = 2131558580;
    
    public static int course_oral_lesson_detail_step_video_layout_interact_meno = 2131558581;
    
    public static int course_oral_lesson_detail_step_video_layout_player_completion = 2131558582;
    
    public static int course_oral_lesson_dialog_feedback = 2131558583;
    
    public static int course_oral_lesson_intro_activity = 2131558584;
    
    public static int course_oral_splash_dialog = 2131558585;
    
    public static int course_oral_unit_list_footer = 2131558586;
    
    public static int course_oral_unit_list_fragment = 2131558587;
    
    public static int course_oral_unit_list_item = 2131558588;
    
    public static int course_oral_unit_list_item_lesson = 2131558589;
    
    public static int course_oral_unit_list_item_lesson_footer = 2131558590;
    
    public static int course_oral_unit_list_item_lesson_mock = 2131558591;
    
    public static int course_pager_fragment = 2131558592;
    
    public static int course_pager_layout_tab_item = 2131558593;
    
    public static int course_pager_oral_fragment = 2131558594;
    
    public static int course_pager_region_fragment = 2131558595;
    
    public static int course_pager_roadmap_fragment = 2131558596;
    
    public static int course_pinyin_alphabet_activity = 2131558597;
    
    public static int course_pinyin_alphabet_guide_dialog = 2131558598;
    
    public static int course_pinyin_alphabet_item_pinyin = 2131558599;
    
    public static int course_pinyin_alphabet_item_section = 2131558600;
    
    public static int course_pinyin_lesson_header = 2131558601;
    
    public static int course_pinyin_lesson_item = 2131558602;
    
    public static int course_pinyin_lesson_item_landscape = 2131558603;
    
    public static int course_pinyin_lesson_list_activity = 2131558604;
    
    public static int course_pinyin_lesson_mock = 2131558605;
    
    public static int course_pinyin_lesson_report_activity = 2131558606;
    
    public static int course_purchase_list_item_record = 2131558607;
    
    public static int course_purchased_list_activity = 2131558608;
    
    public static int course_purchased_list_layout_empty = 2131558609;
    
    public static int course_region_guide_activity = 2131558610;
    
    public static int course_region_lesson_detail_activity = 2131558611;
    
    public static int course_region_lesson_detail_layout_progress = 2131558612;
    
    public static int course_region_lesson_detail_step_chat_fragment = 2131558613;
    
    public static int course_region_lesson_detail_step_practice_fragment = 2131558614;
    
    public static int course_region_lesson_detail_step_splash_fragment = 2131558615;
    
    public static int course_region_lesson_detail_step_video_fragment = 2131558616;
    
    public static int course_region_lesson_detail_step_video_item_caption = 2131558617;
    
    public static int course_region_lesson_detail_step_video_layout_interact_evaluate = 2131558618;
    
    public static int course_region_lesson_detail_step_video_layout_interact_meno = 2131558619;
    
    public static int course_region_lesson_detail_step_video_layout_player_completion = 2131558620;
    
    public static int course_region_lesson_dialog_feedback = 2131558621;
    
    public static int course_region_lesson_intro_activity = 2131558622;
    
    public static int course_region_unit_list_footer = 2131558623;
    
    public static int course_region_unit_list_fragment = 2131558624;
    
    public static int course_region_unit_list_item_guide = 2131558625;
    
    public static int course_region_unit_list_item_lesson = 2131558626;
    
    public static int course_stroke_guide_activity = 2131558627;
    
    public static int course_stroke_intro_activity = 2131558628;
    
    public static int course_stroke_intro_item_banner = 2131558629;
    
    public static int course_stroke_intro_item_cat = 2131558630;
    
    public static int course_stroke_intro_item_matt = 2131558631;
    
    public static int course_stroke_intro_item_section = 2131558632;
    
    public static int course_stroke_lesson_detail_activity = 2131558633;
    
    public static int course_stroke_lesson_detail_layout_progress = 2131558634;
    
    public static int course_stroke_lesson_report_activity = 2131558635;
    
    public static int course_stroke_lesson_step_practice_fragment = 2131558636;
    
    public static int course_stroke_lesson_step_preview_fragment = 2131558637;
    
    public static int course_stroke_lesson_step_preview_item_banner = 2131558638;
    
    public static int course_stroke_lesson_step_video_fragment = 2131558639;
    
    public static int course_stroke_lesson_step_video_item_caption = 2131558640;
    
    public static int course_stroke_lesson_step_video_layout_player_completion = 2131558641;
    
    public static int course_stroke_lesson_step_write_fragment = 2131558642;
    
    public static int detail_item_child_layout = 2131558661;
    
    public static int detail_item_header_layout = 2131558662;
    
    public static int dialog_ai_analysis = 2131558664;
    
    public static int dialog_hsk_bottom_content = 2131558676;
    
    public static int dialog_more_setting_study_word = 2131558677;
    
    public static int dialog_more_setting_word = 2131558678;
    
    public static int dialog_sentence_explain = 2131558681;
    
    public static int dialog_simple_text_btn = 2131558682;
    
    public static int dialog_stroke_study_mode_bottom = 2131558684;
    
    public static int dialog_tag_touch_pick = 2131558685;
    
    public static int dialog_tips_confirm = 2131558686;
    
    public static int dialog_translation_language = 2131558687;
    
    public static int dialog_translation_touch_pick = 2131558688;
    
    public static int dialog_verification_code = 2131558689;
    
    public static int dialog_word_detail = 2131558690;
    
    public static int dialog_word_list_setting = 2131558691;
    
    public static int dialog_word_study_setting = 2131558692;
    
    public static int discover_fragment = 2131558694;
    
    public static int discover_fragment_mock_content = 2131558695;
    
    public static int discover_item_banner_content = 2131558696;
    
    public static int discover_item_banner_pager = 2131558697;
    
    public static int discover_item_course_column_content = 2131558698;
    
    public static int discover_item_course_column_pager = 2131558699;
    
    public static int discover_item_course_landscape_content = 2131558700;
    
    public static int discover_item_course_landscape_pager = 2131558701;
    
    public static int discover_item_course_portrait_content = 2131558702;
    
    public static int discover_item_course_portrait_pager = 2131558703;
    
    public static int discover_item_dubber_content = 2131558704;
    
    public static int discover_item_dubber_pager = 2131558705;
    
    public static int discover_item_live = 2131558706;
    
    public static int discover_pager_fragment = 2131558707;
    
    public static int discover_pager_item_explain = 2131558708;
    
    public static int discover_pager_item_live = 2131558709;
    
    public static int discover_pager_video_list_fragment = 2131558710;
    
    public static int discover_pager_video_list_header_cat = 2131558711;
    
    public static int dubber_dub_activity = 2131558712;
    
    public static int dubber_dub_item_caption = 2131558713;
    
    public static int dubber_dub_item_caption_footer = 2131558714;
    
    public static int dubber_dub_layout_exit_tips = 2131558715;
    
    public static int dubber_dub_layout_generating = 2131558716;
    
    public static int dubber_dub_layout_guide = 2131558717;
    
    public static int dubber_dub_layout_result = 2131558718;
    
    public static int dubber_work_item = 2131558719;
    
    public static int dubber_work_list_activity = 2131558720;
    
    public static int dubber_work_list_fragment = 2131558721;
    
    public static int empty_activity = 2131558723;
    
    public static int evaluate_description_activity = 2131558724;
    
    public static int evaluate_history_list_activity = 2131558725;
    
    public static int evaluate_history_list_item = 2131558726;
    
    public static int evaluate_intro_activity = 2131558727;
    
    public static int evaluate_practice_activity = 2131558728;
    
    public static int evaluate_report_activity = 2131558729;
    
    public static int evaluate_share_activity = 2131558730;
    
    public static int exam_history_activity = 2131558731;
    
    public static int exam_hsk_level_select_dialog = 2131558732;
    
    public static int exam_hsk_level_select_item = 2131558733;
    
    public static int exam_intro_activity = 2131558734;
    
    public static int exam_item = 2131558735;
    
    public static int exam_report_activity = 2131558736;
    
    public static int exam_report_item = 2131558737;
    
    public static int favorite_list_item = 2131558749;
    
    public static int festival_clock_in_dialog = 2131558750;
    
    public static int festival_red_packet_dialog = 2131558751;
    
    public static int fragment_chinese_level = 2131558754;
    
    public static int fragment_chinese_pin_yin_mix = 2131558755;
    
    public static int fragment_chinese_pin_yin_mix_main = 2131558756;
    
    public static int fragment_chinese_writing_child_details = 2131558757;
    
    public static int fragment_chinese_writing_details = 2131558758;
    
    public static int fragment_chinese_writing_list = 2131558759;
    
    public static int fragment_course_product_details = 2131558761;
    
    public static int fragment_course_stroke_intro = 2131558763;
    
    public static int fragment_customer_service = 2131558764;
    
    public static int fragment_dialog_vip_country_code = 2131558765;
    
    public static int fragment_evaluate_history_list = 2131558766;
    
    public static int fragment_evaluate_practice_countdown = 2131558768;
    
    public static int fragment_evaluate_report = 2131558769;
    
    public static int fragment_evaluate_share = 2131558770;
    
    public static int fragment_hsk_level = 2131558774;
    
    public static int fragment_listen_carefully = 2131558775;
    
    public static int fragment_main_stroke_course_intro = 2131558776;
    
    public static int fragment_new_purchased_course_list = 2131558778;
    
    public static int fragment_pdf_preview_content = 2131558779;
    
    public static int fragment_purchased_details = 2131558781;
    
    public static int fragment_reason = 2131558783;
    
    public static int fragment_simple_video_play = 2131558784;
    
    public static int fragment_stroke_han_zi_child_detail = 2131558788;
    
    public static int fragment_stroke_han_zi_detail = 2131558789;
    
    public static int fragment_stroke_han_zi_list = 2131558790;
    
    public static int fragment_stroke_han_zi_pin_yin_detail = 2131558791;
    
    public static int fragment_stroke_han_zi_report = 2131558792;
    
    public static int fragment_stroke_han_zi_write_detail = 2131558793;
    
    public static int fragment_take_photo_translation = 2131558796;
    
    public static int fragment_take_photo_translation_camera = 2131558797;
    
    public static int fragment_take_photo_translation_image = 2131558798;
    
    public static int fragment_take_photo_translation_touch_pick = 2131558799;
    
    public static int fragment_translation_contrast = 2131558800;
    
    public static int fragment_translation_contrast_details = 2131558801;
    
    public static int fragment_translation_touch_pick_child = 2131558802;
    
    public static int fragment_view_vocabulary = 2131558803;
    
    public static int fragment_view_vocabulary_child = 2131558804;
    
    public static int fragment_view_vocabulary_details = 2131558805;
    
    public static int fragment_view_vocabulary_details_child = 2131558806;
    
    public static int fragment_write_page = 2131558807;
    
    public static int header_exercise_report_layout = 2131558808;
    
    public static int home_activity = 2131558809;
  }
}
