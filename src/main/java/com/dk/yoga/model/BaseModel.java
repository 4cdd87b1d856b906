package com.dk.yoga.model;

/**
 * Response envelope of every API call; code 0 means success.
 */
public class BaseModel<T> {
    private int code;
    private String message;
    /**
     * T is the payload type of each call.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
