package com.cyvarix.taoliapp.fx.widget;

public final class R {
  private R() {}

  public static final class anim {
    public static int balloon_dispose_center = 2130771991;

    public static int balloon_elastic_center = 2130771992;

    public static int balloon_fade = 2130771993;

    public static int balloon_fade_in = 2130771994;

    public static int balloon_fade_out = 2130771995;

    public static int balloon_heartbeat_bottom = 2130771996;

    public static int balloon_heartbeat_center = 2130771997;

    public static int balloon_heartbeat_left = 2130771998;

    public static int balloon_heartbeat_right = 2130771999;

    public static int balloon_heartbeat_top = 2130772000;

    public static int balloon_overshoot_center = 2130772001;

    public static int balloon_shake_bottom = 2130772002;

    public static int balloon_shake_left = 2130772003;

    public static int balloon_shake_right = 2130772004;

    public static int balloon_shake_top = 2130772005;

    public static int balloon_show_down_center = 2130772006;

    public static int balloon_show_up_center = 2130772007;

    private anim() {}
  }

  public static final class attr {
    public static int animSrc = 2130968629;

    public static int cpMaxProgress = 2130969250;

    public static int cpProgress = 2130969251;

    public static int decimalPointLength = 2130969283;

    public static int disableAngle = 2130969297;

    public static int duration = 2130969334;

    public static int etaiv_img = 2130969379;

    public static int etaiv_imgHeight = 2130969380;

    public static int etaiv_imgWidth = 2130969381;

    public static int etaiv_img_tint = 2130969382;

    public static int isClockwise = 2130969561;

    public static int isDecimal = 2130969563;

    public static int isIndicator = 2130969565;

    public static int isRound = 2130969570;

    public static int isShowPercentText = 2130969575;

    public static int isTextBold = 2130969580;

    public static int labelBackground = 2130969639;

    public static int labelGravity = 2130969641;

    public static int labelTextColor = 2130969643;

    public static int labelTextHeight = 2130969644;

    public static int labelTextPadding = 2130969645;

    public static int labelTextPaddingBottom = 2130969646;

    public static int labelTextPaddingLeft = 2130969647;

    public static int labelTextPaddingRight = 2130969648;

    public static int labelTextPaddingTop = 2130969649;

    public static int labelTextSize = 2130969650;

    public static int labelTextWidth = 2130969651;

    public static int layout_highlight_drawable = 2130969725;

    public static int layout_tab_convex_height = 2130969741;

    public static int layout_tab_height = 2130969742;

    public static int layout_tab_icon_view_id = 2130969743;

    public static int layout_tab_icon_view_index = 2130969744;

    public static int layout_tab_indicator_content_id = 2130969745;

    public static int layout_tab_indicator_content_index = 2130969746;

    public static int layout_tab_text_view_id = 2130969747;

    public static int layout_tab_text_view_index = 2130969748;

    public static int layout_tab_weight = 2130969749;

    public static int layout_tab_width = 2130969750;

    public static int lcv_numbers = 2130969754;

    public static int lcv_show_axis = 2130969755;

    public static int lcv_show_below_curve = 2130969756;

    public static int lcv_text_max_width = 2130969757;

    public static int letterColor = 2130969769;

    public static int letterSize = 2130969770;

    public static int lineMargin = 2130969777;

    public static int maxColumns = 2130969878;

    public static int maxLines = 2130969882;

    public static int maxSelect = 2130969883;

    public static int minSelect = 2130969922;

    public static int mv_backgroundColor = 2130969993;

    public static int mv_cornerRadius = 2130969994;

    public static int mv_isRadiusHalfHeight = 2130969995;

    public static int mv_isWidthHeightEqual = 2130969996;

    public static int mv_strokeColor = 2130969997;

    public static int mv_strokeWidth = 2130969998;

    public static int neiYuanColor = 2130970005;

    public static int rcv_axis_max = 2130970088;

    public static int rcv_axis_numb = 2130970089;

    public static int rcv_bg_color = 2130970090;

    public static int rcv_data_area_color = 2130970091;

    public static int rcv_dot_color = 2130970092;

    public static int rcv_dot_radius = 2130970093;

    public static int rcv_dot_visible = 2130970094;

    public static int rcv_griding_color = 2130970095;

    public static int rcv_griding_visible = 2130970096;

    public static int rcv_text_color = 2130970097;

    public static int rcv_text_size = 2130970098;

    public static int rcv_text_spacing = 2130970099;

    public static int rcv_value_stroke_color = 2130970100;

    public static int ringColor = 2130970125;

    public static int ringProgressColor = 2130970126;

    public static int ringRadius = 2130970127;

    public static int ringWidth = 2130970128;

    public static int rl_backgroundColor = 2130970142;

    public static int rl_backgroundDrawable = 2130970143;

    public static int rl_bgCenterCrop = 2130970144;

    public static int rl_bottomLeft = 2130970145;

    public static int rl_bottomRight = 2130970146;

    public static int rl_isCircle = 2130970147;

    public static int rl_radius = 2130970148;

    public static int rl_shadowColor = 2130970151;

    public static int rl_shadowOffsetX = 2130970152;

    public static int rl_shadowOffsetY = 2130970153;

    public static int rl_shadowSize = 2130970154;

    public static int rl_topLeft = 2130970155;

    public static int rl_topRight = 2130970156;

    public static int selectColor = 2130970180;

    public static int selectType = 2130970181;

    public static int singleLine = 2130970234;

    public static int startAngles = 2130970351;

    public static int sv_emptyLayoutId = 2130970412;

    public static int sv_errorLayoutId = 2130970413;

    public static int sv_loadingLayoutId = 2130970414;

    public static int sv_noNetworkLayoutId = 2130970415;

    public static int tab_badge_anchor_child_index = 2130970493;

    public static int tab_badge_circle_offset_x = 2130970494;

    public static int tab_badge_circle_offset_y = 2130970495;

    public static int tab_badge_circle_radius = 2130970496;

    public static int tab_badge_gravity = 2130970497;

    public static int tab_badge_ignore_child_padding = 2130970498;

    public static int tab_badge_min_height = 2130970499;

    public static int tab_badge_min_width = 2130970500;

    public static int tab_badge_offset_x = 2130970501;

    public static int tab_badge_offset_y = 2130970502;

    public static int tab_badge_padding_bottom = 2130970503;

    public static int tab_badge_padding_left = 2130970504;

    public static int tab_badge_padding_right = 2130970505;

    public static int tab_badge_padding_top = 2130970506;

    public static int tab_badge_radius = 2130970507;

    public static int tab_badge_solid_color = 2130970508;

    public static int tab_badge_stroke_color = 2130970509;

    public static int tab_badge_stroke_width = 2130970510;

    public static int tab_badge_text = 2130970511;

    public static int tab_badge_text_color = 2130970512;

    public static int tab_badge_text_size = 2130970513;

    public static int tab_border_draw_item_background = 2130970514;

    public static int tab_border_drawable = 2130970515;

    public static int tab_border_item_background_gradient_end_color = 2130970516;

    public static int tab_border_item_background_gradient_start_color = 2130970517;

    public static int tab_border_item_background_height_offset = 2130970518;

    public static int tab_border_item_background_solid_color = 2130970519;

    public static int tab_border_item_background_solid_disable_color = 2130970520;

    public static int tab_border_item_background_width_offset = 2130970521;

    public static int tab_border_keep_item_radius = 2130970522;

    public static int tab_border_radius_size = 2130970523;

    public static int tab_border_solid_color = 2130970524;

    public static int tab_border_stroke_color = 2130970525;

    public static int tab_border_stroke_width = 2130970526;

    public static int tab_convex_background = 2130970527;

    public static int tab_default_index = 2130970528;

    public static int tab_deselect_color = 2130970529;

    public static int tab_divider_drawable = 2130970530;

    public static int tab_divider_height = 2130970531;

    public static int tab_divider_margin_bottom = 2130970532;

    public static int tab_divider_margin_left = 2130970533;

    public static int tab_divider_margin_right = 2130970534;

    public static int tab_divider_margin_top = 2130970535;

    public static int tab_divider_radius_size = 2130970536;

    public static int tab_divider_show_mode = 2130970537;

    public static int tab_divider_solid_color = 2130970538;

    public static int tab_divider_stroke_color = 2130970539;

    public static int tab_divider_stroke_width = 2130970540;

    public static int tab_divider_width = 2130970541;

    public static int tab_draw_badge = 2130970542;

    public static int tab_draw_border = 2130970543;

    public static int tab_draw_divider = 2130970544;

    public static int tab_draw_highlight = 2130970545;

    public static int tab_draw_indicator = 2130970546;

    public static int tab_enable_gradient_color = 2130970547;

    public static int tab_enable_gradient_scale = 2130970548;

    public static int tab_enable_gradient_text_size = 2130970549;

    public static int tab_enable_ico_color = 2130970550;

    public static int tab_enable_ico_gradient_color = 2130970551;

    public static int tab_enable_indicator_gradient_color = 2130970552;

    public static int tab_enable_selector_mode = 2130970553;

    public static int tab_enable_text_bold = 2130970554;

    public static int tab_enable_text_color = 2130970555;

    public static int tab_highlight_drawable = 2130970556;

    public static int tab_highlight_height = 2130970557;

    public static int tab_highlight_height_offset = 2130970558;

    public static int tab_highlight_width = 2130970559;

    public static int tab_highlight_width_offset = 2130970560;

    public static int tab_ico_deselect_color = 2130970561;

    public static int tab_ico_select_color = 2130970562;

    public static int tab_icon_view_id = 2130970563;

    public static int tab_indicator_anim = 2130970564;

    public static int tab_indicator_color = 2130970565;

    public static int tab_indicator_content_id = 2130970566;

    public static int tab_indicator_content_index = 2130970567;

    public static int tab_indicator_dash_gap = 2130970568;

    public static int tab_indicator_dash_width = 2130970569;

    public static int tab_indicator_drawable = 2130970570;

    public static int tab_indicator_enable_flash = 2130970571;

    public static int tab_indicator_enable_flash_clip = 2130970572;

    public static int tab_indicator_enable_flow = 2130970573;

    public static int tab_indicator_flow_step = 2130970574;

    public static int tab_indicator_gradient_colors = 2130970575;

    public static int tab_indicator_gradient_end_color = 2130970576;

    public static int tab_indicator_gradient_start_color = 2130970577;

    public static int tab_indicator_gravity = 2130970578;

    public static int tab_indicator_height = 2130970579;

    public static int tab_indicator_height_offset = 2130970580;

    public static int tab_indicator_ignore_child_padding = 2130970581;

    public static int tab_indicator_radii = 2130970582;

    public static int tab_indicator_radius = 2130970583;

    public static int tab_indicator_shape = 2130970584;

    public static int tab_indicator_solid_color = 2130970585;

    public static int tab_indicator_stroke_color = 2130970586;

    public static int tab_indicator_stroke_width = 2130970587;

    public static int tab_indicator_style = 2130970588;

    public static int tab_indicator_width = 2130970589;

    public static int tab_indicator_width_offset = 2130970590;

    public static int tab_indicator_x_offset = 2130970591;

    public static int tab_indicator_y_offset = 2130970592;

    public static int tab_item_auto_equ_width = 2130970593;

    public static int tab_item_default_height = 2130970594;

    public static int tab_item_equ_width_count = 2130970595;

    public static int tab_item_equ_width_count_range = 2130970596;

    public static int tab_item_is_equ_width = 2130970597;

    public static int tab_item_width = 2130970598;

    public static int tab_layout_scroll_anim = 2130970599;

    public static int tab_max_scale = 2130970600;

    public static int tab_min_scale = 2130970601;

    public static int tab_orientation = 2130970602;

    public static int tab_preview_item_count = 2130970603;

    public static int tab_preview_item_layout_id = 2130970604;

    public static int tab_scroll_anim_duration = 2130970605;

    public static int tab_select_color = 2130970606;

    public static int tab_text_max_size = 2130970607;

    public static int tab_text_min_size = 2130970608;

    public static int tab_text_view_id = 2130970609;

    public static int tab_use_typeface_bold = 2130970610;

    public static int textColor = 2130970658;

    public static int textSize = 2130970676;

    public static int tl_bar_color = 2130970746;

    public static int tl_bar_stroke_color = 2130970747;

    public static int tl_bar_stroke_width = 2130970748;

    public static int tl_divider_color = 2130970749;

    public static int tl_divider_padding = 2130970750;

    public static int tl_divider_width = 2130970751;

    public static int tl_iconGravity = 2130970752;

    public static int tl_iconHeight = 2130970753;

    public static int tl_iconMargin = 2130970754;

    public static int tl_iconVisible = 2130970755;

    public static int tl_iconWidth = 2130970756;

    public static int tl_indicator_anim_duration = 2130970762;

    public static int tl_indicator_anim_enable = 2130970763;

    public static int tl_indicator_bounce_enable = 2130970764;

    public static int tl_indicator_color = 2130970765;

    public static int tl_indicator_corner_radius = 2130970766;

    public static int tl_indicator_gravity = 2130970767;

    public static int tl_indicator_height = 2130970768;

    public static int tl_indicator_margin_bottom = 2130970769;

    public static int tl_indicator_margin_left = 2130970770;

    public static int tl_indicator_margin_right = 2130970771;

    public static int tl_indicator_margin_top = 2130970772;

    public static int tl_indicator_style = 2130970773;

    public static int tl_indicator_width = 2130970774;

    public static int tl_indicator_width_equal_title = 2130970775;

    public static int tl_tab_padding = 2130970776;

    public static int tl_tab_space_equal = 2130970777;

    public static int tl_tab_width = 2130970778;

    public static int tl_textAllCaps = 2130970779;

    public static int tl_textBold = 2130970780;

    public static int tl_textSelectColor = 2130970781;

    public static int tl_textUnselectColor = 2130970782;

    public static int tl_textsize = 2130970783;

    public static int tl_underline_color = 2130970786;

    public static int tl_underline_gravity = 2130970787;

    public static int tl_underline_height = 2130970788;

    public static int useAnimation = 2130970855;

    public static int wordMargin = 2130970944;

    private attr() {}
  }

  public static final class color {
    public static int color_42C8C8 = 2131099749;

    public static int color_D2D2D2 = 2131099773;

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

    private color() {}
  }

  public static final class drawable {
    public static int balloon_arrow_drawable = 2131230872;

    public static int confirm_img_exit = 2131231143;

    public static int default_label_bg = 2131231185;

    public static int shape_dialog_radius_16 = 2131232220;

    private drawable() {}
  }

  public static final class WidgetIds {
    public static int BLOCK = 2131361793;

    public static int BOTH = 2131361794;

    public static int BOTTOM = 2131361795;

    public static int GRAVITY_CENTER = 2131361806;

    public static int GRAVITY_END = 2131361807;

    public static int GRAVITY_START = 2131361808;

    public static int HORIZONTAL = 2131361809;

    public static int LEFT = 2131361814;

    public static int LINE = 2131361815;

    public static int MULTI = 2131361820;

    public static int NONE = 2131361822;

    public static int NORMAL = 2131361823;

    public static int OVAL = 2131361825;

    public static int RECTANGLE = 2131361826;

    public static int RIGHT = 2131361827;

    public static int RING = 2131361828;

    public static int SELECT = 2131361829;

    public static int SINGLE = 2131361837;

    public static int SINGLE_IRREVOCABLY = 2131361838;

    public static int TOP = 2131361846;

    public static int TRIANGLE = 2131361849;

    public static int VERTICAL = 2131361851;

    public static int balloon = 2131362071;

    public static int balloonOverlayView = 2131362072;

    public static int balloon_arrow = 2131362073;

    public static int balloon_card = 2131362074;

    public static int balloon_content = 2131362075;

    public static int balloon_wrapper = 2131362076;

    public static int btn_cancel = 2131362167;

    public static int confirmBottomAnchor = 2131362408;

    public static int confirmDesc = 2131362409;

    public static int confirmImg = 2131362410;

    public static int confirmNegative = 2131362411;

    public static int confirmPositive = 2131362412;

    public static int confirmTitle = 2131362413;

    public static int confirmTopAnchor = 2131362414;

    public static int confirmTopBarrier = 2131362415;

    public static int contentBodyCl = 2131362428;

    public static int fill_parent = 2131362998;

    public static int icon = 2131363302;

    public static int img = 2131363336;

    public static int iv_tab_icon = 2131363585;

    public static int ll_tap = 2131363895;

    public static int loadingView = 2131363922;

    public static int lottieView = 2131363956;

    public static int lottieViewV1 = 2131363957;

    public static int lottie_anima = 2131363958;

    public static int match_parent = 2131363985;

    public static int message = 2131364065;

    public static int rtv_msg_tip = 2131364793;

    public static int tag_key_data = 2131365228;

    public static int tag_key_position = 2131365229;

    public static int tvStatus = 2131365592;

    public static int tv_confirm = 2131365646;

    public static int tv_refresh_btn = 2131365795;

    public static int tv_tab_title = 2131365835;

    public static int tv_title = 2131365842;

    public static int wrap_content = 2131366249;

    private WidgetIds() {}
  }

  public static final class layout {
    public static int balloon_layout_body = 2131558509;

    public static int balloon_layout_overlay = 2131558510;

    public static int base_default_item_empty = 2131558513;

    public static int dialog_confirm = 2131558665;

    public static int dialog_confirm_cancel = 2131558666;

    public static int dialog_confirm_portrait = 2131558667;

    public static int dialog_confirm_single = 2131558668;

    public static int item_base_default_space = 2131558923;

    public static int layout_expend_touch_area = 2131559099;

    public static int layout_loading = 2131559102;

    public static int layout_loading_top = 2131559103;

    public static int layout_smart_refresh_footer = 2131559107;

    public static int layout_smart_refresh_header = 2131559108;

    public static int layout_tab = 2131559110;

    public static int layout_tab_bottom = 2131559111;

    public static int layout_tab_left = 2131559112;

    public static int layout_tab_right = 2131559113;

    public static int layout_tab_segment = 2131559114;

    public static int layout_tab_top = 2131559115;

    public static int stateful_layout_empty = 2131559433;

    public static int stateful_layout_empty_top = 2131559434;

    public static int stateful_layout_error = 2131559435;

    public static int stateful_layout_error2 = 2131559436;

    public static int stateful_layout_error_no_network = 2131559437;

    public static int stateful_layout_error_no_network_top = 2131559438;

    public static int stateful_layout_error_top = 2131559439;

    public static int stateful_layout_loading = 2131559440;

    public static int stateful_layout_loading_top = 2131559441;

    private layout() {}
  }

  public static final class string {
    public static int app_name = 2131951706;

    public static int stateful_error_network_exception = 2131953514;

    public static int stateful_error_server = 2131953515;

    public static int stateful_no_content = 2131953516;

    public static int stateful_no_content2 = 2131953517;

    public static int stateful_refresh = 2131953518;

    private string() {}
  }

  public static final class style {
    public static int Balloon_Elastic_Anim = 2132017169;

    public static int Balloon_Fade_Anim = 2132017170;

    public static int Balloon_Normal_Anim = 2132017171;

    public static int Balloon_Normal_Dispose_Anim = 2132017172;

    public static int Balloon_Overshoot_Anim = 2132017173;

    public static int BottomDialogStyle = 2132017450;

    public static int FestivalDialogStyle = 2132017505;

    public static int LoadingDialogStyle = 2132017511;

    private style() {}
  }

  public static final class styleable {
    public static int[] CircleProgress = new int[]{
      2130969250,
      2130969251,
      2130969283,
      2130969297,
      2130969334,
      2130969561,
      2130969563,
      2130969570,
      2130969575,
      2130970005,
      2130970125,
      2130970126,
      2130970127,
      2130970128,
      2130970351,
      2130970658,
      2130970676,
      2130970855
    };

    public static int CircleProgress_cpMaxProgress = 0;

    public static int CircleProgress_cpProgress = 1;

    public static int CircleProgress_decimalPointLength = 2;

    public static int CircleProgress_disableAngle = 3;

    public static int CircleProgress_duration = 4;

    public static int CircleProgress_isClockwise = 5;

    public static int CircleProgress_isDecimal = 6;

    public static int CircleProgress_isRound = 7;

    public static int CircleProgress_isShowPercentText = 8;

    public static int CircleProgress_neiYuanColor = 9;

    public static int CircleProgress_ringColor = 10;

    public static int CircleProgress_ringProgressColor = 11;

    public static int CircleProgress_ringRadius = 12;

    public static int CircleProgress_ringWidth = 13;

    public static int CircleProgress_startAngles = 14;

    public static int CircleProgress_textColor = 15;

    public static int CircleProgress_textSize = 16;

    public static int CircleProgress_useAnimation = 17;

    public static int[] CommonTabLayout = new int[]{
      2130970749,
      2130970750,
      2130970751,
      2130970752,
      2130970753,
      2130970754,
      2130970755,
      2130970756,
      2130970762,
      2130970763,
      2130970764,
      2130970765,
      2130970766,
      2130970767,
      2130970768,
      2130970769,
      2130970770,
      2130970771,
      2130970772,
      2130970773,
      2130970774,
      2130970776,
      2130970777,
      2130970778,
      2130970779,
      2130970780,
      2130970781,
      2130970782,
      2130970783,
      2130970786,
      2130970787,
      2130970788
    };

    public static int CommonTabLayout_tl_divider_color = 0;

    public static int CommonTabLayout_tl_divider_padding = 1;

    public static int CommonTabLayout_tl_divider_width = 2;

    public static int CommonTabLayout_tl_iconGravity = 3;

    public static int CommonTabLayout_tl_iconHeight = 4;

    public static int CommonTabLayout_tl_iconMargin = 5;

    public static int CommonTabLayout_tl_iconVisible = 6;

    public static int CommonTabLayout_tl_iconWidth = 7;

    public static int CommonTabLayout_tl_indicator_anim_duration = 8;

    public static int CommonTabLayout_tl_indicator_anim_enable = 9;

    public static int CommonTabLayout_tl_indicator_bounce_enable = 10;

    public static int CommonTabLayout_tl_indicator_color = 11;

    public static int CommonTabLayout_tl_indicator_corner_radius = 12;

    public static int CommonTabLayout_tl_indicator_gravity = 13;

    public static int CommonTabLayout_tl_indicator_height = 14;

    public static int CommonTabLayout_tl_indicator_margin_bottom = 15;

    public static int CommonTabLayout_tl_indicator_margin_left = 16;

    public static int CommonTabLayout_tl_indicator_margin_right = 17;

    public static int CommonTabLayout_tl_indicator_margin_top = 18;

    public static int CommonTabLayout_tl_indicator_style = 19;

    public static int CommonTabLayout_tl_indicator_width = 20;

    public static int CommonTabLayout_tl_tab_padding = 21;

    public static int CommonTabLayout_tl_tab_space_equal = 22;

    public static int CommonTabLayout_tl_tab_width = 23;

    public static int CommonTabLayout_tl_textAllCaps = 24;

    public static int CommonTabLayout_tl_textBold = 25;

    public static int CommonTabLayout_tl_textSelectColor = 26;

    public static int CommonTabLayout_tl_textUnselectColor = 27;

    public static int CommonTabLayout_tl_textsize = 28;

    public static int CommonTabLayout_tl_underline_color = 29;

    public static int CommonTabLayout_tl_underline_gravity = 30;

    public static int CommonTabLayout_tl_underline_height = 31;

    public static int[] DslTabLayout = new int[]{
      2130970493,
      2130970494,
      2130970495,
      2130970496,
      2130970497,
      2130970498,
      2130970499,
      2130970500,
      2130970501,
      2130970502,
      2130970503,
      2130970504,
      2130970505,
      2130970506,
      2130970507,
      2130970508,
      2130970509,
      2130970510,
      2130970511,
      2130970512,
      2130970513,
      2130970514,
      2130970515,
      2130970516,
      2130970517,
      2130970518,
      2130970519,
      2130970520,
      2130970521,
      2130970522,
      2130970523,
      2130970524,
      2130970525,
      2130970526,
      2130970527,
      2130970528,
      2130970529,
      2130970530,
      2130970531,
      2130970532,
      2130970533,
      2130970534,
      2130970535,
      2130970536,
      2130970537,
      2130970538,
      2130970539,
      2130970540,
      2130970541,
      2130970542,
      2130970543,
      2130970544,
      2130970545,
      2130970546,
      2130970547,
      2130970548,
      2130970549,
      2130970550,
      2130970551,
      2130970552,
      2130970553,
      2130970554,
      2130970555,
      2130970556,
      2130970557,
      2130970558,
      2130970559,
      2130970560,
      2130970561,
      2130970562,
      2130970563,
      2130970564,
      2130970565,
      2130970566,
      2130970567,
      2130970568,
      2130970569,
      2130970570,
      2130970571,
      2130970572,
      2130970573,
      2130970574,
      2130970575,
      2130970576,
      2130970577,
      2130970578,
      2130970579,
      2130970580,
      2130970581,
      2130970582,
      2130970583,
      2130970584,
      2130970585,
      2130970586,
      2130970587,
      2130970588,
      2130970589,
      2130970590,
      2130970591,
      2130970592,
      2130970593,
      2130970594,
      2130970595,
      2130970596,
      2130970597,
      2130970598,
      2130970599,
      2130970600,
      2130970601,
      2130970602,
      2130970603,
      2130970604,
      2130970605,
      2130970606,
      2130970607,
      2130970608,
      2130970609,
      2130970610
    };

    public static int[] DslTabLayout_Layout = new int[]{
      2130969725,
      2130969741,
      2130969742,
      2130969743,
      2130969744,
      2130969745,
      2130969746,
      2130969747,
      2130969748,
      2130969749,
      2130969750
    };

    public static int DslTabLayout_Layout_layout_highlight_drawable = 0;

    public static int DslTabLayout_Layout_layout_tab_convex_height = 1;

    public static int DslTabLayout_Layout_layout_tab_height = 2;

    public static int DslTabLayout_Layout_layout_tab_icon_view_id = 3;

    public static int DslTabLayout_Layout_layout_tab_icon_view_index = 4;

    public static int DslTabLayout_Layout_layout_tab_indicator_content_id = 5;

    public static int DslTabLayout_Layout_layout_tab_indicator_content_index = 6;

    public static int DslTabLayout_Layout_layout_tab_text_view_id = 7;

    public static int DslTabLayout_Layout_layout_tab_text_view_index = 8;

    public static int DslTabLayout_Layout_layout_tab_weight = 9;

    public static int DslTabLayout_Layout_layout_tab_width = 10;

    public static int DslTabLayout_tab_badge_anchor_child_index = 0;

    public static int DslTabLayout_tab_badge_circle_offset_x = 1;

    public static int DslTabLayout_tab_badge_circle_offset_y = 2;

    public static int DslTabLayout_tab_badge_circle_radius = 3;

    public static int DslTabLayout_tab_badge_gravity = 4;

    public static int DslTabLayout_tab_badge_ignore_child_padding = 5;

    public static int DslTabLayout_tab_badge_min_height = 6;

    public static int DslTabLayout_tab_badge_min_width = 7;

    public static int DslTabLayout_tab_badge_offset_x = 8;

    public static int DslTabLayout_tab_badge_offset_y = 9;

    public static int DslTabLayout_tab_badge_padding_bottom = 10;

    public static int DslTabLayout_tab_badge_padding_left = 11;

    public static int DslTabLayout_tab_badge_padding_right = 12;

    public static int DslTabLayout_tab_badge_padding_top = 13;

    public static int DslTabLayout_tab_badge_radius = 14;

    public static int DslTabLayout_tab_badge_solid_color = 15;

    public static int DslTabLayout_tab_badge_stroke_color = 16;

    public static int DslTabLayout_tab_badge_stroke_width = 17;

    public static int DslTabLayout_tab_badge_text = 18;

    public static int DslTabLayout_tab_badge_text_color = 19;

    public static int DslTabLayout_tab_badge_text_size = 20;

    public static int DslTabLayout_tab_border_draw_item_background = 21;

    public static int DslTabLayout_tab_border_drawable = 22;

    public static int DslTabLayout_tab_border_item_background_gradient_end_color = 23;

    public static int DslTabLayout_tab_border_item_background_gradient_start_color = 24;

    public static int DslTabLayout_tab_border_item_background_height_offset = 25;

    public static int DslTabLayout_tab_border_item_background_solid_color = 26;

    public static int DslTabLayout_tab_border_item_background_solid_disable_color = 27;

    public static int DslTabLayout_tab_border_item_background_width_offset = 28;

    public static int DslTabLayout_tab_border_keep_item_radius = 29;

    public static int DslTabLayout_tab_border_radius_size = 30;

    public static int DslTabLayout_tab_border_solid_color = 31;

    public static int DslTabLayout_tab_border_stroke_color = 32;

    public static int DslTabLayout_tab_border_stroke_width = 33;

    public static int DslTabLayout_tab_convex_background = 34;

    public static int DslTabLayout_tab_default_index = 35;

    public static int DslTabLayout_tab_deselect_color = 36;

    public static int DslTabLayout_tab_divider_drawable = 37;

    public static int DslTabLayout_tab_divider_height = 38;

    public static int DslTabLayout_tab_divider_margin_bottom = 39;

    public static int DslTabLayout_tab_divider_margin_left = 40;

    public static int DslTabLayout_tab_divider_margin_right = 41;

    public static int DslTabLayout_tab_divider_margin_top = 42;

    public static int DslTabLayout_tab_divider_radius_size = 43;

    public static int DslTabLayout_tab_divider_show_mode = 44;

    public static int DslTabLayout_tab_divider_solid_color = 45;

    public static int DslTabLayout_tab_divider_stroke_color = 46;

    public static int DslTabLayout_tab_divider_stroke_width = 47;

    public static int DslTabLayout_tab_divider_width = 48;

    public static int DslTabLayout_tab_draw_badge = 49;

    public static int DslTabLayout_tab_draw_border = 50;

    public static int DslTabLayout_tab_draw_divider = 51;

    public static int DslTabLayout_tab_draw_highlight = 52;

    public static int DslTabLayout_tab_draw_indicator = 53;

    public static int DslTabLayout_tab_enable_gradient_color = 54;

    public static int DslTabLayout_tab_enable_gradient_scale = 55;

    public static int DslTabLayout_tab_enable_gradient_text_size = 56;

    public static int DslTabLayout_tab_enable_ico_color = 57;

    public static int DslTabLayout_tab_enable_ico_gradient_color = 58;

    public static int DslTabLayout_tab_enable_indicator_gradient_color = 59;

    public static int DslTabLayout_tab_enable_selector_mode = 60;

    public static int DslTabLayout_tab_enable_text_bold = 61;

    public static int DslTabLayout_tab_enable_text_color = 62;

    public static int DslTabLayout_tab_highlight_drawable = 63;

    public static int DslTabLayout_tab_highlight_height = 64;

    public static int DslTabLayout_tab_highlight_height_offset = 65;

    public static int DslTabLayout_tab_highlight_width = 66;

    public static int DslTabLayout_tab_highlight_width_offset = 67;

    public static int DslTabLayout_tab_ico_deselect_color = 68;

    public static int DslTabLayout_tab_ico_select_color = 69;

    public static int DslTabLayout_tab_icon_view_id = 70;

    public static int DslTabLayout_tab_indicator_anim = 71;

    public static int DslTabLayout_tab_indicator_color = 72;

    public static int DslTabLayout_tab_indicator_content_id = 73;

    public static int DslTabLayout_tab_indicator_content_index = 74;

    public static int DslTabLayout_tab_indicator_dash_gap = 75;

    public static int DslTabLayout_tab_indicator_dash_width = 76;

    public static int DslTabLayout_tab_indicator_drawable = 77;

    public static int DslTabLayout_tab_indicator_enable_flash = 78;

    public static int DslTabLayout_tab_indicator_enable_flash_clip = 79;

    public static int DslTabLayout_tab_indicator_enable_flow = 80;

    public static int DslTabLayout_tab_indicator_flow_step = 81;

    public static int DslTabLayout_tab_indicator_gradient_colors = 82;

    public static int DslTabLayout_tab_indicator_gradient_end_color = 83;

    public static int DslTabLayout_tab_indicator_gradient_start_color = 84;

    public static int DslTabLayout_tab_indicator_gravity = 85;

    public static int DslTabLayout_tab_indicator_height = 86;

    public static int DslTabLayout_tab_indicator_height_offset = 87;

    public static int DslTabLayout_tab_indicator_ignore_child_padding = 88;

    public static int DslTabLayout_tab_indicator_radii = 89;

    public static int DslTabLayout_tab_indicator_radius = 90;

    public static int DslTabLayout_tab_indicator_shape = 91;

    public static int DslTabLayout_tab_indicator_solid_color = 92;

    public static int DslTabLayout_tab_indicator_stroke_color = 93;

    public static int DslTabLayout_tab_indicator_stroke_width = 94;

    public static int DslTabLayout_tab_indicator_style = 95;

    public static int DslTabLayout_tab_indicator_width = 96;

    public static int DslTabLayout_tab_indicator_width_offset = 97;

    public static int DslTabLayout_tab_indicator_x_offset = 98;

    public static int DslTabLayout_tab_indicator_y_offset = 99;

    public static int DslTabLayout_tab_item_auto_equ_width = 100;

    public static int DslTabLayout_tab_item_default_height = 101;

    public static int DslTabLayout_tab_item_equ_width_count = 102;

    public static int DslTabLayout_tab_item_equ_width_count_range = 103;

    public static int DslTabLayout_tab_item_is_equ_width = 104;

    public static int DslTabLayout_tab_item_width = 105;

    public static int DslTabLayout_tab_layout_scroll_anim = 106;

    public static int DslTabLayout_tab_max_scale = 107;

    public static int DslTabLayout_tab_min_scale = 108;

    public static int DslTabLayout_tab_orientation = 109;

    public static int DslTabLayout_tab_preview_item_count = 110;

    public static int DslTabLayout_tab_preview_item_layout_id = 111;

    public static int DslTabLayout_tab_scroll_anim_duration = 112;

    public static int DslTabLayout_tab_select_color = 113;

    public static int DslTabLayout_tab_text_max_size = 114;

    public static int DslTabLayout_tab_text_min_size = 115;

    public static int DslTabLayout_tab_text_view_id = 116;

    public static int DslTabLayout_tab_use_typeface_bold = 117;

    public static int[] ExpendTouchAreaImageView = new int[]{
      2130969379,
      2130969380,
      2130969381,
      2130969382
    };

    public static int ExpendTouchAreaImageView_etaiv_img = 0;

    public static int ExpendTouchAreaImageView_etaiv_imgHeight = 1;

    public static int ExpendTouchAreaImageView_etaiv_imgWidth = 2;

    public static int ExpendTouchAreaImageView_etaiv_img_tint = 3;

    public static int[] FrameAnimView = new int[]{
      2130968629
    };

    public static int FrameAnimView_animSrc = 0;

    public static int[] LabelsView = new int[]{
      2130969565,
      2130969580,
      2130969639,
      2130969641,
      2130969643,
      2130969644,
      2130969645,
      2130969646,
      2130969647,
      2130969648,
      2130969649,
      2130969650,
      2130969651,
      2130969777,
      2130969878,
      2130969882,
      2130969883,
      2130969922,
      2130970181,
      2130970234,
      2130970944
    };

    public static int LabelsView_isIndicator = 0;

    public static int LabelsView_isTextBold = 1;

    public static int LabelsView_labelBackground = 2;

    public static int LabelsView_labelGravity = 3;

    public static int LabelsView_labelTextColor = 4;

    public static int LabelsView_labelTextHeight = 5;

    public static int LabelsView_labelTextPadding = 6;

    public static int LabelsView_labelTextPaddingBottom = 7;

    public static int LabelsView_labelTextPaddingLeft = 8;

    public static int LabelsView_labelTextPaddingRight = 9;

    public static int LabelsView_labelTextPaddingTop = 10;

    public static int LabelsView_labelTextSize = 11;

    public static int LabelsView_labelTextWidth = 12;

    public static int LabelsView_lineMargin = 13;

    public static int LabelsView_maxColumns = 14;

    public static int LabelsView_maxLines = 15;

    public static int LabelsView_maxSelect = 16;

    public static int LabelsView_minSelect = 17;

    public static int LabelsView_selectType = 18;

    public static int LabelsView_singleLine = 19;

    public static int LabelsView_wordMargin = 20;

    public static int[] LevelCurveView = new int[]{
      2130969754,
      2130969755,
      2130969756,
      2130969757
    };

    public static int LevelCurveView_lcv_numbers = 0;

    public static int LevelCurveView_lcv_show_axis = 1;

    public static int LevelCurveView_lcv_show_below_curve = 2;

    public static int LevelCurveView_lcv_text_max_width = 3;

    public static int[] MsgView = new int[]{
      2130969993,
      2130969994,
      2130969995,
      2130969996,
      2130969997,
      2130969998
    };

    public static int MsgView_mv_backgroundColor = 0;

    public static int MsgView_mv_cornerRadius = 1;

    public static int MsgView_mv_isRadiusHalfHeight = 2;

    public static int MsgView_mv_isWidthHeightEqual = 3;

    public static int MsgView_mv_strokeColor = 4;

    public static int MsgView_mv_strokeWidth = 5;

    public static int[] RadarChartView = new int[]{
      2130970088,
      2130970089,
      2130970090,
      2130970091,
      2130970092,
      2130970093,
      2130970094,
      2130970095,
      2130970096,
      2130970097,
      2130970098,
      2130970099,
      2130970100
    };

    public static int RadarChartView_rcv_axis_max = 0;

    public static int RadarChartView_rcv_axis_numb = 1;

    public static int RadarChartView_rcv_bg_color = 2;

    public static int RadarChartView_rcv_data_area_color = 3;

    public static int RadarChartView_rcv_dot_color = 4;

    public static int RadarChartView_rcv_dot_radius = 5;

    public static int RadarChartView_rcv_dot_visible = 6;

    public static int RadarChartView_rcv_griding_color = 7;

    public static int RadarChartView_rcv_griding_visible = 8;

    public static int RadarChartView_rcv_text_color = 9;

    public static int RadarChartView_rcv_text_size = 10;

    public static int RadarChartView_rcv_text_spacing = 11;

    public static int RadarChartView_rcv_value_stroke_color = 12;

    public static int[] RoundConstraintLayout = new int[]{
      2130970142,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156
    };

    public static int RoundConstraintLayout_rl_backgroundColor = 0;

    public static int RoundConstraintLayout_rl_backgroundDrawable = 1;

    public static int RoundConstraintLayout_rl_bgCenterCrop = 2;

    public static int RoundConstraintLayout_rl_bottomLeft = 3;

    public static int RoundConstraintLayout_rl_bottomRight = 4;

    public static int RoundConstraintLayout_rl_isCircle = 5;

    public static int RoundConstraintLayout_rl_radius = 6;

    public static int RoundConstraintLayout_rl_shadowColor = 7;

    public static int RoundConstraintLayout_rl_shadowOffsetX = 8;

    public static int RoundConstraintLayout_rl_shadowOffsetY = 9;

    public static int RoundConstraintLayout_rl_shadowSize = 10;

    public static int RoundConstraintLayout_rl_topLeft = 11;

    public static int RoundConstraintLayout_rl_topRight = 12;

    public static int[] RoundFrameLayout = new int[]{
      2130970142,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156
    };

    public static int RoundFrameLayout_rl_backgroundColor = 0;

    public static int RoundFrameLayout_rl_backgroundDrawable = 1;

    public static int RoundFrameLayout_rl_bgCenterCrop = 2;

    public static int RoundFrameLayout_rl_bottomLeft = 3;

    public static int RoundFrameLayout_rl_bottomRight = 4;

    public static int RoundFrameLayout_rl_isCircle = 5;

    public static int RoundFrameLayout_rl_radius = 6;

    public static int RoundFrameLayout_rl_shadowColor = 7;

    public static int RoundFrameLayout_rl_shadowOffsetX = 8;

    public static int RoundFrameLayout_rl_shadowOffsetY = 9;

    public static int RoundFrameLayout_rl_shadowSize = 10;

    public static int RoundFrameLayout_rl_topLeft = 11;

    public static int RoundFrameLayout_rl_topRight = 12;

    public static int[] RoundLinearLayout = new int[]{
      2130970142,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156
    };

    public static int RoundLinearLayout_rl_backgroundColor = 0;

    public static int RoundLinearLayout_rl_backgroundDrawable = 1;

    public static int RoundLinearLayout_rl_bgCenterCrop = 2;

    public static int RoundLinearLayout_rl_bottomLeft = 3;

    public static int RoundLinearLayout_rl_bottomRight = 4;

    public static int RoundLinearLayout_rl_isCircle = 5;

    public static int RoundLinearLayout_rl_radius = 6;

    public static int RoundLinearLayout_rl_shadowColor = 7;

    public static int RoundLinearLayout_rl_shadowOffsetX = 8;

    public static int RoundLinearLayout_rl_shadowOffsetY = 9;

    public static int RoundLinearLayout_rl_shadowSize = 10;

    public static int RoundLinearLayout_rl_topLeft = 11;

    public static int RoundLinearLayout_rl_topRight = 12;

    public static int[] RoundNestedScrollView = new int[]{
      2130970142,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156
    };

    public static int RoundNestedScrollView_rl_backgroundColor = 0;

    public static int RoundNestedScrollView_rl_backgroundDrawable = 1;

    public static int RoundNestedScrollView_rl_bgCenterCrop = 2;

    public static int RoundNestedScrollView_rl_bottomLeft = 3;

    public static int RoundNestedScrollView_rl_bottomRight = 4;

    public static int RoundNestedScrollView_rl_isCircle = 5;

    public static int RoundNestedScrollView_rl_radius = 6;

    public static int RoundNestedScrollView_rl_shadowColor = 7;

    public static int RoundNestedScrollView_rl_shadowOffsetX = 8;

    public static int RoundNestedScrollView_rl_shadowOffsetY = 9;

    public static int RoundNestedScrollView_rl_shadowSize = 10;

    public static int RoundNestedScrollView_rl_topLeft = 11;

    public static int RoundNestedScrollView_rl_topRight = 12;

    public static int[] RoundRecyclerView = new int[]{
      2130970142,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156
    };

    public static int RoundRecyclerView_rl_backgroundColor = 0;

    public static int RoundRecyclerView_rl_backgroundDrawable = 1;

    public static int RoundRecyclerView_rl_bgCenterCrop = 2;

    public static int RoundRecyclerView_rl_bottomLeft = 3;

    public static int RoundRecyclerView_rl_bottomRight = 4;

    public static int RoundRecyclerView_rl_isCircle = 5;

    public static int RoundRecyclerView_rl_radius = 6;

    public static int RoundRecyclerView_rl_shadowColor = 7;

    public static int RoundRecyclerView_rl_shadowOffsetX = 8;

    public static int RoundRecyclerView_rl_shadowOffsetY = 9;

    public static int RoundRecyclerView_rl_shadowSize = 10;

    public static int RoundRecyclerView_rl_topLeft = 11;

    public static int RoundRecyclerView_rl_topRight = 12;

    public static int[] RoundRelativeLayout = new int[]{
      2130970142,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156
    };

    public static int RoundRelativeLayout_rl_backgroundColor = 0;

    public static int RoundRelativeLayout_rl_backgroundDrawable = 1;

    public static int RoundRelativeLayout_rl_bgCenterCrop = 2;

    public static int RoundRelativeLayout_rl_bottomLeft = 3;

    public static int RoundRelativeLayout_rl_bottomRight = 4;

    public static int RoundRelativeLayout_rl_isCircle = 5;

    public static int RoundRelativeLayout_rl_radius = 6;

    public static int RoundRelativeLayout_rl_shadowColor = 7;

    public static int RoundRelativeLayout_rl_shadowOffsetX = 8;

    public static int RoundRelativeLayout_rl_shadowOffsetY = 9;

    public static int RoundRelativeLayout_rl_shadowSize = 10;

    public static int RoundRelativeLayout_rl_topLeft = 11;

    public static int RoundRelativeLayout_rl_topRight = 12;

    public static int[] RoundScrollView = new int[]{
      2130970142,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156
    };

    public static int RoundScrollView_rl_backgroundColor = 0;

    public static int RoundScrollView_rl_backgroundDrawable = 1;

    public static int RoundScrollView_rl_bgCenterCrop = 2;

    public static int RoundScrollView_rl_bottomLeft = 3;

    public static int RoundScrollView_rl_bottomRight = 4;

    public static int RoundScrollView_rl_isCircle = 5;

    public static int RoundScrollView_rl_radius = 6;

    public static int RoundScrollView_rl_shadowColor = 7;

    public static int RoundScrollView_rl_shadowOffsetX = 8;

    public static int RoundScrollView_rl_shadowOffsetY = 9;

    public static int RoundScrollView_rl_shadowSize = 10;

    public static int RoundScrollView_rl_topLeft = 11;

    public static int RoundScrollView_rl_topRight = 12;

    public static int[] SegmentTabLayout = new int[]{
      2130970746,
      2130970747,
      2130970748,
      2130970749,
      2130970750,
      2130970751,
      2130970762,
      2130970763,
      2130970764,
      2130970765,
      2130970766,
      2130970768,
      2130970769,
      2130970770,
      2130970771,
      2130970772,
      2130970776,
      2130970777,
      2130970778,
      2130970779,
      2130970780,
      2130970781,
      2130970782,
      2130970783
    };

    public static int SegmentTabLayout_tl_bar_color = 0;

    public static int SegmentTabLayout_tl_bar_stroke_color = 1;

    public static int SegmentTabLayout_tl_bar_stroke_width = 2;

    public static int SegmentTabLayout_tl_divider_color = 3;

    public static int SegmentTabLayout_tl_divider_padding = 4;

    public static int SegmentTabLayout_tl_divider_width = 5;

    public static int SegmentTabLayout_tl_indicator_anim_duration = 6;

    public static int SegmentTabLayout_tl_indicator_anim_enable = 7;

    public static int SegmentTabLayout_tl_indicator_bounce_enable = 8;

    public static int SegmentTabLayout_tl_indicator_color = 9;

    public static int SegmentTabLayout_tl_indicator_corner_radius = 10;

    public static int SegmentTabLayout_tl_indicator_height = 11;

    public static int SegmentTabLayout_tl_indicator_margin_bottom = 12;

    public static int SegmentTabLayout_tl_indicator_margin_left = 13;

    public static int SegmentTabLayout_tl_indicator_margin_right = 14;

    public static int SegmentTabLayout_tl_indicator_margin_top = 15;

    public static int SegmentTabLayout_tl_tab_padding = 16;

    public static int SegmentTabLayout_tl_tab_space_equal = 17;

    public static int SegmentTabLayout_tl_tab_width = 18;

    public static int SegmentTabLayout_tl_textAllCaps = 19;

    public static int SegmentTabLayout_tl_textBold = 20;

    public static int SegmentTabLayout_tl_textSelectColor = 21;

    public static int SegmentTabLayout_tl_textUnselectColor = 22;

    public static int SegmentTabLayout_tl_textsize = 23;

    public static int[] SideBar = new int[]{
      2130969769,
      2130969770,
      2130970180
    };

    public static int SideBar_letterColor = 0;

    public static int SideBar_letterSize = 1;

    public static int SideBar_selectColor = 2;

    public static int[] SlidingTabLayout = new int[]{
      2130970749,
      2130970750,
      2130970751,
      2130970765,
      2130970766,
      2130970767,
      2130970768,
      2130970769,
      2130970770,
      2130970771,
      2130970772,
      2130970773,
      2130970774,
      2130970775,
      2130970776,
      2130970777,
      2130970778,
      2130970779,
      2130970780,
      2130970781,
      2130970782,
      2130970783,
      2130970786,
      2130970787,
      2130970788
    };

    public static int SlidingTabLayout_tl_divider_color = 0;

    public static int SlidingTabLayout_tl_divider_padding = 1;

    public static int SlidingTabLayout_tl_divider_width = 2;

    public static int SlidingTabLayout_tl_indicator_color = 3;

    public static int SlidingTabLayout_tl_indicator_corner_radius = 4;

    public static int SlidingTabLayout_tl_indicator_gravity = 5;

    public static int SlidingTabLayout_tl_indicator_height = 6;

    public static int SlidingTabLayout_tl_indicator_margin_bottom = 7;

    public static int SlidingTabLayout_tl_indicator_margin_left = 8;

    public static int SlidingTabLayout_tl_indicator_margin_right = 9;

    public static int SlidingTabLayout_tl_indicator_margin_top = 10;

    public static int SlidingTabLayout_tl_indicator_style = 11;

    public static int SlidingTabLayout_tl_indicator_width = 12;

    public static int SlidingTabLayout_tl_indicator_width_equal_title = 13;

    public static int SlidingTabLayout_tl_tab_padding = 14;

    public static int SlidingTabLayout_tl_tab_space_equal = 15;

    public static int SlidingTabLayout_tl_tab_width = 16;

    public static int SlidingTabLayout_tl_textAllCaps = 17;

    public static int SlidingTabLayout_tl_textBold = 18;

    public static int SlidingTabLayout_tl_textSelectColor = 19;

    public static int SlidingTabLayout_tl_textUnselectColor = 20;

    public static int SlidingTabLayout_tl_textsize = 21;

    public static int SlidingTabLayout_tl_underline_color = 22;

    public static int SlidingTabLayout_tl_underline_gravity = 23;

    public static int SlidingTabLayout_tl_underline_height = 24;

    public static int[] StatefulView = new int[]{
      2130970412,
      2130970413,
      2130970414,
      2130970415
    };

    public static int StatefulView_sv_emptyLayoutId = 0;

    public static int StatefulView_sv_errorLayoutId = 1;

    public static int StatefulView_sv_loadingLayoutId = 2;

    public static int StatefulView_sv_noNetworkLayoutId = 3;

    private styleable() {}
  }
}
