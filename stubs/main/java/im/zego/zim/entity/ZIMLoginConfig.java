// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMLoginConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMLoginConfig {
    public String userName = "";
    public String token = "";
    public boolean isOfflineLogin;
    public String customStatus = "";
}
