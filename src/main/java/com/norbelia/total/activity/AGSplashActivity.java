/*
 * Splash screen that shows the app name and fades and grows the icon. The icon's X scale, Y scale
 * and alpha each go from 0.5 to 1.0 together, over five seconds.
 */
package com.norbelia.total.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.activity.base.BaseActivity;

import com.norbelia.total.utils.AppInfoUtils;

/**
 * 启动页活动。
 */
public class AGSplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_splash_activity);
        TextView tvAppName = (TextView) findViewById(R.id.tv_bsc_app_name);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_bsc_icon);
        // The label text comes from AppInfoUtils at runtime, not from the layout.
        String appName = AppInfoUtils.INSTANCE.getAppName(this);
        tvAppName.setText(appName);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivIcon, "scaleX", 0.5F, 1.0F);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivIcon, "alpha", 0.5F, 1.0F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivIcon, "scaleY", 0.5F, 1.0F);
        // Set on the AnimatorSet, so the 5000 ms applies to all three child animators; the
        // decelerate curve makes the icon change quickly at first and then ease into full size.
        animatorSet.setDuration(5000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // Playing together with identical ranges keeps X and Y scale equal, so the icon grows
        // without distortion while it fades in.
        animatorSet.playTogether(alphaAnimator, scaleXAnimator,scaleYAnimator);
        animatorSet.start();
    }

}
