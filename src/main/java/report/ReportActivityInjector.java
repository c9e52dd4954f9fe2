/*
 * Each setter assigns one field of ReportActivity with no null check. ReportActivity lies in
 * another package, so its three fields must be public, not merely non-private, for these
 * assignments to compile.
 */
package report;

import com.norbelia.bookkeeping.activity.ReportActivity;
import controller.ExchangeRateController;
import controller.RecordController;
import preference.CurrencyController;

/** Sets the injected fields of ReportActivity; the fields must be non-private. */
public final class ReportActivityInjector {
    public static void injectRecordController(ReportActivity instance, RecordController recordController) {
        instance.recordController = recordController;
    }

    /**
     * The parameter and field names match here, unlike the rateController field that
     * MainActivityInjector sets.
     */
    public static void injectExchangeRateController(ReportActivity instance, ExchangeRateController exchangeRateController) {
        instance.exchangeRateController = exchangeRateController;
    }

    public static void injectCurrencyController(ReportActivity instance, CurrencyController currencyController) {
        instance.currencyController = currencyController;
    }
}
