/*
 * Hosts the live index Compose screen on a weather view model that is bound to this activity
 * before content is set; permissions are started only after the screen is in place.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGWeatherViewModel
import dagger.hilt.android.AndroidEntryPoint
import screens.LiveIndexScreen

@AndroidEntryPoint
class AGWeatherComposeActivity : Hilt_AGWeatherComposeActivity() {

    val viewModel: AGWeatherViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, which is the order that call expects.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        viewModel.initViewModel(this)

        setContent {
            LiveIndexScreen(viewModel)
        }

        viewModel.initPermission()
    }
}
