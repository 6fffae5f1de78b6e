/*
 * Callbacks for a voice session: experimental-API text, captured sound level and the room login
 * result with its error code and extra JSON.
 */
package com.cyvarix.taoliapp.zego.express.listener;

import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

public interface OnExpressVoiceUpdateListener {
    void onRecvExperimentalAPI(@Nullable String content);

    void onCapturedSoundLevelUpdate(float soundLevel);

    void onRoomLoginResult(
            int errorCode,
            @Nullable JSONObject extendedData
    );
}
