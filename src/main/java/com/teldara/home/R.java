package com.teldara.home;

public final class R {

    private R() {
    }

    public static final class color {

        public static int black = 2131099697;

        public static int color_0A0E10 = 2131099740;

        public static int color_19BE9D = 2131099742;

        public static int color_1A1A32 = 2131099743;

        public static int color_29CE7F = 2131099745;

        public static int color_2A78EB = 2131099746;

        public static int color_2F3543 = 2131099747;

        public static int color_33FC5F5F = 2131099748;

        public static int color_4DFFFFFF = 2131099751;

        public static int color_4F92F5 = 2131099752;

        public static int color_6619BE9D = 2131099754;

        public static int color_6C727F = 2131099755;

        public static int color_737A86 = 2131099756;

        public static int color_904EFC = 2131099758;

        public static int color_91A0B6 = 2131099759;

        public static int color_976ADE = 2131099760;

        public static int color_99EEEEF2 = 2131099763;

        public static int color_BCD1F6 = 2131099767;

        public static int color_C9DAFA = 2131099770;

        public static int color_CFE5FB = 2131099771;

        public static int color_D1F2EB = 2131099772;

        public static int color_D5F6E3 = 2131099774;

        public static int color_E1F0FF = 2131099775;

        public static int color_E3E3E3 = 2131099776;

        public static int color_E8D5FD = 2131099778;

        public static int color_E8F3FF = 2131099779;

        public static int color_E9574F = 2131099781;

        public static int color_EEEEF2 = 2131099783;

        public static int color_EFFAF6 = 2131099784;

        public static int color_F3F4F8 = 2131099787;

        public static int color_F5C536 = 2131099790;

        public static int color_F5CB49 = 2131099791;

        public static int color_F6F7F9 = 2131099792;

        public static int color_F86881 = 2131099795;

        public static int color_F9485C = 2131099798;

        public static int color_FAF1CD = 2131099800;

        public static int color_FC5F5F = 2131099802;

        public static int color_FCD2D7 = 2131099803;

        public static int color_FDDDD2 = 2131099804;

        public static int color_FECDD1 = 2131099806;

        public static int color_FEDFDF = 2131099807;

        public static int color_FF4257 = 2131099809;

        public static int color_FF4D61 = 2131099810;

        public static int color_FF6B7C = 2131099811;

        public static int color_FF8165 = 2131099812;

        public static int color_FF8516 = 2131099813;

        public static int color_FFB433 = 2131099817;

        public static int color_FFCDD2 = 2131099819;

        public static int color_FFDEDA = 2131099820;

        public static int color_FFE6D1 = 2131099822;

        public static int color_FFECE8 = 2131099824;

        public static int color_FFEDCF = 2131099825;

        public static int color_FFF7E8 = 2131099827;

        public static int color_FFF9E9 = 2131099828;

        public static int color_FFFFFF = 2131099829;

        public static int common_page_bg = 2131099862;

        public static int trans = 2131100718;

        public static int trans1 = 2131100719;

        public static int trans2 = 2131100720;

        public static int trans3 = 2131100721;

        public static int trans4 = 2131100722;

        public static int trans5 = 2131100723;

        public static int trans6 = 2131100724;

        public static int trans7 = 2131100725;

        public static int trans8 = 2131100726;

        public static int trans9 = 2131100727;

        public static int transban = 2131100728;

        public static int white = 2131100802;

        public static int white90 = 2131100803;

        private color() {
        }
    }

    public static final class drawable {

        public static int bg_circleindicator_foot = 2131230911;

        public static int bg_circleindicator_head = 2131230912;

        public static int bg_circleindicator_selected = 2131230913;

        public static int bg_hsk_basic_course_1 = 2131230950;

        public static int bg_hsk_basic_course_2 = 2131230951;

        public static int bg_hsk_basic_course_3 = 2131230952;

        public static int bg_hsk_basic_course_4 = 2131230953;

        public static int bg_hsk_basic_course_5 = 2131230954;

        public static int bg_hsk_basic_course_unknown = 2131230955;

        public static int bg_hsk_promote_tab_select = 2131230956;

        public static int bg_live_json_anim = 2131230959;

        public static int bg_live_tag = 2131230960;

        public static int bg_start_home_top = 2131231015;

        public static int bg_tab_normal_eeeef2_round_8 = 2131231023;

        public static int bg_tab_press_ffece8_round_8 = 2131231025;

        public static int home_shape_radius_30dp_f9485c = 2131231336;

        public static int ic_arrow_right_primary_20x20 = 2131231355;

        public static int ic_check_selected_orange = 2131231402;

        public static int ic_close_circle = 2131231412;

        public static int ico_frame_white_arrow = 2131231677;

        public static int ico_hsk_grade_1 = 2131231692;

        public static int ico_hsk_grade_2 = 2131231693;

        public static int ico_hsk_grade_3 = 2131231694;

        public static int ico_hsk_grade_4 = 2131231695;

        public static int ico_hsk_grade_5 = 2131231696;

        public static int ico_live = 2131231702;

        public static int ico_right_corner_mark = 2131231706;

        public static int ico_white_arrow = 2131231717;

        public static int ico_white_not_line_arrow = 2131231719;

        public static int rank_dialog_bg = 2131232108;

        public static int start_home_shape_gradient_home_top_image_mask = 2131232289;

        private drawable() {
        }
    }

    public static final class id {

        public static int fl_banner_container = 2131363028;

        public static int fl_container = 2131363036;

        public static int fl_home_container = 2131363057;

        public static int fl_promote_tab = 2131363086;

        public static int fl_write_more = 2131363106;

        public static int iv_banner_close = 2131363480;

        public static int iv_bg = 2131363484;

        public static int iv_close = 2131363495;

        public static int iv_foot_banner = 2131363509;

        public static int iv_menu_bg = 2131363531;

        public static int iv_pic = 2131363547;

        public static int iv_right_pic_trans = 2131363566;

        public static int iv_right_pic_white = 2131363567;

        public static int iv_tab_icon = 2131363585;

        public static int iv_tag = 2131363586;

        public static int iv_write_bg = 2131363602;

        public static int iv_write_more_bg = 2131363603;

        public static int iv_write_more_pic = 2131363604;

        public static int iv_write_pic = 2131363605;

        public static int ll_circleindicator_container = 2131363809;

        public static int ll_english_outer = 2131363822;

        public static int ll_more = 2131363852;

        public static int ll_top_title_trans = 2131363901;

        public static int ll_top_title_white = 2131363902;

        public static int ll_write_content = 2131363911;

        public static int rv_hsk_promote_course = 2131364821;

        public static int rv_hsk_promote_tab = 2131364822;

        public static int rv_main_menu = 2131364826;

        public static int rv_real_exam_practice = 2131364829;

        public static int rv_region_modules = 2131364831;

        public static int rv_tool_menu = 2131364839;

        public static int tv_desc = 2131365670;

        public static int tv_hsk_title = 2131365712;

        public static int tv_name = 2131365753;

        public static int tv_skip = 2131365813;

        public static int tv_tab_name = 2131365834;

        public static int tv_top_title_trans = 2131365843;

        public static int tv_top_title_white = 2131365844;

        public static int tv_write_name = 2131365877;

        public static int v_banner_padding = 2131365968;

        public static int v_line = 2131365979;

        public static int vp_hsk_promote_course = 2131366164;

        public static int vp_top_menu = 2131366169;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_start_home = 2131558487;

        public static int banner_everyday_dialog = 2131558511;

        public static int fragment_start_home = 2131558787;

        public static int item_basic_courses = 2131558924;

        public static int item_basic_courses_more = 2131558925;

        public static int item_child_real_exam_practice = 2131558937;

        public static int item_empty = 2131558959;

        public static int item_head_menu_btn_horizontal = 2131558979;

        public static int item_head_menu_btn_vertical = 2131558980;

        public static int item_home_mian_toolbar = 2131558984;

        public static int item_hsk_promote_course = 2131558985;

        public static int item_hsk_promote_tab = 2131558986;

        public static int item_oral_english_special_course = 2131559010;

        public static int item_oral_english_special_course_more = 2131559011;

        public static int item_oral_vietnam_special_course_more = 2131559012;

        public static int item_promote_course = 2131559020;

        public static int item_promote_course_more = 2131559021;

        public static int item_real_exam_practice = 2131559022;

        public static int item_start_home_write_course = 2131559039;

        public static int item_start_home_write_course_more = 2131559040;

        public static int item_top_tool_menu = 2131559054;

        public static int item_vietnam_special_course = 2131559064;

        public static int view_hsk_promote_course = 2131559531;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131755052;

        public static int ic_launcher_round = 2131755053;

        public static int ic_load_black = 2131755054;

        private mipmap() {
        }
    }

    public static final class string {

        public static int app_name = 2131951706;

        public static int banner_after_close = 2131951717;

        public static int home_live_state_tips_1 = 2131952304;

        public static int home_live_state_tips_2 = 2131952305;

        public static int home_live_state_tips_3 = 2131952306;

        public static int home_live_state_tips_4 = 2131952307;

        public static int home_mock_exam_tips = 2131952327;

        public static int home_practise_tips = 2131952328;

        public static int home_tip_load_fail_retry = 2131952329;

        public static int home_tips_more = 2131952330;

        public static int home_top_title = 2131952331;

        public static int home_unit_tips = 2131952332;

        private string() {
        }
    }

    public static final class style {

        public static int ShapeableStyle_Dialog_16 = 2132017731;

        public static int Theme_Practise = 2132017978;

        private style() {
        }
    }

    public static final class xml {

        public static int network_security_config = 2132148229;

        private xml() {
        }
    }
}
