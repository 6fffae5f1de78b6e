/*
 * Connects the share framework's Platform contract to the Snapchat login and creative kits.
 * doAuthorize starts a Snapchat token grant and registers a login-state listener. When login
 * succeeds, that listener stores a token in db and calls afterRegister. checkAuthorize lets shares
 * through when the client is valid, and gates every other action on Snapchat's own logged-in
 * state. doShare needs isClientValid, obtains the creative API and media factory, then routes to
 * sharePhoto or shareVideo by share type. userInfor copies profile fields into both a result map
 * and db; the social-graph and custom-protocol hooks do nothing.
 */
package cn.sharesdk.snapchat;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.statistics.event.CoursePagerEvent;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.MobSDK;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.SnapLogin;
import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;
import com.snapchat.kit.sdk.login.models.MeData;
import com.snapchat.kit.sdk.login.models.UserDataResponse;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.io.File;
import java.util.HashMap;

public class Snapchat extends Platform {

	public static final String NAME = "Snapchat";

	/**
	 * Set by initDevInfo from developer config or by setNetworkDevinfo from server config;
	 * whichever of the two runs last decides the value.
	 */
	private String clientId;

	/**
	 * Kept so doAuthorize can unregister the previous listener before adding a new one; otherwise
	 * repeated authorization could leave several listeners, each calling afterRegister on one
	 * login.
	 */
	private LoginStateController.OnLoginStateChangedListener loginStateListener;

	public Snapchat() {
		// Android package of the Snapchat app, assigned to the inherited pkgName field.
		pkgName = "com.snapchat.android";
	}

	@Override
	public int getVersion() {
		return 1;
	}

	@Override
	public int getPlatformId() {
		return 66;
	}


	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public void initDevInfo(String sinaAppKey) {
		clientId = getDevinfo("clientId");
	}

	@Override
	public void setNetworkDevinfo() {
		clientId = getNetworkDevinfo("client_id_unsafe", "clientId");
	}

	@Override
	public boolean checkAuthorize(int action, Object extra) {
		// Sharing needs only a valid client, not a login. A missing client is reported as
		// SnapchatClientNotExistException instead of starting login.
		if (action == Platform.ACTION_SHARE) {
			if (!isClientValid) {
				if (listener != null) {
					listener.onError(this, action, new SnapchatClientNotExistException());
				}
				return false;
			} else {
				return true;
			}
		}
		// Every non-share action depends on the Snapchat kit's stored login. When none exists,
		// innerAuthorize is called with the same action and extra, and false tells the caller not
		// to proceed now.
		boolean isUserLoggedIn = SnapLogin.isUserLoggedIn(MobSDK.getContext());
		SSDKLog.getInstance().d("SnapChat isUserLoggedIn: " + isUserLoggedIn);
		if (isUserLoggedIn) {
			return true;
		} else {
			innerAuthorize(action, extra);
			return false;
		}
	}

	@Override
	public void doAuthorize(String[] permissions) {
		try {

			if (loginStateListener != null) {
				SnapLogin.getLoginStateController(MobSDK.getContext()).removeOnLoginStateChangedListener(loginStateListener);
			}
			loginStateListener = new LoginStateController.OnLoginStateChangedListener() {
				@Override
				public void onLoginFailed() {
					Throwable t = new Throwable("Snapchat authorize onLoginFailed");
					if (listener != null) {
						listener.onError(Snapchat.this, Platform.ACTION_AUTHORIZING, t);
					}
				}

				@Override
				public void onLoginSucceeded() {
					// Stores a fixed token value in db, then afterRegister continues
					// ACTION_AUTHORIZING with a null extra.
					db.putToken("testsss");
					afterRegister(Platform.ACTION_AUTHORIZING, null);
				}

				@Override
				public void onLogout() {
					SSDKLog.getInstance().d("Snapchat doAuthorize onLogout ");
				}
			};

			// startTokenGrant begins the Snapchat login; its outcome reaches this class only
			// through the state listener registered next.
			SnapLogin.getAuthTokenManager(MobSDK.getContext())
					.startTokenGrant();
			SnapLogin.getLoginStateController(MobSDK.getContext()).addOnLoginStateChangedListener(loginStateListener);
			// Only logs when login begins.
			SnapLogin.getLoginStateController(MobSDK.getContext()).addOnLoginStartListener(new LoginStateController.OnLoginStartListener() {
				@Override
				public void onLoginStart() {
					SSDKLog.getInstance().d("Snapchat doAuthorize onLoginStart ");
				}
			});

		} catch (Throwable t) {
			// Any failure while starting login is logged and passed on to the listener.
			SSDKLog.getInstance().d("doAuthorize catch " + t);
			if (listener != null) {
				listener.onError(Snapchat.this, Platform.ACTION_AUTHORIZING, t);
			}

		}

	}

	@Override
	public void doShare(Platform.ShareParams shareParams) {

		// Checked again here, but this path reports a plain Throwable rather than
		// SnapchatClientNotExistException.
		if (!isClientValid) {
			if (listener != null) {
				Throwable t = new Throwable("please install client ");
				listener.onError(this, Platform.ACTION_SHARE, t);
			}
			return;
		}

		String text = shareParams.getText();
		String linkUrl = shareParams.getUrl();
		File filePath = shareParams.getFileImage();
		File fileVideo = shareParams.getFileVideo();
		File fileSticker = shareParams.getStickerFile();

		int shareType = shareParams.getShareType();
		SnapCreativeKitApi snapCreativeKitApi = null;
		SnapMediaFactory snapMediaFactory = null;
		// Both kit objects are fetched inside one try, so a failure of either ends the share with
		// onError before any content is built.
		try {
			snapCreativeKitApi = SnapCreative.getApi(MobSDK.getContext());
			snapMediaFactory = SnapCreative.getMediaFactory(MobSDK.getContext());
		} catch (Throwable t) {
			if (listener != null) {
				SSDKLog.getInstance().d("snap init fail");
				listener.onError(this, Platform.ACTION_SHARE, t);
			}
			return;
		}

		// Only SHARE_IMAGE and SHARE_VIDEO are handled, with text, URL and sticker passed on as
		// optional extras. Any other type value reports an error.
		switch (shareType) {
			case Platform.SHARE_IMAGE: {
				sharePhoto(snapCreativeKitApi, snapMediaFactory, filePath, fileSticker, text, linkUrl);
				break;
			}
			case Platform.SHARE_VIDEO: {
				shareVideo(snapCreativeKitApi, snapMediaFactory, fileVideo, fileSticker, text, linkUrl);
				break;
			}
			default: {
				if (listener != null) {
					Throwable t = new Throwable("Please set setShareType ");
					listener.onError(this, Platform.ACTION_SHARE, t);
					break;
				}
			}
		}

	}

	/**
	 * Builds a SnapVideoContent from the video file, adds caption, attachment URL and sticker when
	 * present, and sends it. The send result arrives later through the completion callback, while
	 * errors thrown while building are caught and reported at once.
	 */
	private void shareVideo(SnapCreativeKitApi snapCreativeKitApi, SnapMediaFactory snapMediaFactory,
							File fileVideo, File fileSticker, String text, String linkUrl) {
		if (fileVideo == null) {
			if (listener != null) {
				Throwable t = new Throwable("Snapchat video file is null, must be set one");
				listener.onError(this, Platform.ACTION_SHARE, t);
			}
			return;
		}
		try {
			SnapVideoContent snapVideoContent = new SnapVideoContent(
					snapMediaFactory.getSnapVideoFromFile(fileVideo));

			SSDKLog.getInstance().d("Snapchat share Video file path: " + fileVideo.getAbsolutePath());

			// TextUtils.isEmpty skips both null and empty strings, so the content carries a
			// caption or link only when one was given.
			if (!TextUtils.isEmpty(text)) {
				snapVideoContent.setCaptionText(text);
			}
			if (!TextUtils.isEmpty(linkUrl)) {
				snapVideoContent.setAttachmentUrl(linkUrl);
			}
			if (fileSticker != null) {
				SnapSticker snapSticker = snapMediaFactory.getSnapStickerFromFile(fileSticker);
				// Sticker placement is fixed: 300 by 300, position 0.2 and 0.8, rotated 345
				// degrees clockwise. sharePhoto uses the same values.
				snapSticker.setHeight(300f);
				snapSticker.setWidth(300f);
				snapSticker.setPosX(0.2f);
				snapSticker.setPosY(0.8f);
				snapSticker.setRotationDegreesClockwise(345f);
				snapVideoContent.setSnapSticker(snapSticker);
			}


			snapCreativeKitApi.sendWithCompletionHandler(
					snapVideoContent, new SnapCreativeKitCompletionCallback() {
						@Override
						public void onSendFailed(SnapCreativeKitSendError error) {
							// The SnapCreativeKitSendError is not passed on; listener gets only a
							// generic message.
							Throwable t = new Throwable("snapchat onSendFailed");
							if (listener != null) {
								listener.onError(Snapchat.this,
										Platform.ACTION_SHARE,
										t);
							}
						}

						@Override
						public void onSendSuccess() {
							if (listener != null) {
								listener.onComplete(Snapchat.this,
										Platform.ACTION_SHARE,
										null);
							}
						}
					});
		} catch (SnapMediaSizeException e) {
			// The media and sticker size exceptions are handed to listener unchanged, and the last
			// catch covers any other failure in the same way.
			if (listener != null) {
				listener.onError(Snapchat.this, Platform.ACTION_SHARE, e);
			}
		} catch (SnapStickerSizeException e) {
			if (listener != null) {
				listener.onError(Snapchat.this, Platform.ACTION_SHARE, e);
			}
		} catch (Throwable t) {
			if (listener != null) {
				listener.onError(Snapchat.this, Platform.ACTION_SHARE, t);
			}
		}

	}

	/**
	 * Same flow as shareVideo but builds SnapPhotoContent from the image file. A null image file
	 * ends with an error before any kit call.
	 */
	private void sharePhoto(SnapCreativeKitApi snapCreativeKitApi, SnapMediaFactory snapMediaFactory,
							File filePath, File fileSticker, String text, String linkUrl) {
		if (filePath == null) {
			if (listener != null) {
				Throwable t = new Throwable("Snapchat image file is null, must be set one");
				listener.onError(this, Platform.ACTION_SHARE, t);
			}
			return;
		}
		try {
			SnapPhotoContent snapPhotoContent = new SnapPhotoContent(
					snapMediaFactory.getSnapPhotoFromFile(filePath));

			SSDKLog.getInstance().d("Snapchat share image path: " + filePath.getAbsolutePath());

			if (!TextUtils.isEmpty(text)) {
				snapPhotoContent.setCaptionText(text);
			}
			if (!TextUtils.isEmpty(linkUrl)) {
				snapPhotoContent.setAttachmentUrl(linkUrl);
			}
			if (fileSticker != null) {
				SnapSticker snapSticker = snapMediaFactory.getSnapStickerFromFile(fileSticker);
				snapSticker.setHeight(300f);
				snapSticker.setWidth(300f);
				snapSticker.setPosX(0.2f);
				snapSticker.setPosY(0.8f);
				snapSticker.setRotationDegreesClockwise(345f);
				snapPhotoContent.setSnapSticker(snapSticker);
			}


			snapCreativeKitApi.sendWithCompletionHandler(
					snapPhotoContent, new SnapCreativeKitCompletionCallback() {
						@Override
						public void onSendFailed(SnapCreativeKitSendError error) {
							Throwable t = new Throwable("snapchat onSendFailed");
							if (listener != null) {
								listener.onError(Snapchat.this,
										Platform.ACTION_SHARE,
										t);
							}
						}

						@Override
						public void onSendSuccess() {
							if (listener != null) {
								listener.onComplete(Snapchat.this,
										Platform.ACTION_SHARE,
										null);
							}
						}
					});
		} catch (SnapMediaSizeException e) {
			if (listener != null) {
				listener.onError(Snapchat.this, Platform.ACTION_SHARE, e);
			}
		} catch (SnapStickerSizeException e) {
			if (listener != null) {
				listener.onError(Snapchat.this, Platform.ACTION_SHARE, e);
			}
		} catch (Throwable t) {
			if (listener != null) {
				listener.onError(Snapchat.this, Platform.ACTION_SHARE, t);
			}
		}

	}


	@Override
	public void userInfor(String resourceUrl) {
		try {

			// The query asks for externalId, displayName and the bitmoji avatar, and the answer
			// arrives in this callback. The outer catch only covers failures thrown while issuing
			// the request.
			SnapLogin.fetchUserData(MobSDK.getContext(), "{me{externalId,bitmoji{avatar},displayName}}", null, new FetchUserDataCallback() {
				@Override
				public void onSuccess(UserDataResponse userDataResponse) {

					HashMap<String, Object> result = new HashMap<>();

					// A response without data, or without a me block, is reported as an error. As
					// a result, onComplete is sent only when me exists.
					if (userDataResponse == null || userDataResponse.getData() == null) {
						SSDKLog.getInstance().d("Snapchat onSuccess but getData = null");
						if (listener != null) {
							listener.onError(Snapchat.this, Platform.ACTION_USER_INFOR, new Throwable("Snapchat user data is null"));
						}
						return;
					}

					MeData meData = userDataResponse.getData().getMe();
					if (meData == null) {
						SSDKLog.getInstance().d("Snapchat onSuccess but meData = null");
						if (listener != null) {
							listener.onError(Snapchat.this, Platform.ACTION_USER_INFOR, new Throwable("Snapchat meData is null"));
						}
						return;
					}

					String displayName = userDataResponse.getData().getMe().getDisplayName();

					// displayName and the bitmoji fields enter result only inside this branch.
					// Without bitmoji data the map holds just externalId, even when a display name
					// came back.
					if (meData.getBitmojiData() != null) {

						String avatar = meData.getBitmojiData().getAvatar();

					result.put("avatar", null);
						String mojiId = meData.getBitmojiData().getId();
						String packJson = meData.getBitmojiData().getPacksJson();

					result.put("displayName", displayName);
					result.put("avatar", avatar);
					result.put("mojiId", mojiId);
					result.put("packJson", packJson);

					// Each field goes to db only when non-empty, so an empty value leaves any
					// earlier stored value untouched.
					if (!TextUtils.isEmpty(displayName)) {
							db.put("displayName", displayName);
					}
					if (!TextUtils.isEmpty(avatar)) {
							db.put("avatar", avatar);
					}
					if (!TextUtils.isEmpty(mojiId)) {
							db.put("mojiId", mojiId);
					}
					if (!TextUtils.isEmpty(packJson)) {
							db.put("packJson", packJson);
					}
					}

					// externalId is put in result even when null or empty, but it becomes the db
					// user id only when non-empty.
					String externalId = userDataResponse.getData().getMe().getExternalId();

					result.put("externalId", externalId);

					if (!TextUtils.isEmpty(externalId)) {
							db.putUserId(externalId);
					}
					if (listener != null) {
						listener.onComplete(Snapchat.this, Platform.ACTION_USER_INFOR, result);
					}
				}

				@Override
				public void onFailure(boolean b, int i) {
					Throwable t = new Throwable("get userInfor onFailure");
					if (listener != null) {
						listener
								.onError(Snapchat.this, Platform.ACTION_USER_INFOR, t);
					}
					SSDKLog.getInstance().d("Snapchat getUserInfo failed,boolean: " + b + "int i: " + i);
				}
			});
		} catch (Throwable t) {
			if (listener != null) {
				listener
						.onError(Snapchat.this, Platform.ACTION_USER_INFOR, t);
			}
		}

	}

	/**
	 * Friend list requests return without calling listener.
	 */
	@Override
	public void getFriendList(int count, int page, String account) {

	}

	/**
	 * Follow requests are ignored and produce no callback.
	 */
	@Override
	public void follow(String account) {

	}

	/**
	 * Relationship queries return null.
	 */
	@Override
	public HashMap<String, Object> getFollowings(int count, int page, String account) {
		return null;
	}

	@Override
	public HashMap<String, Object> getBilaterals(int count, int page, String account) {
		return null;
	}

	@Override
	public HashMap<String, Object> getFollowers(int count, int page, String account) {
		return null;
	}

	@Override
	public boolean hasShareCallback() {
		return false;
	}


	@Override
	public void timeline(int count, int page, String account) {

	}

	@Override
	public void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> params, HashMap<String, String> filePaths) {

	}

	@Override
	public CoursePagerEvent.DefinitionFormatter filterShareContent(Platform.ShareParams shareParams, HashMap<String, Object> shareParamsMap) {
		// Returns null, so this platform supplies no share content definition here.
		return null;
	}

	@Override
	public HashMap<String, Object> filterFriendshipInfo(int action, HashMap<String, Object> rawFriendsList) {
		// Returns null for any friendship data passed in.
		return null;
	}
}
