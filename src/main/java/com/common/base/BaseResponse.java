package com.common.base;

/**
 * 服务端返回数据的统一外壳：{"status":1,"errorCode":0,"errorMsg":"","data":{...}}
 * status 1 (HttpCode.SUCCEED) means success; otherwise errorCode and errorMsg tell why.
 */
public class BaseResponse<T> {

    private int status;

    private int errorCode;

    private String errorMsg;

    private T data;

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
