package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * An error reported by the ordering backend or found while handling its data, with the HTTP
 * status code when there was one (0 otherwise).
 */
public class DrabeLioException extends Exception {
    private final int code;

    public DrabeLioException(String message) {
        this(message, 0);
    }

    public DrabeLioException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
