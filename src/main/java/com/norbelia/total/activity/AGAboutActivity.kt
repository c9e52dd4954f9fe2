/*
 * Shows an about page under a back bar and, when its action fires, sends the user to an app store
 * listing chosen by device vendor. onCreate starts the view model's data load before composing,
 * and the content draws AboutScreen only while appData holds a value. Huawei devices open a URL
 * obtained from the view model. Honor, Xiaomi, Oppo and Vivo use the market activity. Every other
 * device goes through handleAccountAction with a fixed package name.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.AboutScreen
import app.resources.ResourceIds
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.UmengHelper
import com.norbelia.total.utils.WebPageUtils
import com.norbelia.total.viewmodel.AGViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.login.AGBack

@AndroidEntryPoint
class AGAboutActivity : AboutHiltBaseActivity() {

    private val aboutViewModel: AGViewModel by viewModels()

    fun getViewModel() = aboutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated activity starts the load again even though the
        // activity-scoped view model is kept.
        getViewModel().loadData()

        setContent {
            AGBack(
                title = ResourceIds.resourceIdLowerA) {
                    getViewModel().appData.value?.let { it1 ->
                        AboutScreen(it1) {
                            // How the store listing is opened depends on the device vendor
                            UmengHelper.isHuawei().let { isHuaWei ->
                                if (isHuaWei) {
                                    getViewModel().getMarketUrl {
                                        WebPageUtils.openUrlExternal(
                                            this@AGAboutActivity,
                                            it
                                        )
                                    }
                                } else {
                                    // Reached only when isHuawei is false, so the Huawei branch
                                    // wins if a device matches both checks.
                                    if (UmengHelper.isHonor() || UmengHelper.isXiaomi() || UmengHelper.isOppo() || UmengHelper.isVivo()) {
                                        IntentNavigator.startMarketActivity(this@AGAboutActivity)
                                    } else {
                                        IntentNavigator.handleAccountAction(
                                            this@AGAboutActivity,
                                            "com.norbelia.market",
                                            getViewModel()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

}
