package com.cyvarix.taoliapp.feat.router;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131951706;

        private string() {
        }
    }
}
