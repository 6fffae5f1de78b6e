/*
 * Talks to Google's OAuth and YouTube upload endpoints for one shared helper instance.
 * Authorization builds a code-flow URL from clientId, redirectUri and scopes, and
 * requestAccessToken trades a returned code for a token response that the caller must parse and
 * store through setAccessToken. A video upload runs in two requests: uploadVideo stores the file
 * path and listener in fields, postResumableUpload posts JSON metadata, and MyHttpResponseCallback
 * reads the Location header of a 200 reply and PUTs the file there through uploadFileContent.
 * Outcomes reach the listener with action code 9. shareVideoToYoutube instead hands a video Uri to
 * the YouTube app by intent.
 */
package cn.sharesdk.youtube;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.framework.authorize.AuthorizeWebviewClient;
import cn.sharesdk.framework.authorize.WebAuthorizeActivity;
import cn.sharesdk.framework.AuthorizeHelper;
import cn.sharesdk.framework.network.SSDKNetworkHelper;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.tools.network.HttpConnection;
import com.mob.tools.network.HttpResponseCallback;
import com.mob.tools.network.KVPair;
import com.mob.tools.network.OnReadListener;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoutubeHelper extends AuthorizeHelper{

    /**
     * Default scopes; getAuthorizeUrl joins them with single spaces, and setScopes replaces them
     * only with a non-empty array.
     */
    private String[] scopes = {"https://www.googleapis.com/auth/youtube",
            "https://www.googleapis.com/auth/youtube.upload",
            "https://www.googleapis.com/auth/youtube.readonly",
            "https://www.googleapis.com/auth/youtubepartner-channel-audit",
            "https://www.googleapis.com/auth/plus.me"};

    private String clientId;
    private String redirectUri;
    private String authCode;
    private String accessToken;
    private String userId;

    private String filePath;
    private PlatformActionListener listener;
    /**
     * One callback serves every upload and reads filePath and listener when the response arrives,
     * not when the request was sent.
     */
    private MyHttpResponseCallback responseCallback = new MyHttpResponseCallback();
    private SSDKNetworkHelper networkHelper = SSDKNetworkHelper.getInstance();
    /**
     * Only logs the value each onRead call receives during the PUT of the file.
     */
    private OnReadListener readListener = new OnReadListener() {
        @Override
        public void onRead(long l) throws IOException {
            SSDKLog.getInstance().d("Youtube-WebUpload-video==onRead:" + l);
        }
    };

    /**
     * Static accessors the inner callback uses to reach the fields stored by uploadVideo.
     */
    public static String getFilePath(YoutubeHelper helper) {
        return helper.filePath;
    }
    public static PlatformActionListener getListener(YoutubeHelper helper) {
        return helper.listener;
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    private static volatile YoutubeHelper instance = null;

    private YoutubeHelper(Platform pf){
        super(pf);
    }

    /**
     * Double-checked locking over the volatile field creates one instance; pf is used only by the
     * first call, and later calls return that instance whatever pf they pass.
     */
    public static YoutubeHelper getInstance(Platform pf) {
        if (instance == null) {
            synchronized (YoutubeHelper.class) {
                if (instance == null) {
                    instance = new YoutubeHelper(pf);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the token endpoint's response text unparsed; nothing here stores the token.
     */
    public String requestAccessToken(String code) throws Throwable {
        ArrayList<KVPair<String>> params = new ArrayList<KVPair<String>>();
        params.add(new KVPair<String>("code", code));
        params.add(new KVPair<String>("client_id", clientId));
        params.add(new KVPair<String>("redirect_uri", redirectUri));
        params.add(new KVPair<String>("grant_type", "authorization_code"));
        return networkHelper.httpPost("https://accounts.google.com/o/oauth2/token", params, "o/oauth2/token", getPlatformId());
    }

    @Override
    public String getAuthorizeUrl() {
        ArrayList<KVPair<String>> params = new ArrayList<>();
        params.add(new KVPair<>("client_id", clientId));
        params.add(new KVPair<>("redirect_uri", redirectUri));
        // With the default scopes the scope value is the five URLs joined by spaces, and encodeUrl
        // then encodes the whole pair list into the query string.
        if (scopes!=null && scopes.length>0) {
            params.add(new KVPair<String>("scope", TextUtils.join(" ", scopes)));
        }
        params.add(new KVPair<>("response_type", "code"));
        // offline access asks Google to return a refresh token alongside the access token.
        params.add(new KVPair<>("access_type", "offline"));
        return "https://accounts.google.com/o/oauth2/v2/auth?" + ResHelper.encodeUrl(params);
    }

    @Override
    public AuthorizeWebviewClient getAuthorizeWebviewClient(WebAuthorizeActivity webAuthorizeActivity) {
        return new YoutubeAuthorizeWebviewClient(webAuthorizeActivity);
    }

    @Override
    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    // 上传视频分为三步
    // 1. 准备post的视频元信息
    // 2. resumble方式post元信息到服务器
    // 3. 获取服务器返回的location地址，利用put方式向地址上传本地视频(此方式为单地址上传完整内容的方式)
    public void uploadVideo(String fileUrl, String title, String description, PlatformActionListener listener) throws Throwable {
        // If the size lookup throws, 10000 is sent as the declared upload length instead of
        // failing the upload.
        long length = 10000;
        int categoryId = 22; // 默认分类ID
        try {
            length = ResHelper.getFileSize(fileUrl);
        } catch (Throwable t) {
        }
        this.filePath = fileUrl;
        this.listener = listener;
        // Tags are passed as an empty string, so postResumableUpload leaves the tags key out of
        // the snippet.
        startResumableUpload(String.valueOf(length), title, description, "", categoryId);
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setScopes(String[] scopes) {
        if (scopes!=null && scopes.length>0) {
            this.scopes = scopes;
        }
    }

    public void authorize(AuthorizeListener listener) {
        startAuthorize(listener);
    }

    public void shareVideoToYoutube(Context context, Uri uri, String text, String subject, String title) {
        // A null Uri returns without starting anything or telling anyone.
        if (uri == null) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        String fileType = "video/*";

        shareIntent.setType(fileType);
        PackageManager pm = context.getPackageManager();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // resolveActivity only checks that some app accepts a video send; the intent is then
        // pinned to the YouTube upload activity, so when that app is missing startActivity throws
        // and the error is only logged.
        ResolveInfo resolveInfo = pm.resolveActivity(shareIntent, 0);
        if (resolveInfo != null) {
            ComponentName componentName = new ComponentName("com.google.android.youtube", "com.google.android.apps.youtube.app.application.Shell_UploadActivity");
            shareIntent.setComponent(componentName);
            // NEW_TASK lets a non-Activity Context start the activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try{
                context.startActivity(shareIntent);
            } catch (Throwable throwable) {
                SSDKLog.getInstance().w(throwable);
            }
        }
    }

    /**
     * Errors thrown while starting the upload become onError with action 9; with a null listener
     * they are dropped.
     */
    public void uploadVideoSafe(String title, String description, String fileUrl, PlatformActionListener listener) {
        try {
            uploadVideo(fileUrl, title, description, listener);
        } catch (Throwable t) {
            if (listener != null) {
                listener.onError(platform, 9, t);
            }
        }

    }

    public void startResumableUpload(String length, String title, String description, String tags, int categoryId) throws Throwable {
        // Uploads made this way are public, embeddable and use the youtube license.
        postResumableUpload(length, title, description, tags, categoryId, "public", true, "youtube");
    }

    // create post parameters and real post action
    public void postResumableUpload(String length, String title, String description, String tags, int categoryId, String privacyStatus, boolean embbed, String license) throws Throwable {
        ArrayList<KVPair<String>> header = new ArrayList<>();
        header.add(new KVPair<>("Authorization", "Bearer " + accessToken));
        header.add(new KVPair<>("Content-Type", "application/json;charset=UTF-8"));
        // The upload length and type headers describe the video sent later, not this JSON body.
        header.add(new KVPair<>("X-Upload-Content-Length", length));
        header.add(new KVPair<>("X-Upload-Content-Type", "video/*"));

        // For title Demo, empty description and no tags the body becomes {snippet:{title:Demo,
        // description:, categoryId:22}, status:{privacyStatus:public, embeddable:true,
        // license:youtube}}.
        HashMap<String, Object> snippetMap = new HashMap<>();
        snippetMap.put("title", title);
        snippetMap.put("description", description);
        if (!TextUtils.isEmpty(tags)) {
            snippetMap.put("tags", tags);
        }
        snippetMap.put("categoryId", categoryId);

        HashMap<String, Object> statusMap = new HashMap<>();
        statusMap.put("privacyStatus", privacyStatus);
        statusMap.put("embeddable", embbed);
        statusMap.put("license", license);

        HashMap<String, Object> params = new HashMap<>();
        params.put("snippet", snippetMap);
        params.put("status", statusMap);
        // part=snippet,status names the two objects put in params, so the server reads both.
        String url = "https://www.googleapis.com/upload/youtube/v3/videos?uploadType=resumable&part=snippet,status";
        // The reply is not returned here; it reaches responseCallback, which starts the file
        // transfer.
        networkHelper.jsonPost(url, params, header, null, this.responseCallback);
    }

    /**
     * Sends the whole file in one PUT to the session URL taken from the Location header, with
     * Authorization and length headers rebuilt from accessToken and the current file size.
     */
    public void uploadFileContent(String url, String fileUrl, PlatformActionListener listener) throws Throwable {
        ArrayList<KVPair<String>> header = new ArrayList<>();
        header.add(new KVPair<>("Authorization", "Bearer " + accessToken));
        header.add(new KVPair<>("Content-Type", "video/*"));
        // Unlike uploadVideo, a failing size lookup here is not caught and propagates to the
        // caller.
        String length = String.valueOf(ResHelper.getFileSize(fileUrl));
        header.add(new KVPair<>("X-Upload-Content-Length", length));
        KVPair<String> entityPair = new KVPair<>("file", fileUrl);
        String response = networkHelper.httpPut(url, null, entityPair, header, null, this.readListener);
        // An empty response calls no listener method at all; a body that is not parsable JSON is
        // reported as an empty map.
        if (!TextUtils.isEmpty(response)) {
            Hashon hashon = new Hashon();
            HashMap<String, Object> fromJson = hashon.fromJson(response);
            if (fromJson == null) {
                fromJson = new HashMap<>();
            }
            listener.onComplete(platform, 9, fromJson);
        }
    }

    // to upload video when status of response is 200 and response with parameter location
    public class MyHttpResponseCallback implements HttpResponseCallback {
        private MyHttpResponseCallback() {
        }

        @Override
        public void onResponse(HttpConnection connection) throws Throwable {
            // Only a 200 with a "Location" header starts the file transfer. Any other response
            // is reported to the listener as an error.
            if (connection != null && (connection.getResponseCode()) == 200) {
                Map<String, List<String>> headerFieldMap = connection.getHeaderFields();
                if (headerFieldMap != null) {
                    for (Map.Entry<String, java.util.List<String>> entry : headerFieldMap.entrySet()) {
                        java.util.List<String> list = entry.getValue();
                        // Null keys are skipped before equalsIgnoreCase would be called on them.
                        if (entry.getKey() == null) {
                            continue;
                        }
                        // The key is matched ignoring case, so a header sent as
                        // "location" is also found.
                        if (entry.getKey().equalsIgnoreCase("Location")) {
                            // Each value of the Location header starts its own PUT of the same
                            // file.
                            for (int i = 0; i < list.size(); i++) {
                                String content = list.get(i);
                                uploadFileContent(content, getFilePath(YoutubeHelper.this), getListener(YoutubeHelper.this));
                            }
                            // Returning here keeps a found Location from falling through to the
                            // error report below.
                            return;
                        }
                    }
                }
            }
            PlatformActionListener errorListener = getListener(YoutubeHelper.this);
            if (errorListener != null) {
                // -1 stands in for the code when there was no connection; otherwise the non-200
                // status, or the 200 that lacked a Location header, is reported.
                int code = connection != null ? connection.getResponseCode() : -1;
                errorListener.onError(platform, 9, new Throwable("Resumable upload not started, response code: " + code));
            }
        }
    }
}
