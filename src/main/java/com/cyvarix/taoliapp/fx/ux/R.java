package com.cyvarix.taoliapp.fx.ux;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static int anim_popup_down = 2130771980;

        public static int anim_popup_up = 2130771981;

        public static int anim_scale_in = 2130771982;

        public static int anim_scale_out = 2130771983;

        public static int anim_slide_in_from_left = 2130771984;

        public static int anim_slide_in_from_right = 2130771985;

        public static int anim_slide_out_to_left = 2130771986;

        public static int anim_slide_out_to_right = 2130771987;

        public static int anim_still_when_down = 2130771988;

        public static int anim_still_when_right = 2130771989;

        public static int anim_still_when_up = 2130771990;
    }

    public static final class color {

        private color() {
        }

        public static int black = 2131099697;

        public static int black_05 = 2131099698;

        public static int black_10 = 2131099699;

        public static int black_15 = 2131099700;

        public static int black_20 = 2131099701;

        public static int black_25 = 2131099702;

        public static int black_30 = 2131099703;

        public static int black_35 = 2131099704;

        public static int black_40 = 2131099705;

        public static int black_45 = 2131099706;

        public static int black_50 = 2131099707;

        public static int black_55 = 2131099708;

        public static int black_60 = 2131099709;

        public static int black_65 = 2131099710;

        public static int black_70 = 2131099711;

        public static int black_75 = 2131099712;

        public static int black_80 = 2131099713;

        public static int black_85 = 2131099714;

        public static int black_90 = 2131099715;

        public static int black_95 = 2131099716;

        public static int transparent = 2131100729;

        public static int ux_btn_gray_text_color_selector = 2131100758;

        public static int ux_btn_shape_or_stroke_text_color_selector = 2131100759;

        public static int ux_btn_shape_text_color_selector = 2131100760;

        public static int ux_btn_stroke_text_color_selector = 2131100761;

        public static int ux_color_background_card_white = 2131100762;

        public static int ux_color_background_f6f7f9 = 2131100763;

        public static int ux_color_background_fff7e8 = 2131100764;

        public static int ux_color_background_popup_black_60 = 2131100765;

        public static int ux_color_background_video_1a1d25 = 2131100766;

        public static int ux_color_background_white = 2131100767;

        public static int ux_color_disable_d7d7db = 2131100768;

        public static int ux_color_divider_f1f4f8 = 2131100769;

        public static int ux_color_divider_f2f2f8 = 2131100770;

        public static int ux_color_fill_ffbb0e = 2131100771;

        public static int ux_color_fill_ok_50c44c = 2131100772;

        public static int ux_color_fill_primary_f88160 = 2131100773;

        public static int ux_color_gray_eeeef2 = 2131100774;

        public static int ux_color_gray_f6f7f9 = 2131100775;

        public static int ux_color_primary_end_ff4257 = 2131100776;

        public static int ux_color_primary_end_ff4b36 = 2131100777;

        public static int ux_color_primary_f9485c = 2131100778;

        public static int ux_color_primary_light_fecdd1 = 2131100779;

        public static int ux_color_primary_start_ff6b7c = 2131100780;

        public static int ux_color_secondary_fc5f5f = 2131100781;

        public static int ux_color_secondary_ffece8 = 2131100782;

        public static int ux_color_shadow_black_20 = 2131100783;

        public static int ux_color_stroke_b9c1ca = 2131100784;

        public static int ux_color_stroke_d7d7db = 2131100785;

        public static int ux_color_stroke_f3f4f8 = 2131100786;

        public static int ux_text_color_body_6c727f = 2131100787;

        public static int ux_text_color_body_737a86 = 2131100788;

        public static int ux_text_color_caption_91a0b6 = 2131100789;

        public static int ux_text_color_caption_a3aebf = 2131100790;

        public static int ux_text_color_caption_d7dbe3 = 2131100791;

        public static int ux_text_color_highlight_ffb433 = 2131100792;

        public static int ux_text_color_indicator_394150 = 2131100793;

        public static int ux_text_color_indicator_ff94a0 = 2131100794;

        public static int ux_text_color_link_2369fa = 2131100795;

        public static int ux_text_color_primary_df3632 = 2131100796;

        public static int ux_text_color_tag_blue_4d83fe = 2131100797;

        public static int ux_text_color_tag_yellow_ff9229 = 2131100798;

        public static int ux_text_color_title_1a1a32 = 2131100799;

        public static int ux_text_color_title_2f3543 = 2131100800;

        public static int ux_text_color_white = 2131100801;

        public static int white = 2131100802;

        public static int white_05 = 2131100804;

        public static int white_10 = 2131100805;

        public static int white_15 = 2131100806;

        public static int white_20 = 2131100807;

        public static int white_25 = 2131100808;

        public static int white_30 = 2131100809;

        public static int white_35 = 2131100810;

        public static int white_40 = 2131100811;

        public static int white_45 = 2131100812;

        public static int white_50 = 2131100813;

        public static int white_55 = 2131100814;

        public static int white_60 = 2131100815;

        public static int white_65 = 2131100816;

        public static int white_70 = 2131100817;

        public static int white_75 = 2131100818;

        public static int white_80 = 2131100819;

        public static int white_85 = 2131100820;

        public static int white_90 = 2131100821;

        public static int white_95 = 2131100822;

        public static int white_no_enable = 2131100823;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int ux_bottom_bar_height = 2131166258;

        public static int ux_btn_height_44 = 2131166259;

        public static int ux_btn_height_52 = 2131166260;

        public static int ux_btn_height_mid1_32 = 2131166261;

        public static int ux_btn_height_mid2_30 = 2131166262;

        public static int ux_btn_height_small_24 = 2131166263;

        public static int ux_btn_padding_h_60 = 2131166264;

        public static int ux_btn_padding_v_12 = 2131166265;

        public static int ux_btn_padding_v_mid_6 = 2131166266;

        public static int ux_btn_padding_v_small_3 = 2131166267;

        public static int ux_divider_size = 2131166268;

        public static int ux_divider_size_1 = 2131166269;

        public static int ux_margin_13 = 2131166270;

        public static int ux_margin_14 = 2131166271;

        public static int ux_margin_16 = 2131166272;

        public static int ux_margin_16_negative = 2131166273;

        public static int ux_margin_18 = 2131166274;

        public static int ux_margin_20 = 2131166275;

        public static int ux_margin_large_24 = 2131166276;

        public static int ux_margin_large_28 = 2131166277;

        public static int ux_margin_largest_32 = 2131166278;

        public static int ux_margin_largest_36 = 2131166279;

        public static int ux_margin_largest_46 = 2131166280;

        public static int ux_margin_largest_54 = 2131166281;

        public static int ux_margin_largest_60 = 2131166282;

        public static int ux_margin_largest_64 = 2131166283;

        public static int ux_margin_largest_80 = 2131166284;

        public static int ux_margin_largest_92 = 2131166285;

        public static int ux_margin_largest_96 = 2131166286;

        public static int ux_margin_mid_12 = 2131166287;

        public static int ux_margin_small_10 = 2131166288;

        public static int ux_margin_small_6 = 2131166289;

        public static int ux_margin_small_7 = 2131166290;

        public static int ux_margin_small_8 = 2131166291;

        public static int ux_margin_ss_1 = 2131166292;

        public static int ux_margin_ss_2 = 2131166293;

        public static int ux_margin_ss_3 = 2131166294;

        public static int ux_margin_ss_4 = 2131166295;

        public static int ux_margin_ss_5 = 2131166296;

        public static int ux_popup_padding_h_10 = 2131166297;

        public static int ux_popup_padding_v_12 = 2131166298;

        public static int ux_round_size_btn_16 = 2131166299;

        public static int ux_round_size_btn_23 = 2131166300;

        public static int ux_round_size_card_12 = 2131166301;

        public static int ux_round_size_dialog_16 = 2131166302;

        public static int ux_round_size_grid_10 = 2131166303;

        public static int ux_round_size_grid_8 = 2131166304;

        public static int ux_status_and_title_bar_height = 2131166305;

        public static int ux_status_bar_height = 2131166306;

        public static int ux_stroke_size_1 = 2131166307;

        public static int ux_stroke_size_btn_1 = 2131166308;

        public static int ux_stroke_size_btn_2 = 2131166309;

        public static int ux_text_size_body_12 = 2131166310;

        public static int ux_text_size_body_14 = 2131166311;

        public static int ux_text_size_body_15 = 2131166312;

        public static int ux_text_size_caption_10 = 2131166313;

        public static int ux_text_size_caption_11 = 2131166314;

        public static int ux_text_size_caption_9 = 2131166315;

        public static int ux_text_size_display_24 = 2131166316;

        public static int ux_text_size_display_28 = 2131166317;

        public static int ux_text_size_display_30 = 2131166318;

        public static int ux_text_size_display_32 = 2131166319;

        public static int ux_text_size_headline_20 = 2131166320;

        public static int ux_text_size_headline_22 = 2131166321;

        public static int ux_text_size_title_16 = 2131166322;

        public static int ux_text_size_title_18 = 2131166323;

        public static int ux_title_bar_height = 2131166324;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_logo = 2131231483;

        public static int ic_notification = 2131231497;

        public static int ico_debug = 2131231671;

        public static int ip_yoyo_ic_52 = 2131231734;

        public static int ip_yoyo_ic_avatar = 2131231735;

        public static int ip_yoyo_ic_small = 2131231736;

        public static int load_img_empty = 2131231754;

        public static int load_img_error = 2131231756;

        public static int load_img_error_404 = 2131231757;

        public static int load_img_error_5xx = 2131231758;

        public static int load_img_error_ixrotor = 2131231759;

        public static int load_img_error_ixrotor_no_padding = 2131231760;

        public static int load_img_placeholder = 2131231761;

        public static int load_img_placeholder_loading = 2131231762;

        public static int load_img_placeholder_loading_no_padding = 2131231763;

        public static int progress_bar_14_gradient_white_ic_thumb = 2131232033;

        public static int progress_bar_14_gradient_yellow_ic_thumb = 2131232034;

        public static int progress_bar_16_yellow_ic_thumb = 2131232035;

        public static int progress_bar_yellow_bg_gray_height_16_content = 2131232036;

        public static int progress_bar_yellow_bg_gray_height_16_content_4 = 2131232037;

        public static int progress_bar_yellow_bg_gray_height_16_content_4_2 = 2131232038;

        public static int progress_bar_yellow_bg_white_height_16_content_2 = 2131232039;

        public static int progress_indeterminate_horizontal = 2131232040;

        public static int round_yellow_bg_gray_height_16_content = 2131232203;

        public static int ux_btn_bg_rect_shape = 2131232377;

        public static int ux_btn_bg_rect_shape_disabled = 2131232378;

        public static int ux_btn_bg_rect_shape_gray_disabled = 2131232379;

        public static int ux_btn_bg_rect_shape_gray_unselected = 2131232380;

        public static int ux_btn_bg_rect_shape_or_gray_enable_selector = 2131232381;

        public static int ux_btn_bg_rect_shape_or_gray_selected_selector = 2131232382;

        public static int ux_btn_bg_rect_shape_or_stroke_selector = 2131232383;

        public static int ux_btn_bg_rect_shape_selector = 2131232384;

        public static int ux_btn_bg_rect_stroke = 2131232385;

        public static int ux_btn_bg_rect_stroke_disabled = 2131232386;

        public static int ux_btn_bg_rect_stroke_selector = 2131232387;

        public static int ux_btn_bg_round_shape = 2131232388;

        public static int ux_btn_bg_round_shape_disabled = 2131232389;

        public static int ux_btn_bg_round_shape_gray_disabled = 2131232390;

        public static int ux_btn_bg_round_shape_gray_unselected = 2131232391;

        public static int ux_btn_bg_round_shape_or_gray_enable_selector = 2131232392;

        public static int ux_btn_bg_round_shape_or_gray_selected_selector = 2131232393;

        public static int ux_btn_bg_round_shape_or_stroke_selector = 2131232394;

        public static int ux_btn_bg_round_shape_selector = 2131232395;

        public static int ux_btn_bg_round_stroke = 2131232396;

        public static int ux_btn_bg_round_stroke_disabled = 2131232397;

        public static int ux_btn_bg_round_stroke_selector = 2131232398;

        public static int ux_circle_shape_fill_primary_f88160 = 2131232399;

        public static int ux_circle_shape_primary_f9485c = 2131232400;

        public static int ux_circle_shape_white = 2131232401;

        public static int ux_ic_back_arrow = 2131232402;

        public static int ux_ic_close = 2131232403;
    }

    public static final class layout {

        private layout() {
        }

        public static int ux_layout_btn_rect = 2131559505;

        public static int ux_layout_btn_round = 2131559506;
    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131951706;
    }

    public static final class style {

        private style() {
        }

        public static int BL_CornerStyle_12 = 2132017166;

        public static int BL_CornerStyle_16 = 2132017167;

        public static int BL_CornerStyle_8 = 2132017168;

        public static int BottomAnimationStyle = 2132017449;

        public static int CardStyle_4 = 2132017451;

        public static int CardStyle_8_Shadow_3 = 2132017452;

        public static int UxBackStyle = 2132018102;

        public static int UxBtnStyle = 2132018103;

        public static int UxBtnStyle2 = 2132018110;

        public static int UxBtnStyle_Enable = 2132018104;

        public static int UxBtnStyle_EnableOrNot = 2132018105;

        public static int UxBtnStyle_EnableOrNot2 = 2132018106;

        public static int UxBtnStyle_Gray = 2132018107;

        public static int UxBtnStyle_Stroke = 2132018108;

        public static int UxBtnStyle_StrokeOrNot = 2132018109;

        public static int UxButtonStyle = 2132018111;

        public static int UxButtonStyle_Big = 2132018112;

        public static int UxButtonStyle_Big_Rect = 2132018113;

        public static int UxButtonStyle_Big_Rect_Gray = 2132018114;

        public static int UxButtonStyle_Big_Rect_Gray_Enabled = 2132018115;

        public static int UxButtonStyle_Big_Rect_Stroke = 2132018116;

        public static int UxButtonStyle_Big_Round = 2132018117;

        public static int UxButtonStyle_Big_Round_Gray = 2132018118;

        public static int UxButtonStyle_Big_Round_Gray_Enabled = 2132018119;

        public static int UxButtonStyle_Big_Round_Stroke = 2132018120;

        public static int UxButtonStyle_Big_Stroke_Rect = 2132018121;

        public static int UxButtonStyle_Big_Stroke_Round = 2132018122;

        public static int UxButtonStyle_Rect = 2132018123;

        public static int UxButtonStyle_Rect_Gray = 2132018124;

        public static int UxButtonStyle_Rect_Gray_Enabled = 2132018125;

        public static int UxButtonStyle_Rect_Stroke = 2132018126;

        public static int UxButtonStyle_Round = 2132018127;

        public static int UxButtonStyle_Round_Gray = 2132018128;

        public static int UxButtonStyle_Round_Gray_Enabled = 2132018129;

        public static int UxButtonStyle_Round_Stroke = 2132018130;

        public static int UxButtonStyle_Stroke_Rect = 2132018131;

        public static int UxButtonStyle_Stroke_Round = 2132018132;

        public static int UxCloseStyle = 2132018133;

        public static int UxTextBodyStyle_12 = 2132018134;

        public static int UxTextBodyStyle_14 = 2132018135;

        public static int UxTextBodyStyle_Base = 2132018136;

        public static int UxTextCapStyle_91a0b6_11 = 2132018137;

        public static int UxTextCapStyle_91a0b6_12 = 2132018138;

        public static int UxTitleStyle_12 = 2132018139;

        public static int UxTitleStyle_14 = 2132018140;

        public static int UxTitleStyle_16 = 2132018141;

        public static int UxTitleStyle_16_Bold = 2132018142;

        public static int UxTitleStyle_18 = 2132018143;

        public static int UxTitleStyle_18_Bold = 2132018144;

        public static int UxTitleStyle_Base = 2132018145;
    }
}
