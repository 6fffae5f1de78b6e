// Stand-in for ShareSDK (cn.sharesdk.framework.authorize): the page that runs a web sign-in for an AuthorizeHelper.
package cn.sharesdk.framework.authorize;

import com.mob.tools.FakeActivity;

import cn.sharesdk.framework.AuthorizeHelper;

public class WebAuthorizeActivity extends FakeActivity {
    private AuthorizeHelper helper;

    public void setHelper(AuthorizeHelper helper) {
        this.helper = helper;
    }

    public AuthorizeHelper getHelper() {
        return helper;
    }
}
