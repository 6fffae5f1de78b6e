package com.cyvarix.taoliapp.fx.lib_style_res;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131099697;

    public static int common_page_bg = 2131099862;

    public static int ps_color_394a3e = 2131100635;

    public static int ps_color_bfe85d = 2131100651;

    public static int ps_color_transparent = 2131100670;

    public static int ps_color_transparent_e0db = 2131100671;

    public static int ps_color_white = 2131100673;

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

    private color() {}
  }

  public static final class drawable {
    public static int bg_write_course_1 = 2131231056;

    public static int bg_write_course_2 = 2131231057;

    public static int bg_write_course_3 = 2131231058;

    public static int bg_write_course_4 = 2131231059;

    public static int ico_feedback_complete = 2131231675;

    public static int ico_hsk_basic_course_1 = 2131231687;

    public static int ico_hsk_basic_course_2 = 2131231688;

    public static int ico_hsk_basic_course_3 = 2131231689;

    public static int ico_hsk_basic_course_4 = 2131231690;

    public static int ico_hsk_basic_course_5 = 2131231691;

    public static int ico_white_not_line_arrow = 2131231719;

    public static int oral_item_img_cover_unit_1 = 2131231943;

    public static int oral_item_img_cover_unit_2 = 2131231944;

    public static int oral_item_img_cover_unit_3 = 2131231945;

    public static int oral_item_img_cover_unit_4 = 2131231946;

    public static int oral_item_img_cover_unit_5 = 2131231947;

    public static int oral_item_img_cover_unit_6 = 2131231948;

    public static int oral_item_img_cover_unit_7 = 2131231949;

    public static int oral_item_img_cover_unit_8 = 2131231950;

    public static int ps_default_num_oval_normal = 2131232053;

    public static int ps_default_num_oval_selected = 2131232054;

    public static int ps_default_num_selector = 2131232055;

    public static int ps_ic_preview_selected = 2131232078;

    public static int ps_original_wechat_normal = 2131232093;

    public static int ps_original_wechat_selected = 2131232094;

    public static int ps_preview_checkbox_selector = 2131232095;

    public static int ps_select_complete_normal_bg = 2131232101;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755052;

    public static int ic_launcher_round = 2131755053;

    private mipmap() {}
  }

  public static final class style {
    public static int HintAppearance = 2132017508;

    public static int PracticeToolbarTitle = 2132017624;

    public static int Theme_Practise = 2132017978;

    private style() {}
  }
}
