package com.cyvarix.taoliapp.feat.web;

public final class R {
    private R() {}

    public static final class attr {
        public static int ftw_isContentFill = 2130969469;

        private attr() {}
    }

    public static final class drawable {
        public static int learing_bg_red_corner_30 = 2131231740;

        private drawable() {}
    }

    public static final class id {
        public static int back_iv = 2131362067;

        public static int constraintLayout = 2131362420;

        public static int ftw_tag_title = 2131363136;

        public static int right_tv = 2131364762;

        public static int ixrotorWebLayout = 2131365267;

        public static int ixrotorWebProgressInd = 2131365268;

        public static int ixrotorWebStateful = 2131365269;

        public static int ixrotorWebView = 2131365270;

        public static int x5WebView = 2131366267;

        private id() {}
    }

    public static final class layout {
        public static int learing_collect_ixrotor_web_activity = 2131559126;

        public static int ixrotor_web_activity = 2131559449;

        public static int ixrotor_web_fragment = 2131559450;

        public static int ixrotor_web_layout = 2131559451;

        public static int ixrotor_web_x5_layout = 2131559452;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131951706;

        public static int learnin_reset = 2131952369;

        public static int save_fail = 2131953151;

        public static int save_success = 2131953152;

        private string() {}
    }

    public static final class styleable {
        public static int IxrotorWebLayout_ftw_isContentFill = 0;

        public static int X5WebLayout_ftw_isContentFill = 0;

        public static int[] IxrotorWebLayout = new int[]{
            2130969469
        };

        public static int[] X5WebLayout = new int[]{
            2130969469
        };

        private styleable() {}
    }
}
