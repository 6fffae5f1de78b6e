// Stand-in for ShareSDK (cn.sharesdk.framework.authorize): the outcome of a web sign-in.
package cn.sharesdk.framework.authorize;

import android.os.Bundle;

public interface AuthorizeListener {
    void onComplete(Bundle values);

    void onError(Throwable e);

    void onCancel();
}
