package app.resources

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.utils.UmengHelper
import com.tencent.mmkv.MMKV
import toast.ToastUtils

/**
 * The app's start and exit rules, and the main bar's menu: the privacy-policy consent that gates the start and the SDKs,
 * the hand-off from the splash to the main screen, and "press back twice to exit".
 */
object BackPressHelper {

    /** Key PolicyAgreementActivity writes when the user agrees. */
    private const val KEY_AGREE_PRIVACY = "agree_privacy"
    private const val EXIT_INTERVAL_MS = 2000L

    private var lastBackPressTime = 0L

    /** The main bar's items and the screens they open, named by class as ActivityNavigator does. */
    private val MAIN_MENU = listOf(
        R.string.vip_title to "com.norbelia.total.activity.VipOpenActivity",
        R.string.about_title to "com.norbelia.total.activity.AGAboutComposeActivity"
    )

    /** Called by the Application at start. The SDKs that read device data start only after consent. */
    @JvmStatic
    fun initialize(application: Application, isDebug: Boolean) {
        AppContextHolder.init(application, isDebug)
        if (isPolicyAgreed()) initApplication(application)
    }

    /** Starts what may run only after the user agreed to the privacy policy. */
    @JvmStatic
    fun initApplication(application: Application) {
        UmengHelper.init(application, AppContextHolder.isDebug())
    }

    @JvmStatic
    fun isPolicyAgreed(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_AGREE_PRIVACY, false)

    /** Device data and the user agent are sent only after consent. */
    @JvmStatic
    fun isEnabled(): Boolean = isPolicyAgreed()

    @JvmStatic
    fun isDeviceInfoAllowed(): Boolean = isPolicyAgreed()

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The splash's hand-off: with consent the main screen opens, otherwise the policy screen, which
     * opens the main screen once the user agrees. The splash finishes either way.
     */
    @JvmStatic
    fun launch(activity: Activity, mainActivity: Class<*>) {
        if (isPolicyAgreed()) {
            startMainActivity(activity, mainActivity)
        } else {
            val intent = Intent(activity, PolicyAgreementActivity::class.java)
            intent.putExtra("main_activity_name", mainActivity.name)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    @JvmStatic
    fun startMainActivity(activity: Activity, mainActivity: Class<*>) {
        activity.startActivity(Intent(activity, mainActivity))
        activity.finish()
    }

    /** A new screen takes the back presses: an earlier first press no longer counts. */
    @JvmStatic
    fun attach(activity: Activity) {
        lastBackPressTime = 0L
    }

    /** The first back press asks for a second; a second within two seconds closes the screen. */
    @JvmStatic
    fun handleBackPressed(activity: Activity) {
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime < EXIT_INTERVAL_MS) {
            lastBackPressTime = 0L
            activity.finish()
        } else {
            lastBackPressTime = now
            ToastUtils.show(activity.getString(R.string.press_again_to_exit))
        }
    }

    @JvmStatic
    fun createOptionsMenu(activity: Activity, menu: Menu) {
        menu.clear()
        MAIN_MENU.forEachIndexed { index, (title, _) ->
            menu.add(Menu.NONE, index + 1, index, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    /** The main menu before it shows: its items are the same in every state, so it stays as created. */
    @JvmStatic
    fun prepareOptionsMenu(menu: Menu) {
    }

    @JvmStatic
    fun handleOptionsItemSelected(item: MenuItem, activity: Activity) {
        val target = MAIN_MENU.getOrNull(item.itemId - 1)?.second ?: return
        activity.startActivity(Intent().setComponent(ComponentName(activity.packageName, target)))
    }

    /**
     * A list screen's bar: a search field (hint, listeners) when withSearch, and the main menu
     * when withMainMenu. withShare is kept for the callers' sake; the share entry lives on the
     * about screen.
     */
    @JvmStatic
    fun setupMenu(
        activity: Activity,
        menu: Menu,
        withShare: Boolean,
        withSearch: Boolean,
        withMainMenu: Boolean,
        searchHint: String,
        onQueryTextListener: SearchView.OnQueryTextListener,
        onCloseListener: SearchView.OnCloseListener
    ) {
        menu.clear()
        if (withMainMenu) createOptionsMenu(activity, menu)
        if (withSearch) {
            val searchView = SearchView(activity)
            searchView.queryHint = searchHint
            searchView.setOnQueryTextListener(onQueryTextListener)
            searchView.setOnCloseListener(onCloseListener)
            menu.add(Menu.NONE, SEARCH_ITEM_ID, 0, searchHint)
                .setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        }
    }

    @JvmStatic
    fun handleMenuItem(item: MenuItem, activity: Activity) {
        if (item.itemId != SEARCH_ITEM_ID) handleOptionsItemSelected(item, activity)
    }

    private const val SEARCH_ITEM_ID = 1000
}
