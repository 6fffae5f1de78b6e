// Stand-in for the ShareSDK WechatMoments platform (cn.sharesdk.wechat.moments): no app to share to and no server to sign in with here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.OfflinePlatform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends OfflinePlatform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPlatformId() {
        return 23;
    }

    @Override
    protected Throwable notAvailable() {
        return new WechatClientNotExistException();
    }
}
