/*
 * Composes AccountAndSafeScreen for a saved user that has only a phone number and area code, and
 * checks which account rows appear. The phone change, account deletion and youth mode rows exist,
 * while the email change and forgot-password rows do not.
 */
package app.about.screen

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import com.tencent.mmkv.MMKV
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAndSafeScreenTest {

    /**
     * A subclass declared in the test gives Robolectric an AGBaseActivity type to build and host
     * the composition.
     */
    class Host : AGBaseActivity()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun onlyWhatTheAccountHasCanBeModified() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        /**
         * Only phone_number and area_code are set; the other fields of AGV2UserInfo keep their
         * defaults.
         */
        LoginUtils.saveUserInfo(AGV2UserInfo().apply { phone_number = "13800000000"; area_code = "86" })
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.setContent {
            // Each view model gets its own service from AGNetModule.provideDefaultApiService,
            // wired by hand instead of injected.
            AccountAndSafeScreen(AccountAndSafeViewModel(AGNetModule.provideDefaultApiService()),
                AGUserViewModel(AGUserRepository(AGNetModule.provideDefaultApiService())), activity)
        }

        compose.onNodeWithText("修改手机号").assertExists()
        compose.onNodeWithText("修改邮箱").assertDoesNotExist()
        compose.onNodeWithText("忘记密码").assertDoesNotExist()
        compose.onNodeWithText("注销账号").assertExists()
        compose.onNodeWithText("青少年模式").assertExists()
    }
}
