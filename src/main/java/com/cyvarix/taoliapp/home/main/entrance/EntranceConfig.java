/*
 * Holds constants and three show flags for the home entrance screen, and maps numeric ids to route
 * names. The flags are static, so every caller, whether through INSTANCE or the class, reads and
 * writes the same values; the getters and setters only wrap those statics.
 */
package com.cyvarix.taoliapp.home.main.entrance;

import org.jetbrains.annotations.NotNull;

public final class EntranceConfig {

    @NotNull
    public static final EntranceConfig INSTANCE = new EntranceConfig();

    @NotNull
    public static final String ENTRANCE_MODULE_ID = "1680867845564203010";

    @NotNull
    public static final String VIEW_MODEL_TAG = "EntranceViewModel";

    @NotNull
    public static final String FRAGMENT_TAG = "EntranceFragment";

    public static boolean regionShown;

    public static boolean bannerShown;

    public static boolean roadmapShown;

    /**
     * Maps an id to a route name: 159 gives "ai_course", 334 gives "region", and any other id,
     * such as 0 or a negative value, falls back to "roadmap".
     */
    @NotNull
    public final String routeName(int id) {
        return switch (id) {
            case 159 -> "ai_course";
            case 334 -> "region";
            default -> "roadmap";
        };
    }

    public final boolean getRegionShown() {
        return regionShown;
    }

    public final void setRegionShown(boolean regionShown) {
        this.regionShown = regionShown;
    }

    public final boolean getBannerShown() {
        return bannerShown;
    }

    public final void setBannerShown(boolean bannerShown) {
        this.bannerShown = bannerShown;
    }

    public final boolean getRoadmapShown() {
        return roadmapShown;
    }

    public final void setRoadmapShown(boolean roadmapShown) {
        this.roadmapShown = roadmapShown;
    }
}
