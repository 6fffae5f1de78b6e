/*
 * Live features are on only when BuildTypeManager reports a runtime debug build.
 */
package app.prefs;

import org.jetbrains.annotations.NotNull;
import app.common.BuildTypeManager;

public final class LiveRoomSwitch {
    @NotNull
    public static final LiveRoomSwitch INSTANCE = new LiveRoomSwitch();

    public final boolean isLiveFeatureEnabled() {
        return BuildTypeManager.isRuntimeDebug();
    }


}
