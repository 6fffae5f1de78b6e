// Stand-in for the ShareSDK WhatsApp platform (cn.sharesdk.whatsapp): no app to share to and no server to sign in with here.
package cn.sharesdk.whatsapp;

import cn.sharesdk.framework.OfflinePlatform;

public class WhatsApp extends OfflinePlatform {
    public static final String NAME = "WhatsApp";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 43;
    }
}
