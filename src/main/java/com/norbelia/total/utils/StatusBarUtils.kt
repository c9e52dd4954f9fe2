/*
 * Colours the status bar and toggles its light-appearance flag through three mechanisms. These are
 * legacy systemUiVisibility flags on the decor view, WindowInsetsController appearance on API 30
 * and above, and reflective calls on window parameters. setupStatusBarStyle is the main path: it
 * lays children under the bar, makes the bar transparent, applies a colour resource and then sets
 * the icon appearance. Order matters because setTranslucentStatusBar overwrites the whole
 * systemUiVisibility value, and setStatusBarColorRes forces the light appearance on API 30+. The
 * final appearance call therefore has to come last.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.resources.StatusBarResourceIds

object StatusBarUtils {
    private const val minSdkKitKat = 19
    /**
     * Passed as both value and mask to setSystemBarsAppearance, so only this one appearance bit is
     * set or cleared.
     */
    const val lightStatusBarsAppearance = 0x00000008

    fun setupStatusBar(window: Window?, statusBarColor: Int, alpha: Float) {
        if (window == null) return
        applyLightStatusBar(window, true)
        applyStatusBarColor(window, statusBarColor, alpha)
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is not found,
        // which gives a height of 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun applyLightStatusBar(window: Window?, isLight: Boolean) {
        val decorView = window?.decorView
        val currentState = decorView?.systemUiVisibility ?: View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val newState = if (isLight) {
            currentState or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            currentState and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window?.decorView?.systemUiVisibility = newState
    }

    fun applyStatusBarColor(window: Window, statusBarColor: Int, alpha: Float) {
        // The translucent flag must be cleared and the system-bar-background flag added for the
        // statusBarColor assignment to take effect; the layout flags then let content draw behind
        // the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = withAlpha(statusBarColor, alpha)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun setupStatusBarStyle(
        activity: Activity,
        lightIcon: Boolean,
        statusBarColor: Int
    ) {
        setChildViewsFitsSystemWindows(activity)

        if (!lightIcon) {
            setStatusBarColorRes(
                activity,
                StatusBarResourceIds.defaultStatusBarColor
            )
        }

        // setTranslucentStatusBar replaces systemUiVisibility with only the two layout flags and
        // sets a transparent colour, so the colour and icon settings applied after it are the ones
        // that remain.
        setTranslucentStatusBar(activity)
        // statusBarColor is a colour resource ID, resolved inside setStatusBarColorRes. When
        // lightIcon is false, the caller's value is ignored and the default resource is used.
        setStatusBarColorRes(
            activity,
            if (lightIcon) statusBarColor else StatusBarResourceIds.defaultStatusBarColor
        )
        if (!setStatusBarDarkIcon(activity, lightIcon)) {
            setStatusBarColorRes(activity, StatusBarResourceIds.fallbackStatusBarColor)
        }
        // Runs after setStatusBarColorRes, which always sets the light appearance on API 30+; this
        // call clears it again when lightIcon is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController?.setSystemBarsAppearance(
                if (lightIcon) lightStatusBarsAppearance else 0, lightStatusBarsAppearance
            )
        }
    }

    fun withAlpha(color: Int, alpha: Float): Int {
        // A color without an alpha byte counts as fully opaque
        val baseAlpha = if ((color and 0x00FFFFFF.inv()) == 0) 255 else color ushr 24
        val alphaInt = (baseAlpha * alpha).toInt()
        return (color and 0x00FFFFFF) or (alphaInt shl 24)
    }

    fun setLightStatusBarAppearance(activity: Activity, isLight: Boolean): Boolean {
        val window = activity.window
        val decorView: View? =
            window.decorView
        if (decorView != null) {
            var systemUiVisibility =
                decorView.systemUiVisibility
            systemUiVisibility =
                if (isLight) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            // The view is written only when the flag actually changes; the method returns true
            // whenever a decor view exists, whether or not anything changed.
            if (decorView.systemUiVisibility != systemUiVisibility) {
                decorView.systemUiVisibility = systemUiVisibility
            }
            return true
        }
        return false
    }

    fun setMeizuDarkIcon(activity: Activity, isDark: Boolean): Boolean {
        try {
            val win = activity.window
            val winParams = win.attributes
            // Both fields are looked up reflectively on WindowManager.LayoutParams; where they are
            // absent, the exception is caught and printed and the method returns false.
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(winParams)
                if (isDark) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
            meizuFlags.setInt(winParams, value)
            win.attributes = winParams
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setMiuiDarkIcon(activity: Activity, isDark: Boolean): Boolean {
        try {
            val clazz: Class<*> = activity.window.javaClass
            val layoutParams: Class<*> =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkModeFlagField =
                layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = darkModeFlagField.getInt(layoutParams)
            val extraFlagField =
                clazz.getDeclaredMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            extraFlagField.isAccessible = true
            // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
            // passing 0 with the flag as mask clears only that bit.
            if (isDark) {
                extraFlagField.invoke(
                    activity.window,
                    darkModeFlag,
                    darkModeFlag
                ) //set the dark mode flag
            } else {
                extraFlagField.invoke(activity.window, 0, darkModeFlag) //clear the dark mode flag
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setChildViewsFitsSystemWindows(activity: Activity, fits: Boolean = true) {

        // The !! throws if the content container is not found. Only direct ViewGroup children are
        // changed, and clipToPadding is given the same value as fitsSystemWindows.
        val container = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val count = container.childCount

        for (i in 0 until count) {
            val child = container.getChildAt(i)
            if (child is ViewGroup) {
                child.fitsSystemWindows = fits
                child.clipToPadding = fits
            }
        }
    }

    fun setStatusBarColorRes(activity: Activity, colorRes: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // colorRes must be a resource ID; ContextCompat.getColor resolves it to a colour value.
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)

        // On API 30 and above, this always turns the light appearance on, whatever colour was
        // chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.setSystemBarsAppearance(
                lightStatusBarsAppearance, lightStatusBarsAppearance
            )

        }
    }

    fun setStatusBarDarkIcon(activity: Activity, darkIcon: Boolean): Boolean {
        // The fixed type 3 sends every call to setLightStatusBarAppearance; that call's result is
        // ignored and true is returned.
        val marketType = 3
        setDarkIconByVendor(activity, marketType, darkIcon)
        return true
    }

    // 0: MIUI, 1: Meizu, others: standard light status bar flag
    fun setDarkIconByVendor(activity: Activity, marketType: Int, darkIcon: Boolean): Boolean {
        when (marketType) {
            0 -> {
                return setMiuiDarkIcon(activity, darkIcon)
            }
            1 -> {
                return setMeizuDarkIcon(activity, darkIcon)
            }
            3 -> {
                return setLightStatusBarAppearance(activity, darkIcon)
            }
        }
        return setLightStatusBarAppearance(activity, darkIcon)
    }

    fun setTranslucentStatusBar(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setDefaultStatusBar(activity: Activity) {
        StatusBarUtils.setupStatusBarStyle(
            activity,
            true,
            StatusBarResourceIds.defaultStatusBarColor,
        )
    }
}
