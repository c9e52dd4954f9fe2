/*
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk, served by no registry here): ads never
 * fill. Its entry, the ad manager.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
