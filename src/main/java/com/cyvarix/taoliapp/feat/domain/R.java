package com.cyvarix.taoliapp.feat.domain;

public final class R {

    private R() {
    }


    public static final class string {
        public static int app_name = 2131951706;

        public static int http_token_expired = 2131952348;

        private string() {
        }
    }
}
