/*
 * Holds the storage names for the special course: one file name and a key pattern, declared on the
 * interface and repeated on its Companion with identical values.
 */
package com.cyvarix.taoliapp.course.thailandspecial.constants;

final public class ThailandSpecialConstants {

    public static final ThailandSpecialConstants INSTANCE = new ThailandSpecialConstants();

    private ThailandSpecialConstants() {
        // do nothing
    }

    public interface ThailandSpecialCourseMmkvKey {

        Companion COMPANION = Companion.INSTANCE;

        public final static String FILE_NAME = "thailand_special_course_v1";
        /**
         * Fill %s with String.format before use, so an id of 42 gives
         * "key_ai_analysis_no_prompt_42" and each id gets its own key.
         */
        public final static String KEY_AI_ANALYSIS_NO_PROMPT = "key_ai_analysis_no_prompt_%s";

        /**
         * Mirrors both constants; if a value changes, change it in both places or the two sets of
         * readers will disagree.
         */
        public final class Companion {
            public static final String FILE_NAME = "thailand_special_course_v1";
            public static final String KEY_AI_ANALYSIS_NO_PROMPT = "key_ai_analysis_no_prompt_%s";
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }
        }
    }

}
