package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * An error reported by the ordering backend or found while handling its data, with the code it
 * came with (0 otherwise): the HTTP status for errors mapped from an HTTP response (read as
 * statusCode), or the API error number such as 211, 218 or 250 for ordering errors (read as
 * errorCode).
 */
public class DrabeLioException extends Exception {
    private final int code;

    public DrabeLioException() {
        this(null, 0);
    }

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

    public int getErrorCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }
}
