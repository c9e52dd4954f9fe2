package app.resources

import android.app.Application
import android.content.Context

/**
 * Holds the Application for the code that has no context of its own. BackPressHelper.initialize
 * sets it when the app starts.
 */
object AppContextHolder {

    private lateinit var application: Application
    private var debug = false

    /** Java callers read the context as a field. */
    @JvmField
    var appContext: Context? = null

    /** This build is the one for Chinese app stores, not the Google Play one. */
    @JvmField
    val isGoogle = false

    @JvmStatic
    fun init(app: Application, isDebug: Boolean) {
        application = app
        appContext = app
        debug = isDebug
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun get(): Context = application

    @JvmStatic
    fun appContext(): Context = application

    @JvmStatic
    fun isDebug(): Boolean = debug
}
