/*
 * Two motion settings: standard animations or reduced motion.
 */
package app.motion;

/**
 * 动画偏好标志。
 */
public enum MotionPreference {
    STANDARD_MOTION,
    REDUCED_MOTION
}
