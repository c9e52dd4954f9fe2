/*
 * Gives the activity component a method through which an ExpressActivity passes itself in to have
 * its fields injected.
 */
package express;

import com.norbelia.total.activity.express.ExpressActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ExpressEntryPoint {
    void injectExpressActivity(ExpressActivity activity);
}
