// Stand-in for the ShareSDK GooglePlus platform (cn.sharesdk.google): no app to share to and no server to sign in with here.
package cn.sharesdk.google;

import cn.sharesdk.framework.OfflinePlatform;

public class GooglePlus extends OfflinePlatform {
    public static final String NAME = "GooglePlus";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 14;
    }
}
