// Stand-in for ShareSDK (cn.sharesdk.framework): the share statistics record that a platform makes of what it shared.
package cn.sharesdk.framework.statistics.event;

import java.util.HashMap;

public class CoursePagerEvent {

    /** What a platform reports it shared: the text, images and links. */
    public static class DefinitionFormatter {
        public String text;
        public final HashMap<String, Object> extra = new HashMap<>();
    }
}
