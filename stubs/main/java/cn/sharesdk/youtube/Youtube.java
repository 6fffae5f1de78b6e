// Stand-in for the ShareSDK Youtube platform (cn.sharesdk.youtube): no app to share to and no server to sign in with here.
package cn.sharesdk.youtube;

import cn.sharesdk.framework.OfflinePlatform;

public class Youtube extends OfflinePlatform {
    public static final String NAME = "Youtube";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 46;
    }
}
