/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGAiChatActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGAiChatActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AiChatActivityInjector {
    void injectAGAiChatActivity(AGAiChatActivity activity);
}
