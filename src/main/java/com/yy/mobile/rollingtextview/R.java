package com.yy.mobile.rollingtextview;

public final class R {
    private R() {

    }

    public static final class attr {
        private attr() {

        }

        /**
         * 动画时长设置
         */
        public static int duration = 0x7f0402f6;
    }

    public static final class styleable {
        private styleable() {

        }

        public static int RollingTextView_android_gravity = 0x00000004;
        public static int RollingTextView_android_shadowColor = 0x00000006;
        public static int RollingTextView_android_shadowDx = 0x00000007;
        public static int RollingTextView_android_shadowDy = 0x00000008;
        public static int RollingTextView_android_shadowRadius = 0x00000009;
        public static int RollingTextView_android_text = 0x00000005;
        public static int RollingTextView_android_textAppearance = 0x00000000;
        public static int RollingTextView_android_textColor = 0x00000003;
        public static int RollingTextView_android_textSize = 0x00000001;
        public static int RollingTextView_android_textStyle = 0x00000002;
        public static int RollingTextView_duration = 0x0000000a;

        /**
         * Attribute declarations for the RollingTextView
         */
        public static int[] RollingTextView = {
                0x01010034,0x01010095,0x01010097,0x01010098,
                0x010100af,0x0101014f,0x01010161,0x01010162,
                0x01010163,0x01010164,0x7f0402f6
        };
    }
}
