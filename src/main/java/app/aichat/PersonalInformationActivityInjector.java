/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGPersonalInformationActivity instance when called.
 */
package app.aichat;

import com.norbelia.total.activity.AGPersonalInformationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface PersonalInformationActivityInjector{
    void injectAGPersonalInformationActivity(AGPersonalInformationActivity activity);
}
