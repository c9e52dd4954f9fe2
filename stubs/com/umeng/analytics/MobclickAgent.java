/*
 * Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), which no registry here serves.
 * Analytics is not rebuilt: page, event and crash reporting calls are accepted and nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {}

    public static void onResume(Context context) {}

    public static void onPause(Context context) {}

    public static void onEvent(Context context, String eventId, Map<String, String> params) {}

    public static void setCatchUncaughtExceptions(boolean enabled) {}
}
