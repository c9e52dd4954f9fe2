/*
 * Three static setters write the exchange-rate, currency and format controllers into the matching
 * fields of AddExchangeRateComposeActivity. Each is a single assignment with no check, so a null
 * argument is stored as given. The setters keep no state of their own and can run in any order.
 */
package exchangerate;

import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateComposeActivity;
import controller.ExchangeRateController;
import preference.CurrencyController;
import preference.FormatController;

/** Sets the injected fields of AddExchangeRateComposeActivity; the fields must be non-private. */
public final class AppConfig {
    public static void injectExchangeRateController(AddExchangeRateComposeActivity instance, ExchangeRateController exchangeRateController) {
        instance.exchangeRateController = exchangeRateController;
    }

    public static void injectCurrencyController(AddExchangeRateComposeActivity instance, CurrencyController currencyController) {
        instance.currencyController = currencyController;
    }

    public static void injectFormatController(AddExchangeRateComposeActivity instance, FormatController formatController) {
        instance.formatController = formatController;
    }
}
