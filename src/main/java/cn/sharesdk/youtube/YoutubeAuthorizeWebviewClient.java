package cn.sharesdk.youtube;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import cn.sharesdk.framework.authorize.AuthorizeWebviewClient;
import cn.sharesdk.framework.authorize.WebAuthorizeActivity;

/**
 * The web view client of YouTube's (Google's OAuth) sign-in page: when the page goes to the redirect URI, the
 * authorization code it carries ends the sign-in ("code" to the listener); "error=access_denied" is a cancel, any
 * other error a failure. Other pages load in place.
 */
public class YoutubeAuthorizeWebviewClient extends AuthorizeWebviewClient {

	public YoutubeAuthorizeWebviewClient(WebAuthorizeActivity activity) {
		super(activity);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (redirectUri == null || url == null || !url.startsWith(redirectUri)) {
			return super.shouldOverrideUrlLoading(view, url);
		}
		Uri uri = Uri.parse(url);
		String code = uri.getQueryParameter("code");
		String error = uri.getQueryParameter("error");
		activity.finish();
		if (listener == null) {
			return true;
		}
		if (code != null && code.length() > 0) {
			Bundle values = new Bundle();
			values.putString("code", code);
			listener.onComplete(values);
		} else if ("access_denied".equals(error)) {
			listener.onCancel();
		} else {
			listener.onError(new Throwable(error == null ? "authorize failed: no code in " + url : error));
		}
		return true;
	}
}
