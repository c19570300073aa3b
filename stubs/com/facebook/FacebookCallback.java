// Stand-in for the Facebook SDK's FacebookCallback (sign-in SDK, not used for real here).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
