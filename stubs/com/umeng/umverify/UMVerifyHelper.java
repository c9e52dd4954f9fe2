package com.umeng.umverify;

import android.content.Context;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * Stand-in for Umeng's one-key login SDK (com.umeng.umverify), which no registry serves: the
 * members the app calls. There is no carrier network here, so prefetching and the login token
 * both fail with the SDK's "no mobile network" answer (600008).
 */
public class UMVerifyHelper {

    private static final String NO_MOBILE_NETWORK = "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}";
    private final UMTokenResultListener tokenListener;

    private UMVerifyHelper(UMTokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        listener.onTokenFailed(NO_MOBILE_NETWORK, "600008");
    }

    public void getLoginToken(Context context, int timeout) {
        tokenListener.onTokenFailed(NO_MOBILE_NETWORK);
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }
}
