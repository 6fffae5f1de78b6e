// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): how a room is joined.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}
