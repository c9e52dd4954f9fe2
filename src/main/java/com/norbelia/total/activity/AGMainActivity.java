/*
 * Main screen that checks for app updates, sets up the ad SDK and drives the ad-related options
 * menu item and exit dialog. On creation it starts an update check against a URL that carries the
 * package name, then initializes the ads. The ad menu item stays hidden until the ad state is
 * initialized and the ad manager reports ready. Selecting that item shows an ad. Back presses open
 * an exit dialog.
 */
package com.norbelia.total.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.norbelia.total.activity.base.AGBaseActivity;

import com.norbelia.bookkeeping.R;

import d.b.a.a.AdManager;
import d.b.a.a.AdSdk;
import d.b.b.AdMenuHelper;
import d.b.b.g.AdState;
import d.b.b.i.ExitDialog;
import d.k.a.UpdateChecker;
import d.k.a.UpdateConfig;

public class AGMainActivity extends AGBaseActivity {
    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; an ad load is
        // requested first, and the dialog receives whatever readiness AdManager reports at that
        // moment, which may still be false.
        AdManager.load();
        ExitDialog.show(this, AdManager.isReady(), null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateConfig.Builder updateBuilder = UpdateChecker.with(this);
        // The query names the platform and this app's package, e.g.
        // market_type=android&package_name=<this package id>.
        updateBuilder.setUrl("https://updates.example/app/ad/v3/update.php" + "?market_type=android&package_name=" + getPackageName());
        updateBuilder.start();
        // Runs after the update check has been started and passes null as the second argument.
        AdSdk.Ads.init(this, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// region Anguo Ad Options Menu
        AdMenuHelper.INSTANCE.onCreateOptionsMenu(menu, null);
// endregion
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// region Anguo Ad Options Menu
        if (item.getItemId() == R.id.menu_main_ad_anguo) {
            // The selection still reaches super, so the return value comes from the base class
            // even for the ad item.
            AdSdk.Ads.showAnguoAd(this);
        }
// endregion
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility is recomputed every time the menu is prepared, so a change in ad readiness
        // shows up the next time the menu is prepared.
        if (AdState.isInitialized()) {
            int size = menu.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.getItemId() == R.id.menu_main_ad_anguo) {
                        item.setVisible(AdManager.isReady());
                    }
                }
            }
        } else {
            Log.e("Anguo", "onPreparOptionMenu: 广告尚未初始化");
            int size = menu.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.getItemId() == R.id.menu_main_ad_anguo) {
                        // Without initialization the item is hidden whatever AdManager would
                        // report.
                        item.setVisible(false);
                    }
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
