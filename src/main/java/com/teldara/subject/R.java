package com.teldara.subject;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int studying_skills_course_tab_value=0x7f030022;

    public static int subject_home_tab_value=0x7f030023;
  }

  public static final class color {
    private color() {}

    public static int black=0x7f060031;

    public static int color_0A0E10=0x7f06005c;

    public static int color_161722=0x7f06005d;

    public static int color_19BE9D=0x7f06005e;

    public static int color_1A1A32=0x7f06005f;

    public static int color_29CE7F=0x7f060061;

    public static int color_2A78EB=0x7f060062;

    public static int color_2F3543=0x7f060063;

    public static int color_33FC5F5F=0x7f060064;

    public static int color_4D83FE=0x7f060066;

    public static int color_4DFFFFFF=0x7f060067;

    public static int color_4F92F5=0x7f060068;

    public static int color_6619BE9D=0x7f06006a;

    public static int color_6C727F=0x7f06006b;

    public static int color_737A86=0x7f06006c;

    public static int color_904EFC=0x7f06006e;

    public static int color_91A0B6=0x7f06006f;

    public static int color_976ADE=0x7f060070;

    public static int color_99EEEEF2=0x7f060073;

    public static int color_A46500=0x7f060075;

    public static int color_BCD1F6=0x7f060077;

    public static int color_C9DAFA=0x7f06007a;

    public static int color_CFE5FB=0x7f06007b;

    public static int color_D1F2EB=0x7f06007c;

    public static int color_D5F6E3=0x7f06007e;

    public static int color_E1F0FF=0x7f06007f;

    public static int color_E8D5FD=0x7f060082;

    public static int color_E9574F=0x7f060085;

    public static int color_EEEEF2=0x7f060087;

    public static int color_F2F2F8=0x7f06008a;

    public static int color_F3F4F8=0x7f06008b;

    public static int color_F4F6F7=0x7f06008d;

    public static int color_F5C536=0x7f06008e;

    public static int color_F5CB49=0x7f06008f;

    public static int color_F6F7F9=0x7f060090;

    public static int color_F7D9CE=0x7f060091;

    public static int color_F86881=0x7f060093;

    public static int color_F8CB5B=0x7f060094;

    public static int color_F9485C=0x7f060096;

    public static int color_F9DD9F=0x7f060097;

    public static int color_FAF1CD=0x7f060098;

    public static int color_FC5F5F=0x7f06009a;

    public static int color_FCD2D7=0x7f06009b;

    public static int color_FDDDD2=0x7f06009c;

    public static int color_FECDD1=0x7f06009e;

    public static int color_FEDFDF=0x7f06009f;

    public static int color_FF4257=0x7f0600a1;

    public static int color_FF4D61=0x7f0600a2;

    public static int color_FF6B7C=0x7f0600a3;

    public static int color_FF8165=0x7f0600a4;

    public static int color_FF8516=0x7f0600a5;

    public static int color_FFA553=0x7f0600a8;

    public static int color_FFB433=0x7f0600a9;

    public static int color_FFBB0E=0x7f0600aa;

    public static int color_FFCDD2=0x7f0600ab;

    public static int color_FFDEDA=0x7f0600ac;

    public static int color_FFE1DD=0x7f0600ad;

    public static int color_FFE6D1=0x7f0600ae;

    public static int color_FFECE8=0x7f0600b0;

    public static int color_FFEDCF=0x7f0600b1;

    public static int color_FFF7E8=0x7f0600b3;

    public static int color_FFF9E9=0x7f0600b4;

    public static int color_FFFFFF=0x7f0600b5;

    public static int common_page_bg=0x7f0600d6;

    public static int trans=0x7f06042e;

    public static int trans1=0x7f06042f;

    public static int trans2=0x7f060430;

    public static int trans3=0x7f060431;

    public static int trans4=0x7f060432;

    public static int trans5=0x7f060433;

    public static int trans6=0x7f060434;

    public static int trans7=0x7f060435;

    public static int trans8=0x7f060436;

    public static int trans9=0x7f060437;

    public static int transban=0x7f060438;

    public static int white=0x7f060482;

    public static int white90=0x7f060483;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_course_home_top=0x7f0800c3;

    public static int bg_course_progressbar=0x7f0800c4;

    public static int bg_fill_f9485c_round_8=0x7f0800d5;

    public static int bg_fill_f9dd9f_round_23=0x7f0800d6;

    public static int bg_frame_f9485c_fill_00000000_round_8=0x7f0800da;

    public static int bg_frame_ffb433_fill_ffffff_round_4=0x7f0800db;

    public static int bg_guide_step_1=0x7f0800e3;

    public static int bg_guide_step_2=0x7f0800e4;

    public static int bg_guide_step_3=0x7f0800e5;

    public static int bg_mock_exam_complete_select=0x7f0800f1;

    public static int bg_mock_exam_guide=0x7f0800f2;

    public static int bg_mock_exam_guider=0x7f0800f3;

    public static int bg_mock_exam_line=0x7f0800f4;

    public static int bg_mock_exam_tab_select=0x7f0800f6;

    public static int bg_pic_top_mask=0x7f08010b;

    public static int bg_subject_hsk_promote_tab_select=0x7f080129;

    public static int bg_subject_tab_normal_eeeef2_round_8=0x7f08012a;

    public static int bg_subject_tab_press_ffece8_round_8=0x7f08012b;

    public static int bg_tab_frame_ffffff_fill_00000000_round_30=0x7f08012e;

    public static int bg_tab_normal_white_round_12=0x7f080130;

    public static int bg_tab_press_white_round_12=0x7f080132;

    public static int bg_top_skills_course=0x7f080137;

    public static int bg_video_foot_mask=0x7f080138;

    public static int bg_video_top_mask=0x7f080139;

    public static int bg_vietnam_special_course_mark=0x7f08013a;

    public static int btn_bg_ff6b7c_ff4257_round_12=0x7f080158;

    public static int btn_bg_ff6b7c_ff4257_round_8=0x7f08015a;

    public static int btn_bg_round24_ff6b7c_ff425=0x7f08015b;

    public static int course_progressbar_style=0x7f0801c7;

    public static int ic_completed_oval=0x7f0802c2;

    public static int ic_file_small_download=0x7f0802d8;

    public static int ic_item_enter_small_end=0x7f0802f3;

    public static int ic_start_oval=0x7f080354;

    public static int ico_black_close=0x7f0803a7;

    public static int ico_bottom_arrow_white=0x7f0803ac;

    public static int ico_corner_mark_hsk_grade_1=0x7f0803b0;

    public static int ico_corner_mark_hsk_grade_2=0x7f0803b1;

    public static int ico_corner_mark_hsk_grade_3=0x7f0803b2;

    public static int ico_corner_mark_hsk_grade_4=0x7f0803b3;

    public static int ico_corner_mark_hsk_grade_5=0x7f0803b4;

    public static int ico_corner_mark_hsk_grade_6=0x7f0803b5;

    public static int ico_empty_course=0x7f0803b8;

    public static int ico_foot_ixrotor=0x7f0803bc;

    public static int ico_golden_plus=0x7f0803be;

    public static int ico_grey_circle_arrow=0x7f0803c2;

    public static int ico_guide_black_close=0x7f0803c4;

    public static int ico_guide_copy=0x7f0803c5;

    public static int ico_heat=0x7f0803c6;

    public static int ico_left_back_white=0x7f0803d5;

    public static int ico_skills_course_grey_arrow=0x7f0803db;

    public static int ico_video_damage=0x7f0803e3;

    public static int ico_white_heat=0x7f0803e6;

    public static int shape_f6f7f9_8=0x7f0805dd;
  }

  public static final class id {
    private id() {}

    public static int btn_go_to_course=0x7f0a017f;

    public static int btn_subscribe=0x7f0a018a;

    public static int circularProgressBar=0x7f0a01f1;

    public static int circularProgressTv=0x7f0a01f2;

    public static int courseFileRv=0x7f0a02bd;

    public static int courseFileTv=0x7f0a02be;

    public static int cv_play_progress=0x7f0a030d;

    public static int downloadedOpenFl=0x7f0a0374;

    public static int downloadedOpenTv=0x7f0a0375;

    public static int feat_player_id_video_container=0x7f0a0489;

    public static int fileDownloadLl=0x7f0a04a9;

    public static int fileDownloadTv=0x7f0a04aa;

    public static int fileEndBottomSpace=0x7f0a04ab;

    public static int fileEndIv=0x7f0a04ac;

    public static int fileNameTv=0x7f0a04ad;

    public static int fileRootBottomSpace=0x7f0a04ae;

    public static int fileRootCl=0x7f0a04af;

    public static int fileSizeTv=0x7f0a04b0;

    public static int fl_all_course=0x7f0a04ce;

    public static int fl_basic_more=0x7f0a04d5;

    public static int fl_cancel=0x7f0a04d7;

    public static int fl_container=0x7f0a04dc;

    public static int fl_content_container=0x7f0a04de;

    public static int fl_free=0x7f0a04ef;

    public static int fl_hsk_more=0x7f0a04f2;

    public static int fl_mock_exam=0x7f0a04f6;

    public static int fl_pinyin_more=0x7f0a050a;

    public static int fl_promote_tab=0x7f0a050e;

    public static int fl_select=0x7f0a0513;

    public static int fl_state_container=0x7f0a0516;

    public static int fl_studying_course=0x7f0a0518;

    public static int fl_tab_level=0x7f0a051b;

    public static int fl_title_bar=0x7f0a051d;

    public static int fl_write_more=0x7f0a0522;

    public static int fragmentContainerView=0x7f0a0532;

    public static int guideBackFl=0x7f0a0582;

    public static int icon=0x7f0a05e6;

    public static int in_tlwl_top_toolbar=0x7f0a0612;

    public static int iv_arrow=0x7f0a0692;

    public static int iv_basic_more_pic=0x7f0a0699;

    public static int iv_basic_pic=0x7f0a069a;

    public static int iv_corner_mark_hsk_grade=0x7f0a06ad;

    public static int iv_course_pic=0x7f0a06af;

    public static int iv_head_pic=0x7f0a06c0;

    public static int iv_hsk_more_pic=0x7f0a06c1;

    public static int iv_hsk_pic=0x7f0a06c2;

    public static int iv_left=0x7f0a06c6;

    public static int iv_pic=0x7f0a06db;

    public static int iv_pinyin_more_pic=0x7f0a06dc;

    public static int iv_pinyin_pic=0x7f0a06dd;

    public static int iv_state_back=0x7f0a06fb;

    public static int iv_write_bg=0x7f0a0712;

    public static int iv_write_more_bg=0x7f0a0713;

    public static int iv_write_more_pic=0x7f0a0714;

    public static int iv_write_pic=0x7f0a0715;

    public static int ll_basic_content=0x7f0a07dd;

    public static int ll_container=0x7f0a07e3;

    public static int ll_content_container=0x7f0a07e5;

    public static int ll_english_outer=0x7f0a07ee;

    public static int ll_foot_view=0x7f0a07fe;

    public static int ll_free_trial=0x7f0a07ff;

    public static int ll_hsk_content=0x7f0a0804;

    public static int ll_level=0x7f0a0809;

    public static int ll_not_subscribe_plus=0x7f0a080e;

    public static int ll_pinyin_content=0x7f0a0814;

    public static int ll_right_more=0x7f0a0823;

    public static int ll_skills_course=0x7f0a0827;

    public static int ll_skills_course_record_title=0x7f0a0828;

    public static int ll_skills_course_title=0x7f0a0829;

    public static int ll_ssss=0x7f0a082b;

    public static int ll_state_container=0x7f0a082c;

    public static int ll_video_empty=0x7f0a0840;

    public static int ll_write_content=0x7f0a0847;

    public static int magicIndicator=0x7f0a087c;

    public static int materialToolbar=0x7f0a0893;

    public static int md_tab_course=0x7f0a08c8;

    public static int normalPdfIv=0x7f0a0960;

    public static int optionAudioAnimation=0x7f0a098e;

    public static int pb_course_progress=0x7f0a09ea;

    public static int pdfDownloadView=0x7f0a09ed;

    public static int pdfTitleTv=0x7f0a09ef;

    public static int progressBarLl=0x7f0a0a92;

    public static int recyclerView=0x7f0a0b2f;

    public static int refreshLayout=0x7f0a0b36;

    public static int rv_all_course=0x7f0a0bc8;

    public static int rv_course=0x7f0a0bcc;

    public static int rv_course_file=0x7f0a0bcd;

    public static int rv_course_schedule=0x7f0a0bd1;

    public static int rv_course_video=0x7f0a0bd2;

    public static int rv_hsk_levels=0x7f0a0bd4;

    public static int rv_mock_exam=0x7f0a0bdb;

    public static int rv_record=0x7f0a0bde;

    public static int rv_skills_course=0x7f0a0be2;

    public static int rv_studying_course=0x7f0a0be5;

    public static int tab_course=0x7f0a0d61;

    public static int title=0x7f0a0df4;

    public static int tv_basic_desc=0x7f0a0ef6;

    public static int tv_basic_name=0x7f0a0ef7;

    public static int tv_course_title=0x7f0a0f1a;

    public static int tv_desc=0x7f0a0f26;

    public static int tv_details_person_num=0x7f0a0f29;

    public static int tv_free_trial=0x7f0a0f48;

    public static int tv_hsk_name=0x7f0a0f4f;

    public static int tv_learned=0x7f0a0f58;

    public static int tv_level=0x7f0a0f60;

    public static int tv_more_person_num=0x7f0a0f78;

    public static int tv_name=0x7f0a0f79;

    public static int tv_num=0x7f0a0f7d;

    public static int tv_pinyin_name=0x7f0a0f8e;

    public static int tv_play_progress=0x7f0a0f93;

    public static int tv_play_time=0x7f0a0f94;

    public static int tv_right_more=0x7f0a0fac;

    public static int tv_score=0x7f0a0fae;

    public static int tv_study_progress=0x7f0a0fc0;

    public static int tv_time=0x7f0a0fd1;

    public static int tv_title=0x7f0a0fd2;

    public static int tv_url=0x7f0a0fe3;

    public static int tv_write_name=0x7f0a0ff5;

    public static int v_foot_space=0x7f0a1058;

    public static int v_middle_space=0x7f0a105c;

    public static int v_top_space=0x7f0a1060;

    public static int vp_all_course=0x7f0a1110;

    public static int vp_course=0x7f0a1112;

    public static int vp_mock_exam=0x7f0a1116;

    public static int vp_skills_course=0x7f0a1118;

    public static int webUrlFl=0x7f0a112d;
  }

  public static final class layout {
    private layout() {}

    public static int activity_course_mock_exam=0x7f0d0022;

    public static int activity_course_mock_exam_guide=0x7f0d0023;

    public static int activity_course_review_pdf=0x7f0d0025;

    public static int activity_course_schedule_video_details=0x7f0d0026;

    public static int activity_skills_course_empty=0x7f0d0051;

    public static int activity_skills_course_home=0x7f0d0052;

    public static int activity_skills_course_learning_details=0x7f0d0053;

    public static int activity_skills_course_more_list=0x7f0d0054;

    public static int activity_subject_home=0x7f0d005a;

    public static int dialog_skills_course_hsk_level_settings=0x7f0d011b;

    public static int fragment_all_course=0x7f0d0160;

    public static int fragment_course_mock_exam=0x7f0d0168;

    public static int fragment_course_review_pdf=0x7f0d016a;

    public static int fragment_skills_course_file=0x7f0d0181;

    public static int fragment_skills_course_schedule=0x7f0d0182;

    public static int fragment_studying_course=0x7f0d018a;

    public static int fragment_subject_home=0x7f0d018b;

    public static int item_course_mock_exam=0x7f0d021b;

    public static int item_course_mock_exam_level_tab=0x7f0d021c;

    public static int item_course_review_pdf=0x7f0d0228;

    public static int item_course_schedule_video=0x7f0d0229;

    public static int item_course_video_file=0x7f0d022a;

    public static int item_empty=0x7f0d022f;

    public static int item_more_skills_course=0x7f0d0259;

    public static int item_page_subject_all_course=0x7f0d0265;

    public static int item_skills_course_child=0x7f0d0272;

    public static int item_skills_course_file=0x7f0d0273;

    public static int item_skills_course_home=0x7f0d0274;

    public static int item_skills_course_hsk_level_settings=0x7f0d0275;

    public static int item_skills_course_schedule=0x7f0d0276;

    public static int item_studying_course=0x7f0d0284;

    public static int item_subject_all_course=0x7f0d0285;

    public static int item_subject_basic_courses=0x7f0d0286;

    public static int item_subject_hsk_courses=0x7f0d0287;

    public static int item_subject_hsk_promote_tab=0x7f0d0288;

    public static int item_subject_oral_english_special_course=0x7f0d0289;

    public static int item_subject_pinyin_courses=0x7f0d028a;

    public static int item_subject_vietnam_special_course=0x7f0d028b;

    public static int item_subject_write_courses=0x7f0d028c;

    public static int view_subject_home_empty=0x7f0d046d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f10002c;

    public static int ic_launcher_round=0x7f10002d;

    public static int ic_load_black=0x7f10002e;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f13005a;

    public static int continuous_playback=0x7f130138;

    public static int course_home_course_num_tip=0x7f130149;

    public static int course_home_oral_course_english_tip=0x7f13014a;

    public static int course_home_oral_course_tip=0x7f13014b;

    public static int course_home_oral_course_vietnam_tip=0x7f13014c;

    public static int course_home_studying_course_empty_tip=0x7f13014d;

    public static int course_home_studying_course_empty_tip_go_to_course=0x7f13014e;

    public static int course_home_tab_all_course=0x7f13014f;

    public static int course_home_tab_studying_course=0x7f130150;

    public static int course_home_tips_more=0x7f130151;

    public static int course_materials=0x7f130156;

    public static int course_mock_exam=0x7f130157;

    public static int course_mock_exam_guide_1=0x7f130158;

    public static int course_mock_exam_guide_2=0x7f130159;

    public static int course_mock_exam_guide_3=0x7f13015a;

    public static int course_mock_exam_guide_4=0x7f13015b;

    public static int course_mock_exam_guide_5=0x7f13015c;

    public static int course_mock_exam_guide_6=0x7f13015d;

    public static int course_mock_exam_score_tips=0x7f13015e;

    public static int course_skills_course_before_exam_review=0x7f1301a3;

    public static int course_skills_course_duration_colon_tips=0x7f1301a4;

    public static int course_skills_course_empty_tips=0x7f1301a5;

    public static int course_skills_course_file=0x7f1301a6;

    public static int course_skills_course_free_trial_tips=0x7f1301a7;

    public static int course_skills_course_hsk_level_title=0x7f1301a8;

    public static int course_skills_course_learned_tips=0x7f1301a9;

    public static int course_skills_course_more=0x7f1301aa;

    public static int course_skills_course_person_tips=0x7f1301ab;

    public static int course_skills_course_schedule=0x7f1301ac;

    public static int course_skills_course_select_section_tips=0x7f1301ad;

    public static int course_skills_course_subscribe_now_tips=0x7f1301ae;

    public static int course_skills_course_subscribe_plus_tips=0x7f1301af;

    public static int course_skills_course_tamping_basics=0x7f1301b0;

    public static int course_skills_course_title=0x7f1301b1;

    public static int course_skills_course_video_empty_tips=0x7f1301b2;

    public static int course_skills_course_weaknesses_tutoring=0x7f1301b3;

    public static int course_tip_load_fail_retry=0x7f1301bb;

    public static int download=0x7f1301e0;

    public static int downloaded=0x7f1301e1;

    public static int downloading=0x7f1301e2;

    public static int home_live_state_tips_4=0x7f1302b3;

    public static int localizable_key_course_name_hsk=0x7f13033b;

    public static int localizable_key_course_name_live=0x7f13033c;

    public static int localizable_key_course_name_pinyin=0x7f13033d;

    public static int localizable_key_course_name_slicingcourse=0x7f13033e;

    public static int localizable_key_course_name_system=0x7f13033f;

    public static int localizable_key_course_name_write=0x7f130340;

    public static int open=0x7f13040e;

    public static int play_audio=0x7f130453;

    public static int tip_action_cancel=0x7f1307c4;

    public static int tip_action_confirm=0x7f1307c5;

    public static int tip_action_ok=0x7f1307c6;
  }

  public static final class style {
    private style() {}

    public static int Theme_Practise=0x7f14033a;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config=0x7f160005;
  }
}
