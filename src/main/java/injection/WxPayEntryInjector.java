/*
 * Declares a method that injects a WXPayEntryActivity, installed in Hilt's activity component.
 */
package injection;

import com.norbelia.bookkeeping.wxapi.WXPayEntryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface WxPayEntryInjector {
    void inject(WXPayEntryActivity wxEntryActivity);
}
