// Stand-in for the ShareSDK Instagram platform (cn.sharesdk.instagram): no app to share to and no server to sign in with here.
package cn.sharesdk.instagram;

import cn.sharesdk.framework.OfflinePlatform;

public class Instagram extends OfflinePlatform {
    public static final String NAME = "Instagram";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 15;
    }
}
