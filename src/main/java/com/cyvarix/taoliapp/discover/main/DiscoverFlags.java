/*
 * Holds three boolean flags in public static fields, read and written through getters and setters
 * on the INSTANCE singleton. Every caller therefore shares one copy, and each flag starts false
 * until it is set.
 */
package com.cyvarix.taoliapp.discover.main;

import org.jetbrains.annotations.NotNull;

/**
 * 标志位设置
 */
public final class DiscoverFlags {

    public static boolean flagAlpha;

    public static boolean flagBeta;

    public static boolean flagGamma;

    @NotNull
    public static final DiscoverFlags INSTANCE = new DiscoverFlags();

    public final boolean getFlagBeta() {
        return flagBeta;
    }

    public final boolean getFlagGamma() {
        return flagGamma;
    }

    public final boolean getFlagAlpha() {
        return flagAlpha;
    }

    public final void setFlagBeta(boolean flag) {
        flagBeta = flag;
    }

    public final void setFlagGamma(boolean flag) {
        flagGamma = flag;
    }

    public final void setFlagAlpha(boolean flag) {
        flagAlpha = flag;
    }

}
