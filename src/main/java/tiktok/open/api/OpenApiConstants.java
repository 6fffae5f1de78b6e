/*
 * Groups the integer codes of the share and authorization APIs into nested interfaces: error
 * codes, result codes, state codes and auth results. It also holds one action string. Callers
 * compare returned codes against these named values rather than literal numbers.
 */
package tiktok.open.api;

public interface OpenApiConstants {

  String ACTION_STAY_IN_DY = "com.aweme.opensdk.action.stay.in.dy";

  /***
   * 分享与授权的定义的错误码
   */
  interface ErrorCode {
    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * that get inlined where they are used.
     */
    int ERROR_1 = -12;
    int ERROR_2 = -13;
    int ERROR_3 = -14;
    int ERROR_4 = -15;
    int ERROR_5 = -16;
    int ERROR_6 = -21;
    int ERROR_7 = 10001;
    int ERROR_8 = 10002;
    int ERROR_9 = 10003;
    int ERROR_10 = 10004;
    int ERROR_11 = 10005;
    int ERROR_12 = 10006;
    int ERROR_13 = 10007;
    int ERROR_14 = 10008;
    int ERROR_15 = 10009;
    int ERROR_16 = 10010;
    int ERROR_17 = 10011;
  }

  interface ResultCode {
    int RESULT_1 = -3;
    int RESULT_2 = -4;
    int RESULT_3 = -5;
    int RESULT_4 = 20003;
    int RESULT_5 = 20004;
    int RESULT_6 = 20005;
    int RESULT_7 = 20006;
    int RESULT_8 = 20007;
    int RESULT_9 = 20008;
    int RESULT_10 = 20009;
    int RESULT_11 = 20010;
    int RESULT_12 = 20011;
    int RESULT_13 = 20012;
    int RESULT_14 = 20013;
    int RESULT_15 = 20014;
    int RESULT_16 = 20015;
    int RESULT_17 = 20016;
    int RESULT_18 = 22001;
  }

  /***
   * 分享与授权的定义的状态码
   */
  interface StateCode {
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
    int STATE_6 = 6;
  }

  /**
   * 分享与授权的常量
   */
  interface AuthResult {
    /**
     * 0 means success; cancel and failure use negative values.
     */
    int AUTH_OK = 0;
    int AUTH_CANCEL = -1;
    int AUTH_FAIL = -2;
  }
}
