/*
 * Base for screens with a navigation drawer: it sets up the toolbar toggle, opens the accounts,
 * exchange-rate, settings, import/export, backup and charts screens from the drawer menu, and
 * calls the subclass's update when some of them return RESULT_OK. On creation it starts an update
 * check and initialises the ad SDK, and a back press either closes the drawer or shows an exit
 * dialog. Subclasses supply update and a layout holding the toolbar, drawer and navigation view.
 */
package com.norbelia.bookkeeping.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.activity.SettingsActivity;
import com.norbelia.bookkeeping.activity.account.AccountsActivity;
import com.norbelia.bookkeeping.activity.charts.ChartsActivity;
import com.norbelia.bookkeeping.activity.exchange_rate.ExchangeRatesActivity;
import com.norbelia.bookkeeping.activity.external.BackupActivity;
import com.norbelia.bookkeeping.activity.external.ImportExportActivity;
import com.google.android.material.navigation.NavigationView;
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig;

import d.b.a.a.AdManager;
import d.b.a.a.AdSdk;
import d.b.b.i.ExitDialog;

import java.util.Objects;

import records.Analytics;
import updater.Updater;

public abstract class BaseDrawerActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    protected NavigationView navigationView;

    /**
     * Looks the drawer up directly rather than using the bound field, and attaches the toggle only
     * when the layout has one; syncState then matches the toggle icon to the drawer's open or
     * closed state.
     */
    @Override
    protected Toolbar createToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawer != null) {
            drawer.addDrawerListener(toggle);
        }
        toggle.syncState();
        return toolbar;
    }

    /**
     * bind must run before setNavigationItemSelectedListener, because navigationView stays null
     * until bind fills it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Request codes 1 to 5 tag the screens whose results onActivityResult checks; charts is
     * started without a result. Returning false keeps the tapped item from showing as selected,
     * and the drawer closes for every item, including ids not listed here.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_accounts:
                // requireNonNull throws NullPointerException if Analytics.instance() returns null,
                // before the screen is started.
                Objects.requireNonNull(Analytics.instance());
                startActivityForResult(new Intent(this, AccountsActivity.class), 1);
                break;
            case R.id.nav_rates:
                Objects.requireNonNull(Analytics.instance());
                startActivityForResult(new Intent(this, ExchangeRatesActivity.class), 2);
                break;
            case R.id.nav_settings:
                Objects.requireNonNull(Analytics.instance());
                startActivityForResult(new Intent(this, SettingsActivity.class), 3);
                break;
            case R.id.nav_import_export:
                Objects.requireNonNull(Analytics.instance());
                startActivityForResult(new Intent(this, ImportExportActivity.class), 4);
                break;
            case R.id.nav_backup:
                Objects.requireNonNull(Analytics.instance());
                startActivityForResult(new Intent(this, BackupActivity.class), 5);
                break;
            case R.id.nav_charts:
                Objects.requireNonNull(Analytics.instance());
                startActivity(new Intent(this, ChartsActivity.class));
                break;
        }
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Only RESULT_OK counts: codes 1 to 4 call update, so a result from the backup screen (code 5)
     * or any other code leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                update();
                break;
            case 2:
                update();
                break;
            case 3:
                update();
                break;
            case 4:
                update();
                break;
        }
    }

    protected abstract void update();

    /**
     * An open drawer is closed first; only a back press with the drawer closed or absent loads an
     * ad and shows the exit dialog with the ad's current readiness.
     */
    @Override
    public void onBackPressed() {
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AdManager.load();
            ExitDialog.show(this, AdManager.isReady(), null, false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Updater.Update updater = Updater.newBuild(this);
        // For package name p the query ends in market_type=android&package_name=p, appended to the
        // configured base URL and the update path.
        updater.updateUrl(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL() + "/app/ad/v3/update.php"
                + "?market_type=android&package_name=" + getPackageName());
        updater.update();

        AdSdk.Ads.init(this, null);
    }
}
