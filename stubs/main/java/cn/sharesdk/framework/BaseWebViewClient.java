// Stand-in for ShareSDK (cn.sharesdk.framework): the web view client its pages start from.
package cn.sharesdk.framework;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
