// Stand-in for ShareSDK's WeChat plugin (cn.sharesdk.wechat.utils): the error when WeChat is not installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
    public WechatClientNotExistException() {
        super("WeChat client is not installed");
    }
}
