/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGModifyPhoneActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.AGModifyPhoneActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ModifyPhoneActivityInjector {
    void injectAGModifyPhoneActivity(AGModifyPhoneActivity activity);
}
