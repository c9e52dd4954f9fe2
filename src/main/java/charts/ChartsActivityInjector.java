/*
 * Stores each given controller straight in the matching field of a ChartsActivity, with one static
 * method per field and no other work. The three calls do not depend on each other, so their order
 * does not matter.
 */
package charts;

import com.norbelia.bookkeeping.activity.charts.ChartsActivity;
import controller.ExchangeRateController;
import controller.RecordController;
import preference.CurrencyController;

/** Sets the injected fields of ChartsActivity; the fields must be non-private. */
public final class ChartsActivityInjector {
    public static void injectRecordController(ChartsActivity instance, RecordController recordController) {
        instance.recordController = recordController;
    }

    public static void injectExchangeRateController(ChartsActivity instance, ExchangeRateController exchangeRateController) {
        instance.exchangeRateController = exchangeRateController;
    }

    public static void injectCurrencyController(ChartsActivity instance, CurrencyController currencyController) {
        instance.currencyController = currencyController;
    }
}
