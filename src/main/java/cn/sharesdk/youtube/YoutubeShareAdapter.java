package cn.sharesdk.youtube;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.sharesdk.framework.TitleLayout;

/**
 * What an app may set (meta-data "YoutubeShareAdapter" of WebShareActivity) to adjust the YouTube share page: it is
 * handed the page's body, web view and title bar, and follows the page's lifecycle. This one leaves the page as it is.
 */
public class YoutubeShareAdapter {
	private Activity activity;
	private FrameLayout bodyView;
	private WebView webView;
	private TitleLayout titleView;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setBodyView(FrameLayout bodyView) {
		this.bodyView = bodyView;
	}

	public FrameLayout getBodyView() {
		return bodyView;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	public WebView getWebView() {
		return webView;
	}

	public void setTitleView(TitleLayout titleView) {
		this.titleView = titleView;
	}

	public TitleLayout getTitleView() {
		return titleView;
	}

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	/** True keeps the page from closing. */
	public boolean onFinish() {
		return false;
	}
}
