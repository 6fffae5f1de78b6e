// Stand-in for ShareSDK (cn.sharesdk.framework.authorize): a page with a title bar (back button, title) over a web view.
package cn.sharesdk.framework.authorize;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.sharesdk.framework.TitleLayout;

public class RegisterView extends LinearLayout {
    private final TitleLayout titleLayout;
    private final FrameLayout body;
    private final WebView webView;

    public RegisterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleLayout = new TitleLayout(context);
        addView(titleLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body = new FrameLayout(context);
        webView = new WebView(context);
        body.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public android.view.View getBackView() {
        return titleLayout.getBtnBack();
    }

    public FrameLayout getBody() {
        return body;
    }

    public WebView getWebView() {
        return webView;
    }
}
