package com.cyvarix.taoliapp.fx.protocol;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131951706;

        public static int error_connection = 2131952122;

        public static int error_network = 2131952124;

        public static int error_server = 2131952126;

        public static int error_timeout = 2131952127;

        public static int error_unknown = 2131952128;
    }
}
