package com.ixrotor.library.mvvm;

public final class R {
    private R() {
    }



    public static final class color {
        private color() {
        }

        public static int color_D2D2D2 = 2131099773;
        public static int color_F6F7F9 = 2131099792;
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
    }

    public static final class drawable {
        public static int bg_press_effect = 2131230996;
        public static int bg_toolbar = 2131231027;
        public static int ic_back_arrow = 2131231381;
        public static int shape_load_bg = 2131232231;

        private drawable() {
        }
    }

    public static final class id {
        public static int back_iv = 2131362067;
        public static int dialog_empty_tv_id = 2131362622;
        public static int iv_left = 2131363526;
        public static int iv_right = 2131363563;
        public static int iv_right_more = 2131363565;
        public static int iv_title = 2131363590;
        public static int ll_right = 2131363873;
        public static int ll_right_btn = 2131363874;
        public static int ll_right_more_btn = 2131363876;
        public static int refresh_tv = 2131364663;
        public static int rl_left = 2131364767;
        public static int rl_title = 2131364769;
        public static int tlwl_top_toolbar = 2131365392;
        public static int toolbar = 2131365407;
        public static int tv_left = 2131365724;
        public static int tv_right = 2131365803;
        public static int tv_right_more = 2131365804;
        public static int tv_title = 2131365842;
        public static int v_line = 2131365979;

        private id() {
        }
    }

    public static final class layout {
        public static int include_top_toolbar = 2131558913;
        public static int lib_dialog_default_empty = 2131559127;
        public static int lib_dialog_default_error = 2131559128;
        public static int m_toolbar = 2131559146;

        private layout() {
        }
    }

    public static final class style {
        public static int LoadingDialog = 2132017510;
        public static int OverflowMenuStyle = 2132017566;
        public static int ToolbarPopupTheme = 2132018094;
        public static int view_down_line_blue = 2132018566;

        private style() {
        }
    }
}
