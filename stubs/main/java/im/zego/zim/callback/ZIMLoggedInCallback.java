// Stand-in for the ZEGO ZIM SDK (im.zego.zim): the outcome of a log-in.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMLoggedInCallback {
    void onLoggedIn(ZIMError errorInfo);
}
