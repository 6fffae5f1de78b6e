// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): video frame format families.
package im.zego.zegoexpress.constants;

public enum ZegoVideoFrameFormatSeries {
    RGB(0),
    YUV(1);

    private final int value;

    ZegoVideoFrameFormatSeries(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
