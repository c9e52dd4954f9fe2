/*
 * Two static setters store the exchange-rate and format controllers in the fields of the rates
 * screen. They share no state and can run in either order, and each passes its value through
 * unchecked.
 */
package exchangerate;

import com.norbelia.bookkeeping.activity.exchange_rate.ExchangeRatesActivity;
import controller.ExchangeRateController;
import preference.FormatController;

/** Sets the injected fields of ExchangeRatesActivity; the fields must be non-private. */
public final class ExchangeRatesActivityInjector {
    public static void injectExchangeRateController(ExchangeRatesActivity instance, ExchangeRateController exchangeRateController) {
        instance.exchangeRateController = exchangeRateController;
    }

    public static void injectFormatController(ExchangeRatesActivity instance, FormatController formatController) {
        instance.formatController = formatController;
    }
}
