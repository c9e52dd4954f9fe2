/*
 * Parses a JSON array from the raw resource into countriesCode, which is empty until load runs and
 * again after release.
 */
package com.norbelia.total.country

import android.content.Context
import com.norbelia.bookkeeping.R
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException

/** The countries and their dialling codes the phone login offers, read from res/raw/country_code. */
object CountryRepository {

    var countriesCode: List<CountryCode> = emptyList()
        private set

    @Throws(IOException::class, JSONException::class)
    fun load(context: Context) {
        val json = context.resources.openRawResource(R.raw.country_code).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        // Each element needs string keys "name" and "code"; a missing one throws JSONException
        // before the assignment, so the previous list stays.
        countriesCode = (0 until array.length()).map {
            val o = array.getJSONObject(it)
            CountryCode(o.getString("name"), o.getString("code"))
        }
    }

    fun release() {
        countriesCode = emptyList()
    }
}
