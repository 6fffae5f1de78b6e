// Stand-in for the ShareSDK Twitter platform (cn.sharesdk.twitter): no app to share to and no server to sign in with here.
package cn.sharesdk.twitter;

import cn.sharesdk.framework.OfflinePlatform;

public class Twitter extends OfflinePlatform {
    public static final String NAME = "Twitter";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 11;
    }
}
