package com.umeng.umverify.listener;

import android.content.Context;

/** Stand-in for Umeng one-key login's page-click listener (see UMVerifyHelper). */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
