/*
 * Connects TikTok to the ShareSDK Platform framework: it reads keys from developer info,
 * authorizes the user, fetches the user profile, and shares images or videos. Authorization goes
 * through the shared TikTokImpl object. Its callback stores the token, expiry, refresh token,
 * scope and open id in the platform db, and checkAuthorize later copies the keys and token back
 * into TikTokImpl before other actions run. Sharing takes one of two paths. With BypassApproval
 * set, a system share goes to the installed client. Otherwise a TikTok share handler is built from
 * the share activity and sent a ShareRequest holding media URIs. Friend, timeline, follow and
 * custom protocol calls report cancel to the inherited listener.
 */
package cn.sharesdk.tiktok;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.framework.utils.ShareSDKFileProvider;
import cn.sharesdk.framework.utils.SystemShareHelper;
import cn.sharesdk.framework.statistics.event.CoursePagerEvent;

import com.bytedance.sdk.open.tiktok.api.OpenApi;
import com.bytedance.sdk.open.tiktok.share.ShareRequest;
import com.mob.MobSDK;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.ResHelper;

import tiktok.open.api.SdkConfig;
import tiktok.open.api.TikTokSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Tiktok extends Platform {
	public static final String NAME = "Tiktok";
	private String appKey;
	private String appSecret;
	/**
	 * Comes from TikTokImpl.getInstance(). The constructor registers this platform and its
	 * listener with it, and the authorize and user-info paths put keys, tokens and the request
	 * handler on it.
	 */
	private TikTokImpl api = TikTokImpl.getInstance();
    /**
     * Static builder created in doShare with the hashtags and finished in publishMedia with the
     * media type and paths, so doShare must set it before publishMedia runs.
     */
    private static ShareRequest.Builder shareRequest;
    /**
     * Share handler made from an activity in doAuthorize or doShare; publishMedia sends the
     * finished request through whichever was set last.
     */
    private OpenApi shareClient;
    /**
     * Together with shareByAppClient, read in initDevInfo; only when both are true does doShare
     * take the byPassShare route.
     */
    private boolean bypassApproval;
    private boolean shareByAppClient;
	public Tiktok() {
		api.setPlatformActionListener(listener);
		api.setPlatform(this);
	}

	@Override
	public int getVersion() {
		return 1;
	}
	
	@Override
	public int getPlatformId() {
		return 70;
	}
	
	@Override
	public String getName() {
		return NAME;
	}
	
	@Override
	public void initDevInfo(String appId) {
		appKey = getDevinfo("AppKey");
		appSecret = getDevinfo("AppSecret");
		// Only the exact text "true" turns a flag on; null, "TRUE" or "1" leave it false.
		bypassApproval = "true".equals(getDevinfo("BypassApproval"));
		shareByAppClient = "true".equals(getDevinfo("ShareByAppClient"));
	}
	
	@Override
	public void setNetworkDevinfo() {
		// Only the keys are refreshed here; the two share flags keep the values set by
		// initDevInfo.
		appKey = getNetworkDevinfo("app_key", "AppKey");
		appSecret = getNetworkDevinfo("app_secret", "AppSecret");
	}

	@Override
	public boolean checkAuthorize(int action, Object extParam) {
		// Sharing needs no token, only the client check, and the missing-client error goes out
		// only when a listener exists.
		if (action == Platform.ACTION_SHARE) {
			if (!isClientValid) {
				PlatformActionListener listener = Tiktok.this.listener;
				if (listener != null) {
					listener.onError(Tiktok.this, action, new TiktokClientNotExistException());
					return false;
				}
			}
			return true;
		} else if (isAuthValid()){
			if (appKey != null) {
				api.setClientKey(appKey);
			}
			if (appSecret != null) {
				api.setClientSecret(appSecret);
			}
			if (db.getToken() != null) {
				api.setAccessToken(db.getToken());
			}
			if (db.getUserId() != null) {
				api.setOpenId(db.getUserId());
			}
			return true;
		} else {
			// Starts authorization for this action and returns false, so the caller does not run
			// the action now.
			super.innerAuthorize(action, extParam);
		}
		return false;
	}
	@Override
	public void isClientValid(ShareSDKCallback<Boolean> callback) {
		try {
			// The install check answers through the callback; if it throws, the callback gets
			// false instead.
			TikTokImpl.checkAppInstalled(callback);
		} catch(Throwable t) {
			SSDKLog.getInstance().w(t);
			
			if(null != callback) {
				callback.onCallback(false);
			}
		}
	}
	
	@Override
	public void getFriendList(int cursor, int pageSize, String uid) {
		PlatformActionListener listener = Tiktok.this.listener;
		if (listener != null) {
			listener.onCancel(Tiktok.this, Platform.ACTION_GETTING_FRIEND_LIST);
		}
	}
	@Override
	public void timeline(int cursor, int pageSize, String uid) {
		PlatformActionListener listener = Tiktok.this.listener;
		if (listener != null) {
			listener.onCancel(Tiktok.this, 7);
		}
		
	}
	
	@Override
	public void follow(String uid) {
		PlatformActionListener listener = Tiktok.this.listener;
		if (listener != null) {
			listener.onCancel(Tiktok.this, Platform.ACTION_FOLLOWING_USER);
		}
	}
	@Override
	public void doCustomerProtocol(final String url, final String method, int action
			, HashMap<String, Object> params, HashMap<String, String> file) {
		PlatformActionListener listener = Tiktok.this.listener;
		if (listener != null) {
			listener.onCancel(Tiktok.this, action);
		}
	}
	
	@Override
	public HashMap<String, Object> filterFriendshipInfo(int action, HashMap<String, Object> rawFriendsList) {
		return null;
	}

	@Override
	public HashMap<String, Object> getBilaterals(int cursor, int pageSize, String uid) {
		return null;
	}

	@Override
	public HashMap<String, Object> getFollowers(int cursor, int pageSize, String uid) {
		return null;
	}

	@Override
	public HashMap<String, Object> getFollowings(int cursor, int pageSize, String uid) {
		return null;
	}

	@Override
	public void userInfor(String uid) {
		try {
			// Token and open id come from the db, where the authorize callback stored them.
			String token = db.getToken();
			String openId =db.getUserId();
		    HashMap<String, Object> userinfo = api.getUserInfo(token, openId);
			// A null map means the request failed, and only onError is sent.
			if (userinfo == null) {
				PlatformActionListener listener = Tiktok.this.listener;
				if (listener != null) {
					listener.onError(Tiktok.this, Platform.ACTION_USER_INFOR, new Throwable(" request userinfo is error"));
				}
				return;
			}
			// The map is expected to hold "message" and "data". String.valueOf turns a missing
			// message into "null", which matches neither branch, so the raw map still reaches
			// onComplete without anything being stored.
			String message = String.valueOf(userinfo.get("message"));
			// After an error is reported, the method returns without calling onComplete.
			if(message.equals("error")) {
				PlatformActionListener listener = Tiktok.this.listener;
				if (listener != null) {
					HashMap<String, Object> data = (HashMap<String, Object>) userinfo.get("data");
					// Missing keys show as the text "null", for example " error_code null
					// description null captcha null".
					String errorCode=String.valueOf(data.get("error_code"));
					String description = String.valueOf(data.get("description"));
					String captcha= String.valueOf(data.get("captcha"));
					listener.onError(Tiktok.this, Platform.ACTION_USER_INFOR, new Throwable(" error_code "+errorCode+" description "+description+" captcha "+captcha));
				}
				return;
			}
			if(message.equals("success")) {
				// Profile fields are copied into the db before onComplete. If "data" is not a
				// HashMap, the cast throws and the catch below reports onError.
				HashMap<String, Object> data=(HashMap<String, Object>)userinfo.get("data");
				String open_id=String.valueOf(data.get("open_id"));
				String union_id=String.valueOf(data.get("union_id"));
				String avatar_url=String.valueOf(data.get("avatar_url"));
				String avatar_large_url=String.valueOf(data.get("avatar_large_url"));
				String display_name=String.valueOf(data.get("display_name"));
				// Replaces the stored user id with the open_id the server returned.
				db.putUserId(open_id);
				db.put("union_id",union_id);
				db.put("avatar_url",avatar_url);
				db.put("avatar_large_url",avatar_large_url);
				db.put("display_name",display_name);
			}
			PlatformActionListener listener = Tiktok.this.listener;
			if (listener != null) {
				listener.onComplete(Tiktok.this, Platform.ACTION_USER_INFOR, userinfo);
			}
		} catch (Throwable t) {
			SSDKLog.getInstance().w(t);
			PlatformActionListener listener = Tiktok.this.listener;
			if (listener != null) {
				listener.onError(Tiktok.this, Platform.ACTION_USER_INFOR, t);
			}
		}
	}
	
	@Override
	public CoursePagerEvent.DefinitionFormatter filterShareContent(ShareParams params, final HashMap<String, Object> sortParams) {
		return null;
	}
	
	/**
	 * These static accessors give the anonymous AuthorizeListener in doAuthorize access to the db
	 * and listener. Each db getter returns the same PlatformDb, and each listener getter returns
	 * the same listener.
	 */
	public static PlatformDb getDbForToken(Tiktok plat){
		return plat.db;
	}

	public static TikTokImpl getApi(Tiktok plat){
		return plat.api;
	}

	public static PlatformDb getDbForExpiry(Tiktok plat){
		return plat.db;
	}

	public static PlatformDb getDbForRefresh(Tiktok plat){
		return plat.db;
	}
	public static PlatformDb getDbForScope(Tiktok plat){
		return plat.db;
	}
	public static PlatformDb getDbForUserId(Tiktok plat){
		return plat.db;
	}
	public static PlatformActionListener getErrorListener(Tiktok plat){
		return plat.listener;
	}

	public static PlatformActionListener getErrorNotifier(Tiktok plat){
		return plat.listener;
	}
	public static PlatformActionListener getCancelListener(Tiktok plat){
		return plat.listener;
	}
	public static PlatformActionListener getCancelNotifier(Tiktok plat){
		return plat.listener;
	}

	/**
	 * Passes the action and result to the inherited afterRegister when authorization succeeds.
	 */
	public static void completeAuthorize(Tiktok plat, int action, Object res) {
		plat.afterRegister(action, res);
	}
	
	@Override
	public  boolean hasShareCallback() {
		// Returns false for hasShareCallback.
		return false;
	}
	/**
	 * 授权
	 * */
	@Override
	public void doAuthorize(final String[] scopes) {
        SSDKLog.getInstance().d("Tiktok start auth with appkey:"+appKey);
		// The app must have set an auth activity on ShareSDK; if it is null, the error is reported
		// below and authorization stops.
		Activity logActivity = (Activity) ShareSDK.getAuthActivity();
		if (!TextUtils.isEmpty(this.appKey)) {
			SdkConfig config = new SdkConfig(appKey);
			// The SDK config is initialized before getShareHandler so the handler is built with
			// this app key.
			TikTokSdk.initConfig(config);
			if (logActivity != null) {
				shareClient = TikTokSdk.getShareHandler(logActivity);
			} else {
				// This listener is null-checked, like the other error paths.
				if (listener != null) {
					listener.onError(this, Platform.ACTION_AUTHORIZING, new Throwable("Please do setAuthActivity"));
				}
				return;
			}
			// Keys, handler and scopes are set on api before authorize is called, since the
			// request is built from them.
			api.setClientKey(appKey);
			api.setClientSecret(appSecret);
			api.setRequestHandler(shareClient);
			api.setScopes(scopes);
			api.authorize(new AuthorizeListener() {
				@Override
				public void onComplete(Bundle uiBundle) {
					// Any of these bundle values can be null; only open_id is checked before it is
					// stored.
					String token = uiBundle.getString("access_token");
					String expires_in = uiBundle.getString("expires_in");
					String refresh_token = uiBundle.getString("refresh_token");
					String open_id = uiBundle.getString("open_id");
					String scope= uiBundle.getString("scope");

					getDbForToken(Tiktok.this).putToken(token);
					getApi(Tiktok.this).setAccessToken(token);
					getApi(Tiktok.this).setOpenId(open_id);
					// An expires_in of "7200" stores 7200. A null or non-numeric value throws
					// inside parseLong, is swallowed, and stores 0.
					long expiresIn = 0l;
					try {
						expiresIn = ResHelper.parseLong(expires_in);
					} catch (Throwable t) {
					}
					getDbForExpiry(Tiktok.this).putExpiresIn(expiresIn);
					getDbForRefresh(Tiktok.this).put("refreshToken",refresh_token);
					getDbForScope(Tiktok.this).put("scope",scope);
					// A null open_id leaves the earlier user id in the db, even though the token
					// was replaced.
					if (open_id != null) {
						getDbForUserId(Tiktok.this).putUserId(open_id);
					}
					completeAuthorize(Tiktok.this, Platform.ACTION_AUTHORIZING, null);
				}

				@Override
				public void onCancel() {
					// Cancel and error are sent only when a listener is set, and both report
					// ACTION_AUTHORIZING.
					if (getCancelListener(Tiktok.this) != null) {
						getCancelNotifier(Tiktok.this).onCancel(Tiktok.this, Platform.ACTION_AUTHORIZING);
					}
				}

				@Override
				public void onError(Throwable args0) { 
					if (getErrorListener(Tiktok.this) != null) {
						getErrorNotifier(Tiktok.this).onError(Tiktok.this, Platform.ACTION_AUTHORIZING, args0);
					}
				}
			});
		} else {
			if (listener != null) {
				listener.onError(Tiktok.this, Platform.ACTION_AUTHORIZING,new Throwable("douyin appkey is null."));
			}
		}
		
	}
	/**
	 * 分享
	 * */
    @SuppressLint("WrongConstant")
	@Override
	public void doShare(final ShareParams shareParams) {
        SSDKLog.getInstance().d("Tiktok start share with appkey:"+appKey);
        SSDKLog.getInstance().d("ShareParams:"+shareParams.toString());
        // Share params go to api before any branch, including the bypass route.
        if(api != null){
            api.setShareParams(shareParams);
        }
        // Bypass returns on both branches, so the SDK share path below never runs once
        // BypassApproval is true. Example: BypassApproval true and ShareByAppClient false gives an
        // error and no share.
        if(bypassApproval){
            if(shareByAppClient){
                //直接调起分享
                SSDKLog.getInstance().d("Tiktok bypassApproval ", new Object[0]);
                byPassShare(this, shareParams, listener);
            }else{
                Throwable throwable = new Throwable("Set share bypassApproval but no client or ShareByAppClient is false");
                if(listener != null){
                    listener.onError(this, Platform.ACTION_SHARE, throwable);
                }
                SSDKLog.getInstance().d("Set share bypassApproval but no client or ShareByAppClient is false", new Object[0]);
            }
            return;
        }
        // An empty app key is reported to the listener, and the share stops there.
        if (!TextUtils.isEmpty(this.appKey)) {
			SdkConfig config = new SdkConfig(appKey);
			TikTokSdk.initConfig(config);
			// Without an activity no share handler can be made; the share returns early, reporting
			// the error when a listener exists.
			if (shareParams.getActivity() != null) {
				shareClient = TikTokSdk.getShareHandler(shareParams.getActivity());
			} else {
				if (listener != null) {
					listener.onError(this, Platform.ACTION_SHARE, new Throwable("Please do setActivity"));
				}
				return;
			}
		} else {
			if (listener != null) {
				listener.onError(this, Platform.ACTION_SHARE, new Throwable("appkey is null"));
			}
			return;
		}
        // Collects URI strings for the files that exist, in the order they were given.
        ArrayList<String> selectedMedia = new ArrayList<>();
		int shareType = shareParams.getShareType();
		// getHashtags must return a non-null array, because Arrays.asList throws on a null array.
		shareRequest = ShareRequest.builder().hashTags(Arrays.asList(shareParams.getHashtags()));
		switch (shareType) {
			case Platform.SHARE_IMAGE: {
                String[] tempPathArray = shareParams.getImageArray();
                // Missing files are logged and skipped. If none exist, or the array is empty,
                // publishMedia still runs with an empty list.
                if (tempPathArray != null && tempPathArray.length > 0) {
                    selectedMedia.clear();
                    for (int i = 0; i < tempPathArray.length; i++) {
                        String path = tempPathArray[i];
                        File file = new File(path);
                        if (!file.exists()) {
                            SSDKLog.getInstance().d("tiktok share iamge ShareActivity file is not exist");
                            continue;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri uri = ShareSDKFileProvider.getUriForFile(MobSDK.getContext(),
                                    MobSDK.getContext().getPackageName() + ".cn.sharesdk.ShareSDKFileProvider",
                                    file);
                            // Read and write grants go to both client package names, so either
                            // installed client can open the file.
                            MobSDK.getContext().grantUriPermission("com.ss.android.ugc.trill", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            MobSDK.getContext().grantUriPermission("com.zhiliaoapp.musically", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            selectedMedia.add(String.valueOf(uri));

                        } else {
                            // Before Android 7 a plain file URI is enough.
                            selectedMedia.add(Uri.fromFile(file).toString());
                        }
                    }

                }
                // 1 selects image media in publishMedia.
                publishMedia(1, selectedMedia);
                break;
			}
			case Platform.SHARE_VIDEO: {
				String[] videoPathArray = shareParams.getVideoPathArray();
                // The video loop follows the same skip-and-convert rules as the image loop.
                if (videoPathArray != null && videoPathArray.length > 0) {
                    selectedMedia.clear();
                    for (int i = 0; i < videoPathArray.length; i++) {
                        String path = videoPathArray[i];
                        File file = new File(path);
                        if (!file.exists()) {
							SSDKLog.getInstance().d("tiktok share iamge ShareActivity file is not exist");
                            continue;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri uri = ShareSDKFileProvider.getUriForFile(MobSDK.getContext(),
                                    MobSDK.getContext().getPackageName() + ".cn.sharesdk.ShareSDKFileProvider",
                                    file);
                            MobSDK.getContext().grantUriPermission("com.ss.android.ugc.trill", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            MobSDK.getContext().grantUriPermission("com.zhiliaoapp.musically", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            selectedMedia.add(String.valueOf(uri));
                        } else {
                            selectedMedia.add(Uri.fromFile(file).toString());
                        }
                    }
                }
                // 0 selects video media in publishMedia.
                publishMedia(0, selectedMedia);
                break;
			}
			default: {
				// Any other share type is reported as an IllegalArgumentException, and nothing is
				// sent.
				if (Tiktok.this.listener != null) {
					Throwable throwable = new IllegalArgumentException(" shareType = " + shareType);
					Tiktok.this.listener.onError(this, Platform.ACTION_SHARE, throwable);
				}
			}
		}
	}

    /**
     * Shares directly through the installed TikTok client.
     */
    private void byPassShare(final Platform platform, final ShareParams sp, final PlatformActionListener listener){
        try{
            // Package info for both clients is requested, and the responder runs when the answers
            // arrive, so this method returns before the share happens.
            DH.requester(MobSDK.getContext()).getPInfoForce(true, "com.ss.android.ugc.trill", 0).getPInfoForce(true, "com.zhiliaoapp.musically", 0).request(new DH.DHResponder() {
                @Override
                public void onResponse(DH.DHResponse res) {
                    try{
                        SystemShareHelper shareHelper = new SystemShareHelper();
                        String activityName;
                        // The first client is preferred. The second is targeted only when the
                        // first gives no info and the second does. If neither exists, no target is
                        // set on the helper.
                        if(res.getPInfoForce(0) != null){
                            activityName = "com.ss.android.ugc.aweme.share.SystemShareActivity";
                            shareHelper.setTarget("com.ss.android.ugc.trill", "com.ss.android.ugc.aweme.share.SystemShareActivity");
                        } else {
                            activityName = null;
                        }
                        if(TextUtils.isEmpty(activityName) && res.getPInfoForce(1) != null){
                            shareHelper.setTarget("com.zhiliaoapp.musically", "com.zhiliaoapp.musically.share.SystemShareActivity");
                        }
                        // A video share here uses the single file path, not the video array used
                        // by the SDK path, and stops with an error when the path is empty.
                        if(sp.getShareType() == Platform.SHARE_VIDEO){
                            if(TextUtils.isEmpty(sp.getFilePath())){
                                if(listener != null){
                                    listener.onError(platform, Platform.ACTION_SHARE, new Throwable("Share type is VIDEO, But FilePath is null"));
                                }
                                return;
                            }
                            shareHelper.shareFile(sp.getFilePath(), platform, listener);
                        }else{
                            shareHelper.share(sp, platform);
                        }
                        // Completion carries the ShareParams under "ShareParams" and is reported
                        // as soon as the helper call returns.
                        HashMap<String, Object> resmap = new HashMap<String, Object>();
                        resmap.put("ShareParams", sp);
                        listener.onComplete(platform, Platform.ACTION_SHARE, resmap);
                    }catch(Throwable t){
                        // Errors inside the responder are reported and logged. The outer catch
                        // covers only failures while starting the request.
                        if(listener != null){
                            listener.onError(platform, Platform.ACTION_SHARE, t);
                        }
                        SSDKLog.getInstance().d("Tiktok share byPassShare catch "+t, new Object[0]);
                    }
                }
            });
        }catch(Throwable t){
            if(listener != null){
                listener.onError(platform, Platform.ACTION_SHARE, t);
            }
            SSDKLog.getInstance().w(t, "Tiktok share byPassShare catch ", new Object[0]);
        }
    }
	// mediaType: 0 shares videos, 1 shares images
	private void publishMedia(int mediaType, ArrayList<String> selectedMedia) {

		// Logging sits in its own try so that a logging failure cannot stop the share.
		try {
			for (String url : selectedMedia) {
				SSDKLog.getInstance().d("SHARESDK", " Tiktok share params: " + url);
			}
		}catch (Throwable t){
			SSDKLog.getInstance().d("please igonre code 170");
		}

		// doShare passes only 0 or 1; any other value would leave the request without a media type
		// or paths.
		switch (mediaType) {
			case 0: {
				shareRequest.mediaType(ShareRequest.MediaType.VIDEO);
				shareRequest.mediaPaths(selectedMedia);
				break;
			}
			case 1: {
				shareRequest.mediaType(ShareRequest.MediaType.IMAGE);
				shareRequest.mediaPaths(selectedMedia);
				break;
			}
		}

		// Depends on doShare having set both shareClient and shareRequest just before this call.
		shareClient.share(shareRequest.build());
	}
}
