package com.garnevia.xajy.network.rxjava;

/**
 * A response whose rspCode is not a success; its message is the server's rspMsg.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
