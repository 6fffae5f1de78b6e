package com.github.pelsania.alib;

public final class R {

    private R() {
    }

    public static final class id_2 {
        private id_2() {
        }

        public static int both = 0x7f0a0145;
        public static int bottom = 0x7f0a0146;
        public static int bottom_left = 0x7f0a015a;
        public static int bottom_right = 0x7f0a015e;
        public static int center = 0x7f0a01c8;
        public static int left = 0x7f0a0752;
        public static int left_right = 0x7f0a0766;
        public static int right = 0x7f0a0b7f;
        public static int top = 0x7f0a0e28;
        public static int top_bottom = 0x7f0a0e3b;
        public static int top_left = 0x7f0a0e3d;
        public static int top_right = 0x7f0a0e41;
    }

    public static final class style {
        private style() {
        }

        public static int NoAnimation = 0x7f14019c;
        public static int DimDialogStyle = 0x7f14013e;
    }

    public static final class color {
        private color() {
        }

        public static int full_transparent = 0x7f06011b;
        public static int half_transparent = 0x7f060129;
        public static int black = 0x7f060031;
        public static int gray = 0x7f060120;
        public static int yellow = 0x7f06049a;
        public static int orange = 0x7f0603b5;
        public static int lemonyellow = 0x7f060134;
        public static int purple = 0x7f060402;
        public static int blue = 0x7f060045;
        public static int grayslate = 0x7f060121;
        public static int lightblue = 0x7f060136;
        public static int red = 0x7f060403;
        public static int pink = 0x7f0603bf;
        public static int graywhite = 0x7f060122;
        public static int green = 0x7f060123;
        public static int gold = 0x7f06011d;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int layer_bg_menu = 0x7f0803fb;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int dp_8 = 0x7f0700c4;
        public static int dp_10 = 0x7f0700b0;
        public static int dp_12 = 0x7f0700b2;
        public static int dp_14 = 0x7f0700b4;
        public static int dp_15 = 0x7f0700b5;
        public static int dp_16 = 0x7f0700b6;
        public static int dp_18 = 0x7f0700b8;
        public static int dp_24 = 0x7f0700be;
        public static int dp_36 = 0x7f0700bf;
        public static int dp_54 = 0x7f0700c3;
        public static int dp_11 = 0x7f0700b1;
        public static int dp_13 = 0x7f0700b3;
        public static int dp_17 = 0x7f0700b7;
        public static int dp_19 = 0x7f0700b9;
        public static int dp_20 = 0x7f0700ba;
        public static int dp_21 = 0x7f0700bb;
        public static int dp_22 = 0x7f0700bc;
        public static int dp_23 = 0x7f0700bd;
        public static int sp_8 = 0x7f0703f5;
        public static int sp_10 = 0x7f0703e1;
        public static int sp_11 = 0x7f0703e2;
        public static int sp_13 = 0x7f0703e4;
        public static int sp_12 = 0x7f0703e3;
        public static int sp_15 = 0x7f0703e7;
        public static int sp_16 = 0x7f0703e8;
        public static int sp_18 = 0x7f0703ea;
        public static int sp_24 = 0x7f0703f0;
        public static int sp_36 = 0x7f0703f4;
        public static int sp_9 = 0x7f0703f6;
        public static int sp_14 = 0x7f0703e5;
        public static int sp_14_5 = 0x7f0703e6;
        public static int sp_17 = 0x7f0703e9;
        public static int sp_19 = 0x7f0703eb;
        public static int sp_20 = 0x7f0703ec;
        public static int sp_21 = 0x7f0703ed;
        public static int sp_22 = 0x7f0703ee;
        public static int sp_23 = 0x7f0703ef;
        public static int sp_25 = 0x7f0703f1;
        public static int sp_30 = 0x7f0703f3;
        public static int sp_26 = 0x7f0703f2;
    }

    public static final class attr {
        private attr() {
        }

        public static int outter = 0x7f0405a5;
        public static int space = 0x7f040699;
        public static int xspace = 0x7f040942;
        public static int yspace = 0x7f040946;
        public static int sgv_align = 0x7f04064c;
        public static int sgv_column = 0x7f04064d;
        public static int oll_reverse = 0x7f04059d;
        public static int oll_none = 0x7f04059c;
        public static int atvBorderColor = 0x7f040044;
        public static int atvBorderWidth = 0x7f040045;
        public static int atvRadius = 0x7f040046;
        public static int atvSolidColor = 0x7f040047;
        public static int av_color = 0x7f040053;
        public static int av_position = 0x7f040054;
        public static int av_width = 0x7f040055;

        public static int lv_color = 0x7f0404dc;
        public static int main_text = 0x7f0404dd;
        public static int main_text_color = 0x7f0404de;
        public static int main_text_max_line = 0x7f0404df;
        public static int main_text_size = 0x7f0404e0;

        public static int sub_text = 0x7f040707;
        public static int sub_text_color = 0x7f040708;
        public static int sub_text_max_line = 0x7f040709;
        public static int sub_text_size = 0x7f04070a;
        public static int dlvColor = 0x7f0402de;
        public static int dlvLineWidth = 0x7f0402df;
        public static int dlvSpaceWidth = 0x7f0402e0;
        public static int ccvBorderColor = 0x7f0401d8;
        public static int ccvBorderWidth = 0x7f0401d9;
        public static int ccvInnerPadding = 0x7f0401da;
        public static int ccvRotate = 0x7f0401db;
        public static int ccvSolidColor = 0x7f0401dc;
        public static int ccvWidth = 0x7f0401dd;
        public static int tv_position = 0x7f0408d4;
        public static int tv_color = 0x7f0408d3;
        public static int tickView_color = 0x7f040850;
        public static int tickView_border = 0x7f04084f;
        public static int rl_selfCancel = 0x7f040626;
        public static int rl_selectIndex = 0x7f040625;
        public static int sb_onColor = 0x7f040633;
        public static int sb_frontColor = 0x7f040632;
        public static int sb_backColor = 0x7f040631;

        public static int settingItemLayoutStyle = 0x7f04064b;
        public static int sl_text = 0x7f040692;
        public static int sl_center_text_size = 0x7f040680;
        public static int sl_right_text_size = 0x7f04068c;
        public static int sl_text_color = 0x7f040693;
        public static int sl_sub_text = 0x7f04068f;
        public static int sl_center_text = 0x7f04067e;
        public static int sl_sub_text_color = 0x7f040690;
        public static int sl_text_size = 0x7f040694;
        public static int sl_right_image = 0x7f040688;
        public static int sl_right_arrow = 0x7f040687;
        public static int sl_right_text_color = 0x7f04068b;
        public static int sl_left_text_color = 0x7f040684;
        public static int sl_right_switch = 0x7f040689;
        public static int sl_right_text = 0x7f04068a;
        public static int sl_sub_text_size = 0x7f040691;
        public static int sl_left_text = 0x7f040683;
        public static int sl_center_text_color = 0x7f04067f;
        public static int sl_left_text_size = 0x7f040685;
        public static int sl_left_image = 0x7f040682;
        public static int sl_radius = 0x7f040686;
        public static int sl_solid_color = 0x7f04068e;
        public static int sl_selection = 0x7f04068d;
        public static int sl_color = 0x7f040681;
        public static int sl_border = 0x7f04067d;


        public static int shadow_color = 0x7f04064f;
        public static int shadow_angle = 0x7f04064e;


        public static int wpb_color = 0x7f040941;


        public static int tl_indicatorColor = 0x7f040885;
        public static int tl_indicatorPaddingBottom = 0x7f040886;
        public static int tl_indicatorThickness = 0x7f040888;
        public static int tl_indicatorRadius = 0x7f040887;
        public static int tl_indicatorWidth = 0x7f040889;
        public static int tl_underlineThickness = 0x7f0408a1;
        public static int tl_underlineColor = 0x7f0408a0;


        public static int dvpArea = 0x7f0402fa;
        public static int dvpSnap = 0x7f040300;
        public static int dvpAutoScroll = 0x7f0402fb;
        public static int dvpBigExtra = 0x7f0402fc;
        public static int dvpFillColor = 0x7f0402fd;
        public static int dvpPageFillColor = 0x7f0402fe;
        public static int dvpRadius = 0x7f0402ff;
        public static int dvpXpadding = 0x7f040301;
        public static int dvpYpadding = 0x7f040302;
        public static int dv_borderColor = 0x7f0402f7;
        public static int dv_borderWidth = 0x7f0402f8;
        public static int dv_solidColor = 0x7f0402f9;

        public static int pl_AnimateShowHideTime = 0x7f0405c3;
        public static int pl_AnimateHideTime = 0x7f0405c2;
        public static int pl_AnimateShowTime = 0x7f0405c4;


        public static int tBgBorderColor = 0x7f040735;
        public static int tBgBorderWidth = 0x7f040736;
        public static int tBgDashLine = 0x7f040737;
        public static int tBgInset = 0x7f040738;
        public static int tBgInsetBottom = 0x7f040739;
        public static int tBgInsetLeft = 0x7f04073a;
        public static int tBgInsetRight = 0x7f04073b;
        public static int tBgInsetTop = 0x7f04073c;
        public static int tBgOneState = 0x7f04073d;
        public static int tBgPressed = 0x7f04073e;
        public static int tBgRadius = 0x7f04073f;
        public static int tBgRadius2 = 0x7f040740;
        public static int tBgRippleColor = 0x7f040741;
        public static int tBgShadowColor = 0x7f040742;
        public static int tBgShadowDx = 0x7f040743;
        public static int tBgShadowDy = 0x7f040744;
        public static int tBgShadowRadius = 0x7f040745;
        public static int tBgShadowRadius2 = 0x7f040746;
        public static int tBgSolidColor = 0x7f040747;
        public static int tBgSolidColorSide = 0x7f040748;
        public static int tBgSolidEndColor = 0x7f040749;
        public static int tGradientColor = 0x7f04074a;
        public static int tGradientIndex = 0x7f04074b;
        public static int tLineColor = 0x7f04074c;
        public static int tLineHeight = 0x7f04074d;
        public static int tLinePaddingLeft = 0x7f04074e;
        public static int tLinePaddingRight = 0x7f04074f;
        public static int tLinePosition = 0x7f040750;
        public static int tSBgBackground = 0x7f040751;
        public static int tSBgMargin = 0x7f040752;
        public static int tSBgMarginLeft = 0x7f040753;
        public static int tSBgMarginRight = 0x7f040754;
        public static int tSrcImgDisabled = 0x7f040755;
        public static int tSrcImgNormal = 0x7f040756;
        public static int tSrcImgPressed = 0x7f040757;
        public static int tSrcImgSelected = 0x7f040758;
        public static int tTagBackground = 0x7f040759;
        public static int tTagMargin = 0x7f04075a;
        public static int tTagPosition = 0x7f04075b;
        public static int tTagText = 0x7f04075c;
        public static int tTagTextColor = 0x7f04075d;
        public static int tTagTextSize = 0x7f04075e;
        public static int tTagWidth = 0x7f04075f;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AlphaTextView = {
                0x7f040044, 0x7f040045, 0x7f040046, 0x7f040047
        };
        public static int AlphaTextView_atvBorderColor = 0;
        public static int AlphaTextView_atvBorderWidth = 1;
        public static int AlphaTextView_atvRadius = 2;
        public static int AlphaTextView_atvSolidColor = 3;
        public static int[] ArrowView = {
                0x7f040053, 0x7f040054, 0x7f040055
        };
        public static int ArrowView_av_color = 0;
        public static int ArrowView_av_position = 1;
        public static int ArrowView_av_width = 2;

        public static int[] CircleCloseView = {
                0x7f0401d8, 0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd
        };
        public static int CircleCloseView_ccvBorderColor = 0;
        public static int CircleCloseView_ccvBorderWidth = 1;
        public static int CircleCloseView_ccvInnerPadding = 2;
        public static int CircleCloseView_ccvRotate = 3;
        public static int CircleCloseView_ccvSolidColor = 4;
        public static int CircleCloseView_ccvWidth = 5;
        public static int[] DashLineView = {
                0x7f0402de, 0x7f0402df, 0x7f0402e0
        };
        public static int DashLineView_dlvColor = 0;
        public static int DashLineView_dlvLineWidth = 1;
        public static int DashLineView_dlvSpaceWidth = 2;
        public static int[] DotView = {
                0x7f0402f7, 0x7f0402f8, 0x7f0402f9
        };
        public static int DotView_dv_borderColor = 0;
        public static int DotView_dv_borderWidth = 1;
        public static int DotView_dv_solidColor = 2;
        public static int[] DotViewPager = {
                0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040302
        };
        public static int DotViewPager_dvpArea = 0;
        public static int DotViewPager_dvpAutoScroll = 1;
        public static int DotViewPager_dvpBigExtra = 2;
        public static int DotViewPager_dvpFillColor = 3;
        public static int DotViewPager_dvpPageFillColor = 4;
        public static int DotViewPager_dvpRadius = 5;
        public static int DotViewPager_dvpXpadding = 7;
        public static int DotViewPager_dvpYpadding = 8;
        public static int DotViewPager_dvpSnap = 6;
        public static int[] LoadingView = {
                0x7f0404dc
        };
        public static int LoadingView_lv_color = 0;

        public static int[] SegmentLayout = {
                0x7f04067d, 0x7f040681, 0x7f040686, 0x7f04068d, 0x7f04068e, 0x7f040692, 0x7f040693, 0x7f040694
        };
        public static int SegmentLayout_sl_border = 0;
        public static int SegmentLayout_sl_color = 1;
        public static int SegmentLayout_sl_radius = 2;
        public static int SegmentLayout_sl_selection = 3;
        public static int SegmentLayout_sl_solid_color = 4;
        public static int SegmentLayout_sl_text = 5;
        public static int SegmentLayout_sl_text_color = 6;
        public static int SegmentLayout_sl_text_size = 7;


        public static int[] SwitchButton = {
                0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040414,
                0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419,
                0x7f04041a, 0x7f04041b, 0x7f04041c, 0x7f04041d, 0x7f04041e,
                0x7f04041f, 0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423,
                0x7f040424, 0x7f040425, 0x7f040631, 0x7f040632, 0x7f040633
        };
        public static int SwitchButton_kswBackColor = 1;
        public static int SwitchButton_kswBackDrawable = 2;
        public static int SwitchButton_kswBackRadius = 3;
        public static int SwitchButton_kswAnimationDuration = 0;
        public static int SwitchButton_kswFadeBack = 4;
        public static int SwitchButton_kswTextAdjust = 5;
        public static int SwitchButton_kswTextThumbInset = 9;
        public static int SwitchButton_kswThumbColor = 10;
        public static int SwitchButton_kswTextExtra = 6;
        public static int SwitchButton_kswTextOff = 7;
        public static int SwitchButton_kswThumbHeight = 12;
        public static int SwitchButton_kswThumbDrawable = 11;
        public static int SwitchButton_kswTextOn = 8;
        public static int SwitchButton_kswThumbWidth = 20;
        public static int SwitchButton_kswThumbMargin = 13;
        public static int SwitchButton_kswThumbMarginLeft = 15;
        public static int SwitchButton_kswThumbMarginTop = 17;
        public static int SwitchButton_kswThumbMarginRight = 16;
        public static int SwitchButton_kswThumbMarginBottom = 14;
        public static int SwitchButton_kswThumbRangeRatio = 19;
        public static int SwitchButton_kswThumbRadius = 18;
        public static int SwitchButton_kswTintColor = 21;
        public static int SwitchButton_sb_backColor = 22;
        public static int SwitchButton_sb_frontColor = 23;
        public static int SwitchButton_sb_onColor = 24;

        public static int[] SimpleGridView = {
                0x7f0405a5, 0x7f04064c, 0x7f04064d, 0x7f040942, 0x7f040946
        };
        public static int SimpleGridView_outter = 0;
        public static int SimpleGridView_sgv_align = 1;
        public static int SimpleGridView_sgv_column = 2;
        public static int SimpleGridView_xspace = 3;
        public static int SimpleGridView_yspace = 4;

        public static int[] OrderLinearLayout = {
                0x7f04059d
        };
        public static int OrderLinearLayout_oll_reverse = 0;

        public static int[] RadioLayout = {
                0x7f040625, 0x7f040626
        };
        public static int RadioLayout_rl_selectIndex = 0;
        public static int RadioLayout_rl_selfCancel = 1;

        public static int[] PopLayout = {
                0x7f0405c2, 0x7f0405c3, 0x7f0405c4
        };
        public static int PopLayout_pl_AnimateHideTime = 0;
        public static int PopLayout_pl_AnimateShowHideTime = 1;
        public static int PopLayout_pl_AnimateShowTime = 2;

        public static int[] TabLayout = {
                0x7f040760, 0x7f040761,
                0x7f040762, 0x7f040763, 0x7f040764, 0x7f040765, 0x7f040766, 0x7f040767, 0x7f040768, 0x7f040769,
                0x7f04076a, 0x7f04076b, 0x7f04076c, 0x7f04076d, 0x7f04076e, 0x7f04076f, 0x7f040770, 0x7f040771,
                0x7f040772, 0x7f040773, 0x7f040774, 0x7f040775, 0x7f040777, 0x7f040778, 0x7f04077a, 0x7f04077b,
                0x7f04077c, 0x7f040885, 0x7f040886, 0x7f040887, 0x7f040888, 0x7f040889, 0x7f0408a0, 0x7f0408a1
        };
        public static int TabLayout_tabBackground = 0;
        public static int TabLayout_tabContentStart = 1;
        public static int TabLayout_tabGravity = 2;
        public static int TabLayout_tabIconTint = 3;
        public static int TabLayout_tabIconTintMode = 4;
        public static int TabLayout_tabIndicator = 5;
        public static int TabLayout_tabIndicatorAnimationDuration = 6;
        public static int TabLayout_tabIndicatorAnimationMode = 7;
        public static int TabLayout_tabIndicatorColor = 8;
        public static int TabLayout_tabIndicatorFullWidth = 9;
        public static int TabLayout_tabIndicatorGravity = 10;
        public static int TabLayout_tabIndicatorHeight = 11;
        public static int TabLayout_tabInlineLabel = 12;
        public static int TabLayout_tabMaxWidth = 13;
        public static int TabLayout_tabMinWidth = 14;
        public static int TabLayout_tabMode = 15;
        public static int TabLayout_tabPadding = 16;
        public static int TabLayout_tabPaddingBottom = 17;
        public static int TabLayout_tabPaddingEnd = 18;
        public static int TabLayout_tabPaddingStart = 19;
        public static int TabLayout_tabPaddingTop = 20;
        public static int TabLayout_tabRippleColor = 21;
        public static int TabLayout_tabSelectedTextAppearance = 22;
        public static int TabLayout_tabSelectedTextColor = 23;
        public static int TabLayout_tabTextAppearance = 24;
        public static int TabLayout_tabTextColor = 25;
        public static int TabLayout_tabUnboundedRipple = 26;
        public static int TabLayout_tl_indicatorColor = 27;
        public static int TabLayout_tl_indicatorPaddingBottom = 28;
        public static int TabLayout_tl_indicatorRadius = 29;
        public static int TabLayout_tl_indicatorThickness = 30;
        public static int TabLayout_tl_indicatorWidth = 31;
        public static int TabLayout_tl_underlineColor = 32;
        public static int TabLayout_tl_underlineThickness = 33;

        public static int[] TriangleView = {
                0x7f0408d3, 0x7f0408d4,
        };
        public static int TriangleView_tv_color = 0;
        public static int TriangleView_tv_position = 1;

        public static int[] TwoLineTextView = {
                0x7f0404dd, 0x7f0404de, 0x7f0404df, 0x7f0404e0,
                0x7f040699, 0x7f040707, 0x7f040708, 0x7f040709
                , 0x7f04070a
        };
        public static int TwoLineTextView_main_text = 0;
        public static int TwoLineTextView_main_text_color = 1;
        public static int TwoLineTextView_main_text_max_line = 2;
        public static int TwoLineTextView_main_text_size = 3;
        public static int TwoLineTextView_space = 4;
        public static int TwoLineTextView_sub_text = 5;
        public static int TwoLineTextView_sub_text_color = 6;
        public static int TwoLineTextView_sub_text_max_line = 7;
        public static int TwoLineTextView_sub_text_size = 8;

        public static int[] TickView = {
                0x7f04084f, 0x7f040850
        };
        public static int TickView_tickView_border = 0;
        public static int TickView_tickView_color = 1;

        public static int[] LongShadow = {
                0x7f04064e, 0x7f04064f
        };
        public static int LongShadow_shadow_color = 1;
        public static int LongShadow_shadow_angle = 0;

        public static int[] SettingItemLayout = {
                0x7f04064b, 0x7f04067e, 0x7f04067f, 0x7f040680,
                0x7f040682, 0x7f040683, 0x7f040684, 0x7f040685, 0x7f040687, 0x7f040688, 0x7f040689, 0x7f04068a, 0x7f04068b,
                0x7f04068c, 0x7f04068f, 0x7f040690, 0x7f040691
        };
        public static int SettingItemLayout_settingItemLayoutStyle = 0;
        public static int SettingItemLayout_sl_center_text = 1;
        public static int SettingItemLayout_sl_center_text_color = 2;
        public static int SettingItemLayout_sl_center_text_size = 3;
        public static int SettingItemLayout_sl_left_image = 4;
        public static int SettingItemLayout_sl_left_text = 5;
        public static int SettingItemLayout_sl_left_text_color = 6;
        public static int SettingItemLayout_sl_left_text_size = 7;
        public static int SettingItemLayout_sl_right_arrow = 8;
        public static int SettingItemLayout_sl_right_image = 9;
        public static int SettingItemLayout_sl_right_switch = 10;
        public static int SettingItemLayout_sl_right_text = 11;
        public static int SettingItemLayout_sl_right_text_color = 12;
        public static int SettingItemLayout_sl_right_text_size = 13;
        public static int SettingItemLayout_sl_sub_text = 14;
        public static int SettingItemLayout_sl_sub_text_color = 15;
        public static int SettingItemLayout_sl_sub_text_size = 16;


        public static int[] WebProgressBar = {0x7f040941};
        public static int WebProgressBar_wpb_color = 0;

        public static int[] TConstraintLayout = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TConstraintLayout_tBgBorderColor = 0;
        public static int TConstraintLayout_tBgBorderWidth = 1;
        public static int TConstraintLayout_tBgDashLine = 2;
        public static int TConstraintLayout_tBgOneState = 8;

        public static int TConstraintLayout_tBgInset = 3;
        public static int TConstraintLayout_tBgInsetBottom = 4;
        public static int TConstraintLayout_tBgInsetLeft = 5;
        public static int TConstraintLayout_tBgInsetRight = 6;
        public static int TConstraintLayout_tBgInsetTop = 7;

        public static int TConstraintLayout_tBgPressed = 9;
        public static int TConstraintLayout_tBgRadius = 10;
        public static int TConstraintLayout_tBgRadius2 = 11;
        public static int TConstraintLayout_tBgRippleColor = 12;
        public static int TConstraintLayout_tBgShadowColor = 13;
        public static int TConstraintLayout_tBgShadowDx = 14;
        public static int TConstraintLayout_tBgShadowDy = 15;
        public static int TConstraintLayout_tBgShadowRadius = 16;
        public static int TConstraintLayout_tBgShadowRadius2 = 17;
        public static int TConstraintLayout_tBgSolidColor = 18;
        public static int TConstraintLayout_tBgSolidColorSide = 19;
        public static int TConstraintLayout_tBgSolidEndColor = 20;
        public static int TConstraintLayout_tGradientColor = 21;
        public static int TConstraintLayout_tGradientIndex = 22;
        public static int TConstraintLayout_tLineColor = 23;
        public static int TConstraintLayout_tLineHeight = 24;
        public static int TConstraintLayout_tLinePaddingLeft = 25;
        public static int TConstraintLayout_tLinePaddingRight = 26;
        public static int TConstraintLayout_tLinePosition = 27;
        public static int TConstraintLayout_tSBgBackground = 28;
        public static int TConstraintLayout_tSBgMargin = 29;
        public static int TConstraintLayout_tSBgMarginLeft = 30;
        public static int TConstraintLayout_tSBgMarginRight = 31;
        public static int TConstraintLayout_tSrcImgDisabled = 32;
        public static int TConstraintLayout_tSrcImgNormal = 33;
        public static int TConstraintLayout_tSrcImgPressed = 34;
        public static int TConstraintLayout_tSrcImgSelected = 35;
        public static int TConstraintLayout_tTagBackground = 36;
        public static int TConstraintLayout_tTagMargin = 37;
        public static int TConstraintLayout_tTagPosition = 38;
        public static int TConstraintLayout_tTagText = 39;
        public static int TConstraintLayout_tTagTextColor = 40;
        public static int TConstraintLayout_tTagTextSize = 41;
        public static int TConstraintLayout_tTagWidth = 42;

        public static int[] TView = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TView_tBgBorderColor = 0;
        public static int TView_tBgBorderWidth = 1;
        public static int TView_tBgDashLine = 2;
        public static int TView_tBgOneState = 8;

        public static int TView_tBgInset = 3;
        public static int TView_tBgInsetBottom = 4;
        public static int TView_tBgInsetLeft = 5;
        public static int TView_tBgInsetRight = 6;
        public static int TView_tBgInsetTop = 7;

        public static int TView_tBgPressed = 9;
        public static int TView_tBgRadius = 10;
        public static int TView_tBgRadius2 = 11;
        public static int TView_tBgRippleColor = 12;
        public static int TView_tBgShadowColor = 13;
        public static int TView_tBgShadowDx = 14;
        public static int TView_tBgShadowDy = 15;
        public static int TView_tBgShadowRadius = 16;
        public static int TView_tBgShadowRadius2 = 17;
        public static int TView_tBgSolidColor = 18;
        public static int TView_tBgSolidColorSide = 19;
        public static int TView_tBgSolidEndColor = 20;
        public static int TView_tGradientColor = 21;
        public static int TView_tGradientIndex = 22;
        public static int TView_tLineColor = 23;
        public static int TView_tLineHeight = 24;
        public static int TView_tLinePaddingLeft = 25;
        public static int TView_tLinePaddingRight = 26;
        public static int TView_tLinePosition = 27;
        public static int TView_tSBgBackground = 28;
        public static int TView_tSBgMargin = 29;
        public static int TView_tSBgMarginLeft = 30;
        public static int TView_tSBgMarginRight = 31;
        public static int TView_tSrcImgDisabled = 32;
        public static int TView_tSrcImgNormal = 33;
        public static int TView_tSrcImgPressed = 34;
        public static int TView_tSrcImgSelected = 35;
        public static int TView_tTagBackground = 36;
        public static int TView_tTagMargin = 37;
        public static int TView_tTagPosition = 38;
        public static int TView_tTagText = 39;
        public static int TView_tTagTextColor = 40;
        public static int TView_tTagTextSize = 41;
        public static int TView_tTagWidth = 42;
        public static int[] TViewHelper = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TViewHelper_tBgBorderColor = 0;
        public static int TViewHelper_tBgBorderWidth = 1;
        public static int TViewHelper_tBgDashLine = 2;
        public static int TViewHelper_tBgOneState = 8;

        public static int TViewHelper_tBgInset = 3;
        public static int TViewHelper_tBgInsetBottom = 4;
        public static int TViewHelper_tBgInsetLeft = 5;
        public static int TViewHelper_tBgInsetRight = 6;
        public static int TViewHelper_tBgInsetTop = 7;

        public static int TViewHelper_tBgPressed = 9;
        public static int TViewHelper_tBgRadius = 10;
        public static int TViewHelper_tBgRadius2 = 11;
        public static int TViewHelper_tBgRippleColor = 12;
        public static int TViewHelper_tBgShadowColor = 13;
        public static int TViewHelper_tBgShadowDx = 14;
        public static int TViewHelper_tBgShadowDy = 15;
        public static int TViewHelper_tBgShadowRadius = 16;
        public static int TViewHelper_tBgShadowRadius2 = 17;
        public static int TViewHelper_tBgSolidColor = 18;
        public static int TViewHelper_tBgSolidColorSide = 19;
        public static int TViewHelper_tBgSolidEndColor = 20;
        public static int TViewHelper_tGradientColor = 21;
        public static int TViewHelper_tGradientIndex = 22;
        public static int TViewHelper_tLineColor = 23;
        public static int TViewHelper_tLineHeight = 24;
        public static int TViewHelper_tLinePaddingLeft = 25;
        public static int TViewHelper_tLinePaddingRight = 26;
        public static int TViewHelper_tLinePosition = 27;
        public static int TViewHelper_tSBgBackground = 28;
        public static int TViewHelper_tSBgMargin = 29;
        public static int TViewHelper_tSBgMarginLeft = 30;
        public static int TViewHelper_tSBgMarginRight = 31;
        public static int TViewHelper_tSrcImgDisabled = 32;
        public static int TViewHelper_tSrcImgNormal = 33;
        public static int TViewHelper_tSrcImgPressed = 34;
        public static int TViewHelper_tSrcImgSelected = 35;
        public static int TViewHelper_tTagBackground = 36;
        public static int TViewHelper_tTagMargin = 37;
        public static int TViewHelper_tTagPosition = 38;
        public static int TViewHelper_tTagText = 39;
        public static int TViewHelper_tTagTextColor = 40;
        public static int TViewHelper_tTagTextSize = 41;
        public static int TViewHelper_tTagWidth = 42;

        public static int[] TEditText = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TEditText_tBgBorderColor = 0;
        public static int TEditText_tBgBorderWidth = 1;
        public static int TEditText_tBgDashLine = 2;
        public static int TEditText_tBgOneState = 8;

        public static int TEditText_tBgInset = 3;
        public static int TEditText_tBgInsetBottom = 4;
        public static int TEditText_tBgInsetLeft = 5;
        public static int TEditText_tBgInsetRight = 6;
        public static int TEditText_tBgInsetTop = 7;

        public static int TEditText_tBgPressed = 9;
        public static int TEditText_tBgRadius = 10;
        public static int TEditText_tBgRadius2 = 11;
        public static int TEditText_tBgRippleColor = 12;
        public static int TEditText_tBgShadowColor = 13;
        public static int TEditText_tBgShadowDx = 14;
        public static int TEditText_tBgShadowDy = 15;
        public static int TEditText_tBgShadowRadius = 16;
        public static int TEditText_tBgShadowRadius2 = 17;
        public static int TEditText_tBgSolidColor = 18;
        public static int TEditText_tBgSolidColorSide = 19;
        public static int TEditText_tBgSolidEndColor = 20;
        public static int TEditText_tGradientColor = 21;
        public static int TEditText_tGradientIndex = 22;
        public static int TEditText_tLineColor = 23;
        public static int TEditText_tLineHeight = 24;
        public static int TEditText_tLinePaddingLeft = 25;
        public static int TEditText_tLinePaddingRight = 26;
        public static int TEditText_tLinePosition = 27;
        public static int TEditText_tSBgBackground = 28;
        public static int TEditText_tSBgMargin = 29;
        public static int TEditText_tSBgMarginLeft = 30;
        public static int TEditText_tSBgMarginRight = 31;
        public static int TEditText_tSrcImgDisabled = 32;
        public static int TEditText_tSrcImgNormal = 33;
        public static int TEditText_tSrcImgPressed = 34;
        public static int TEditText_tSrcImgSelected = 35;
        public static int TEditText_tTagBackground = 36;
        public static int TEditText_tTagMargin = 37;
        public static int TEditText_tTagPosition = 38;
        public static int TEditText_tTagText = 39;
        public static int TEditText_tTagTextColor = 40;
        public static int TEditText_tTagTextSize = 41;
        public static int TEditText_tTagWidth = 42;

        public static int[] TLinearLayout = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TLinearLayout_tBgBorderColor = 0;
        public static int TLinearLayout_tBgBorderWidth = 1;
        public static int TLinearLayout_tBgDashLine = 2;
        public static int TLinearLayout_tBgOneState = 8;

        public static int TLinearLayout_tBgInset = 3;
        public static int TLinearLayout_tBgInsetBottom = 4;
        public static int TLinearLayout_tBgInsetLeft = 5;
        public static int TLinearLayout_tBgInsetRight = 6;
        public static int TLinearLayout_tBgInsetTop = 7;

        public static int TLinearLayout_tBgPressed = 9;
        public static int TLinearLayout_tBgRadius = 10;
        public static int TLinearLayout_tBgRadius2 = 11;
        public static int TLinearLayout_tBgRippleColor = 12;
        public static int TLinearLayout_tBgShadowColor = 13;
        public static int TLinearLayout_tBgShadowDx = 14;
        public static int TLinearLayout_tBgShadowDy = 15;
        public static int TLinearLayout_tBgShadowRadius = 16;
        public static int TLinearLayout_tBgShadowRadius2 = 17;
        public static int TLinearLayout_tBgSolidColor = 18;
        public static int TLinearLayout_tBgSolidColorSide = 19;
        public static int TLinearLayout_tBgSolidEndColor = 20;
        public static int TLinearLayout_tGradientColor = 21;
        public static int TLinearLayout_tGradientIndex = 22;
        public static int TLinearLayout_tLineColor = 23;
        public static int TLinearLayout_tLineHeight = 24;
        public static int TLinearLayout_tLinePaddingLeft = 25;
        public static int TLinearLayout_tLinePaddingRight = 26;
        public static int TLinearLayout_tLinePosition = 27;
        public static int TLinearLayout_tSBgBackground = 28;
        public static int TLinearLayout_tSBgMargin = 29;
        public static int TLinearLayout_tSBgMarginLeft = 30;
        public static int TLinearLayout_tSBgMarginRight = 31;
        public static int TLinearLayout_tSrcImgDisabled = 32;
        public static int TLinearLayout_tSrcImgNormal = 33;
        public static int TLinearLayout_tSrcImgPressed = 34;
        public static int TLinearLayout_tSrcImgSelected = 35;
        public static int TLinearLayout_tTagBackground = 36;
        public static int TLinearLayout_tTagMargin = 37;
        public static int TLinearLayout_tTagPosition = 38;
        public static int TLinearLayout_tTagText = 39;
        public static int TLinearLayout_tTagTextColor = 40;
        public static int TLinearLayout_tTagTextSize = 41;
        public static int TLinearLayout_tTagWidth = 42;

        public static int[] TFrameLayout = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TFrameLayout_tBgBorderColor = 0;
        public static int TFrameLayout_tBgBorderWidth = 1;
        public static int TFrameLayout_tBgDashLine = 2;
        public static int TFrameLayout_tBgOneState = 8;

        public static int TFrameLayout_tBgInset = 3;
        public static int TFrameLayout_tBgInsetBottom = 4;
        public static int TFrameLayout_tBgInsetLeft = 5;
        public static int TFrameLayout_tBgInsetRight = 6;
        public static int TFrameLayout_tBgInsetTop = 7;

        public static int TFrameLayout_tBgPressed = 9;
        public static int TFrameLayout_tBgRadius = 10;
        public static int TFrameLayout_tBgRadius2 = 11;
        public static int TFrameLayout_tBgRippleColor = 12;
        public static int TFrameLayout_tBgShadowColor = 13;
        public static int TFrameLayout_tBgShadowDx = 14;
        public static int TFrameLayout_tBgShadowDy = 15;
        public static int TFrameLayout_tBgShadowRadius = 16;
        public static int TFrameLayout_tBgShadowRadius2 = 17;
        public static int TFrameLayout_tBgSolidColor = 18;
        public static int TFrameLayout_tBgSolidColorSide = 19;
        public static int TFrameLayout_tBgSolidEndColor = 20;
        public static int TFrameLayout_tGradientColor = 21;
        public static int TFrameLayout_tGradientIndex = 22;
        public static int TFrameLayout_tLineColor = 23;
        public static int TFrameLayout_tLineHeight = 24;
        public static int TFrameLayout_tLinePaddingLeft = 25;
        public static int TFrameLayout_tLinePaddingRight = 26;
        public static int TFrameLayout_tLinePosition = 27;
        public static int TFrameLayout_tSBgBackground = 28;
        public static int TFrameLayout_tSBgMargin = 29;
        public static int TFrameLayout_tSBgMarginLeft = 30;
        public static int TFrameLayout_tSBgMarginRight = 31;
        public static int TFrameLayout_tSrcImgDisabled = 32;
        public static int TFrameLayout_tSrcImgNormal = 33;
        public static int TFrameLayout_tSrcImgPressed = 34;
        public static int TFrameLayout_tSrcImgSelected = 35;
        public static int TFrameLayout_tTagBackground = 36;
        public static int TFrameLayout_tTagMargin = 37;
        public static int TFrameLayout_tTagPosition = 38;
        public static int TFrameLayout_tTagText = 39;
        public static int TFrameLayout_tTagTextColor = 40;
        public static int TFrameLayout_tTagTextSize = 41;
        public static int TFrameLayout_tTagWidth = 42;

        public static int[] TRecyclerView = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TRecyclerView_tBgBorderColor = 0;
        public static int TRecyclerView_tBgBorderWidth = 1;
        public static int TRecyclerView_tBgDashLine = 2;
        public static int TRecyclerView_tBgOneState = 8;

        public static int TRecyclerView_tBgInset = 3;
        public static int TRecyclerView_tBgInsetBottom = 4;
        public static int TRecyclerView_tBgInsetLeft = 5;
        public static int TRecyclerView_tBgInsetRight = 6;
        public static int TRecyclerView_tBgInsetTop = 7;

        public static int TRecyclerView_tBgPressed = 9;
        public static int TRecyclerView_tBgRadius = 10;
        public static int TRecyclerView_tBgRadius2 = 11;
        public static int TRecyclerView_tBgRippleColor = 12;
        public static int TRecyclerView_tBgShadowColor = 13;
        public static int TRecyclerView_tBgShadowDx = 14;
        public static int TRecyclerView_tBgShadowDy = 15;
        public static int TRecyclerView_tBgShadowRadius = 16;
        public static int TRecyclerView_tBgShadowRadius2 = 17;
        public static int TRecyclerView_tBgSolidColor = 18;
        public static int TRecyclerView_tBgSolidColorSide = 19;
        public static int TRecyclerView_tBgSolidEndColor = 20;
        public static int TRecyclerView_tGradientColor = 21;
        public static int TRecyclerView_tGradientIndex = 22;
        public static int TRecyclerView_tLineColor = 23;
        public static int TRecyclerView_tLineHeight = 24;
        public static int TRecyclerView_tLinePaddingLeft = 25;
        public static int TRecyclerView_tLinePaddingRight = 26;
        public static int TRecyclerView_tLinePosition = 27;
        public static int TRecyclerView_tSBgBackground = 28;
        public static int TRecyclerView_tSBgMargin = 29;
        public static int TRecyclerView_tSBgMarginLeft = 30;
        public static int TRecyclerView_tSBgMarginRight = 31;
        public static int TRecyclerView_tSrcImgDisabled = 32;
        public static int TRecyclerView_tSrcImgNormal = 33;
        public static int TRecyclerView_tSrcImgPressed = 34;
        public static int TRecyclerView_tSrcImgSelected = 35;
        public static int TRecyclerView_tTagBackground = 36;
        public static int TRecyclerView_tTagMargin = 37;
        public static int TRecyclerView_tTagPosition = 38;
        public static int TRecyclerView_tTagText = 39;
        public static int TRecyclerView_tTagTextColor = 40;
        public static int TRecyclerView_tTagTextSize = 41;
        public static int TRecyclerView_tTagWidth = 42;

        public static int[] TTextView = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };
        public static int TTextView_tBgBorderColor = 0;
        public static int TTextView_tBgBorderWidth = 1;
        public static int TTextView_tBgDashLine = 2;
        public static int TTextView_tBgOneState = 8;

        public static int TTextView_tBgInset = 3;
        public static int TTextView_tBgInsetBottom = 4;
        public static int TTextView_tBgInsetLeft = 5;
        public static int TTextView_tBgInsetRight = 6;
        public static int TTextView_tBgInsetTop = 7;

        public static int TTextView_tBgPressed = 9;
        public static int TTextView_tBgRadius = 10;
        public static int TTextView_tBgRadius2 = 11;
        public static int TTextView_tBgRippleColor = 12;
        public static int TTextView_tBgShadowColor = 13;
        public static int TTextView_tBgShadowDx = 14;
        public static int TTextView_tBgShadowDy = 15;
        public static int TTextView_tBgShadowRadius = 16;
        public static int TTextView_tBgShadowRadius2 = 17;
        public static int TTextView_tBgSolidColor = 18;
        public static int TTextView_tBgSolidColorSide = 19;
        public static int TTextView_tBgSolidEndColor = 20;
        public static int TTextView_tGradientColor = 21;
        public static int TTextView_tGradientIndex = 22;
        public static int TTextView_tLineColor = 23;
        public static int TTextView_tLineHeight = 24;
        public static int TTextView_tLinePaddingLeft = 25;
        public static int TTextView_tLinePaddingRight = 26;
        public static int TTextView_tLinePosition = 27;
        public static int TTextView_tSBgBackground = 28;
        public static int TTextView_tSBgMargin = 29;
        public static int TTextView_tSBgMarginLeft = 30;
        public static int TTextView_tSBgMarginRight = 31;
        public static int TTextView_tSrcImgDisabled = 32;
        public static int TTextView_tSrcImgNormal = 33;
        public static int TTextView_tSrcImgPressed = 34;
        public static int TTextView_tSrcImgSelected = 35;
        public static int TTextView_tTagBackground = 36;
        public static int TTextView_tTagMargin = 37;
        public static int TTextView_tTagPosition = 38;
        public static int TTextView_tTagText = 39;
        public static int TTextView_tTagTextColor = 40;
        public static int TTextView_tTagTextSize = 41;
        public static int TTextView_tTagWidth = 42;

        public static int[] TImageView = {
                0x7f040735, 0x7f040736,
                0x7f040737, 0x7f040738,
                0x7f040739, 0x7f04073a,
                0x7f04073b, 0x7f04073c,
                0x7f04073d, 0x7f04073e, 0x7f04073f,
                0x7f040740, 0x7f040741, 0x7f040742,
                0x7f040743, 0x7f040744, 0x7f040745,
                0x7f040746, 0x7f040747, 0x7f040748,
                0x7f040749, 0x7f04074a, 0x7f04074b,
                0x7f04074c, 0x7f04074d, 0x7f04074e,
                0x7f04074f, 0x7f040750, 0x7f040751,
                0x7f040752, 0x7f040753, 0x7f040754,
                0x7f040755, 0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
                0x7f04075a, 0x7f04075b, 0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f
        };

        public static int TImageView_tBgBorderColor = 0;
        public static int TImageView_tBgBorderWidth = 1;
        public static int TImageView_tBgDashLine = 2;
        public static int TImageView_tBgOneState = 8;

        public static int TImageView_tBgInset = 3;
        public static int TImageView_tBgInsetBottom = 4;
        public static int TImageView_tBgInsetLeft = 5;
        public static int TImageView_tBgInsetRight = 6;
        public static int TImageView_tBgInsetTop = 7;

        public static int TImageView_tBgPressed = 9;
        public static int TImageView_tBgRadius = 10;
        public static int TImageView_tBgRadius2 = 11;
        public static int TImageView_tBgRippleColor = 12;
        public static int TImageView_tBgShadowColor = 13;
        public static int TImageView_tBgShadowDx = 14;
        public static int TImageView_tBgShadowDy = 15;
        public static int TImageView_tBgShadowRadius = 16;
        public static int TImageView_tBgShadowRadius2 = 17;
        public static int TImageView_tBgSolidColor = 18;
        public static int TImageView_tBgSolidColorSide = 19;
        public static int TImageView_tBgSolidEndColor = 20;
        public static int TImageView_tGradientColor = 21;
        public static int TImageView_tGradientIndex = 22;
        public static int TImageView_tLineColor = 23;
        public static int TImageView_tLineHeight = 24;
        public static int TImageView_tLinePaddingLeft = 25;
        public static int TImageView_tLinePaddingRight = 26;
        public static int TImageView_tLinePosition = 27;
        public static int TImageView_tSBgBackground = 28;
        public static int TImageView_tSBgMargin = 29;
        public static int TImageView_tSBgMarginLeft = 30;
        public static int TImageView_tSBgMarginRight = 31;
        public static int TImageView_tSrcImgDisabled = 32;
        public static int TImageView_tSrcImgNormal = 33;
        public static int TImageView_tSrcImgPressed = 34;
        public static int TImageView_tSrcImgSelected = 35;
        public static int TImageView_tTagBackground = 36;
        public static int TImageView_tTagMargin = 37;
        public static int TImageView_tTagPosition = 38;
        public static int TImageView_tTagText = 39;
        public static int TImageView_tTagTextColor = 40;
        public static int TImageView_tTagTextSize = 41;
        public static int TImageView_tTagWidth = 42;

    }
}
