// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): the format of audio data.
package im.zego.zegoexpress.entity;

public class ZegoAudioFrameParam {
    public int sampleRate;
    public int channel;
}
