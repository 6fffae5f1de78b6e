// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): the format of a video frame.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

public class ZegoVideoFrameParam {
    public ZegoVideoFrameFormat format = ZegoVideoFrameFormat.UNKNOWN;
    public int[] strides = new int[4];
    public int width;
    public int height;
    public int rotation;
}
