/*
 * Hosts a YouTube share web page inside a WebView shown by a FakeActivity. The caller first passes
 * the Activity to setAdapter, which picks a YoutubeShareAdapter from manifest meta-data or falls
 * back to the default one, and sets the listener and page URL with setPlatformActionListener and
 * setScheme. onCreate builds the view, hands its parts to the adapter, checks the network and then
 * either loads the URL or finishes with an error. The resultFailed flag links onCreate to
 * onDestroy, and the remaining lifecycle calls are forwarded to the adapter when one exists.
 */
package cn.sharesdk.youtube;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.authorize.RegisterView;
import cn.sharesdk.framework.BaseWebViewClient;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.framework.utils.FileUtils;
import cn.sharesdk.framework.utils.WebViewUtils;

import com.mob.MobSDK;
import com.mob.tools.FakeActivity;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.ResHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 在一个WebView中加载需要分享内容的网页
 */
public class WebShareActivity extends FakeActivity {
	private String scheme;
	private WebView webView;
	private boolean resultFailed;
	private RegisterView registerView;
	private YoutubeShareAdapter adapter;
	private PlatformActionListener listener;

	/**
	 * Reads the class name stored under the YoutubeShareAdapter meta-data key of this activity's
	 * manifest entry and creates it through its no-argument constructor. Returns null when the key
	 * is absent or empty, when the class is not a YoutubeShareAdapter, or when any step throws (a
	 * missing meta-data bundle included); the failure is only logged.
	 */
	public YoutubeShareAdapter getAdapter() {
		try {
			ActivityInfo ai = activity.getPackageManager().getActivityInfo(
					activity.getComponentName(), PackageManager.GET_META_DATA);
			String className = ai.metaData.getString("YoutubeShareAdapter");
			if (className != null && className.length() > 0) {
				Class<?> cls = Class.forName(className);
				Object obj = cls.newInstance();
				if (obj instanceof YoutubeShareAdapter) {
					return (YoutubeShareAdapter) obj;
				}
			}
		} catch (Throwable t) {
			SSDKLog.getInstance().w(t);
		}
		return null;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public RegisterView getBodyView() {
		@SuppressWarnings("deprecation")
		RegisterView v = new RegisterView(activity);

		// 隐藏标题栏的最后一个子视图
		int len = v.getTitleLayout().getChildCount();
		View btn = v.getTitleLayout().getChildAt(len - 1);
		btn.setVisibility(View.GONE);

		// 给返回按钮添加点击事件
		v.getBackView().setOnClickListener(new OnClickListener() {
			@SensorsDataInstrumented
			public void onClick(View v) {
				// The back key is injected from a new thread because sendKeyDownUpSync waits until
				// the event is handled and may not be called on the main thread. If injection
				// throws, the page is closed and the listener is told the share was cancelled.
				new Thread() {
					public void run() {
						try {
							Instrumentation inst= new Instrumentation();   
							inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);  
						} catch (Throwable t) {
							SSDKLog.getInstance().w(t);
							finish();
							listener.onCancel(null, 0);
						}
					}
				}.start();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// 设置WebView
		webView = v.getWebView();
		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(true);
		WebViewUtils.configure(ws, true);
		// Pages come from the cache whenever a copy exists, even an expired one, and from the
		// network otherwise.
		ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		ws.setDomStorageEnabled(true);
		ws.setDatabaseEnabled(true);
		ws.setSavePassword(false);
		// The WebView database is kept in a private app directory named database, which getDir
		// creates if it is absent.
		File dbFile = activity.getDir("database", Context.MODE_PRIVATE);
		ws.setDatabasePath(dbFile.getPath());

		// 隐藏滚动条
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		// 清除cookies
		CookieSyncManager.createInstance(activity);
		CookieManager.getInstance().removeAllCookie();

		webView.setWebViewClient(new BaseWebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		return v;
	}

	/**
	 * setAdapter must already have run, since adapter is used below without a null check.
	 */
	public void onCreate() {
		// 添加分享的UI
		registerView = getBodyView();
		try {
			int resId = ResHelper.getStringRes(getContext(), "ssdk_share_to_youtube");
			if (resId > 0) {
				registerView.getTitleLayout().getTvTitle().setText(resId);
			}
		} catch (Throwable t) {
			SSDKLog.getInstance().w(t);
			registerView.getTitleLayout().setVisibility(View.GONE);
		}

		// 将UI交给平台适应
		adapter.setBodyView(registerView.getBody());
		adapter.setWebView(registerView.getWebView());
		adapter.setTitleView(registerView.getTitleLayout());
		// The adapter's onCreate runs only after it holds the body, WebView and title, and before
		// the view becomes the content.
		adapter.onCreate();

		FileUtils.setupView(registerView);
		activity.setContentView(registerView);

		// 网络不可用时，以网络错误告终。否则加载网页
		DH.requester(MobSDK.getContext())
		.getDetailNetworkTypeForStatic()
		.request(new DH.DHResponder() {
			public void onResponse(DH.DHResponse res) {
				String networkType = res.getDetailNetworkTypeForStatic();
				if ("none".equals(networkType)) {
					// Setting resultFailed before finishing makes onDestroy skip its onComplete
					// call, so the listener hears only this error.
					resultFailed = true;
					finish();
					listener.onError(null, 0, new Throwable("fail to load webpage,network disconnected"));
				} else {
					WebView webView = registerView.getWebView();
					String webUrl = scheme;
					// The hook is handed the same WebView and URL just before the real load.
					JSHookAop.loadUrl(webView, webUrl);
					webView.loadUrl(webUrl);
				}
			}
		});
	}

	public void onDestroy() {
		// Every destroy not preceded by the network failure reports ACTION_SHARE as complete, with
		// no platform and no result data.
		if (!resultFailed) {
			listener.onComplete(null, Platform.ACTION_SHARE, null);
		}

		if (webView != null) {
			webView.setFocusable(false);
		}

		if (this.adapter != null) {
			this.adapter.onDestroy();
		}
	}

	/**
	 * When an adapter exists its answer alone decides whether finishing proceeds; the base
	 * behavior is used only without one.
	 */
	public boolean onFinish() {
		if (this.adapter != null) {
			return this.adapter.onFinish();
		}
		return super.onFinish();
	}

	public void onPause() {
		if (this.adapter != null) {
			this.adapter.onPause();
		}
	}

	public void onRestart() {
		if (this.adapter != null) {
			this.adapter.onRestart();
		}
	}

	public void onStart() {
		if (this.adapter != null) {
			this.adapter.onStart();
		}
	}

	public void onStop() {
		if (this.adapter != null) {
			this.adapter.onStop();
		}
	}

	/**
	 * Only the first call chooses the adapter; later calls keep it and just pass it the new
	 * Activity.
	 */
	public void setAdapter(Activity activity) {
		super.setActivity(activity);
		if (this.adapter == null) {
			YoutubeShareAdapter adapter = getAdapter();
			if (adapter == null) {
				adapter = new YoutubeShareAdapter();
			}
			this.adapter = adapter;
		}
		this.adapter.setActivity(activity);
	}

	public void setPlatformActionListener(PlatformActionListener l) {
		this.listener = l;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

}
