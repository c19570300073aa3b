/*
 * OkHttp interceptor that repeats a request until a response succeeds or attempts run out,
 * returning the last response or throwing the last error.
 */
package com.seltatix.apps.stock.utils;

import com.seltatix.drabelio.common.ChainedException;

import java.io.InterruptedIOException;

import logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    private int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        Throwable ex = null;
        Response response = null;
        boolean responseOK = false;
        int tryCount = 0;
        // maxRetries counts total attempts: with 3, responses 500, 500, 200 return the 200, while
        // three 500s return the third 500 without throwing. With 0, no call is made and null is
        // returned.
        while (!responseOK && tryCount < maxRetries) {
            try {
                if (response != null) {
                    // Closing the earlier unsuccessful response frees its connection before the
                    // next attempt.
                    response.close();
                }
                response = chain.proceed(request);
                // If response is successful, return
                responseOK = response != null && response.isSuccessful();
                tryCount++;
                // Only an exception from the final attempt is raised.
                ex = null;
            } catch (Throwable e) {
                Logger.logFailure(e, "Request(" + chain.request().url() + ") is not successful - " + tryCount);
                tryCount++;
                ex = e;
            }
        }
        // Interrupted I/O is rethrown unchanged so callers keep its type; other errors are
        // wrapped.
        if (ex instanceof InterruptedIOException) {
            throw sneakyThrow(ex);
        }
        if (ex != null) {
            throw new ChainedException(ex);
        }
        return response;
    }

    // Rethrows a checked exception without declaring it on the method
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
