/*
 * Maps the device animator scale to a motion preference.
 */
package app.motion;

import android.content.Context;

import app.anim.AnimatorScaleUtils;

/**
 * 默认实现：动画缩放为 0 时视为减少动画。
 */
public class DefaultMotionPreferenceProvider implements MotionPreferenceProvider {
    @Override
    public MotionPreference getMotionPreference(Context context) {
        // A null context, or any animator scale other than exactly 0.0f (such as 0.5f), yields
        // STANDARD_MOTION.
        if (context != null && AnimatorScaleUtils.getAnimatorScale(context) == 0.0f) {
            return MotionPreference.REDUCED_MOTION;
        }
        return MotionPreference.STANDARD_MOTION;
    }
}
