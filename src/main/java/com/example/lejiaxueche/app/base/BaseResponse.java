package com.example.lejiaxueche.app.base;

/**
 * Envelope of every server reply: code "0" means success, any other code comes with a message,
 * and data carries the payload.
 */
public class BaseResponse<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
