/*
 * Declares a method through which Hilt's activity component injects the dependencies of a
 * SetPasswordActivity.
 */
package app.aichat;

import com.norbelia.total.activity.SetPasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface SetPasswordActivityInjector {
    void injectSetPasswordActivity(SetPasswordActivity activity);
}
