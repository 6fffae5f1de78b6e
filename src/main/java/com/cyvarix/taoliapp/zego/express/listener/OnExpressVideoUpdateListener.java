/*
 * Callbacks for a video session: experimental-API text, captured sound level, room login result
 * with an error code and extra JSON, an error with its room ID, a start-success notice and a
 * first-frame-drawn notice.
 */
package com.cyvarix.taoliapp.zego.express.listener;

import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

public interface OnExpressVideoUpdateListener {
    void onRecvExperimentalAPI(@Nullable String content);

    void onCapturedSoundLevelUpdate(float soundLevel);

    void onRoomLoginResult(
            int errorCode,
            @Nullable JSONObject extendedData
    );

    void onError(int errorCode, @Nullable String roomID);

    void onDigitalMobileStartSuccess();

    void onSurfaceFirstFrameDraw();
}
