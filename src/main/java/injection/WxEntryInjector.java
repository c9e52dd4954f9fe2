/*
 * Declares a method that injects a WXEntryActivity, installed in Hilt's activity component.
 */
package injection;

import com.norbelia.bookkeeping.wxapi.WXEntryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface WxEntryInjector {
    void inject(WXEntryActivity wxEntryActivity);
}
