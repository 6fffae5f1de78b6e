// Stand-in for ShareSDK (cn.sharesdk.framework.authorize): the web view client of a web sign-in page, which watches for the redirect URI.
package cn.sharesdk.framework.authorize;

import cn.sharesdk.framework.BaseWebViewClient;

public abstract class AuthorizeWebviewClient extends BaseWebViewClient {
    protected final WebAuthorizeActivity activity;
    protected final String redirectUri;
    protected final AuthorizeListener listener;

    public AuthorizeWebviewClient(WebAuthorizeActivity activity) {
        this.activity = activity;
        this.redirectUri = activity.getHelper() == null ? null : activity.getHelper().getRedirectUri();
        this.listener = activity.getHelper() == null ? null : activity.getHelper().getAuthorizeListener();
    }
}
