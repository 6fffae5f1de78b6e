// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): echo cancellation modes.
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE(0),
    MEDIUM(1),
    SOFT(2),
    AI_BALANCED(3),
    AI_AGGRESSIVE(4);

    private final int value;

    ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
