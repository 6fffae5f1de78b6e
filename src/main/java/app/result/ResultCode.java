/*
 * Integer status codes for an operation's result: failed, succeeded or pending.
 */
package app.result;

public class ResultCode {
    //失败
    public static final int STATUS_FAILED = -1;
    //成功
    public static final int STATUS_SUCCESS = 1;
    //待返回
    public static final int STATUS_PENDING = 2;
}
