/*
 * Stand-in for Umeng's common SDK set-up (com.umeng.umsdk:common), which no registry here serves.
 * Analytics is not rebuilt: the set-up calls are accepted and nothing is sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {}

    public static void setLogEnabled(boolean enabled) {}

    public static void preInit(Context context, String appKey, String channel) {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}
}
