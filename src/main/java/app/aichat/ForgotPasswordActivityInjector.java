/*
 * Declares a method through which Hilt's activity component injects the dependencies of a
 * ForgotPasswordActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.ForgotPasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ForgotPasswordActivityInjector {
    void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
