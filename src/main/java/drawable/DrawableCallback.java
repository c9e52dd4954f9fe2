/*
 * Listener for a drawable being attached, detached or changed; implementers override only the
 * events they need.
 */
package drawable;

import android.graphics.drawable.Drawable;

/**
 * Drawable回调接口，各方法默认不做任何处理
 */
public interface DrawableCallback {

    default void onDrawableAttached(Drawable drawable) {
    }

    default void onDrawableDetached(Drawable drawable) {
    }

    default void onDrawableChanged(Drawable drawable) {
    }
}
