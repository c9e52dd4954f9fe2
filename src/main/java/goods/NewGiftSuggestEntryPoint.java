/*
 * Lets the activity component inject the fields of a NewGiftSuggestActivity that is passed to it.
 */
package goods;

import com.norbelia.total.activity.goods.NewGiftSuggestActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface NewGiftSuggestEntryPoint {
    void injectNewGiftSuggestActivity(NewGiftSuggestActivity activity);
}
