// Stand-in for ShareSDK (cn.sharesdk.framework): a share and sign-in platform; without the platform's app or server every action fails with "no client".
package cn.sharesdk.framework;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.sharesdk.framework.statistics.event.CoursePagerEvent;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_TIMELINE = 7;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_VIDEO = 6;

    protected PlatformActionListener listener;
    protected final PlatformDb db = new PlatformDb();
    protected String pkgName;
    /** Whether the platform's own app is installed; it is not here. */
    protected boolean isClientValid;
    private final HashMap<String, String> devInfo = new HashMap<>();

    static Platform create(String name) {
        String[] classes = {
                "cn.sharesdk.wechat.friends.Wechat", "cn.sharesdk.wechat.moments.WechatMoments",
                "cn.sharesdk.facebook.Facebook", "cn.sharesdk.google.GooglePlus",
                "cn.sharesdk.instagram.Instagram", "cn.sharesdk.twitter.Twitter",
                "cn.sharesdk.whatsapp.WhatsApp", "cn.sharesdk.youtube.Youtube",
                "cn.sharesdk.tiktok.Tiktok", "cn.sharesdk.snapchat.Snapchat"};
        for (String className : classes) {
            try {
                Platform p = (Platform) Class.forName(className).getDeclaredConstructor().newInstance();
                if (name.equals(p.getName())) {
                    p.initDevInfo(name);
                    return p;
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // that platform's plugin is not part of this build
            }
        }
        return null;
    }

    public abstract String getName();

    public abstract int getPlatformId();

    public abstract int getVersion();

    protected abstract void initDevInfo(String name);

    protected abstract void setNetworkDevinfo();

    protected abstract boolean checkAuthorize(int action, Object extra);

    protected abstract void doAuthorize(String[] permissions);

    protected abstract void doShare(ShareParams shareParams);

    protected abstract void userInfor(String account);

    protected abstract void getFriendList(int count, int page, String account);

    protected abstract void follow(String account);

    protected abstract HashMap<String, Object> getFollowings(int count, int page, String account);

    protected abstract HashMap<String, Object> getBilaterals(int count, int page, String account);

    protected abstract HashMap<String, Object> getFollowers(int count, int page, String account);

    protected abstract boolean hasShareCallback();

    protected abstract void timeline(int count, int page, String account);

    protected abstract void doCustomerProtocol(String url, String method, int customerAction, HashMap<String, Object> values, HashMap<String, String> filePathes);

    protected abstract CoursePagerEvent.DefinitionFormatter filterShareContent(ShareParams shareParams, HashMap<String, Object> res);

    protected abstract HashMap<String, Object> filterFriendshipInfo(int action, HashMap<String, Object> res);

    /** The developer setting key of this platform; none are configured here. */
    protected String getDevinfo(String key) {
        return devInfo.get(key);
    }

    protected String getNetworkDevinfo(String networkKey, String key) {
        return devInfo.get(key);
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        return isClientValid;
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        if (callback != null) {
            callback.onCallback(isClientValid);
        }
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    /**
     * removeCookie is ignored in this stub, which only clears the in-memory account, while
     * ShareSDK also clears the platform's web sign-in cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void authorize() {
        authorize(null);
    }

    public void authorize(String[] permissions) {
        innerAuthorize(ACTION_AUTHORIZING, permissions);
    }

    public void showUser(String account) {
        if (checkAuthorize(ACTION_USER_INFOR, account)) {
            userInfor(account);
        }
    }

    public void share(ShareParams shareParams) {
        if (shareParams == null) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new NullPointerException("shareParams"));
            }
            return;
        }
        if (checkAuthorize(ACTION_SHARE, shareParams)) {
            doShare(shareParams);
        }
    }

    /** Starts sign-in for action; after it completes, afterRegister runs the action. */
    protected void innerAuthorize(int action, Object extra) {
        doAuthorize(extra instanceof String[] ? (String[]) extra : null);
    }

    /** Called when sign-in has completed: reports it, or goes on with the action that needed it. */
    protected void afterRegister(int action, Object extra) {
        if (action == ACTION_AUTHORIZING) {
            if (listener != null) {
                listener.onComplete(this, ACTION_AUTHORIZING, null);
            }
        } else if (action == ACTION_USER_INFOR) {
            userInfor(extra instanceof String ? (String) extra : null);
        } else if (action == ACTION_SHARE && extra instanceof ShareParams) {
            doShare((ShareParams) extra);
        }
    }

    /** What is shared: text, links, images, files and the share type. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public ShareParams(HashMap<String, Object> params) {
            if (params != null) {
                this.params.putAll(params);
            }
        }

        @SuppressWarnings("unchecked")
        private <T> T get(String key) {
            return (T) params.get(key);
        }

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }

        public int getShareType() {
            Integer type = get("shareType");
            return type == null ? 0 : type;
        }

        public void setShareType(int shareType) {
            set("shareType", shareType);
        }

        public String getText() {
            return get("text");
        }

        public void setText(String text) {
            set("text", text);
        }

        public String getTitle() {
            return get("title");
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public String getUrl() {
            return get("url");
        }

        public void setUrl(String url) {
            set("url", url);
        }

        public String getImageUrl() {
            return get("imageUrl");
        }

        public void setImageUrl(String imageUrl) {
            set("imageUrl", imageUrl);
        }

        public String getImagePath() {
            return get("imagePath");
        }

        public void setImagePath(String imagePath) {
            set("imagePath", imagePath);
        }

        public Bitmap getImageData() {
            return get("imageData");
        }

        public void setImageData(Bitmap imageData) {
            set("imageData", imageData);
        }

        public String[] getImageArray() {
            return get("imageArray");
        }

        public void setImageArray(String[] imageArray) {
            set("imageArray", imageArray);
        }

        public String getFilePath() {
            return get("filePath");
        }

        public void setFilePath(String filePath) {
            set("filePath", filePath);
        }

        public String getVideoUrl() {
            return get("videoUrl");
        }

        public void setVideoUrl(String videoUrl) {
            set("videoUrl", videoUrl);
        }

        public String[] getVideoPathArray() {
            return get("videoPathArray");
        }

        public void setVideoPathArray(String[] videoPathArray) {
            set("videoPathArray", videoPathArray);
        }

        public String getHashtag() {
            return get("hashtag");
        }

        public void setHashtag(String hashtag) {
            set("hashtag", hashtag);
        }

        public String[] getHashtags() {
            return get("hashtags");
        }

        public void setHashtags(String[] hashtags) {
            set("hashtags", hashtags);
        }

        public String getQuote() {
            return get("quote");
        }

        public void setQuote(String quote) {
            set("quote", quote);
        }

        public File getFileImage() {
            return get("fileImage");
        }

        public void setFileImage(File fileImage) {
            set("fileImage", fileImage);
        }

        public File getFileVideo() {
            return get("fileVideo");
        }

        public void setFileVideo(File fileVideo) {
            set("fileVideo", fileVideo);
        }

        public File getStickerFile() {
            return get("stickerFile");
        }

        public void setStickerFile(File stickerFile) {
            set("stickerFile", stickerFile);
        }

        public Activity getActivity() {
            return get("activity");
        }

        public void setActivity(Activity activity) {
            set("activity", activity);
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
