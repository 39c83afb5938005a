/*
 * Integer business result codes carried inside a server reply, separate from the HTTP status.
 * InterceptorUtil checks a parsed reply's error code against LOGIN_AGAIN and REAUTHORIZATION to
 * choose between relogin and a token refresh.
 */
package com.common.https;

public class HttpCode {


    /**
     * 服务器返回错误码--请求服务端接口业务逻辑层处理结果
     */
    public static final int SUCCEED = 1;//请求成功

    public static final int FAILURE = 0;//请求失败

    public static final int BACKGROUND_ERROR = 500;//后台错误

    public static final int NOT_LOGIN = 10001;//未登录

    //账号在其他地方登陆
    public static final int LOGIN_AGAIN = 2001;

    public static final int REAUTHORIZATION = 10002;//需要重新授权

    public static final int USER_INCOMPLETE_INFORMATION = 10004; //用户资料不完整

    public static final int USER_INFORMATION_IS_NOT_AUDITED = 10005;//用户资料未被审核

    public static final int USER_INFORMATION_AUDIT = 10006;//用户资料审核通过
}
