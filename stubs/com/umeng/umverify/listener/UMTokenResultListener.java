package com.umeng.umverify.listener;

/** Stand-in for Umeng one-key login's token listener (see UMVerifyHelper). */
public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
