/* Stand-in for the update checker d.k.a that came with the ad SDK: its entry, a check built for a context. */
package d.k.a;

import android.content.Context;

public final class UpdateChecker {

    private UpdateChecker() {
    }

    public static UpdateConfig.Builder with(Context context) {
        return new UpdateConfig.Builder();
    }
}
