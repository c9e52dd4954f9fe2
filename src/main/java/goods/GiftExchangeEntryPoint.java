/*
 * Lets the activity component inject the fields of a GiftExchangeActivity that passes itself in.
 */
package goods;

import com.norbelia.total.activity.goods.GiftExchangeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface GiftExchangeEntryPoint {
    void injectGiftExchangeActivity(GiftExchangeActivity activity);
}
