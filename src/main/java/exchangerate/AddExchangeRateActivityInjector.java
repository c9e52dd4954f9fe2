/*
 * Three static setters, one for each controller the screen needs. Each writes the given object
 * straight into the matching field of the activity, with no check for null. They share no state,
 * so they can be called in any order, and a repeated call replaces the earlier value.
 */
package exchangerate;

import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateActivity;
import controller.ExchangeRateController;
import preference.CurrencyController;
import preference.FormatController;

/** Sets the injected fields of AddExchangeRateActivity; the fields must be non-private. */
public final class AddExchangeRateActivityInjector {
    public static void injectExchangeRateController(AddExchangeRateActivity instance, ExchangeRateController exchangeRateController) {
        instance.exchangeRateController = exchangeRateController;
    }

    public static void injectCurrencyController(AddExchangeRateActivity instance, CurrencyController currencyController) {
        instance.currencyController = currencyController;
    }

    public static void injectFormatController(AddExchangeRateActivity instance, FormatController formatController) {
        instance.formatController = formatController;
    }
}
