/*
 * Keeps one string, the last agent instance ID, in an MMKV store held by a process-wide singleton.
 * Every read and write goes through getMMKV, which opens the store on first use. release clears
 * the stored ID and drops the cached handle, so the next call reopens the store.
 */
package com.cyvarix.taoliapp.zego.manager;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZeGoStateManager {

    @NotNull
    public static final String TAG = "ZeGoStateManager";
    @NotNull
    private static final String CACHE_NAME = "ZeGoStateManagerCache";
    @NotNull
    private static final String LAST_AGENT_INSTANCE_ID = "LAST_AGENT_INSTANCE_ID";

    @NotNull
    public static final ZeGoStateManager INSTANCE = new ZeGoStateManager();

    @Nullable
    private static MMKV mmkv;

    private ZeGoStateManager(){}

    private String getFileName() {
        // The store ID is the cache name followed by a hyphen and nothing else, giving
        // "ZeGoStateManagerCache-".
        return CACHE_NAME + "-";
    }

    private MMKV getMMKV(){
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(getFileName());
        }
        return mmkv;
    }

    public final boolean clearLastAgentInstanceId() {
        return updateLastAgentInstanceId(null);
    }

    public final boolean updateLastAgentInstanceId(@Nullable String lastAgentInstanceId) {
        boolean result = false;
        SharedPreferences.Editor content;
        MMKV mmkv = getMMKV();
        if (mmkv != null && (content = mmkv.putString(LAST_AGENT_INSTANCE_ID, lastAgentInstanceId )) != null) {
            // The result is what commit returns; any path that skips the commit yields false.
            result = content.commit();
        }
        return result;
    }

    @Nullable
    public final String getLastAgentInstanceId() {
        String result = null;
        MMKV mmkv = getMMKV();
        if (mmkv != null) {
            result = mmkv.getString(LAST_AGENT_INSTANCE_ID,null);
        }
        return result;
    }

    public final void release() {
        // Clearing before nulling the handle makes the write go to the store that is already open.
        clearLastAgentInstanceId();
        mmkv = null;
    }
}
