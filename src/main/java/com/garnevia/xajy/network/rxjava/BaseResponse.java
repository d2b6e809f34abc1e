package com.garnevia.xajy.network.rxjava;

/**
 * Envelope of the Rx API's answers: rspCode 0 is success.
 */
public class BaseResponse<T> {
    private int rspCode;
    private String rspMsg;
    private T data;

    public int getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public T getData() {
        return data;
    }
}
