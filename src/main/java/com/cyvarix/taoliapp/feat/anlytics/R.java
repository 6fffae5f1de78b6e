package com.cyvarix.taoliapp.feat.anlytics;

public final class R {

    private R() {
    }

    public static final class layout {

        private layout() {
        }

        public static int analytics_dialog_loading = 0x7f0d006c;

        public static int debug_mode_dialog_content = 0x7f0d00f5;
    }

    public static final class id {

        private id() {
        }

        public static int loading_image1 = 0x7f0a0853;

        public static int loading_image2 = 0x7f0a0854;

        public static int loading_image3 = 0x7f0a0855;

        public static int loading_image4 = 0x7f0a0856;

        public static int sensors_analytics_loading = 0x7f0a0c3c;

        public static int sensors_analytics_rotate_layout = 0x7f0a0c3e;

        public static int debug_mode_message = 0x7f0a0319;

        public static int debug_mode_track = 0x7f0a031c;

        public static int debug_mode_only = 0x7f0a031a;

        public static int debug_mode_cancel = 0x7f0a0318;

        public static int debug_mode_title = 0x7f0a031b;
    }
}
