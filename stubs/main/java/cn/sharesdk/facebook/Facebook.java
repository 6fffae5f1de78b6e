// Stand-in for the ShareSDK Facebook platform (cn.sharesdk.facebook): no app to share to and no server to sign in with here.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.OfflinePlatform;

public class Facebook extends OfflinePlatform {
    public static final String NAME = "Facebook";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 10;
    }
}
