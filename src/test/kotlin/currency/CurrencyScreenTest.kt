/*
 * Loads currency rates from the in-process AppServer through AGCurrencyViewModel, then shows
 * CurrencyScreen. It types 100 and checks the result text against the ratio of the first two
 * loaded rates. PolicyAgreementActivity, given another activity's name in its extra, serves as the
 * host the content is set on.
 */
package currency

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import app.resources.AppContextHolder
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGCurrencyRepository
import com.norbelia.total.viewmodel.AGCurrencyViewModel
import com.tencent.mmkv.MMKV
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anAmountIsConvertedAtTheServersRatesAsItIsTyped() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val activity = Robolectric.buildActivity(PolicyAgreementActivity::class.java,
            Intent(app, PolicyAgreementActivity::class.java).putExtra("main_activity_name", Activity::class.java.name)).setup().get()
        val model = AGCurrencyViewModel(AGCurrencyRepository(AGNetModule.provideDefaultApiService()))
        model.getData(activity)
        // The loop keeps running pending main-looper tasks, with short sleeps between, until data
        // is non-empty or 10 seconds pass. The screen is set only afterwards, so it starts with
        // the rates.
        val end = System.currentTimeMillis() + 10_000
        while (model.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        activity.setContent { CurrencyScreen(model, activity) }

        compose.onNode(hasSetTextAction()).performTextInput("100")
        // For example, if data[0] has usdExchangeRate 7.0 and data[1] has 1.0, typing 100 expects
        // 100 × (1.0 / 7.0). The expected text is that Double's own toString, so the screen has to
        // print the same unrounded digits.
        val expected = 100 * (model.data[1].usdExchangeRate / model.data[0].usdExchangeRate)
        compose.onNode(hasText("${app.getString(R.string.conversion_result)}: $expected")).assertExists()
    }
}
