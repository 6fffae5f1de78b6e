// Stand-in for the Aliyun player SDK (com.aliyun.player): one video, audio or subtitle track of a source.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD }

    public final int index;
    public int videoWidth;
    public int videoHeight;

    public TrackInfo(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
