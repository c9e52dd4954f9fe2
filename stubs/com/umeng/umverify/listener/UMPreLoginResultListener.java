package com.umeng.umverify.listener;

/** Stand-in for Umeng one-key login's prefetch listener (see UMVerifyHelper). */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String error);
}
