// Stand-in for the Aliyun player SDK (com.aliyun.player): a player of URL and VOD sources.
package com.aliyun.player;

import com.aliyun.player.source.BitStreamSource;
import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {
    interface OnVerifyTimeExpireCallback {
        void onVerifyAuth(VidAuth vidAuth);
    }

    void setDataSource(UrlSource source);

    void setDataSource(VidAuth source);

    void setDataSource(VidSts source);

    void setDataSource(VidMps source);

    void setDataSource(LiveSts source);

    void setDataSource(BitStreamSource source);

    void updateStsInfo(StsInfo stsInfo);

    void updateVidAuth(VidAuth vidAuth);

    void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback);

    String getCacheFilePath(String url);

    String getCacheFilePath(String vid, String format, String definition, int previewTime);

    void invokeComponent(String component);

    /** Loads the start of url into the cache ahead of playing it; there is no cache here. */
    default void preloadVideo(String url) {
    }

    /** Takes the player back to idle without dropping its listeners. */
    default void resetPlayer() {
        reset();
    }
}
