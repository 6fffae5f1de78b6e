// Stand-in for ShareSDK (cn.sharesdk.framework): the common part of the built-in platforms here, which have no app to share to and no server to sign in with.
package cn.sharesdk.framework;

import cn.sharesdk.framework.statistics.event.CoursePagerEvent;

import java.util.HashMap;

public abstract class OfflinePlatform extends Platform {

    @Override
    public int getVersion() {
        // Fixed here; each ShareSDK plugin reports its own version.
        return 1;
    }

    @Override
    protected void initDevInfo(String name) {
    }

    @Override
    protected void setNetworkDevinfo() {
    }

    /** Every action needs the platform's app or server: reports the error and stops. */
    @Override
    protected boolean checkAuthorize(int action, Object extra) {
        if (listener != null) {
            listener.onError(this, action, notAvailable());
        }
        return false;
    }

    @Override
    protected void doAuthorize(String[] permissions) {
        if (listener != null) {
            listener.onError(this, ACTION_AUTHORIZING, notAvailable());
        }
    }

    protected Throwable notAvailable() {
        return new Throwable("no connection to " + getName());
    }

    /**
     * These bodies do nothing or return null, where ShareSDK's plugins call the platform's API;
     * share and showUser never reach doShare or userInfor, since checkAuthorize fails first.
     */
    @Override
    protected void doShare(ShareParams shareParams) {
    }

    @Override
    protected void userInfor(String account) {
    }

    @Override
    protected void getFriendList(int count, int page, String account) {
    }

    @Override
    protected void follow(String account) {
    }

    @Override
    protected HashMap<String, Object> getFollowings(int count, int page, String account) {
        return null;
    }

    @Override
    protected HashMap<String, Object> getBilaterals(int count, int page, String account) {
        return null;
    }

    @Override
    protected HashMap<String, Object> getFollowers(int count, int page, String account) {
        return null;
    }

    @Override
    protected boolean hasShareCallback() {
        return true;
    }

    @Override
    protected void timeline(int count, int page, String account) {
    }

    @Override
    protected void doCustomerProtocol(String url, String method, int customerAction, HashMap<String, Object> values, HashMap<String, String> filePathes) {
    }

    @Override
    protected CoursePagerEvent.DefinitionFormatter filterShareContent(ShareParams shareParams, HashMap<String, Object> res) {
        return null;
    }

    @Override
    protected HashMap<String, Object> filterFriendshipInfo(int action, HashMap<String, Object> res) {
        return null;
    }
}
