package controller

import android.content.ContentValues
import com.norbelia.bookkeeping.entity.ExchangeRate
import com.norbelia.bookkeeping.entity.ExchangeRatePair
import storage.Session

/** The stored exchange rates, one pair per direction. */
class ExchangeRateController(private val session: Session) {

    /** Saves the pair, replacing a stored pair of the same two currencies in that order. */
    fun insert(pair: ExchangeRatePair) {
        session.replace(ContentValues().apply {
            put("from_currency", pair.fromCurrency)
            put("to_currency", pair.toCurrency)
            put("amount_buy", pair.amountBuy)
            put("amount_sell", pair.amountSell)
        })
    }

    fun readAll(): List<ExchangeRatePair> = session.query(orderBy = "from_currency, to_currency").use { c ->
        generateSequence {
            if (c.moveToNext()) ExchangeRatePair(c.getString(0), c.getString(1), c.getDouble(2), c.getDouble(3)) else null
        }.toList()
    }

    fun hasExchangeRate(fromCurrency: String, toCurrency: String): Boolean = find(fromCurrency, toCurrency) != null

    /**
     * The rate from [fromCurrency] to [toCurrency]: the buy amount of the pair in that direction,
     * else the inverse of the sell amount of the opposite pair, else null.
     */
    fun getExchangeRate(fromCurrency: String, toCurrency: String): ExchangeRate? {
        find(fromCurrency, toCurrency)?.let { return ExchangeRate(fromCurrency, toCurrency, it.amountBuy) }
        find(toCurrency, fromCurrency)?.let { return ExchangeRate(fromCurrency, toCurrency, 1 / it.amountSell) }
        return null
    }

    private fun find(fromCurrency: String, toCurrency: String): ExchangeRatePair? =
        session.query("from_currency = ? AND to_currency = ?", arrayOf(fromCurrency, toCurrency)).use { c ->
            if (c.moveToFirst()) ExchangeRatePair(c.getString(0), c.getString(1), c.getDouble(2), c.getDouble(3)) else null
        }
}
