/*
 * Stand-in for Pangle's ad loader: there is never an ad, so a splash-ad load reports at once to
 * its listener that it failed (code 20001, "no ad"), in the old and the CSJ form.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdNative {

    static final int NO_AD = 20001;
    static final String NO_AD_MESSAGE = "no ad";

    /** The old splash-ad listener. */
    public interface SplashAdListener {
        void onError(int code, String message);
    }

    /** The CSJ splash-ad listener. */
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    TTAdNative() {
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MESSAGE));
    }
}
