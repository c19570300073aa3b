/*
 * Exception carrying an integer error code, passed to the parent and also kept in the public
 * errorCode field.
 */
package com.seltatix.olosdk.Exception;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

public class OloException extends DrabeLioException
{
    public int errorCode;
    public OloException(String message, int errorCode) {
        super(message, errorCode);
        this.errorCode = errorCode;
    }
}
