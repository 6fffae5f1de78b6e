// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): room scenarios.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    DEFAULT(0),
    STANDARD_VIDEO_CALL(1),
    HIGH_QUALITY_VIDEO_CALL(2),
    STANDARD_CHATROOM(3),
    HIGH_QUALITY_CHATROOM(4),
    BROADCAST(5),
    KARAOKE(6);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
