// Stand-in for the ZEGO ZIM SDK (im.zego.zim): the app a ZIM instance belongs to.
package im.zego.zim.entity;

public class ZIMAppConfig {
    public long appID;
    public String appSign = "";
}
