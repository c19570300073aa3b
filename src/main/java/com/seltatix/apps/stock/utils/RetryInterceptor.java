package com.seltatix.apps.stock.utils;

import com.seltatix.drabelio.common.ChainedException;

import java.io.InterruptedIOException;

import logging.Logger;
import xk.b0_2;
import xk.d0_2;
import xk.w_2;

public class RetryInterceptor implements w_2 {

    private int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public d0_2 a(a_2 chain) {
        b0_2 request = chain.f();
        Throwable ex = null;
        d0_2 response = null;
        boolean responseOK = false;
        int tryCount = 0;
        while (!responseOK && tryCount < maxRetries) {
            try {
                if (response != null) {
                    response.close();
                }
                response = chain.b(request);
                // If response is successful, return
                responseOK = response != null && response.K0();
                tryCount++;
                ex = null;
            } catch (Throwable e) {
                Logger.logFailure(e, "Request(" + chain.f().k() + ") is not successful - " + tryCount);
                tryCount++;
                ex = e;
            }
        }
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
