/*
 * Shows the more-functions Compose screen and chooses how its market button opens a store. When
 * MarketChecker.hasMarketUrl() is true, the view model fetches the URL and WebHelper opens it.
 * Otherwise, if isGooglePlayAvailable, isHuawei, isXiaomi and isOppo all return false, the package
 * is opened through NavigationHelper.openAppInMarket. In every remaining case the web market is
 * opened.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.utils.MarketChecker
import com.norbelia.total.utils.NavigationHelper
import com.norbelia.total.utils.WebHelper
import com.norbelia.total.viewmodel.AGViewModel
import dagger.hilt.android.AndroidEntryPoint
import screens.MoreFunctionScreen

@AndroidEntryPoint
class AGMoreFunctionComposeActivity : Hilt_AGMoreFunctionComposeActivity() {
    val viewModel: AGViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
                MoreFunctionScreen(
                    onMarketClick = {
                        if (MarketChecker.hasMarketUrl()){
                            // The URL is only delivered to this callback, so it is opened here
                            // rather than returned.
                            viewModel.getMarketUrl {
                                WebHelper.open(this,it)
                            }
                            // Leaves the click lambda at once, so neither later branch runs while
                            // the URL request is pending.
                            return@MoreFunctionScreen
                        }
                        if (MarketChecker.isGooglePlayAvailable().not()
                            && MarketChecker.isHuawei().not()
                            && MarketChecker.isXiaomi().not()
                            && MarketChecker.isOppo().not()
                        ){
                            NavigationHelper.openAppInMarket(this,"com.norbelia.market",viewModel)
                            return@MoreFunctionScreen
                        }
                        NavigationHelper.openWebMarket(this)
                    }
                )
        }
    }
}
