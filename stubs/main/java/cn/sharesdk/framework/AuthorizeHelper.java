// Stand-in for ShareSDK (cn.sharesdk.framework): runs a platform's web sign-in; with no network here it reports an error.
package cn.sharesdk.framework;

import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.framework.authorize.AuthorizeWebviewClient;
import cn.sharesdk.framework.authorize.WebAuthorizeActivity;

public abstract class AuthorizeHelper {
    protected final Platform platform;
    private AuthorizeListener authorizeListener;

    public AuthorizeHelper(Platform platform) {
        this.platform = platform;
    }

    public abstract String getAuthorizeUrl();

    public abstract String getRedirectUri();

    public abstract AuthorizeWebviewClient getAuthorizeWebviewClient(WebAuthorizeActivity activity);

    public int getPlatformId() {
        return platform.getPlatformId();
    }

    public AuthorizeListener getAuthorizeListener() {
        return authorizeListener;
    }

    protected void startAuthorize(AuthorizeListener listener) {
        authorizeListener = listener;
        if (listener != null) {
            // The error arrives inside this call, where ShareSDK opens a web sign-in page and
            // reports back later.
            listener.onError(new Throwable("no network: cannot open " + getAuthorizeUrl()));
        }
    }
}
