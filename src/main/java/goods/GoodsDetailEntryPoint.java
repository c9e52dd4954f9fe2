/*
 * Lets the activity component inject the fields of a GoodsDetailActivity that passes itself in.
 */
package goods;

import com.norbelia.total.activity.goods.GoodsDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface GoodsDetailEntryPoint {
    void injectGoodsDetailActivity(GoodsDetailActivity activity);
}
