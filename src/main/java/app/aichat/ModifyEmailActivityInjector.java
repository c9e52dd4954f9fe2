/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGModifyEmailActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.AGModifyEmailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ModifyEmailActivityInjector {
    void injectAGModifyEmailActivity(AGModifyEmailActivity activity);
}
