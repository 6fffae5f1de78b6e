/*
 * Declares a runtime-retained annotation that carries two mode constants. It also holds two kind
 * constants on the nested ChannelKind class, whose singleton is what DEFAULT_KIND refers to.
 */
package com.cyvarix.taoliapp.roadmap.station.channel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
    public @interface ChannelSelector {
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    @NotNull
    public static final ChannelKind DEFAULT_KIND = ChannelKind.INSTANCE;

    public final class ChannelKind {
        public static final int FIRST_KIND = 0;
        public static final int SECOND_KIND = 1;

        public static final ChannelKind INSTANCE = new ChannelKind();
    }
}
