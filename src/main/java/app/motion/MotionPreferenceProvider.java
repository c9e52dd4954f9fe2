/*
 * Extension point that maps a Context to a MotionPreference.
 */
package app.motion;

import android.content.Context;

/**
 * 动画偏好检测扩展点。
 */
public interface MotionPreferenceProvider {
    MotionPreference getMotionPreference(Context context);
}
