// Stand-in for the ShareSDK Wechat platform (cn.sharesdk.wechat.friends): no app to share to and no server to sign in with here.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.OfflinePlatform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends OfflinePlatform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 22;
    }

    @Override
    protected Throwable notAvailable() {
        return new WechatClientNotExistException();
    }
}
