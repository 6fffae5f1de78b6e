// Stand-in for the Aliyun player SDK (com.aliyun.player): play settings of a VOD source (a preview length).
package com.aliyun.player;

public class VidPlayerConfigGen {
    private int previewTime;

    public void setPreviewTime(int previewTime) {
        this.previewTime = previewTime;
    }

    public int getPreviewTime() {
        return previewTime;
    }
}
