/*
 * Declares a method through which Hilt's activity component injects the dependencies of a
 * ChangePasswordActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.ChangePasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ChangePasswordActivityInjector  {
    void injectChangePasswordActivity(ChangePasswordActivity activity);
}
