// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): audio device modes.
package im.zego.zegoexpress.constants;

public enum ZegoAudioDeviceMode {
    COMMUNICATION(0),
    GENERAL(1),
    AUTO(2);

    private final int value;

    ZegoAudioDeviceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
