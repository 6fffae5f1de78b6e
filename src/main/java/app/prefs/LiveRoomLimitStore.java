/*
 * Keeps a per-user, per-live-room limited flag in a named MMKV store; this class sets the flag and
 * reads it but never clears it.
 */
package app.prefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.common.MmkvWrapper;

import kotlin.text.StringsKt;

public final class LiveRoomLimitStore {
    @NotNull
    public static final String prefsName = "ixrotor_live_room";
    @NotNull
    public static final LiveRoomLimitStore INSTANCE = new LiveRoomLimitStore();

    public final boolean isLimited(@Nullable String liveId) {
        if (liveId == null || StringsKt.isBlank(liveId)) return false;
        // Example: user id 42 and live id abc give key 42_abc_is_limited; a null or blank live id
        // returns false without a lookup.
        String contentID = UserCenter.INSTANCE.getUserIdOrEmpty() + "_" + liveId + "_is_limited";
        return MmkvWrapper.INSTANCE.getValue(contentID, Boolean.FALSE, prefsName);
    }

    public final void setLimited(@Nullable String liveId) {
        if (liveId == null || StringsKt.isBlank(liveId)) return;
        String contentID = UserCenter.INSTANCE.getUserIdOrEmpty() + "_" + liveId + "_is_limited";
        MmkvWrapper.INSTANCE.setValue(contentID, Boolean.TRUE, prefsName);
    }

}
