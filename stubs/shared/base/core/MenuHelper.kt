package shared.base.core

import android.view.Menu
import com.norbelia.bookkeeping.R

/** Stand-in for the legacy framework's main menu: the weather and ad entries. */
object MenuHelper {
    fun inflate(menu: Menu, showWeather: Boolean = true) {
        if (showWeather) menu.add(Menu.NONE, R.id.ag_menu_main_weather, Menu.NONE, R.string.weather_location)
        menu.add(Menu.NONE, R.id.ag_menu_main_ad, Menu.NONE, R.string.f)
    }
}
