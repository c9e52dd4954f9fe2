/*
 * Hosts the Compose LiveIndexScreen, giving it the activity-scoped AGWeatherViewModel obtained
 * through Hilt.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGWeatherViewModel
import dagger.hilt.android.AndroidEntryPoint
import weather.LiveIndexScreen

@AndroidEntryPoint
class AGLiveIndexComposeActivity : AGBaseComposeActivity() {

    val weatherViewModel: AGWeatherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LiveIndexScreen(weatherViewModel)
        }

        // Runs after setContent on each onCreate, including after recreation.
        weatherViewModel.initPermission()
    }
}
