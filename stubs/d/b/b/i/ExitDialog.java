/*
 * Stand-in for the exit dialog of the ad SDK behind d.b.*: asks whether to leave and finishes the
 * activity on yes. The stand-in has no ad to show in it.
 */
package d.b.b.i;

import android.app.Activity;
import android.app.AlertDialog;

public final class ExitDialog {

    private ExitDialog() {
    }

    public static void show(Activity activity, boolean showAd, Object listener, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出吗?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
